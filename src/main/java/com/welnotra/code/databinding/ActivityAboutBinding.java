/*
 * Gives typed, final access to the views of the activity_about layout, whose root is a ScrollView.
 * Both inflate overloads end in bind, which looks up six views below the root in a fixed order and
 * passes them to the private constructor. If one of them is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.welnotra.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotra.code.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAlgorithm;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvGroup;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityAboutBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView ivTitle, @NonNull TextView tvAbout, @NonNull TextView tvAlgorithm,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTitle = ivTitle;
    this.tvAbout = tvAbout;
    this.tvAlgorithm = tvAlgorithm;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_algorithm;
      TextView tvAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlgorithm == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView, otherwise ClassCastException is thrown
      // here.
      return new ActivityAboutBinding((ScrollView) rootView, ivAvatar, ivTitle, tvAbout,
          tvAlgorithm, tvCheckUpdate, tvGroup);
    }
    // Only the first absent view is named: with iv_title and tv_group both missing, the break at
    // iv_title skips the later lookups and the message names iv_title alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
