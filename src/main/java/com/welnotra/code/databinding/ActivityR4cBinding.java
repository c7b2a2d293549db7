/*
 * Binds the activity_r4c layout, rooted at a ScrollView, to three Buttons, two EditTexts and one
 * TextView. inflate builds the tree without attaching it during inflation and passes the root to
 * bind. bind resolves the six ids in order and either constructs the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.welnotra.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotra.code.R;

public final class ActivityR4cBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each view field is final and non-null once bind has built the binding.
   */
  @NonNull
  public final Button btnDecrypt;

  @NonNull
  public final Button btnEncrypt;

  @NonNull
  public final Button btnReadFile;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final TextView tvResult;

  /**
   * Only bind calls this, after confirming all six views exist.
   */
  private ActivityR4cBinding(@NonNull ScrollView rootView, @NonNull Button btnDecrypt,
      @NonNull Button btnEncrypt, @NonNull Button btnReadFile, @NonNull EditText etInput,
      @NonNull EditText etKey, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnDecrypt = btnDecrypt;
    this.btnEncrypt = btnEncrypt;
    this.btnReadFile = btnReadFile;
    this.etInput = etInput;
    this.etKey = etKey;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityR4cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityR4cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind then casts. A
    // parent is attached only through addView.
    View root = inflater.inflate(R.layout.activity_r4c, parent, false);
    // Passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityR4cBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // If all six views are present, the block ends in the return. If et_key were absent, id would
    // still hold et_key when the break lands after the block.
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

      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityR4cBinding((ScrollView) rootView, btnDecrypt, btnEncrypt, btnReadFile,
          etInput, etKey, tvResult);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
