/*
 * Confirms that item_withdraw_cash_normal, once inflated, contains the cly_body ConstraintLayout
 * plus the tv_coin and tv_value TextViews, and returns a binding around its FrameLayout root. Both
 * inflate overloads end in bind, and bind throws NullPointerException for the first child it
 * cannot find, naming only that child's resource rather than every missing one.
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

public final class ItemWithdrawCashNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemWithdrawCashNormalBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawCashNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawCashNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, the root gets layout parameters from parent yet
    // stays detached until the optional addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_withdraw_cash_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawCashNormalBinding bind(@NonNull View rootView) {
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

      return new ItemWithdrawCashNormalBinding((FrameLayout) rootView);
    }
    // id still holds the last id tried, for example R.id.tv_value if cly_body and tv_coin were
    // both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
