/*
 * Inflates the activity_auto_launcher_guide_oppo layout and exposes just one ActionTextView button
 * on a ConstraintLayout root. bind requires four children by id, in the order lottie_view, tv_ok,
 * tv_title, tv_title2. It throws a NullPointerException naming the first one missing, and only
 * tv_ok reaches the constructor.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import widget.ActionTextView;

public final class ActivityAutoLauncherGuideOppoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from tv_ok. This is the only child view this binding keeps.
   */
  @NonNull
  public final ActionTextView okButton;

  public ActivityAutoLauncherGuideOppoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionTextView okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoLauncherGuideOppoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoLauncherGuideOppoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens next, if requested.
    View root = inflater.inflate(R.layout.activity_auto_launcher_guide_oppo, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoLauncherGuideOppoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id names the first one that is missing.
    int id;
    missingId: {
      // Here lottie_view is looked up as an ImageView, so any ImageView or subclass placed under
      // that id satisfies the check.
      id = R.id.lottie_view;
      ImageView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // The assignment casts the view found at tv_ok to ActionTextView. Another type there throws
      // ClassCastException.
      ActionTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_title2 must also exist, although it is only checked and never stored.
      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new ActivityAutoLauncherGuideOppoBinding((ConstraintLayout) rootView, okButton);
    }
    // The message carries the resolved name of the failed id, such as one ending in
    // ":id/tv_title2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
