/*
 * Wraps the top ConstraintLayout of the layout_push_lock_silent layout after checking that eight
 * child views exist. inflate builds the tree and hands the root to bind, which looks each id up in
 * turn and throws on the first one absent. Only the root is stored, so callers find the children
 * through rootView.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget2.RewardAdView;

public final class LayoutPushLockSilentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPushLockSilentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushLockSilentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushLockSilentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_push_lock_silent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushLockSilentBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_silent_check;
      // findChildViewById is generic, so the cast to RewardAdView happens at this assignment; a
      // view of another class under this id throws ClassCastException instead of being reported as
      // missing.
      RewardAdView btnSilentCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnSilentCheck == null) {
        break missingId;
      }

      id = R.id.card_view_silent_bg;
      CardView cardViewSilentBg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSilentBg == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups. A root that is not a ConstraintLayout
      // still reports a missing btn_silent_check or card_view_silent_bg first, and fails with
      // ClassCastException only once both are found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_silent_gold_coin;
      AppCompatImageView ivSilentGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSilentGoldCoin == null) {
        break missingId;
      }

      id = R.id.iv_silent_pay_type;
      AppCompatImageView ivSilentPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivSilentPayType == null) {
        break missingId;
      }

      id = R.id.tv_silent_bottom_tip;
      AppCompatTextView tvSilentBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSilentBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_silent_gold_coin;
      AppCompatTextView tvSilentGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSilentGoldCoin == null) {
        break missingId;
      }

      id = R.id.tv_silent_tip;
      AppCompatTextView tvSilentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSilentTip == null) {
        break missingId;
      }

      id = R.id.v_silent_line;
      View vSilentLine = ViewBindings.findChildViewById(rootView, id);
      if (vSilentLine == null) {
        break missingId;
      }

      // Only the root is passed on; the eight children are checked for presence but none is
      // stored.
      return new LayoutPushLockSilentBinding(layout);
    }
    // getResourceName gives the package:type/entry form. For example, a missing tv_silent_tip
    // yields a message ending in id/tv_silent_tip, thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
