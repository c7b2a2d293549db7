/*
 * Binds fourteen views of the activity_aes layout to public final fields: five buttons, four input
 * fields, three spinners and two text views, all under a ScrollView root. Data flows one way, from
 * inflate through bind to the private constructor. bind checks each id in turn, so a constructed
 * binding never holds a null field. The object keeps no other state, and getRoot hands back the
 * root that was bound.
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

public final class ActivityAesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDecrypt;

  @NonNull
  public final Button btnEncrypt;

  @NonNull
  public final Button btnGenIv;

  @NonNull
  public final Button btnGenKey;

  @NonNull
  public final Button btnReadFile;

  @NonNull
  public final EditText etAad;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etIv;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final Spinner spinnerAlgorithm;

  @NonNull
  public final Spinner spinnerKeySize;

  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final TextView tvAadLabel;

  @NonNull
  public final TextView tvResult;

  /**
   * Stores references only and does no lookup or checking, which is why it is private and reached
   * only from bind.
   */
  private ActivityAesBinding(@NonNull ScrollView rootView, @NonNull Button btnDecrypt,
      @NonNull Button btnEncrypt, @NonNull Button btnGenIv, @NonNull Button btnGenKey,
      @NonNull Button btnReadFile, @NonNull EditText etAad, @NonNull EditText etInput,
      @NonNull EditText etIv, @NonNull EditText etKey, @NonNull Spinner spinnerAlgorithm,
      @NonNull Spinner spinnerKeySize, @NonNull Spinner spinnerMode, @NonNull TextView tvAadLabel,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnDecrypt = btnDecrypt;
    this.btnEncrypt = btnEncrypt;
    this.btnGenIv = btnGenIv;
    this.btnGenKey = btnGenKey;
    this.btnReadFile = btnReadFile;
    this.etAad = etAad;
    this.etInput = etInput;
    this.etIv = etIv;
    this.etKey = etKey;
    this.spinnerAlgorithm = spinnerAlgorithm;
    this.spinnerKeySize = spinnerKeySize;
    this.spinnerMode = spinnerMode;
    this.tvAadLabel = tvAadLabel;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root stays detached, and its layout_* attributes get no params from a container.
   */
  @NonNull
  public static ActivityAesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, whatever attachToParent says; passing parent still
    // lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_aes, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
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

      id = R.id.btn_gen_iv;
      Button btnGenIv = ViewBindings.findChildViewById(rootView, id);
      if (btnGenIv == null) {
        break missingId;
      }

      id = R.id.btn_gen_key;
      Button btnGenKey = ViewBindings.findChildViewById(rootView, id);
      if (btnGenKey == null) {
        break missingId;
      }

      id = R.id.btn_read_file;
      Button btnReadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnReadFile == null) {
        break missingId;
      }

      id = R.id.et_aad;
      EditText etAad = ViewBindings.findChildViewById(rootView, id);
      if (etAad == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_iv;
      EditText etIv = ViewBindings.findChildViewById(rootView, id);
      if (etIv == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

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

      id = R.id.spinner_mode;
      Spinner spinnerMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMode == null) {
        break missingId;
      }

      id = R.id.tv_aad_label;
      TextView tvAadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAadLabel == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // All fourteen lookups passed; the cast requires the layout root to be a ScrollView and
      // throws ClassCastException otherwise.
      return new ActivityAesBinding((ScrollView) rootView, btnDecrypt, btnEncrypt, btnGenIv,
          btnGenKey, btnReadFile, etAad, etInput, etIv, etKey, spinnerAlgorithm, spinnerKeySize,
          spinnerMode, tvAadLabel, tvResult);
    }
    // Worked case: if et_iv and tv_result are both absent, bind stops at et_iv, the eighth lookup,
    // so the message names et_iv and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as a NullPointerException here, at bind time, rather than later when
    // a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
