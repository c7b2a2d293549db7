/*
 * Binds the activity_radix layout, whose root is a LinearLayout, to ten views: a Button, a
 * Spinner, an EditText, six result TextViews and a ScrollView. bind looks each id up under the
 * root in a fixed order. The binding exists only when every lookup succeeds; a missing view ends
 * bind with a NullPointerException naming its resource. getRoot hands back that LinearLayout.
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

public final class ActivityRadixBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike the ScrollView roots of activity_md, activity_r4c and
   * activity_rsa. getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null in any binding bind returns.
   */
  @NonNull
  public final Button convertButton;

  @NonNull
  public final Spinner inputBaseSpinner;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final TextView resultBinary;

  @NonNull
  public final TextView resultDecimal;

  @NonNull
  public final TextView resultDuodecimal;

  @NonNull
  public final TextView resultHexadecimal;

  @NonNull
  public final TextView resultOctal;

  /**
   * A descendant found by id, separate from the root. Lookups search anywhere below the root, so
   * the result TextViews are found whether or not they sit inside this ScrollView.
   */
  @NonNull
  public final ScrollView resultScrollView;

  @NonNull
  public final TextView resultSexagesimal;

  /**
   * Private, so the only way in is bind, which supplies all ten views checked for null.
   */
  private ActivityRadixBinding(@NonNull LinearLayout rootView, @NonNull Button convertButton,
      @NonNull Spinner inputBaseSpinner, @NonNull EditText inputNumber,
      @NonNull TextView resultBinary, @NonNull TextView resultDecimal,
      @NonNull TextView resultDuodecimal, @NonNull TextView resultHexadecimal,
      @NonNull TextView resultOctal, @NonNull ScrollView resultScrollView,
      @NonNull TextView resultSexagesimal) {
    this.rootView = rootView;
    this.convertButton = convertButton;
    this.inputBaseSpinner = inputBaseSpinner;
    this.inputNumber = inputNumber;
    this.resultBinary = resultBinary;
    this.resultDecimal = resultDecimal;
    this.resultDuodecimal = resultDuodecimal;
    this.resultHexadecimal = resultHexadecimal;
    this.resultOctal = resultOctal;
    this.resultScrollView = resultScrollView;
    this.resultSexagesimal = resultSexagesimal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. This
    // matters because bind casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_radix, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadixBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // These ids are camelCase, such as R.id.inputNumber, and must match the layout's ids exactly.
    // If inputNumber is absent, the block exits with id at inputNumber and the seven lookups after
    // it never run.
    missingId: {
      id = R.id.convertButton;
      Button convertButton = ViewBindings.findChildViewById(rootView, id);
      if (convertButton == null) {
        break missingId;
      }

      id = R.id.inputBaseSpinner;
      Spinner inputBaseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inputBaseSpinner == null) {
        break missingId;
      }

      id = R.id.inputNumber;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.resultBinary;
      TextView resultBinary = ViewBindings.findChildViewById(rootView, id);
      if (resultBinary == null) {
        break missingId;
      }

      id = R.id.resultDecimal;
      TextView resultDecimal = ViewBindings.findChildViewById(rootView, id);
      if (resultDecimal == null) {
        break missingId;
      }

      id = R.id.resultDuodecimal;
      TextView resultDuodecimal = ViewBindings.findChildViewById(rootView, id);
      if (resultDuodecimal == null) {
        break missingId;
      }

      id = R.id.resultHexadecimal;
      TextView resultHexadecimal = ViewBindings.findChildViewById(rootView, id);
      if (resultHexadecimal == null) {
        break missingId;
      }

      id = R.id.resultOctal;
      TextView resultOctal = ViewBindings.findChildViewById(rootView, id);
      if (resultOctal == null) {
        break missingId;
      }

      // The ScrollView is looked up like the TextViews and is required just as they are. Removing
      // it from the layout makes bind throw even if every TextView is present.
      id = R.id.resultScrollView;
      ScrollView resultScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultScrollView == null) {
        break missingId;
      }

      id = R.id.resultSexagesimal;
      TextView resultSexagesimal = ViewBindings.findChildViewById(rootView, id);
      if (resultSexagesimal == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new ActivityRadixBinding((LinearLayout) rootView, convertButton, inputBaseSpinner,
          inputNumber, resultBinary, resultDecimal, resultDuodecimal, resultHexadecimal,
          resultOctal, resultScrollView, resultSexagesimal);
    }
    // Maps the id back to its resource name so the message points at the layout entry that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
