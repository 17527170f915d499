/*
 * Wraps the FrameLayout root of item_withdraw_cash_condition once bind has found its
 * ConstraintLayout cly_body and its tv_coin and tv_value TextViews. bind tests them in that order
 * and keeps the current id in a local, so a break out of the labelled block carries the id of the
 * first absent view to the exception. The one-argument inflate delegates with a null parent and no
 * attachment; the three-argument one inflates, optionally attaches and binds.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class ItemWithdrawCashConditionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemWithdrawCashConditionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawCashConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawCashConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root; the root is added to parent
    // afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_withdraw_cash_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawCashConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cly_body;
      ConstraintLayout clyBody = ViewBindings.findChildViewById(rootView, id);
      if (clyBody == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemWithdrawCashConditionBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
