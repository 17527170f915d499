/*
 * Wraps the inflated dialog_common_reward layout, whose root must be a ConstraintLayout. inflate
 * creates the view tree and passes it to bind. bind checks eight required child ids in a fixed
 * order, hands the included banner view to its own binding, and only then wraps the root. A
 * missing id stops the checks and is reported by name through a NullPointerException.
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
    public static DialogCommonRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root for bind. Attaching
        // happens afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_common_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonRewardBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id set to the view id that was not found, and control falls through
        // to the throw after the block.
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
            // The result is typed as RewardAdView, so a view of another type under tv_btn_coins
            // fails with ClassCastException.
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
            // Runs only after view_banner_ad was found. Any exception thrown by the nested bind
            // propagates out of this method without the missing-id message.
            LayoutNativeSalfContainerBinding binding_viewBannerAd = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

            return new DialogCommonRewardBinding((ConstraintLayout) rootView);
        }
        // Example: if view1 is absent, the message ends with the full resource name of view1,
        // because id was last set to R.id.view1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
