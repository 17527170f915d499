/*
 * Binds the dialog_common_tip layout, whose root is a FrameLayout. bind checks five required child
 * ids in order and throws NullPointerException naming the first absent one. It keeps only
 * rootView. inflate builds the tree and passes it to bind.
 */
package com.velteZa.minigame.scratch.databinding;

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

    public DialogCommonTipBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @NonNull
    public static DialogCommonTipBinding bind(@NonNull View view) {
        int id;
        // id is written before each lookup so the exception names the first missing view. If
        // tv_close through tv_title exist and view_line does not, the message names view_line.
        missingId:
        {
            id = R.id.tv_close;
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

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(view, id);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new DialogCommonTipBinding((FrameLayout) view);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogCommonTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated against viewGroup for layout params only; attaching below needs viewGroup
        // non-null.
        View root = layoutInflater.inflate(R.layout.dialog_common_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
