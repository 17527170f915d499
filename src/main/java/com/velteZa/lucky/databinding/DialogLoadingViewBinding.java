/*
 * Wraps the loading dialog layout. bind confirms that a tip text and a LottieAnimationView exist
 * beneath the root, then keeps only the root, a LinearLayout. inflate creates the tree from the
 * layout resource and routes it through bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

public final class DialogLoadingViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public DialogLoadingViewBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static DialogLoadingViewBinding bind(@NonNull View view) {
        // i tracks the ID being checked, so a failure reports loading_tips first, then lottie_pro.
        // Both views are only checked for presence and neither is stored.
        int i = R.id.loading_tips;
        if (((TextView) ViewBindings.findChildViewById(view, R.id.loading_tips)) != null) {
            i = R.id.lottie_pro;
            if (((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_pro)) != null) {
                // The cast throws ClassCastException if the layout root is not a LinearLayout.
                return new DialogLoadingViewBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here; the optional addView below does the attaching, and bind
        // still runs on the inflated view itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_loading_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
