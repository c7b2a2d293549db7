/*
 * Binds the dialog_about layout, whose LinearLayout root holds one required child, a LinearLayout
 * container. inflate creates the tree and bind fetches the container by ID. If the container is
 * absent, bind throws a NullPointerException naming its ID. Callers get the container through a
 * public field and the whole dialog content through getRoot.
 */
package com.welnotra.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotra.code.R;

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child LinearLayout found by ID in bind; it is an inner view, distinct from the root.
   */
  @NonNull
  public final LinearLayout contributorsContainer;

  private DialogAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contributorsContainer) {
    this.rootView = rootView;
    this.contributorsContainer = contributorsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added only if requested, so a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the block either returns the binding or breaks to the throw
    // below.
    missingId: {
      id = R.id.contributors_container;
      LinearLayout contributorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contributorsContainer == null) {
        break missingId;
      }

      return new DialogAboutBinding((LinearLayout) rootView, contributorsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
