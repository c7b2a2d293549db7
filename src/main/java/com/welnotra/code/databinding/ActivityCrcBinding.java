/*
 * Inflates the activity_crc layout and binds eight of its views to final fields under a ScrollView
 * root: a spinner, four buttons, an input field and two text views. inflate hands the new tree to
 * bind, which resolves each view by id in a fixed order. It calls the private constructor only
 * when all eight exist. A missing view stops binding with a NullPointerException carrying that
 * view's resource name.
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

public final class ActivityCrcBinding implements ViewBinding {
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

  /**
   * tvFilePath and tvResult share the TextView type, so only their ids, tv_file_path and
   * tv_result, tell them apart.
   */
  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvResult;

  private ActivityCrcBinding(@NonNull ScrollView rootView, @NonNull Spinner algorithmSpinner,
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
  public static ActivityCrcBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the root. The explicit addView below does
    // that, and it fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each search, so after a break it holds the id that was not found.
    // For example, with algorithm_spinner present and btn_encrypt_file absent, the remaining six
    // lookups never run.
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

      // Arguments follow the constructor's order. The four Button arguments are interchangeable to
      // the compiler, so swapping two would bind the wrong widget without any error.
      return new ActivityCrcBinding((ScrollView) rootView, algorithmSpinner, btnEncryptFile,
          btnHashFile, btnHashText, btnSelectFile, etInput, tvFilePath, tvResult);
    }
    // Only reachable through a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
