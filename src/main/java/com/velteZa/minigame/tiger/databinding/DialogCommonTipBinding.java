/*
 * Wraps the inflated dialog_common_tip layout, whose root must be a FrameLayout. inflate produces
 * the view tree and gives its root to bind, which checks five required child ids in a fixed order.
 * A missing id ends the checks, and a NullPointerException reports that id's resource name.
 */
package com.velteZa.minigame.tiger.databinding;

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

    public DialogCommonTipBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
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
    public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root. Manual attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTipBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out keeps id pointing at the first view that was not found. Example: a missing
        // tv_ok after tv_close and tv_content were found reports tv_ok.
        missingId: {
            id = R.id.tv_close;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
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
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a FrameLayout; otherwise this cast throws.
            return new DialogCommonTipBinding((FrameLayout) rootView);
        }
        // Converts the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
