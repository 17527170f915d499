/*
 * Binds layout_b6_2_new and exposes only its ConstraintLayout root. bind walks seven child ids,
 * iv_b62_light, iv_bg, iv_right, iv_video_ad, iv_x2, tv_coins and view_card, stopping at the first
 * one not found and throwing with its name. A returned binding therefore means all seven exist
 * under the root, though callers must fetch them from getRoot() themselves.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutB62NewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutB62NewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutB62NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutB62NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the layout's root rather than parent, so bind's cast
    // sees the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_b6_2_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutB62NewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_video_ad;
      AppCompatImageView ivVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAd == null) {
        break missingId;
      }

      id = R.id.iv_x2;
      // iv_x2 is typed as a TextView; a view of another type with this id throws
      // ClassCastException at this assignment.
      TextView ivX2 = ViewBindings.findChildViewById(rootView, id);
      if (ivX2 == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.view_card;
      // view_card is checked last, so a message naming it means the six earlier ids were all
      // found.
      CardView viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new LayoutB62NewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
