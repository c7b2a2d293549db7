/*
 * Binds the eight views of the activity_adler layout, a spinner, four buttons, an input field and
 * two text views, to public final fields under a ScrollView root. inflate creates the view tree
 * and calls bind, which resolves each id in declaration order and then calls the private
 * constructor. getRoot returns the same root that was bound. A missing id ends bind with a
 * NullPointerException, so no field is ever left null.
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

public final class ActivityAdlerBinding implements ViewBinding {
  /**
   * Private, unlike the view fields; callers reach it only through getRoot, which returns it with
   * the ScrollView type.
   */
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
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvResult;

  private ActivityAdlerBinding(@NonNull ScrollView rootView, @NonNull Spinner algorithmSpinner,
      @NonNull Button btnCalculateFile, @NonNull Button btnCalculateText,
      @NonNull Button btnEncryptFile, @NonNull Button btnSelectFile, @NonNull EditText etInput,
      @NonNull TextView tvFilePath, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.algorithmSpinner = algorithmSpinner;
    this.btnCalculateFile = btnCalculateFile;
    this.btnCalculateText = btnCalculateText;
    this.btnEncryptFile = btnEncryptFile;
    this.btnSelectFile = btnSelectFile;
    this.etInput = etInput;
    this.tvFilePath = tvFilePath;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching; the result is a detached tree whose
   * root gets no layout params from a container.
   */
  @NonNull
  public static ActivityAdlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so inflation never attaches; the parent only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_adler, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdlerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: every break jumps past the return to the error path below.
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

      // Reached only when all eight lookups succeeded; the cast fails unless the layout root is a
      // ScrollView.
      return new ActivityAdlerBinding((ScrollView) rootView, algorithmSpinner, btnCalculateFile,
          btnCalculateText, btnEncryptFile, btnSelectFile, etInput, tvFilePath, tvResult);
    }
    // id still holds the last id assigned, so it names the failed lookup: if btn_encrypt_file is
    // absent, the message shows its resource name and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
