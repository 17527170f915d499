/*
 * Validates the reward dialog layout and wraps its ConstraintLayout root. bind looks up eight
 * children in a fixed order and throws on the first absent one. It then passes the banner view to
 * LayoutNativeSalfContainerBinding.bind and returns an object that keeps only the root. inflate
 * creates the tree and always finishes through bind.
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

public final class DialogCommonRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogCommonRewardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ic_light;
      LottieAnimationView icLight = ViewBindings.findChildViewById(rootView, id);
      if (icLight == null) {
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
      // Runs only after all seven earlier lookups succeeded; the returned binding is discarded, so
      // this call contributes only its own effects, and anything it throws leaves this method with
      // no result.
      LayoutNativeSalfContainerBinding.bind(viewBannerAd);

      // Only the root is kept; callers must find the checked children again from rootView.
      return new DialogCommonRewardBinding((ConstraintLayout) rootView);
    }
    // id names the failed lookup; view_banner_ad is reported here only if that view itself is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
