/*
 * Inflates the activity_background_launcher_guide layout and exposes its inner ConstraintLayout,
 * close image and PaddedSwitch on a ConstraintLayout root. bind requires five children by id, in
 * the order cl_content, iv_bg, iv_close, tv_title, view_switch. It stops at the first absent one
 * with a NullPointerException naming it. iv_bg and tv_title are checked but not exposed.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.guide.PaddedSwitch;

public final class ActivityBackgroundLauncherGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from iv_close.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Bound from cl_content, a nested layout separate from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from view_switch. The layout must hold a PaddedSwitch there, or the cast in bind fails.
   */
  @NonNull
  public final PaddedSwitch switchView;

  /**
   * rootView and contentLayout share the ConstraintLayout type, so swapping those two arguments
   * compiles. The other parameters have distinct types.
   */
  public ActivityBackgroundLauncherGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView closeButton,
      @NonNull PaddedSwitch switchView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundLauncherGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundLauncherGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. It is not attached until the check below.
    View root = inflater.inflate(R.layout.activity_background_launcher_guide, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundLauncherGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // iv_bg must exist as an ImageView even though no field keeps it.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_switch;
      PaddedSwitch viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityBackgroundLauncherGuideBinding((ConstraintLayout) rootView, clContent,
          ivClose, viewSwitch);
    }
    // For example, a layout without view_switch produces a message ending in ":id/view_switch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
