/*
 * Binds six views of the activity_base layout, three buttons, an input field, a format spinner and
 * a result text view, to public final fields under a ScrollView root. inflate creates the tree and
 * passes it to bind. bind looks up each id in a fixed order and builds the binding only if none is
 * missing.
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

public final class ActivityBaseBinding implements ViewBinding {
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
  public final Spinner formatSpinner;

  @NonNull
  public final TextView tvResult;

  /**
   * Reached only from bind, so no argument is ever null.
   */
  private ActivityBaseBinding(@NonNull ScrollView rootView, @NonNull Button btnDecode,
      @NonNull Button btnEncode, @NonNull Button btnReadFile, @NonNull EditText etInput,
      @NonNull Spinner formatSpinner, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnDecode = btnDecode;
    this.btnEncode = btnEncode;
    this.btnReadFile = btnReadFile;
    this.etInput = etInput;
    this.formatSpinner = formatSpinner;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no container layout params, since no parent is passed.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so attaching happens once, through
    // addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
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

      id = R.id.format_spinner;
      Spinner formatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (formatSpinner == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; otherwise ClassCastException is thrown.
      return new ActivityBaseBinding((ScrollView) rootView, btnDecode, btnEncode, btnReadFile,
          etInput, formatSpinner, tvResult);
    }
    // Only the first failed lookup is reported; with format_spinner and tv_result both absent,
    // bind stops at format_spinner, the fifth id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
