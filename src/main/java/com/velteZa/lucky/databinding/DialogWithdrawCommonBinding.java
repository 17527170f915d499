/*
 * Wraps the withdraw dialog layout and gives typed references to its icon, action button, close
 * image, content text and title text. inflate builds R.layout.dialog_withdraw_common and passes
 * the root to bind; bind looks up six children in order and then either builds the binding or
 * throws with the first missing ID. The root must be a FrameLayout.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * All fields are final and are set only in the constructor.
 */
public final class DialogWithdrawCommonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * Typed as AppCompatButton, so the tv_action view in the layout must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton tvAction;

    /**
     * Typed as AppCompatImageView; the tv_close view in the layout must match this type.
     */
    @NonNull
    public final AppCompatImageView tvClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the six references with no checks.
     */
    public DialogWithdrawCommonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivIcon,
                                       @NonNull AppCompatButton tvAction, @NonNull AppCompatImageView tvClose,
                                       @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvAction = tvAction;
        this.tvClose = tvClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Order: iv_icon, tv_action, tv_close, tv_content, tv_title, view_line, with id set before
     * each lookup; view_line must be found but is not stored.
     */
    @NonNull
    public static DialogWithdrawCommonBinding bind(@NonNull View view) {
        int id = R.id.iv_icon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(view, id);
        if (ivIcon != null) {
            id = R.id.tv_action;
            AppCompatButton tvAction = ViewBindings.findChildViewById(view, id);
            if (tvAction != null) {
                id = R.id.tv_close;
                AppCompatImageView tvClose = ViewBindings.findChildViewById(view, id);
                if (tvClose != null) {
                    id = R.id.tv_content;
                    TextView tvContent = ViewBindings.findChildViewById(view, id);
                    if (tvContent != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            id = R.id.view_line;
                            View viewLine = ViewBindings.findChildViewById(view, id);
                            if (viewLine != null) {
                                // The cast throws ClassCastException if the root is not a
                                // FrameLayout.
                                return new DialogWithdrawCommonBinding((FrameLayout) view, ivIcon, tvAction,
                                        tvClose, tvContent, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Example: if view_line is missing, the first five lookups succeed, id stays at
        // R.id.view_line, and the message ends with a name of the form package:id/view_line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogWithdrawCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which requires a non-null parent.
     */
    @NonNull
    public static DialogWithdrawCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_withdraw_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so a missing view throws with the root already attached.
        return bind(root);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
