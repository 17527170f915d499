/*
 * Wraps the layout_b6_2_min view tree as a ViewBinding in the same way. inflate builds the tree,
 * and bind checks four required children before returning a binding that keeps only the root
 * ConstraintLayout. Unlike the layout_b6_2 binding it requires no iv_bg, and here iv_x2 must be an
 * AppCompatImageView rather than a TextView.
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

import com.healthandfitness.android.luckysteps.R;

public final class LayoutB62MinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutB62MinBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutB62MinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutB62MinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_b6_2_min, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutB62MinBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.iv_b62_light;
            // Lookups search the root's descendants. The first null result breaks out with id
            // still naming that child.
            AppCompatImageView ivB62Light = ViewBindings.findChildViewById(rootView, id);
            if (ivB62Light == null) {
                break missingId;
            }

            id = R.id.iv_video_ad;
            AppCompatImageView ivVideoAd = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoAd == null) {
                break missingId;
            }

            id = R.id.iv_x2;
            // The typed assignment casts the found view, so an iv_x2 that is not an
            // AppCompatImageView throws ClassCastException.
            AppCompatImageView ivX2 = ViewBindings.findChildViewById(rootView, id);
            if (ivX2 == null) {
                break missingId;
            }

            id = R.id.tv_coins;
            TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            return new LayoutB62MinBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
