/*
 * Inflates the activity_bin layout and collects seven of its views, found by id, into one object
 * whose final fields give callers typed access. Both inflate overloads end in bind, which looks up
 * every required view under the root before it calls the private constructor, so no instance is
 * ever built with a view missing. The root must be a LinearLayout.
 */
package com.welnotra.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotra.code.R;

public final class ActivityBinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConvert;

  @NonNull
  public final Button btnReadFile;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llResultArea;

  @NonNull
  public final Spinner spinnerArch;

  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final TextView tvResult;

  private ActivityBinBinding(@NonNull LinearLayout rootView, @NonNull Button btnConvert,
      @NonNull Button btnReadFile, @NonNull EditText etInput, @NonNull LinearLayout llResultArea,
      @NonNull Spinner spinnerArch, @NonNull Spinner spinnerMode, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.btnReadFile = btnReadFile;
    this.etInput = etInput;
    this.llResultArea = llResultArea;
    this.spinnerArch = spinnerArch;
    this.spinnerMode = spinnerMode;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters. Attaching happens
    // just below, and attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found, and the views after it are never looked up.
    missingId: {
      id = R.id.btnConvert;
      Button btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      // This id is written with underscores while the field is camelCase, so the layout must use
      // btn_read_file.
      id = R.id.btn_read_file;
      Button btnReadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnReadFile == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.llResultArea;
      LinearLayout llResultArea = ViewBindings.findChildViewById(rootView, id);
      if (llResultArea == null) {
        break missingId;
      }

      id = R.id.spinnerArch;
      Spinner spinnerArch = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArch == null) {
        break missingId;
      }

      id = R.id.spinnerMode;
      Spinner spinnerMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMode == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout, even
      // after all seven lookups succeed.
      return new ActivityBinBinding((LinearLayout) rootView, btnConvert, btnReadFile, etInput,
          llResultArea, spinnerArch, spinnerMode, tvResult);
    }
    // Reached only through a break. With the read-file button absent, getResourceName yields a
    // package-qualified name ending in id/btn_read_file, which becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
