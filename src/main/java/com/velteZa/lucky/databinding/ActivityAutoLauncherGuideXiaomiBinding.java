/*
 * Inflates the activity_auto_launcher_guide_xiaomi layout and exposes its inner ConstraintLayout,
 * LottieAnimationView and two TextViews on a ConstraintLayout root. bind checks five children by
 * id in order and throws a NullPointerException naming the first one absent. It builds the binding
 * only when all five exist. view_line is required but not kept.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

public final class ActivityAutoLauncherGuideXiaomiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from cl_content. This is a nested ConstraintLayout distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Bound from tv_ok. Here it is a plain TextView.
   */
  @NonNull
  public final TextView okText;

  /**
   * Bound from tv_title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Two ConstraintLayout parameters and two TextView parameters sit next to each other. Swapping
   * rootView with contentLayout, or okText with titleText, still compiles.
   */
  public ActivityAutoLauncherGuideXiaomiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView lottieView,
      @NonNull TextView okText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lottieView = lottieView;
    this.okText = okText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoLauncherGuideXiaomiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoLauncherGuideXiaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_auto_launcher_guide_xiaomi, parent, false);
    // attachToParent set to true requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoLauncherGuideXiaomiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_line may be any View type, but it must be present.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout root.
      return new ActivityAutoLauncherGuideXiaomiBinding((ConstraintLayout) rootView, clContent,
          lottieView, tvOk, tvTitle);
    }
    // For example, a missing view_line yields a message ending in ":id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
