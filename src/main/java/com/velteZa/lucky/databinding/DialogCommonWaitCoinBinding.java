/*
 * Binds the dialog_common_wait_coin layout to a ConstraintLayout root plus its progress bar, tip
 * and title text views, and a nested binding for the banner ad container. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up six views in a fixed order and
 * fails on the first one that is absent. The banner view is wrapped by calling
 * LayoutNativeSalfContainerBinding.bind on the view it found.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

public final class DialogCommonWaitCoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pgbarProgress;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding over the view_banner_ad subtree rather than a raw View, built in bind from
   * the looked-up view.
   */
  @NonNull
  public final LayoutNativeSalfContainerBinding viewBannerAd;

  public DialogCommonWaitCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar pgbarProgress, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull LayoutNativeSalfContainerBinding viewBannerAd) {
    this.rootView = rootView;
    this.pgbarProgress = pgbarProgress;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewBannerAd = viewBannerAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonWaitCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonWaitCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is returned and passed to bind. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_common_wait_coin, parent, false);
    // A true attachToParent dereferences the parent, so the parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonWaitCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // iv_coin and view1 must exist, but they are not passed to the constructor, so they get no
      // fields.
      id = R.id.iv_coin;
      LottieAnimationView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.pgbar_progress;
      ContentLoadingProgressBar pgbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgbarProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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
      // This runs only after view_banner_ad was found, so the nested bind is never given null.
      // Nothing here catches, so anything that call throws leaves this bind unchanged.
      LayoutNativeSalfContainerBinding binding_viewBannerAd = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

      // Both casts require the layout root to be a ConstraintLayout. The argument order must match
      // the constructor: root, progress bar, tip, title, banner binding.
      return new DialogCommonWaitCoinBinding((ConstraintLayout) rootView, pgbarProgress, tvTip,
          tvTitle, binding_viewBannerAd);
    }
    // Example: with iv_coin, pgbar_progress, tv_tip and tv_title present but view1 absent, id is
    // R.id.view1 at the break. The message then names view1, and view_banner_ad is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
