/*
 * Binds the layout_b6_2_min layout around its ConstraintLayout root, requiring four children under
 * it: iv_b62_light, iv_video_ad, iv_x2 and tv_coins. Either inflate overload inflates and then
 * delegates to bind. bind walks the ids in order and throws a NullPointerException with the
 * resource name of the first one that is absent.
 */
package com.velteZa.minigame.scratch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutB62MinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutB62MinBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutB62MinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutB62MinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_b6_2_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutB62MinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_b62_light;
      AppCompatImageView ivB62Light = ViewBindings.findChildViewById(rootView, id);
      if (ivB62Light == null) {
        break missingId;
      }

      id = R.id.iv_video_ad;
      AppCompatImageView ivVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAd == null) {
        break missingId;
      }

      id = R.id.iv_x2;
      // In this layout iv_x2 is read as an AppCompatImageView, so a view of another class under
      // that id throws ClassCastException at this assignment.
      AppCompatImageView ivX2 = ViewBindings.findChildViewById(rootView, id);
      if (ivX2 == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutB62MinBinding((ConstraintLayout) rootView);
    }
    // Reached only by a break; id still holds the failing id, for example R.id.tv_coins when only
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
