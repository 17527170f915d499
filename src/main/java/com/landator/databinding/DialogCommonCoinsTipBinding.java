/*
 * Wraps the views of the dialog_common_coins_tip layout in typed fields. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and then hand the root to bind. bind
 * looks up twelve child ids in a fixed order and throws NullPointerException naming the first one
 * that is absent. Seven of those children are kept as fields alongside the root; the other five
 * must exist but are dropped after the check. The root must be a FrameLayout because bind casts
 * it.
 */
package com.landator.databinding;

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
    public final FrameLayout cardAd;
    @NonNull
    public final ButtonContainerView llOk;
    @NonNull
    public final RelativeLayout rlAd;
    /**
     * This is the same view that bind received and getRoot returns, and it is never reassigned.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView tvClose;
    @NonNull
    public final TextView tvCoins;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDesc;

    /**
     * Stores the given views as given. The annotations are not checked at runtime, so a direct
     * caller passing null gets no error here.
     */
    public DialogCommonCoinsTipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardAd,
            @NonNull ButtonContainerView llOk, @NonNull RelativeLayout rlAd,
            @NonNull AppCompatImageView tvClose, @NonNull TextView tvCoins,
            @NonNull TextView tvContent, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.cardAd = cardAd;
        this.llOk = llOk;
        this.rlAd = rlAd;
        this.tvClose = tvClose;
        this.tvCoins = tvCoins;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonCoinsTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no LayoutParams from a parent when it
        // is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonCoinsTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies LayoutParams, and the
        // returned view is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_common_coins_tip, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonCoinsTipBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to that child, so
        // control reaches the throw. Only a full pass returns.
        missingId: {
            id = R.id.card_ad;
            // The generic result is cast to the declared type on assignment, so a child of another
            // class with this id throws ClassCastException instead of breaking out.
            FrameLayout cardAd = ViewBindings.findChildViewById(rootView, id);
            if (cardAd == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            // Required to exist although no field keeps it. The same holds for the icon, streamer,
            // top and bottom-view lookups below.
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
            AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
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

            return new DialogCommonCoinsTipBinding((FrameLayout) rootView, cardAd, llOk, rlAd,
                    tvClose, tvCoins, tvContent, tvDesc);
        }
        // getResourceName gives the full package:type/entry form, so a missing tv_desc yields a
        // message ending in id/tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
