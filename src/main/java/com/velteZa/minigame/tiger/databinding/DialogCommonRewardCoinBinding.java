/*
 * Wraps the inflated dialog_common_reward_coin layout around a ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind checks nine required child ids one after another,
 * passes the included banner view to its own binding, and then creates the wrapper. The first
 * absent id aborts the checks and is reported by its resource name in a NullPointerException.
 */
package com.velteZa.minigame.tiger.databinding;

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
    public static DialogCommonRewardCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root that bind
        // expects. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_common_reward_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonRewardCoinBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id holding that view's id, so the return
        // is skipped and the throw runs.
        missingId: {
            id = R.id.ic_light;
            LottieAnimationView icLight = ViewBindings.findChildViewById(rootView, id);
            if (icLight == null) {
                break missingId;
            }

            // iv_close is checked second, right after ic_light. The order of these checks decides
            // which id is reported when several are absent.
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
            // Reached only when view_banner_ad exists. An exception raised inside the nested bind
            // leaves this method directly rather than through the missing-id path.
            LayoutNativeSalfContainerBinding binding_viewBannerAd = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

            // The root must be a ConstraintLayout; any other class makes this cast throw.
            return new DialogCommonRewardCoinBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
