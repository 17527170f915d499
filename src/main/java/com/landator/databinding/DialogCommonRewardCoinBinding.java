/*
 * Binds the dialog_common_reward_coin layout, keeping five of its children and a nested banner
 * binding as fields beside the ConstraintLayout root. inflate inflates the layout without
 * attaching, optionally adds the root to the parent, and delegates to bind. bind looks up nine ids
 * in order, throws NullPointerException naming the first absent one, and builds the nested binding
 * from the view_banner_ad child. The light, coin and view1 children must exist, but no field keeps
 * them.
 */
package com.landator.databinding;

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

public final class DialogCommonRewardCoinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LottieAnimationView ivStreamer;

    @NonNull
    public final RewardAdView tvBtnCoins;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * A nested binding over the view_banner_ad child, built by
     * LayoutNativeSalfContainerBinding.bind rather than held as a raw view.
     */
    @NonNull
    public final LayoutNativeSalfContainerBinding viewBannerAd;

    /**
     * Assigns the fields without checks. bind is the path that guarantees none of them is null.
     */
    public DialogCommonRewardCoinBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull LottieAnimationView ivStreamer,
            @NonNull RewardAdView tvBtnCoins, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull LayoutNativeSalfContainerBinding viewBannerAd) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivStreamer = ivStreamer;
        this.tvBtnCoins = tvBtnCoins;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewBannerAd = viewBannerAd;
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
        // Always inflates detached, so the returned view is this layout's root. The parent, when
        // non-null, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.dialog_common_reward_coin, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonRewardCoinBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Breaking out of this label keeps id at the lookup that failed. Falling through the whole
        // block ends in the return.
        missingId: {
            id = R.id.ic_light;
            // Looked up only to enforce presence. The same applies to ivCoin and view1 below.
            LottieAnimationView icLight = ViewBindings.findChildViewById(rootView, id);
            if (icLight == null) {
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

            id = R.id.tv_btn_coins;
            // The declared type drives the cast, so an ordinary view under this id throws
            // ClassCastException instead of the missing-view error.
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
            // Runs only after every id above is found. An exception from the nested bind ends this
            // bind without a result.
            LayoutNativeSalfContainerBinding binding_viewBannerAd = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

            return new DialogCommonRewardCoinBinding((ConstraintLayout) rootView, ivClose, ivStreamer,
                    tvBtnCoins, tvSubTitle, tvTitle, binding_viewBannerAd);
        }
        // Example: a layout lacking iv_close stops at the second lookup, and the message names
        // that id as package:id/iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
