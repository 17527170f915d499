/*
 * Checks that the coins-tip dialog layout holds its twelve expected children and wraps its
 * FrameLayout root. inflate creates the tree from the layout resource and hands it to bind. bind
 * looks up each child by id in a fixed order and throws at the first absent one. Otherwise it
 * returns an object that keeps only the root.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

import widget.ButtonContainerView;

/**
 * The children checked in bind are not kept as fields, so callers must look them up from rootView
 * themselves.
 */
public final class DialogCommonCoinsTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogCommonCoinsTipBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCoinsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCoinsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params
    // without attaching it; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.dialog_common_coins_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCoinsTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters only for the message: if both iv_bottom and tv_coins were absent, bind would
      // stop at iv_bottom and the exception would name that id.
      id = R.id.card_ad;
      FrameLayout cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_streamer;
      LottieAnimationView ivStreamer = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamer == null) {
        break missingId;
      }

      id = R.id.iv_top;
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      ButtonContainerView llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the cast assumes the root element
      // is a FrameLayout and throws ClassCastException otherwise.
      return new DialogCommonCoinsTipBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
