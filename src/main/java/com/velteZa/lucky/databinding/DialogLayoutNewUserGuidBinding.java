/*
 * Wraps the new-user guide dialog layout, whose root is itself the guide view, so no child lookups
 * are needed and no missing-view error can arise. inflate builds the tree from the layout resource
 * and passes it to bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.healthandfitness.android.luckysteps.R;

import app.guide.BelreTroLayout;

import java.util.Objects;

public final class DialogLayoutNewUserGuidBinding implements ViewBinding {
    @NonNull
    public final BelreTroLayout guideView;
    @NonNull
    public final BelreTroLayout rootView;

    public DialogLayoutNewUserGuidBinding(@NonNull BelreTroLayout belreTroLayout, @NonNull BelreTroLayout belreTroLayout2) {
        this.rootView = belreTroLayout;
        this.guideView = belreTroLayout2;
    }

    @NonNull
    public static DialogLayoutNewUserGuidBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is "rootView", before
        // the cast is reached.
        Objects.requireNonNull(view, "rootView");
        BelreTroLayout belreTroLayout = (BelreTroLayout) view;
        // One object fills both fields. The cast throws if the root is not a BelreTroLayout.
        return new DialogLayoutNewUserGuidBinding(belreTroLayout, belreTroLayout);
    }

    @NonNull
    public static DialogLayoutNewUserGuidBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogLayoutNewUserGuidBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching; when z is true the view is added to the parent afterwards,
        // so the parent must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_layout_new_user_guid, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the same object as guideView.
        return this.rootView;
    }
}
