/*
 * Inflates the activity_auto_launcher_guide_huawei layout and exposes its LottieAnimationView and
 * an ActionTextView button on a ConstraintLayout root. inflate hands the inflated root to bind.
 * bind requires four children by id and throws a NullPointerException naming the first absent one
 * before any binding is built.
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

public final class ActivityAutoLauncherGuideHuaweiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from lottie_view and typed LottieAnimationView, so the layout must use that class under
   * this id.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Bound from tv_ok. The assignment to ActionTextView casts the looked-up view, so a different
   * class at tv_ok throws ClassCastException.
   */
  @NonNull
  public final ActionTextView okButton;

  /**
   * Only the root and two views are kept. The other two checked children have no field.
   */
  public ActivityAutoLauncherGuideHuaweiBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAutoLauncherGuideHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoLauncherGuideHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attachment is decided below.
    View root = inflater.inflate(R.layout.activity_auto_launcher_guide_huawei, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoLauncherGuideHuaweiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // tv_content_1 and tv_title are checked only for presence, so removing either from the
      // layout makes bind throw.
      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ActionTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout.
      return new ActivityAutoLauncherGuideHuaweiBinding((ConstraintLayout) rootView, lottieView,
          okButton);
    }
    // For example, a layout lacking tv_title produces a message ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
