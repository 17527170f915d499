/*
 * Wraps the layout_native_ad_placeholder view tree as a ViewBinding. inflate builds it, and bind
 * checks for an ad_flag TextView and a card_ad CardView before returning a binding with only the
 * root ConstraintLayout. Its bind is also called by the native container binding on that layout's
 * placeholderAd child, so both IDs must be present there too.
 */
package com.velteZa.minigame.tiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutNativeAdPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutNativeAdPlaceholderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeAdPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeAdPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_native_ad_placeholder, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeAdPlaceholderBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required child view that is missing.
        int id;
        missingId: {
            // After a break, id holds the first missing ID, checking ad_flag before card_ad.
            id = R.id.ad_flag;
            TextView adFlag = ViewBindings.findChildViewById(rootView, id);
            if (adFlag == null) {
                break missingId;
            }

            id = R.id.card_ad;
            CardView cardAd = ViewBindings.findChildViewById(rootView, id);
            if (cardAd == null) {
                break missingId;
            }

            // The placeholder root must be a ConstraintLayout for this cast to succeed.
            return new LayoutNativeAdPlaceholderBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
