/*
 * Binds the dialog_common_tip3 layout, whose root is a ConstraintLayout. bind checks six required
 * child ids in order and stops at the first absent one, throwing an exception that names it. No
 * child references are kept, only rootView. inflate builds the tree and delegates to bind.
 */
package com.velteZa.minigame.scratch.databinding;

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

public final class DialogCommonTip3Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public DialogCommonTip3Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static DialogCommonTip3Binding bind(@NonNull View view) {
        int id;
        // Setting id before each lookup means a break leaves it on the absent view. If iv_close
        // and iv_tip exist but tv_close does not, the message names tv_close.
        missingId:
        {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            AppCompatImageView ivTip = ViewBindings.findChildViewById(view, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.tv_close;
            // Here tv_close must be a TextView; the inferred cast throws ClassCastException for
            // any other view type.
            TextView tvClose = ViewBindings.findChildViewById(view, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(view, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(view, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogCommonTip3Binding((ConstraintLayout) view);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogCommonTip3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching below requires a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_common_tip3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTip3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
