/*
 * Binds the activity_step_permission_guide layout and keeps only the Lottie view and the ok button
 * as fields. bind still requires three text views, tv_content_1, tv_content_2 and tv_title, to
 * exist, and fails with a NullPointerException naming the first missing id. Once found, those text
 * views are discarded, so code that needs them must look them up itself.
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

import widget.ActionTextView;

public final class ActivityStepPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Bound from R.id.tv_ok.
   */
  @NonNull
  public final ActionTextView okButton;

  /**
   * Takes only the views that the binding keeps; the text views checked in bind are not passed in.
   */
  public ActivityStepPermissionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull ActionTextView okButton) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_step_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepPermissionGuideBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw, which reports the id held in id at that moment.
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Checked for presence only; the reference is dropped after the null test, as it is for
      // tv_content_2 and tv_title.
      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ActionTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // tv_title is checked last, so a missing title is reported only when every earlier id was
      // found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityStepPermissionGuideBinding((ConstraintLayout) rootView, lottieView, okButton
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
