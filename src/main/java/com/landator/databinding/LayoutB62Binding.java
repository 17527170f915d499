/*
 * Inflates and binds layout_b6_2, whose ConstraintLayout root must hold five children:
 * iv_b62_light, iv_bg and iv_video_ad as AppCompatImageView, and iv_x2 and tv_coins as TextView.
 * Both inflate methods lead into bind, which checks the children in that order and keeps only the
 * root.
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

public final class LayoutB62Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutB62Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutB62Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutB62Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with a null parent and no attach, so the view comes
    // back detached and without parent-specific layout params.
    View root = inflater.inflate(R.layout.layout_b6_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutB62Binding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_b62_light;
      AppCompatImageView ivB62Light = ViewBindings.findChildViewById(rootView, id);
      if (ivB62Light == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_video_ad;
      AppCompatImageView ivVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAd == null) {
        break missingId;
      }

      id = R.id.iv_x2;
      // The declared type is checked on assignment. If iv_x2 exists but is not a TextView, a
      // ClassCastException escapes instead of the missing-id exception below.
      TextView ivX2 = ViewBindings.findChildViewById(rootView, id);
      if (ivX2 == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      return new LayoutB62Binding((ConstraintLayout) rootView);
    }
    // id still holds the last id tried. For example, a layout that lacks only tv_coins passes the
    // first four checks and reports tv_coins here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
