/*
 * Verifies that the dialog_game_adentry layout has eight required children and wraps only its
 * FrameLayout root. inflate inflates the layout without attaching, adds the root to the parent
 * when asked, and hands it to bind. bind checks the ids in order, throws NullPointerException
 * naming the first one missing, and then discards every child reference.
 */
package com.landator.databinding;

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
    /**
     * This is the sole field. No child view is exposed by this binding.
     */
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
        // A detached inflate: the returned root is the layout's own, and the parent only informs
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_game_adentry, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameAdentryBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Breaking out keeps id set to the failed lookup. A full pass returns before the throw.
        missingId: {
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
            // The cast to RewardAdView happens on assignment, so a view of a different class with
            // this id throws ClassCastException, not the missing-view error.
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

            // Everything found above is dropped. The root must be a FrameLayout for this cast to
            // succeed.
            return new DialogGameAdentryBinding((FrameLayout) rootView);
        }
        // Example: if rl_ad is absent, the fifth lookup fails and the message names
        // package:id/rl_ad.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
