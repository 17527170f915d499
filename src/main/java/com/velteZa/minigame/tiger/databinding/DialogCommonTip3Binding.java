/*
 * Wraps the inflated dialog_common_tip3 layout with a ConstraintLayout root. inflate creates the
 * views and forwards the root to bind, which checks six required child ids in order before
 * building the wrapper. When an id is not found, the checks stop and a NullPointerException names
 * that id.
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

public final class DialogCommonTip3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public DialogCommonTip3Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonTip3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonTip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the parent out of inflation so the inflated root goes to bind. Attaching
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_common_tip3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTip3Binding bind(@NonNull View rootView) {
        int id;
        // Each break exits with id set to the missing view's id. Example: if iv_close and iv_tip
        // exist but tv_close does not, the message names tv_close.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new DialogCommonTip3Binding((ConstraintLayout) rootView);
        }
        // Resolves the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
