/*
 * Binds the dialog_common_reward layout, whose root is a ConstraintLayout. bind checks eight
 * required child ids in order and throws on the first one that is absent. Once all eight are
 * present, it runs LayoutNativeSalfContainerBinding.bind over the view_banner_ad child. Only
 * rootView is kept. inflate creates the tree and passes it to bind; the one-argument form uses no
 * parent.
 */
package com.velteZa.minigame.scratch.databinding;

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

    @NonNull
    public static DialogCommonRewardBinding bind(@NonNull View view) {
        int id;
        // id is assigned before each lookup, so after a break it holds the first missing view. For
        // example, with ic_light and iv_coin present and iv_streamer absent, the message names
        // iv_streamer.
        missingId:
        {
            id = R.id.ic_light;
            LottieAnimationView icLight = ViewBindings.findChildViewById(view, id);
            if (icLight == null) {
                break missingId;
            }

            id = R.id.iv_coin;
            AppCompatImageView ivCoin = ViewBindings.findChildViewById(view, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.iv_streamer;
            LottieAnimationView ivStreamer = ViewBindings.findChildViewById(view, id);
            if (ivStreamer == null) {
                break missingId;
            }

            id = R.id.tv_btn_coins;
            RewardAdView tvBtnCoins = ViewBindings.findChildViewById(view, id);
            if (tvBtnCoins == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(view, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(view, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_banner_ad;
            View adView = ViewBindings.findChildViewById(view, id);
            if (adView == null) {
                break missingId;
            }

            // The nested binding's return value is discarded; any exception it throws propagates
            // out of this bind before the outer binding is created.
            LayoutNativeSalfContainerBinding.bind(adView);
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogCommonRewardBinding((ConstraintLayout) view);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static DialogCommonRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but not attached, so parent-based layout params apply;
        // attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_common_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogCommonRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container-derived layout params and no attaching.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
