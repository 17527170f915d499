/*
 * Checks that the dialog_loading_view layout holds a loading_tips text view and a lottie_pro
 * animation view, then wraps only its LinearLayout root. inflate inflates the layout detached,
 * optionally attaches it, and calls bind. bind throws NullPointerException naming the first of the
 * two ids that is missing.
 */
package com.landator.databinding;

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

    public DialogLoadingViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false. The parent only shapes
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_loading_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingViewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // A break leaves id on the failed lookup, so the throw names it. If both are found, the
        // return runs.
        missingId: {
            id = R.id.loading_tips;
            TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
            if (loadingTips == null) {
                break missingId;
            }

            id = R.id.lottie_pro;
            // The assignment casts to LottieAnimationView, so a view of another class under
            // lottie_pro throws ClassCastException.
            LottieAnimationView lottiePro = ViewBindings.findChildViewById(rootView, id);
            if (lottiePro == null) {
                break missingId;
            }

            // Both children are dropped. The cast needs a LinearLayout root.
            return new DialogLoadingViewBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
