/*
 * Binds the native ad layout to typed references. inflate creates the tree from
 * R.layout.activity_native_ad and calls bind. bind requires four ids: the ad image, the
 * background, the close image and the ad container. It throws, naming the first one absent. The
 * holder keeps only the root, the close image and the LinearLayout ad container.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthandfitness.android.luckysteps.R;

public final class ActivityNativeAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout rlAd;

  /**
   * Receives one more view than it keeps; only ivClose and rlAd are stored beside the root.
   */
  public ActivityNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout rlAd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the return value is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.activity_native_ad, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_ad, iv_bg, iv_close and rl_ad in that order; all four must be present for bind to
   * succeed.
   */
  @NonNull
  public static ActivityNativeAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_ad;
      // The view under iv_ad must be a ShapeableImageView, or the assignment throws
      // ClassCastException.
      ShapeableImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      LinearLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNativeAdBinding((ConstraintLayout) rootView, ivBg, ivClose, rlAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
