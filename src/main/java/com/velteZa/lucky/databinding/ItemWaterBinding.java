/*
 * Binds the item_water layout: bind requires three children, a ShapeableImageView iv_bg, a
 * LottieAnimationView iv_streamer and an AppCompatImageView iv_water, and returns a binding that
 * holds just the ConstraintLayout root. Checks run in that order and stop at the first absent
 * view, whose id is named in the thrown exception. The inflate overloads are thin wrappers that
 * inflate item_water and pass the result to bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.healthandfitness.android.luckysteps.R;

public final class ItemWaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemWaterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means the returned view is the layout root
    // itself, which is what bind expects; attaching afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_streamer;
      LottieAnimationView ivStreamer = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamer == null) {
        break missingId;
      }

      id = R.id.iv_water;
      AppCompatImageView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
        break missingId;
      }

      return new ItemWaterBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, with id left at the first missing view, for example
    // R.id.iv_streamer when only iv_bg was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
