/*
 * Inflates the activity_hmac layout and binds nine of its views to final fields under a ScrollView
 * root: a spinner, four buttons, two text inputs and two text views. Callers reach bind either
 * through an inflate overload or directly with a tree they inflated themselves. bind looks each
 * view up by id, in field order, and calls the private constructor only once all nine exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first view it could
 * not find.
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

public final class ActivityHmacBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner algorithmSpinner;

  @NonNull
  public final Button btnCalculateFile;

  @NonNull
  public final Button btnCalculateText;

  @NonNull
  public final Button btnEncryptFile;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvResult;

  /**
   * etInput and etKey are both EditText, and four Buttons sit in a row, so an argument swap here
   * would still compile; bind must keep this exact order.
   */
  private ActivityHmacBinding(@NonNull ScrollView rootView, @NonNull Spinner algorithmSpinner,
      @NonNull Button btnCalculateFile, @NonNull Button btnCalculateText,
      @NonNull Button btnEncryptFile, @NonNull Button btnSelectFile, @NonNull EditText etInput,
      @NonNull EditText etKey, @NonNull TextView tvFilePath, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.algorithmSpinner = algorithmSpinner;
    this.btnCalculateFile = btnCalculateFile;
    this.btnCalculateText = btnCalculateText;
    this.btnEncryptFile = btnEncryptFile;
    this.btnSelectFile = btnSelectFile;
    this.etInput = etInput;
    this.etKey = etKey;
    this.tvFilePath = tvFilePath;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHmacBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, leaving attachment to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hmac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmacBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view jumps straight past the constructor call, and since id was set just before
    // that search, it identifies the view that failed. For example, with et_key absent,
    // tv_file_path and tv_result are never searched.
    missingId: {
      id = R.id.algorithm_spinner;
      Spinner algorithmSpinner = ViewBindings.findChildViewById(rootView, id);
      if (algorithmSpinner == null) {
        break missingId;
      }

      id = R.id.btn_calculate_file;
      Button btnCalculateFile = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculateFile == null) {
        break missingId;
      }

      id = R.id.btn_calculate_text;
      Button btnCalculateText = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculateText == null) {
        break missingId;
      }

      id = R.id.btn_encrypt_file;
      Button btnEncryptFile = ViewBindings.findChildViewById(rootView, id);
      if (btnEncryptFile == null) {
        break missingId;
      }

      id = R.id.btn_select_file;
      Button btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // A layout whose top view is not a ScrollView makes this cast throw ClassCastException even
      // though all nine lookups passed.
      return new ActivityHmacBinding((ScrollView) rootView, algorithmSpinner, btnCalculateFile,
          btnCalculateText, btnEncryptFile, btnSelectFile, etInput, etKey, tvFilePath, tvResult);
    }
    // getResourceName maps the int id to a package-qualified name, such as one ending in
    // id/et_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
