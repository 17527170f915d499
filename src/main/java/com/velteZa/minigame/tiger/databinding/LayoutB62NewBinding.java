/*
 * Wraps the layout_b6_2_new view tree as a ViewBinding. inflate builds the tree, and bind confirms
 * seven required children, among them iv_right and the CardView view_card, before returning a
 * binding with only the root ConstraintLayout. A missing child stops the checks at that point and
 * raises a NullPointerException naming it; none of the children are stored.
 */
package com.velteZa.minigame.tiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutB62NewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutB62NewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutB62NewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutB62NewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but false lets the inflater set layout params without attaching.
        // addView below then attaches the tree and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_b6_2_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutB62NewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required child view that is missing.
        int id;
        missingId: {
            // Checks run in this order, so when several children are missing the error names the
            // earliest one, e.g. iv_b62_light before iv_bg.
            id = R.id.iv_b62_light;
            AppCompatImageView ivB62Light = ViewBindings.findChildViewById(rootView, id);
            if (ivB62Light == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_video_ad;
            AppCompatImageView ivVideoAd = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoAd == null) {
                break missingId;
            }

            id = R.id.iv_x2;
            // iv_x2 is read as a TextView here, so the layout must declare it as one or a
            // subclass; any other type throws ClassCastException.
            TextView ivX2 = ViewBindings.findChildViewById(rootView, id);
            if (ivX2 == null) {
                break missingId;
            }

            id = R.id.tv_coins;
            TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.view_card;
            CardView viewCard = ViewBindings.findChildViewById(rootView, id);
            if (viewCard == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast requires a ConstraintLayout
            // root.
            return new LayoutB62NewBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
