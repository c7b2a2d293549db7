/*
 * Binds the activity_rsa layout, rooted at a ScrollView, to eleven views: four Buttons, three
 * EditTexts, three Spinners and one TextView. inflate passes the inflated root to bind. bind
 * resolves each id under the root in a fixed order. It builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first id missing.
 */
package com.welnotra.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotra.code.R;

public final class ActivityRsaBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each view field is assigned once in the constructor and is non-null for any binding bind
   * returns.
   */
  @NonNull
  public final Button btnDecrypt;

  @NonNull
  public final Button btnEncrypt;

  @NonNull
  public final Button btnGenKeypair;

  @NonNull
  public final Button btnReadFile;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etPrivateKey;

  @NonNull
  public final EditText etPublicKey;

  @NonNull
  public final Spinner spinnerAlgorithm;

  @NonNull
  public final Spinner spinnerKeySize;

  @NonNull
  public final Spinner spinnerPadding;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so instances come only from bind after all eleven views are found.
   */
  private ActivityRsaBinding(@NonNull ScrollView rootView, @NonNull Button btnDecrypt,
      @NonNull Button btnEncrypt, @NonNull Button btnGenKeypair, @NonNull Button btnReadFile,
      @NonNull EditText etInput, @NonNull EditText etPrivateKey, @NonNull EditText etPublicKey,
      @NonNull Spinner spinnerAlgorithm, @NonNull Spinner spinnerKeySize,
      @NonNull Spinner spinnerPadding, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnDecrypt = btnDecrypt;
    this.btnEncrypt = btnEncrypt;
    this.btnGenKeypair = btnGenKeypair;
    this.btnReadFile = btnReadFile;
    this.etInput = etInput;
    this.etPrivateKey = etPrivateKey;
    this.etPublicKey = etPublicKey;
    this.spinnerAlgorithm = spinnerAlgorithm;
    this.spinnerKeySize = spinnerKeySize;
    this.spinnerPadding = spinnerPadding;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRsaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, which bind casts to ScrollView.
    // Passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_rsa, parent, false);
    // A true flag needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRsaBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Lookups stop at the first failure. For example, if et_private_key is absent, id keeps
    // et_private_key and the five lookups after it, et_public_key through tv_result, never run.
    missingId: {
      id = R.id.btn_decrypt;
      Button btnDecrypt = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrypt == null) {
        break missingId;
      }

      id = R.id.btn_encrypt;
      Button btnEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (btnEncrypt == null) {
        break missingId;
      }

      id = R.id.btn_gen_keypair;
      Button btnGenKeypair = ViewBindings.findChildViewById(rootView, id);
      if (btnGenKeypair == null) {
        break missingId;
      }

      id = R.id.btn_read_file;
      Button btnReadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnReadFile == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_private_key;
      EditText etPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (etPrivateKey == null) {
        break missingId;
      }

      id = R.id.et_public_key;
      EditText etPublicKey = ViewBindings.findChildViewById(rootView, id);
      if (etPublicKey == null) {
        break missingId;
      }

      // The three Spinners are required like the other views, so a layout without any one of them
      // cannot be bound.
      id = R.id.spinner_algorithm;
      Spinner spinnerAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAlgorithm == null) {
        break missingId;
      }

      id = R.id.spinner_key_size;
      Spinner spinnerKeySize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKeySize == null) {
        break missingId;
      }

      id = R.id.spinner_padding;
      Spinner spinnerPadding = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPadding == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityRsaBinding((ScrollView) rootView, btnDecrypt, btnEncrypt, btnGenKeypair,
          btnReadFile, etInput, etPrivateKey, etPublicKey, spinnerAlgorithm, spinnerKeySize,
          spinnerPadding, tvResult);
    }
    // The full resource name identifies the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind either returns a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
