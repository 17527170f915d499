/*
 * Binds the activity_withdraw layout: a coin counter and value text, a coins row, a ViewPager2 and
 * a RecyclerView under a ConstraintLayout root. bind resolves seven ids in order and keeps five,
 * and it throws a NullPointerException naming the first one missing. The lly_tab and rly_coin
 * containers are required but are discarded once found.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.healthandfitness.android.luckysteps.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coins;

  /**
   * Bound from R.id.ll_get_coins.
   */
  @NonNull
  public final LinearLayout getCoins;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView value;

  /**
   * Parameter order (getCoins, pager, list, coins, value) differs from the order the fields are
   * declared in; coins and value are both TextViews, so swapping them compiles and silently shows
   * each text in the other's view.
   */
  public ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout getCoins, @NonNull ViewPager2 pager, @NonNull RecyclerView list,
      @NonNull TextView coins, @NonNull TextView value) {
    this.rootView = rootView;
    this.coins = coins;
    this.getCoins = getCoins;
    this.list = list;
    this.pager = pager;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView handles attaching so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks to the throw below, with id left at that lookup.
    missingId: {
      id = R.id.ll_get_coins;
      LinearLayout getCoins = ViewBindings.findChildViewById(rootView, id);
      if (getCoins == null) {
        break missingId;
      }

      // Checked for presence only; no field keeps it.
      id = R.id.lly_tab;
      LinearLayout llyTab = ViewBindings.findChildViewById(rootView, id);
      if (llyTab == null) {
        break missingId;
      }

      id = R.id.pager_withdraw;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Checked for presence only, like lly_tab.
      id = R.id.rly_coin;
      RelativeLayout rlyCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlyCoin == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the field order; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, getCoins, pager, list, coins,
          value);
    }
    // Reports the id that failed by resource name, for example one of the form package:id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
