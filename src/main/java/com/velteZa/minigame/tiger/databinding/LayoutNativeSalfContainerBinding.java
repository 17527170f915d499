/*
 * Wraps the layout_native_salf_container view tree as a ViewBinding. inflate builds it, and bind
 * checks cl_ad, placeholderAd and rl_ad in that order, returning a binding that holds only the
 * root ConstraintLayout. The placeholderAd child is also validated by
 * LayoutNativeAdPlaceholderBinding.bind, so its own required views must exist as well.
 */
package com.velteZa.minigame.tiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutNativeSalfContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutNativeSalfContainerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeSalfContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeSalfContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params. Attachment happens via addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_native_salf_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeSalfContainerBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.cl_ad;
            ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
            if (clAd == null) {
                break missingId;
            }

            id = R.id.placeholderAd;
            // Read as a plain View and passed to the nested binding below.
            View placeholderAd = ViewBindings.findChildViewById(rootView, id);
            if (placeholderAd == null) {
                break missingId;
            }
            // The nested result is discarded, so this call acts as a check. A missing ad_flag or
            // card_ad, or a placeholder root that is not a ConstraintLayout, throws from inside it
            // before rl_ad is looked up.
            LayoutNativeAdPlaceholderBinding.bind(placeholderAd);

            id = R.id.rl_ad;
            RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
            if (rlAd == null) {
                break missingId;
            }

            return new LayoutNativeSalfContainerBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
