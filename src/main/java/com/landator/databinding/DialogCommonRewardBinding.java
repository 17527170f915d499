/*
 * Checks that the dialog_common_reward layout contains eight required children, then wraps only
 * its root. inflate inflates the layout detached, optionally adds the root to the parent, and
 * calls bind. bind walks the ids in order and throws NullPointerException naming the first missing
 * one. The banner child is also passed to LayoutNativeSalfContainerBinding.bind, so that nested
 * layout's own checks run here too.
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

public final class DialogCommonRewardBinding implements ViewBinding {
    /**
     * This is the only field. Every child reference found by bind is discarded once the checks
     * pass.
     */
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
        // The parent, if given, only shapes LayoutParams. Attaching happens separately below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_common_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonRewardBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Any null lookup jumps past the return to the throw, carrying the id of the child that
        // failed.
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
            // The assignment casts to RewardAdView, so a view of another class under tv_btn_coins
            // throws ClassCastException rather than being reported as missing.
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
            // Its result is discarded. The call matters only for any exception it raises, which
            // ends this bind without a binding.
            LayoutNativeSalfContainerBinding binding_viewBannerAd = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogCommonRewardBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
