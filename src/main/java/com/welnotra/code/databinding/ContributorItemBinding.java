/*
 * Binds the contributor_item layout, a LinearLayout row with an avatar image and a text view.
 * inflate creates the row and passes its root to bind. bind finds both children by ID and throws a
 * NullPointerException naming the first one missing. With the three-argument inflate and
 * attachToParent false, the row is sized from the parent's layout params but left for the caller
 * to add.
 */
package com.welnotra.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotra.code.R;

public final class ContributorItemBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind, so the row's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contributorAvatar;

  @NonNull
  public final TextView contributorText;

  private ContributorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contributorAvatar, @NonNull TextView contributorText) {
    this.rootView = rootView;
    this.contributorAvatar = contributorAvatar;
    this.contributorText = contributorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always gets the row root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.contributor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributorItemBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, avatar first; a break jumps to the throw with id naming the view not found.
    missingId: {
      id = R.id.contributor_avatar;
      ImageView contributorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contributorAvatar == null) {
        break missingId;
      }

      id = R.id.contributor_text;
      TextView contributorText = ViewBindings.findChildViewById(rootView, id);
      if (contributorText == null) {
        break missingId;
      }

      return new ContributorItemBinding((LinearLayout) rootView, contributorAvatar,
          contributorText);
    }
    // Gives the missing view's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
