/*
 * Binds the views of the dialog_add_step layout to typed fields: an animation, a reward button,
 * two text views and a nested banner container. Both inflate overloads end in bind. bind checks
 * that eight child IDs are present, casts the root to ConstraintLayout and keeps six of the views
 * it found. A missing ID throws before any instance exists, so every field of a built binding is
 * non-null.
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

public final class DialogAddStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the iv_streamer view, so the field name and the layout ID differ.
   */
  @NonNull
  public final LottieAnimationView streamerAnimation;

  /**
   * Holds the tv_btn_coins view, typed as RewardAdView.
   */
  @NonNull
  public final RewardAdView buttonCoins;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * A nested binding built over the view_banner_ad container by that binding's own bind call.
   */
  @NonNull
  public final LayoutNativeSalfContainerBinding bannerAd;

  public DialogAddStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView streamerAnimation, @NonNull RewardAdView buttonCoins,
      @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull LayoutNativeSalfContainerBinding bannerAd) {
    this.rootView = rootView;
    this.streamerAnimation = streamerAnimation;
    this.buttonCoins = buttonCoins;
    this.subTitle = subTitle;
    this.title = title;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params. With
    // attachToRoot false, the returned view is the layout's own root rather than the parent, and
    // bind needs that root for its cast.
    View root = inflater.inflate(R.layout.dialog_add_step, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddStepBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ic_light;
      // ic_light, iv_coin and view1 are only checked for presence and have no field, yet a layout
      // without any one of them still makes bind throw.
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
      // Reached only after every lookup has passed, so the nested bind is never handed a null
      // container.
      LayoutNativeSalfContainerBinding bindingViewBannerAd = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogAddStepBinding((ConstraintLayout) rootView, ivStreamer, tvBtnCoins,
          tvSubTitle, tvTitle, bindingViewBannerAd);
    }
    // id still holds the last ID tried. For example, if tv_sub_title is absent, the break happens
    // there and the message carries tv_sub_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
