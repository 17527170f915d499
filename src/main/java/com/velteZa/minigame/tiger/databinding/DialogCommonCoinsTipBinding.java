/*
 * Wraps the inflated dialog_common_coins_tip layout and hands callers its FrameLayout root once
 * the layout has been checked. inflate builds the view tree from the resource and passes it to
 * bind. bind confirms that twelve required child ids are present, in a fixed order, before it
 * wraps the root. The binding holds only rootView, so the child lookups act as presence checks.
 * The first id that cannot be found ends the checks and is named in a NullPointerException.
 */
package com.velteZa.minigame.tiger.databinding;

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
    public static DialogCommonCoinsTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand below, so the inflated root itself, not the parent,
        // reaches bind, while parent still supplies layout params. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_common_coins_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonCoinsTipBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that failed,
        // which skips the return and reaches the throw. Example: if card_ad is found but iv_bottom
        // is not, id equals R.id.iv_bottom when control reaches the throw.
        missingId: {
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
            // tv_close is looked up as an AppCompatImageView. If the view under that id has
            // another type, the assignment throws ClassCastException.
            AppCompatImageView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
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

            // The layout's root must be a FrameLayout; any other class makes this cast throw
            // ClassCastException.
            return new DialogCommonCoinsTipBinding((FrameLayout) rootView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
