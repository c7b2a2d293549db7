/*
 * Binds seven views of the activity_asm layout to public final fields. Here the root is a
 * LinearLayout, not a ScrollView, and one of the bound children, resultScrollView, is itself a
 * ScrollView. inflate builds the tree and hands it to bind, which resolves each id in order and
 * returns a binding only when all of them are present.
 */
package com.welnotra.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotra.code.R;

public final class ActivityAsmBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner archSpinner;

  @NonNull
  public final Button btnReadFile;

  @NonNull
  public final Button convertButton;

  @NonNull
  public final EditText inputAsm;

  @NonNull
  public final Spinner modeSpinner;

  @NonNull
  public final ScrollView resultScrollView;

  @NonNull
  public final TextView resultView;

  private ActivityAsmBinding(@NonNull LinearLayout rootView, @NonNull Spinner archSpinner,
      @NonNull Button btnReadFile, @NonNull Button convertButton, @NonNull EditText inputAsm,
      @NonNull Spinner modeSpinner, @NonNull ScrollView resultScrollView,
      @NonNull TextView resultView) {
    this.rootView = rootView;
    this.archSpinner = archSpinner;
    this.btnReadFile = btnReadFile;
    this.convertButton = convertButton;
    this.inputAsm = inputAsm;
    this.modeSpinner = modeSpinner;
    this.resultScrollView = resultScrollView;
    this.resultView = resultView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root is detached and has no container
   * layout params.
   */
  @NonNull
  public static ActivityAsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; parent is used only for layout params, and attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.activity_asm, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.archSpinner;
      Spinner archSpinner = ViewBindings.findChildViewById(rootView, id);
      if (archSpinner == null) {
        break missingId;
      }

      id = R.id.btn_read_file;
      Button btnReadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnReadFile == null) {
        break missingId;
      }

      id = R.id.convertButton;
      Button convertButton = ViewBindings.findChildViewById(rootView, id);
      if (convertButton == null) {
        break missingId;
      }

      id = R.id.inputAsm;
      EditText inputAsm = ViewBindings.findChildViewById(rootView, id);
      if (inputAsm == null) {
        break missingId;
      }

      id = R.id.modeSpinner;
      Spinner modeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modeSpinner == null) {
        break missingId;
      }

      id = R.id.resultScrollView;
      ScrollView resultScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultScrollView == null) {
        break missingId;
      }

      id = R.id.resultView;
      TextView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // Cast to LinearLayout, not ScrollView: a layout whose root had another type would throw
      // ClassCastException here.
      return new ActivityAsmBinding((LinearLayout) rootView, archSpinner, btnReadFile,
          convertButton, inputAsm, modeSpinner, resultScrollView, resultView);
    }
    // The message carries the full resource name of the failed id; for example, if inputAsm is
    // missing, lookup stops at the fourth id and modeSpinner, resultScrollView and resultView are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
