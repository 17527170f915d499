/*
 * Binds the small step bubble layout: a ConstraintLayout root holding a background image and a
 * coin text. inflate builds the tree and passes the root to bind, which requires both children and
 * throws naming whichever id it fails to find first. The constructor just stores the three
 * references.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutStepBubbleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView tvCoins;

  public LayoutStepBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView tvCoins) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvCoins = tvCoins;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, which bind casts. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_step_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepBubbleBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // When a lookup fails, the code breaks out of this block with id set to that child's id. If
    // iv_bg is found but tv_coins is not, id is R.id.tv_coins and the exception message ends in
    // id/tv_coins.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout then throws
      // ClassCastException.
      return new LayoutStepBubbleBinding((ConstraintLayout) rootView, ivBg, tvCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
