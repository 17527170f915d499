/*
 * Inflates layout item_step_point and verifies that its ten required child views exist before
 * wrapping the root ConstraintLayout. Both inflate overloads end in bind, which looks the children
 * up in a fixed order and throws on the first miss with that child's resource name. The children
 * include a nested ConstraintLayout, six images, two text views and one plain View. None of them
 * is stored; the returned object exposes only the root through the rootView field and getRoot.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class ItemStepPointBinding implements ViewBinding {
  /**
   * The inflated or bound view, returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStepPointBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the return value, so bind checks the layout and not parent;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_step_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepPointBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // For example, if cl_coins_bg, iv_coins_bg and iv_left are found but iv_left_start is not, the
    // break leaves id at R.id.iv_left_start and the remaining six lookups never run.
    missingId: {
      id = R.id.cl_coins_bg;
      // A nested ConstraintLayout is looked up like any other child, so its absence aborts the
      // bind as well.
      ConstraintLayout clCoinsBg = ViewBindings.findChildViewById(rootView, id);
      if (clCoinsBg == null) {
        break missingId;
      }

      id = R.id.iv_coins_bg;
      AppCompatImageView ivCoinsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsBg == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_start;
      AppCompatImageView ivLeftStart = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftStart == null) {
        break missingId;
      }

      id = R.id.iv_lock_state;
      AppCompatImageView ivLockState = ViewBindings.findChildViewById(rootView, id);
      if (ivLockState == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_end;
      AppCompatImageView ivRightEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivRightEnd == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      // The generic lookup casts on assignment, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException here rather than breaking out.
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_point;
      // Typed as plain View, so any view type with id view_point satisfies the check.
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemStepPointBinding((ConstraintLayout) rootView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
