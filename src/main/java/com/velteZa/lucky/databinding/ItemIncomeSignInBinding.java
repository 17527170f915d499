/*
 * Inflates layout item_income_sign_in and checks that its nine required child views are present
 * before wrapping the root. Both inflate overloads end in bind, which looks the children up in a
 * fixed order and throws on the first one it cannot find. The lookups only prove presence; the
 * returned object keeps nothing but the root RelativeLayout.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class ItemIncomeSignInBinding implements ViewBinding {
  /**
   * The inflated or bound view itself, handed back unchanged by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  public ItemIncomeSignInBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false stops
    // it attaching; with true the inflater returns parent instead of the layout root, and bind
    // would inspect the wrong view.
    View root = inflater.inflate(R.layout.item_income_sign_in, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeSignInBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, if iv_coin and iv_tick are found but tv_coin is not, the message names the tv_coin
    // resource and the later ids are never checked.
    missingId: {
      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // This cast throws ClassCastException before the remaining lookups run if the given root is
      // not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_bg_can_sign;
      View viewBgCanSign = ViewBindings.findChildViewById(rootView, id);
      if (viewBgCanSign == null) {
        break missingId;
      }

      id = R.id.view_bg_can_supply;
      View viewBgCanSupply = ViewBindings.findChildViewById(rootView, id);
      if (viewBgCanSupply == null) {
        break missingId;
      }

      id = R.id.view_bg_future;
      View viewBgFuture = ViewBindings.findChildViewById(rootView, id);
      if (viewBgFuture == null) {
        break missingId;
      }

      id = R.id.view_bg_normal;
      View viewBgNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewBgNormal == null) {
        break missingId;
      }

      id = R.id.view_bg_signed;
      View viewBgSigned = ViewBindings.findChildViewById(rootView, id);
      if (viewBgSigned == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the found children are dropped and only the
      // root is kept.
      return new ItemIncomeSignInBinding((RelativeLayout) rootView);
    }
    // Turns the integer id into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
