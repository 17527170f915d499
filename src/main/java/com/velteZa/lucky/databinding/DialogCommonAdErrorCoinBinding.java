/*
 * Binds the dialog_common_ad_error_coin layout, a ConstraintLayout root, keeping only a reshow
 * button container and a nested binding for the banner container. bind first checks seven child
 * IDs. Five of them (an animation, an image, two text views and view1) are checked only for
 * presence. The banner view is wrapped in its own binding after all lookups succeed, and an absent
 * ID throws before any instance is built.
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

import widget.ButtonContainerView;

public final class DialogCommonAdErrorCoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds ll_reshow, typed as the ButtonContainerView from the widget package.
   */
  @NonNull
  public final ButtonContainerView reshowButton;

  /**
   * Built over view_banner_ad by the nested binding's own bind call.
   */
  @NonNull
  public final LayoutNativeSalfContainerBinding bannerAd;

  public DialogCommonAdErrorCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonContainerView reshowButton,
      @NonNull LayoutNativeSalfContainerBinding bannerAd) {
    this.rootView = rootView;
    this.reshowButton = reshowButton;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAdErrorCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAdErrorCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root to cast. Attaching with a null
    // parent would throw at addView.
    View root = inflater.inflate(R.layout.dialog_common_ad_error_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAdErrorCoinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ic_light, iv_coin, tv_get_gold, tv_title and view1 are not stored, but the absence of any
      // one of them still fails the whole bind.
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

      id = R.id.ll_reshow;
      ButtonContainerView llReshow = ViewBindings.findChildViewById(rootView, id);
      if (llReshow == null) {
        break missingId;
      }

      id = R.id.tv_get_gold;
      TextView tvGetGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGold == null) {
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
      // Reached only after every lookup has passed, so the nested bind is never given a null view.
      LayoutNativeSalfContainerBinding bindingViewBannerAd = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

      return new DialogCommonAdErrorCoinBinding((ConstraintLayout) rootView, llReshow, bindingViewBannerAd);
    }
    // Example: if tv_get_gold is absent, id is R.id.tv_get_gold at the break, and the message
    // shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
