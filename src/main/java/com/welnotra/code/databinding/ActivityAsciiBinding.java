/*
 * Binds the five views of the activity_ascii layout, three buttons, one input field and one result
 * text view, to public final fields under a ScrollView root. inflate feeds the inflated tree to
 * bind, which checks each id in order before it builds the binding.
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

public final class ActivityAsciiBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after confirming that all five views exist.
   */
  private ActivityAsciiBinding(@NonNull ScrollView rootView, @NonNull Button btnDecode,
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

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityAsciiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsciiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ascii, parent, false);
    // Attaching happens here, not during inflation above; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsciiBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ScrollView.
      return new ActivityAsciiBinding((ScrollView) rootView, btnDecode, btnEncode, btnReadFile,
          etInput, tvResult);
    }
    // id names whichever lookup failed first; with et_input missing, bind stops at the fourth
    // lookup and never checks tv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
