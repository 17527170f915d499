/*
 * Binds the notify_normal resource, a LinearLayout root. inflate builds the tree and passes it to
 * bind, which checks eight child ids in order: two images, two linear layouts, a relative layout
 * and three text views. It throws a NullPointerException naming the first one absent; if all
 * exist, the binding holds only the root.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class NotifyNormalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public NotifyNormalBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. attachToParent true needs a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.notify_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyNormalBinding bind(@NonNull View rootView) {
        // Each required child is checked in order; the first missing id is reported.
        int id;
        // Labeled block: any null lookup breaks out with id left on that view's id. Later lookups
        // are skipped.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            // Cast to LinearLayout by the generic return, so a view of another class under this id
            // throws ClassCastException.
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // The cast is taken mid-sequence because findChildViewById skips the root itself. A
            // wrong root type only surfaces if iv_close, iv_icon and ll_bottom were all found.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.ll_root2;
            LinearLayout llRoot2 = ViewBindings.findChildViewById(rootView, id);
            if (llRoot2 == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_logo_name;
            TextView tvLogoName = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoName == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            return new NotifyNormalBinding(llRoot);
        }
        // Only reached through a break. For example, a layout missing both rl_top and tv_ok
        // reports rl_top, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
