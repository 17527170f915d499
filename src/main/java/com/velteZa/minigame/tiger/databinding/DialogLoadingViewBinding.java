/*
 * Wraps the inflated dialog_loading_view layout, whose root must be a LinearLayout. inflate builds
 * the tree and hands the root to bind. bind requires loading_tips and then lottie_pro to exist
 * before it creates the wrapper, and otherwise throws a NullPointerException naming the absent id.
 */
package com.velteZa.minigame.tiger.databinding;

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
    public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so bind gets the layout root. attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks with id still set. Example: if loading_tips exists but lottie_pro
        // does not, lottie_pro is reported.
        missingId: {
            id = R.id.loading_tips;
            TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
            if (loadingTips == null) {
                break missingId;
            }

            id = R.id.lottie_pro;
            LottieAnimationView lottiePro = ViewBindings.findChildViewById(rootView, id);
            if (lottiePro == null) {
                break missingId;
            }

            return new DialogLoadingViewBinding((LinearLayout) rootView);
        }
        // Converts the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
