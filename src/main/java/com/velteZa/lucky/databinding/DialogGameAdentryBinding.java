/*
 * Binds the dialog_game_adentry layout and exposes only its FrameLayout root. bind still requires
 * eight views, among them an ad card, a RelativeLayout, a RewardAdView coin button and two text
 * views, and it throws on the first one missing. A layout that lacks any of them therefore fails
 * at bind time. Both inflate overloads reach bind with the freshly inflated root.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

import app.widget2.RewardAdView;

public final class DialogGameAdentryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogGameAdentryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameAdentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameAdentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.dialog_game_adentry, parent, false);
    // When attachToParent is true the parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameAdentryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup is assigned to a specific type, such as FrameLayout here. If the layout uses
      // an incompatible class for that id, the assignment throws ClassCastException rather than
      // reporting a missing view.
      id = R.id.card_ad;
      FrameLayout cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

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

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tv_btn_coins;
      RewardAdView tvBtnCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root is stored, so the views checked above are reachable only through getRoot.
      // The cast requires a FrameLayout.
      return new DialogGameAdentryBinding((FrameLayout) rootView);
    }
    // Example: if card_ad through rl_ad are all found but tv_btn_coins is absent, id holds
    // R.id.tv_btn_coins and the message names it. tv_coins and tv_title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
