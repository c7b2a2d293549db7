/*
 * Inflates or wraps the activity_sha layout and keeps typed references to its spinner, four
 * buttons, text input and two text views, so callers never search the tree themselves. Both
 * inflate overloads produce the layout root and hand it to bind. bind looks up every required
 * child by ID and builds the holder only when all of them are found. The first missing child stops
 * the lookup with a NullPointerException naming its ID, so removing or renaming a view in the
 * layout fails as soon as binding runs.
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

public final class ActivityShaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner algorithmSpinner;

  @NonNull
  public final Button btnEncryptFile;

  @NonNull
  public final Button btnHashFile;

  @NonNull
  public final Button btnHashText;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvResult;

  private ActivityShaBinding(@NonNull ScrollView rootView, @NonNull Spinner algorithmSpinner,
      @NonNull Button btnEncryptFile, @NonNull Button btnHashFile, @NonNull Button btnHashText,
      @NonNull Button btnSelectFile, @NonNull EditText etInput, @NonNull TextView tvFilePath,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.algorithmSpinner = algorithmSpinner;
    this.btnEncryptFile = btnEncryptFile;
    this.btnHashFile = btnHashFile;
    this.btnHashText = btnHashText;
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

  @NonNull
  public static ActivityShaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the view itself, so inflate returns the
    // layout root rather than the parent; passing attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShaBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // absent; e.g. if btn_hash_file is missing, the third lookup breaks and the message reports
    // that resource.
    int id;
    // Each failed lookup breaks to the error path below instead of nesting checks; reaching the
    // return means all eight children were found.
    missingId: {
      id = R.id.algorithm_spinner;
      Spinner algorithmSpinner = ViewBindings.findChildViewById(rootView, id);
      if (algorithmSpinner == null) {
        break missingId;
      }

      id = R.id.btn_encrypt_file;
      Button btnEncryptFile = ViewBindings.findChildViewById(rootView, id);
      if (btnEncryptFile == null) {
        break missingId;
      }

      id = R.id.btn_hash_file;
      Button btnHashFile = ViewBindings.findChildViewById(rootView, id);
      if (btnHashFile == null) {
        break missingId;
      }

      id = R.id.btn_hash_text;
      Button btnHashText = ViewBindings.findChildViewById(rootView, id);
      if (btnHashText == null) {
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

      return new ActivityShaBinding((ScrollView) rootView, algorithmSpinner, btnEncryptFile,
          btnHashFile, btnHashText, btnSelectFile, etInput, tvFilePath, tvResult);
    }
    // Converts the numeric ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
