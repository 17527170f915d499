/*
 * Binds the notify_exchange_card resource, whose root is a LinearLayout. inflate creates the view
 * tree unattached, optionally adds it to a parent, and calls bind. bind checks thirteen child ids
 * in order: four images, two relative layouts, a frame layout, a linear layout and five text
 * views. The first id not found ends the checks with a NullPointerException naming it; when all
 * are present, only the root is stored.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class NotifyExchangeCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public NotifyExchangeCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyExchangeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyExchangeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. attachToParent true needs a
        // non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.notify_exchange_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyExchangeCardBinding bind(@NonNull View rootView) {
        // Each required child is checked in order; the first missing id is reported.
        int id;
        // A failed lookup breaks out of this block with id still set. For example, a missing tv_ok
        // is reported even if tv_value and tv_value2 are also missing, because they are never
        // reached.
        missingId: {
            id = R.id.iv_card;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.iv_card_logo;
            ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCardLogo == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            // Typed as RelativeLayout. A view of another class under this id throws
            // ClassCastException here instead of the missing-view error.
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_new_btn;
            FrameLayout llNewBtn = ViewBindings.findChildViewById(rootView, id);
            if (llNewBtn == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only
            // descendants. Since this comes after six checks, a wrong root type shows as
            // ClassCastException only when those six ids exist.
            LinearLayout llRoot = (LinearLayout) rootView;

            // ll_root2 is a nested LinearLayout below the root, so it goes through the normal
            // lookup.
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

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tv_value2;
            TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue2 == null) {
                break missingId;
            }

            // The children found above are not kept; the binding holds the root cast earlier.
            return new NotifyExchangeCardBinding(llRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
