/*
 * Wraps the layout_b_shadow view tree as a ViewBinding. inflate builds it, and bind verifies three
 * required children (an AppCompatImageView, a TextView and an ImageView) before returning a
 * binding that holds only the root ConstraintLayout. A missing child raises a NullPointerException
 * with its resource name.
 */
package com.velteZa.minigame.tiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutBShadowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutBShadowBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBShadowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true the tree is attached by
        // addView, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_b_shadow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBShadowBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required child view that is missing.
        int id;
        missingId: {
            // id is reassigned before each lookup so the failure path below can report which child
            // was absent.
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

            id = R.id.view_shape;
            // view_shape is read as an ImageView, so an AppCompatImageView there also passes,
            // being a subclass.
            ImageView viewShape = ViewBindings.findChildViewById(rootView, id);
            if (viewShape == null) {
                break missingId;
            }

            return new LayoutBShadowBinding((ConstraintLayout) rootView);
        }
        // Runs only after a break and resolves id to its qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
