/*
 * Binds the layout_b6_2 layout to its ConstraintLayout root after bind confirms five children:
 * three images, the iv_x2 view and the tv_coins text. The labeled block lets each lookup jump to
 * one shared error path, which turns the last assigned id into a resource name, so the exception
 * names exactly the first child that was not found.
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
    // Inflation never attaches by itself; attaching happens only through the attachToParent
    // branch, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_b6_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutB62Binding bind(@NonNull View rootView) {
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
      // iv_x2 is read as a TextView here; if the layout declares a type that is not a TextView,
      // this assignment throws ClassCastException rather than returning null.
      TextView ivX2 = ViewBindings.findChildViewById(rootView, id);
      if (ivX2 == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded.
      return new LayoutB62Binding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
