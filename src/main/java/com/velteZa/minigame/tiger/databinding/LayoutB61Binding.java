/*
 * Wraps the inflated layout_b6_1 layout around a ConstraintLayout root. inflate creates the views
 * and passes the root to bind. bind requires iv_bg and then tv_text before wrapping the root, and
 * throws a NullPointerException naming whichever id is absent first.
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

public final class LayoutB61Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutB61Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutB61Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutB61Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root reaches bind. Attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_b6_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutB61Binding bind(@NonNull View rootView) {
        int id;
        // Breaking out keeps id on the missing view. Example: if iv_bg is absent, iv_bg is
        // reported even when tv_text is also absent.
        missingId: {
            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new LayoutB61Binding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
