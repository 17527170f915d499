/*
 * Inflates the activity_auto_launcher_result layout and exposes its LottieAnimationView and two
 * TextViews, bound from tv_disenabled and tv_enabled, on a ConstraintLayout root. inflate passes
 * the root to bind. bind requires six children by id in order and throws a NullPointerException
 * naming the first absent one. cl_content, tv_title and view_line must exist, but no fields hold
 * them.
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

public final class ActivityAutoLauncherResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from tv_disenabled.
   */
  @NonNull
  public final TextView disabledText;

  /**
   * Bound from tv_enabled.
   */
  @NonNull
  public final TextView enabledText;

  /**
   * Bound from lottie_view and typed LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * disabledText and enabledText are adjacent TextView parameters. Passing them in swapped order
   * compiles and silently exchanges the two fields.
   */
  public ActivityAutoLauncherResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView disabledText,
      @NonNull TextView enabledText) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.disabledText = disabledText;
    this.enabledText = enabledText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoLauncherResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoLauncherResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params without the root being attached yet.
    View root = inflater.inflate(R.layout.activity_auto_launcher_result, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoLauncherResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id names the first one that is missing.
    int id;
    missingId: {
      // cl_content is checked first. If it is missing, bind fails before any other lookup runs.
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

      id = R.id.tv_disenabled;
      TextView tvDisenabled = ViewBindings.findChildViewById(rootView, id);
      if (tvDisenabled == null) {
        break missingId;
      }

      id = R.id.tv_enabled;
      TextView tvEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabled == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_line is accepted as any View, but the layout must still contain it.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAutoLauncherResultBinding((ConstraintLayout) rootView, lottieView,
          tvDisenabled, tvEnabled);
    }
    // The message names the first id not found. For instance, it ends in ":id/tv_enabled" if only
    // that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
