/*
 * Wraps the inflated dialog_game_adentry layout around a FrameLayout root. inflate builds the
 * views and passes the root to bind, which checks eight required child ids in order before
 * wrapping it. The binding stores only the root. The first id that cannot be found stops the
 * checks and is named in a NullPointerException.
 */
package com.velteZa.minigame.tiger.databinding;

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
    public static DialogGameAdentryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the root for bind. Attaching by
        // hand requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_game_adentry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameAdentryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id holding the absent view's id. Example: if
        // card_ad, iv_close and iv_coin are found but iv_streamer is not, the exception names
        // iv_streamer.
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
            // Typed as RewardAdView; a view of another class under tv_btn_coins makes the
            // assignment throw ClassCastException.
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

            // The root must be a FrameLayout, or the cast throws.
            return new DialogGameAdentryBinding((FrameLayout) rootView);
        }
        // Looks up the full resource name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
