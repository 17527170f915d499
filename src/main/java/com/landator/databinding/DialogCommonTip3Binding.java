/*
 * Binds the dialog_common_tip3 layout. All six children it looks up become fields, along with the
 * ConstraintLayout root. inflate inflates the layout detached, adds the root to the parent on
 * request, and passes it to bind. bind checks the ids in order and throws NullPointerException
 * naming the first missing one.
 */
package com.landator.databinding;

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

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivTip;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the views as given. Only bind ensures they are present and of the right type.
     */
    public DialogCommonTip3Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTip,
            @NonNull TextView tvClose, @NonNull TextView tvContent, @NonNull TextView tvOk,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTip = ivTip;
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
    public static DialogCommonTip3Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes have no parent to turn them into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonTip3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attaching, so inflate returns the layout root, not
        // the parent.
        View root = inflater.inflate(R.layout.dialog_common_tip3, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null in this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTip3Binding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // A null lookup breaks to the code after the block with id set to that child. Only when
        // all six succeed is the binding built.
        missingId: {
            id = R.id.iv_close;
            // The assignment casts the generic result, so an id reused on a view of another class
            // throws ClassCastException.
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

            // This cast fails with ClassCastException unless the layout root is a
            // ConstraintLayout.
            return new DialogCommonTip3Binding((ConstraintLayout) rootView, ivClose, ivTip, tvClose,
                    tvContent, tvOk, tvTitle);
        }
        // Example: without tv_ok, the lookups stop at the fifth id and the message ends in
        // id/tv_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
