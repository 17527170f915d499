/*
 * Binds the layout_step_sign resource to a ConstraintLayout root. inflate builds the view tree and
 * passes it to bind, which checks that the rv_sign_in list and the tv_sign text view exist below
 * the root. It then wraps the root, which is the only view the binding stores.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutStepSignBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutStepSignBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStepSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStepSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can take layout params
        // from it without adding the view. The view is added below only on request, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_step_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStepSignBinding bind(@NonNull View rootView) {
        // Each required child is checked in order; the first missing id is reported.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // The cast just above runs before any lookup. A root that isn't a ConstraintLayout
        // therefore throws ClassCastException before either id is checked.
        int id;
        missingId: {
            id = R.id.rv_sign_in;
            RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
            if (rvSignIn == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            return new LayoutStepSignBinding(rootLayout);
        }
        // Reached only by a break, with id holding the lookup that returned null. getResourceName
        // renders it as package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
