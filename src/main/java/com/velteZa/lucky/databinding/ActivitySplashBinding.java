/*
 * Binds the activity_splash layout's Lottie animation, two images, a loading progress bar and a
 * slogan text to final fields under a ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind. bind looks each id up in a fixed order, and at the first one not found
 * it throws a NullPointerException carrying that id's resource name instead of returning a partial
 * binding.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.ic_ip; the field name does not follow the id.
   */
  @NonNull
  public final LottieAnimationView lottieIcon;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView splash;

  /**
   * Bound from R.id.loadingPro, which unlike the other ids here is written in camel case.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final TextView slogan;

  /**
   * The two AppCompatImageView parameters come in the order logo, splash; swapping them still
   * compiles.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieIcon, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageView splash, @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull TextView slogan) {
    this.rootView = rootView;
    this.lottieIcon = lottieIcon;
    this.logo = logo;
    this.splash = splash;
    this.loadingProgress = loadingProgress;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching, so bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // Lookups run in the order ic_ip, iv_logo, iv_splash, loadingPro, tv_slogan, and the first
    // null breaks out to the throw.
    missingId: {
      id = R.id.ic_ip;
      LottieAnimationView lottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      AppCompatImageView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.loadingPro;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, lottieIcon, logo, splash,
          loadingProgress, slogan);
    }
    // Turns the int id that failed into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
