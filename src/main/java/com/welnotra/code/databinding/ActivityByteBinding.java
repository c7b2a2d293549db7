/*
 * Inflates the activity_byte layout, whose root must be a ScrollView, and binds six of its views
 * to final fields: three buttons, an input field, a spinner and a result text. Callers go through
 * inflate, or straight to bind with a root they already inflated. bind finds each view by id and
 * only then builds the object; otherwise it throws a NullPointerException that names the first
 * absent id.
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

public final class ActivityByteBinding implements ViewBinding {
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

  private ActivityByteBinding(@NonNull ScrollView rootView, @NonNull Button btnDecode,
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

  @NonNull
  public static ActivityByteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityByteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. A true attachToParent needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_byte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityByteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in field order, so if both the encode button and the result text are absent,
    // only btn_encode is reported.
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

      // A top view that is not a ScrollView makes this cast throw ClassCastException after every
      // lookup has passed.
      return new ActivityByteBinding((ScrollView) rootView, btnDecode, btnEncode, btnReadFile,
          etInput, formatSpinner, tvResult);
    }
    // getResourceName turns the int id into a readable package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
