/*
 * Binds the activity_unicode layout: a ScrollView root with encode, decode and read-file buttons,
 * a text input and a result view. inflate builds the view tree and passes its root to bind. bind
 * fetches the five children by ID in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Callers reach the views through the public final fields and put the
 * whole tree on screen through getRoot.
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

public final class ActivityUnicodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDecode;

  @NonNull
  public final Button btnEncode;

  @NonNull
  public final Button btnReadFile;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvResult;

  private ActivityUnicodeBinding(@NonNull ScrollView rootView, @NonNull Button btnDecode,
      @NonNull Button btnEncode, @NonNull Button btnReadFile, @NonNull EditText etInput,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnDecode = btnDecode;
    this.btnEncode = btnEncode;
    this.btnReadFile = btnReadFile;
    this.etInput = etInput;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnicodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnicodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below so that bind
    // gets the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unicode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnicodeBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path knows which ID failed.
    int id;
    // A break skips the return and falls through to the throw; only when all five lookups succeed
    // is the binding built.
    missingId: {
      id = R.id.btn_decode;
      Button btnDecode = ViewBindings.findChildViewById(rootView, id);
      if (btnDecode == null) {
        break missingId;
      }

      id = R.id.btn_encode;
      Button btnEncode = ViewBindings.findChildViewById(rootView, id);
      if (btnEncode == null) {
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

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityUnicodeBinding((ScrollView) rootView, btnDecode, btnEncode, btnReadFile,
          etInput, tvResult);
    }
    // Turns the failing ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
