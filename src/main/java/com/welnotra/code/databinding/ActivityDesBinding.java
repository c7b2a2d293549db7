/*
 * Inflates the activity_des layout and binds twelve of its views to final fields beneath a
 * ScrollView root: five buttons, three text inputs, three spinners and a result text. The inflate
 * overloads feed the new tree to bind. bind resolves the views by id in field order and builds the
 * object through the private constructor only after all twelve are found. Any absent view ends
 * binding with a NullPointerException naming that view, so a layout edit that drops one of these
 * ids fails at bind time rather than at first use.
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

public final class ActivityDesBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ScrollView; getRoot returns it so a caller can attach
   * or display the whole tree.
   */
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
  public final EditText etInput;

  @NonNull
  public final EditText etIv;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final Spinner spinnerAlgorithm;

  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final Spinner spinnerPadding;

  @NonNull
  public final TextView tvResult;

  /**
   * Three EditTexts and three Spinners sit next to each other here, so the compiler cannot catch a
   * swapped argument, and bind must pass them in this exact order.
   */
  private ActivityDesBinding(@NonNull ScrollView rootView, @NonNull Button btnDecrypt,
      @NonNull Button btnEncrypt, @NonNull Button btnGenIv, @NonNull Button btnGenKey,
      @NonNull Button btnReadFile, @NonNull EditText etInput, @NonNull EditText etIv,
      @NonNull EditText etKey, @NonNull Spinner spinnerAlgorithm, @NonNull Spinner spinnerMode,
      @NonNull Spinner spinnerPadding, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnDecrypt = btnDecrypt;
    this.btnEncrypt = btnEncrypt;
    this.btnGenIv = btnGenIv;
    this.btnGenKey = btnGenKey;
    this.btnReadFile = btnReadFile;
    this.etInput = etInput;
    this.etIv = etIv;
    this.etKey = etKey;
    this.spinnerAlgorithm = spinnerAlgorithm;
    this.spinnerMode = spinnerMode;
    this.spinnerPadding = spinnerPadding;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView below, and passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is set before every search, a break leaves it holding the first missing id. If
    // et_iv is absent, then et_key, the three spinners and tv_result are never searched.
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

      id = R.id.spinner_mode;
      Spinner spinnerMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMode == null) {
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

      // The cast succeeds only when the layout's top view is a ScrollView; otherwise a
      // ClassCastException follows twelve successful lookups.
      return new ActivityDesBinding((ScrollView) rootView, btnDecrypt, btnEncrypt, btnGenIv,
          btnGenKey, btnReadFile, etInput, etIv, etKey, spinnerAlgorithm, spinnerMode,
          spinnerPadding, tvResult);
    }
    // getResourceName expands the int id into a package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
