/*
 * Inflates and binds layout_b6_2_min, whose ConstraintLayout root must contain iv_b62_light,
 * iv_video_ad, iv_x2 and tv_coins. Unlike the layout_b6_2 binding it has no iv_bg check, and it
 * expects iv_x2 to be an AppCompatImageView. bind walks the four ids in order and returns a
 * binding that holds only the root.
 */
package com.landator.databinding;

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
    // addView is called after inflation with the layout params the inflater derived from parent. A
    // null parent together with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutB62MinBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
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
      // Here iv_x2 is read as an image view, so a layout that declares it as a TextView fails this
      // assignment with a ClassCastException.
      AppCompatImageView ivX2 = ViewBindings.findChildViewById(rootView, id);
      if (ivX2 == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws a ClassCastException even when every child was found.
      return new LayoutB62MinBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
