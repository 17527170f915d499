/*
 * Binds the dialog_common_tip layout, keeping four text views and the FrameLayout root. inflate
 * inflates the layout detached, optionally adds the root to a parent, and calls bind. bind checks
 * five ids in order and throws NullPointerException on the first one absent. The view_line child
 * is required by that check but is kept in no field.
 */
package com.landator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class DialogCommonTipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views unchecked, so direct callers bypass the presence checks that bind makes.
     */
    public DialogCommonTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvClose,
            @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides LayoutParams here. The return value is always the
        // inflated root.
        View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTipBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Each break leaves id naming the failed child. The throw after the block is reached only
        // that way.
        missingId: {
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

            id = R.id.view_line;
            // This lookup only enforces presence. Removing view_line from the layout makes every
            // bind fail, even though no field uses it.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
            return new DialogCommonTipBinding((FrameLayout) rootView, tvClose, tvContent, tvOk,
                    tvTitle);
        }
        // Example: a missing tv_title stops the fourth lookup and yields a message ending in
        // id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
