/*
 * Binds the dialog_other_per layout. bind requires four children beneath the FrameLayout root and
 * keeps the root and the ActionTextView with ID tv_ok as fields. inflate creates the tree from the
 * layout resource and passes it to bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import widget.ActionTextView;

public final class DialogOtherPerBinding implements ViewBinding {
    @NonNull
    public final ActionTextView okButton;
    @NonNull
    public final FrameLayout rootView;

    public DialogOtherPerBinding(@NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull ActionTextView actionTextView) {
        this.rootView = frameLayout;
        this.okButton = actionTextView;
    }

    @NonNull
    public static DialogOtherPerBinding bind(@NonNull View view) {
        // Lookup order is recycler_per, tv_content, tv_ok, tv_title, and i is updated before each
        // one so the exception names the first one missing. For example, it names tv_ok when the
        // recycler and tv_content exist but tv_ok does not.
        int i = R.id.recycler_per;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_per);
        if (recyclerView != null) {
            i = R.id.tv_content;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_content)) != null) {
                i = R.id.tv_ok;
                // The view with ID tv_ok must be an ActionTextView; another view type with this ID
                // fails the cast with ClassCastException.
                ActionTextView actionTextView = (ActionTextView) ViewBindings.findChildViewById(view, R.id.tv_ok);
                if (actionTextView != null) {
                    i = R.id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                        return new DialogOtherPerBinding((FrameLayout) view, recyclerView, actionTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogOtherPerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogOtherPerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached; the addView below attaches it only when z is true, which then
        // requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_other_per, viewGroup, false);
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
