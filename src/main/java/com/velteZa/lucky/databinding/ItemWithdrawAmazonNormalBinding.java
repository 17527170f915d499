/*
 * Checks that an inflated item_withdraw_amazon_normal view has the cly_body ConstraintLayout and
 * the tv_coin and tv_value TextViews among its children, then wraps its FrameLayout root. The
 * checks stop at the first missing view and throw a NullPointerException naming its resource; for
 * example, if cly_body is present but tv_coin is not, the message is "Missing required view with
 * ID: " followed by the tv_coin entry. The inflate overloads only inflate the layout and call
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

public final class ItemWithdrawAmazonNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemWithdrawAmazonNormalBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawAmazonNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawAmazonNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly; addView then attaches it when
    // asked, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.item_withdraw_amazon_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawAmazonNormalBinding bind(@NonNull View rootView) {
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

      // Requires the root element to be a FrameLayout, or the cast throws ClassCastException.
      return new ItemWithdrawAmazonNormalBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
