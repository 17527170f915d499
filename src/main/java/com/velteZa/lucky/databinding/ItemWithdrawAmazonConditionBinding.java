/*
 * Wraps the FrameLayout root of item_withdraw_amazon_condition after bind finds its three required
 * children: a ConstraintLayout cly_body and two TextViews, tv_coin and tv_value. Lookups go in
 * that order, and the first null result leaves the labelled block, so the exception reports only
 * that one id even if later ones are also absent. Both inflate overloads hand the inflated root to
 * bind.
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

public final class ItemWithdrawAmazonConditionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemWithdrawAmazonConditionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawAmazonConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawAmazonConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than parent; the optional
    // addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw_amazon_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawAmazonConditionBinding bind(@NonNull View rootView) {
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

      // The cast fails with ClassCastException if the layout's root element is not a FrameLayout.
      return new ItemWithdrawAmazonConditionBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
