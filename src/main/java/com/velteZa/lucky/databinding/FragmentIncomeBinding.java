/*
 * Binds the income screen layout, rooted in a NestedScrollView, to typed references for the
 * withdraw button container, the coin, dollar, rule and withdraw-detail texts, and four nested
 * bindings: banner ad, high task, new-user task and today task. bind looks up every required child
 * in a fixed order and hands each included section's root to that section's own bind. It throws a
 * NullPointerException naming the first id that is absent. scrollView and rootView are the same
 * NestedScrollView, and the inflate overloads inflate the layout and then delegate to bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import widget.ButtonContainerView;

public final class FragmentIncomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ButtonContainerView llBtnWithdraw;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsDetails;

  @NonNull
  public final AppCompatTextView tvDollar;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final AppCompatTextView tvWithdrawDetails;

  @NonNull
  public final LayoutNativeSalfContainerBinding viewBannerAd;

  @NonNull
  public final LayoutIncomeHighTaskBinding viewHighTask;

  @NonNull
  public final LayoutIncomeNewuserTaskBinding viewNewUserTask;

  /**
   * Same instance as rootView, since bind casts the root rather than finding a child for it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutIncomeTodayTaskBinding viewTodayTask;

  public FragmentIncomeBinding(@NonNull NestedScrollView rootView, @NonNull ButtonContainerView llBtnWithdraw,
      @NonNull TextView tvCoins, @NonNull TextView tvCoinsDetails, @NonNull AppCompatTextView tvDollar,
      @NonNull TextView tvRule, @NonNull AppCompatTextView tvWithdrawDetails,
      @NonNull LayoutNativeSalfContainerBinding viewBannerAd,
      @NonNull LayoutIncomeHighTaskBinding viewHighTask,
      @NonNull LayoutIncomeNewuserTaskBinding viewNewUserTask,
      @NonNull NestedScrollView scrollView, @NonNull LayoutIncomeTodayTaskBinding viewTodayTask) {
    this.rootView = rootView;
    this.llBtnWithdraw = llBtnWithdraw;
    this.tvCoins = tvCoins;
    this.tvCoinsDetails = tvCoinsDetails;
    this.tvDollar = tvDollar;
    this.tvRule = tvRule;
    this.tvWithdrawDetails = tvWithdrawDetails;
    this.viewBannerAd = viewBannerAd;
    this.viewHighTask = viewHighTask;
    this.viewNewUserTask = viewNewUserTask;
    this.scrollView = scrollView;
    this.viewTodayTask = viewTodayTask;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving through a break skips the return, so the statements after the block run with id set
    // to the lookup that failed. For example, when tv_rule is absent, id is R.id.tv_rule and the
    // exception names it.
    missingId: {
      // cl_withdraw and iv_line are required for bind to succeed but are not kept as fields. The
      // same holds for tv_company and tv_title below.
      id = R.id.cl_withdraw;
      ConstraintLayout clWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (clWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ll_btn_withdraw;
      // ButtonContainerView is a custom type, so a layout that uses a plain view under this id
      // fails at this assignment rather than returning null.
      ButtonContainerView llBtnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llBtnWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins_details;
      TextView tvCoinsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsDetails == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_dollar;
      AppCompatTextView tvDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvDollar == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_details;
      AppCompatTextView tvWithdrawDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDetails == null) {
        break missingId;
      }

      id = R.id.view_banner_ad;
      View viewBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerAd == null) {
        break missingId;
      }
      // The banner section's inner views are resolved by its own binding from the included root
      // found above, so this class does not look them up itself.
      LayoutNativeSalfContainerBinding bannerAdBinding = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

      id = R.id.view_high_task;
      View viewHighTask = ViewBindings.findChildViewById(rootView, id);
      if (viewHighTask == null) {
        break missingId;
      }
      LayoutIncomeHighTaskBinding highTaskBinding = LayoutIncomeHighTaskBinding.bind(viewHighTask);

      id = R.id.view_new_user_task;
      View viewNewUserTask = ViewBindings.findChildViewById(rootView, id);
      if (viewNewUserTask == null) {
        break missingId;
      }
      LayoutIncomeNewuserTaskBinding newUserTaskBinding = LayoutIncomeNewuserTaskBinding.bind(viewNewUserTask);

      // The root is cast before view_today_task is checked. A root that is not a NestedScrollView
      // therefore raises a ClassCastException here, even if view_today_task would also be missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.view_today_task;
      View viewTodayTask = ViewBindings.findChildViewById(rootView, id);
      if (viewTodayTask == null) {
        break missingId;
      }
      LayoutIncomeTodayTaskBinding todayTaskBinding = LayoutIncomeTodayTaskBinding.bind(viewTodayTask);

      // Arguments must follow the constructor's order. tvCoins, tvCoinsDetails and tvRule are all
      // TextView, and tvDollar and tvWithdrawDetails are both AppCompatTextView, so swapping any
      // pair would still compile but bind the wrong views.
      return new FragmentIncomeBinding((NestedScrollView) rootView, llBtnWithdraw, tvCoins, tvCoinsDetails,
          tvDollar, tvRule, tvWithdrawDetails, bannerAdBinding, highTaskBinding, newUserTaskBinding,
          scrollView, todayTaskBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root instead of the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_income, parent, false);
    // This branch needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
