/*
 * Validates the reward-coin dialog layout and wraps its ConstraintLayout root. bind looks up nine
 * children, including a close icon, in a fixed order and throws at the first absent one. It then
 * hands the banner view to LayoutNativeSalfContainerBinding.bind before returning an object that
 * holds only the root. inflate always ends in bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

import app.widget2.RewardAdView;

/**
 * No child references are stored, so any view bind checked must be fetched from rootView by the
 * caller.
 */
public final class DialogCommonRewardCoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogCommonRewardCoinBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRewardCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRewardCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout params without attaching; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_common_reward_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRewardCoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ic_light;
      LottieAnimationView icLight = ViewBindings.findChildViewById(rootView, id);
      if (icLight == null) {
        break missingId;
      }

      // iv_close is checked second, so a layout lacking both it and tv_title reports iv_close, not
      // tv_title.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_streamer;
      LottieAnimationView ivStreamer = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamer == null) {
        break missingId;
      }

      id = R.id.tv_btn_coins;
      RewardAdView tvBtnCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCoins == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_banner_ad;
      View viewBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerAd == null) {
        break missingId;
      }
      // Reached only once all eight other lookups passed; the returned binding is dropped, so the
      // call matters only for its own effects, and anything it throws propagates out of this bind.
      LayoutNativeSalfContainerBinding.bind(viewBannerAd);

      return new DialogCommonRewardCoinBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
