/*
 * Binds the dialog_common_coins_tip layout, whose root is a FrameLayout. inflate builds the view
 * tree from that layout and hands it to bind. bind looks up twelve required child ids in a fixed
 * order and throws on the first one that is absent. The children it finds are only checked and
 * then discarded, so getRoot exposes nothing but rootView. The one-argument inflate passes a null
 * parent and no attach.
 */
package com.velteZa.minigame.scratch.databinding;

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

    @NonNull
    public static DialogCommonCoinsTipBinding bind(@NonNull View view) {
        int id;
        // Each check sets id before its lookup, so after a break id names the absent view. For
        // example, if card_ad through iv_streamer exist but iv_top does not, the message names
        // iv_top and the later ids are never looked up.
        missingId:
        {
            id = R.id.card_ad;
            FrameLayout cardAd = ViewBindings.findChildViewById(view, id);
            if (cardAd == null) {
                break missingId;
            }

            id = R.id.iv_bottom;
            ImageView ivBottom = ViewBindings.findChildViewById(view, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_streamer;
            LottieAnimationView ivStreamer = ViewBindings.findChildViewById(view, id);
            if (ivStreamer == null) {
                break missingId;
            }

            id = R.id.iv_top;
            View ivTop = ViewBindings.findChildViewById(view, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_ok;
            // The local's declared type adds a cast, so a view with this id that is not a
            // ButtonContainerView throws ClassCastException rather than breaking out.
            ButtonContainerView llOk = ViewBindings.findChildViewById(view, id);
            if (llOk == null) {
                break missingId;
            }

            id = R.id.rl_ad;
            RelativeLayout rlAd = ViewBindings.findChildViewById(view, id);
            if (rlAd == null) {
                break missingId;
            }

            id = R.id.tv_close;
            AppCompatImageView tvClose = ViewBindings.findChildViewById(view, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_coins;
            TextView tvCoins = ViewBindings.findChildViewById(view, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(view, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(view, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(view, id);
            if (viewBottom == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a FrameLayout.
            return new DialogCommonCoinsTipBinding((FrameLayout) view);
        }
        // getResourceName turns the int id back into its full package:type/name form for the
        // message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static DialogCommonCoinsTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from the parent
        // without adding the view; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.dialog_common_coins_tip, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogCommonCoinsTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container until something adds
        // it.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
