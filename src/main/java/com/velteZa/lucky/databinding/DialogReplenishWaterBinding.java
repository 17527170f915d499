/*
 * Binds the dialog_replenish_water layout. bind checks six child IDs beneath the FrameLayout root
 * and stores three of them: the close image, the ActionTextView with ID ll_ok and the cancel text.
 * iv_like, tv_sub_title and tv_title are only required to exist. inflate creates the tree from the
 * layout resource and routes it through bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import widget.ActionTextView;

public final class DialogReplenishWaterBinding implements ViewBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final AppCompatImageView closeImage;
    /**
     * Refers to the view with ID ll_ok, which is an ActionTextView.
     */
    @NonNull
    public final ActionTextView okLayout;
    @NonNull
    public final FrameLayout rootView;

    /**
     * Arguments come in lookup order: root, iv_close, ll_ok, tv_cancel.
     */
    public DialogReplenishWaterBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ActionTextView actionTextView, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.closeImage = appCompatImageView;
        this.okLayout = actionTextView;
        this.cancelText = textView;
    }

    @NonNull
    public static DialogReplenishWaterBinding bind(@NonNull View view) {
        // i is set before each lookup, so the thrown message names the first missing ID among
        // iv_close, iv_like, ll_ok, tv_cancel, tv_sub_title, tv_title. For example, a layout with
        // the first four but no tv_sub_title reports tv_sub_title.
        int i = R.id.iv_close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (appCompatImageView != null) {
            i = R.id.iv_like;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_like)) != null) {
                i = R.id.ll_ok;
                ActionTextView actionTextView = (ActionTextView) ViewBindings.findChildViewById(view, R.id.ll_ok);
                if (actionTextView != null) {
                    i = R.id.tv_cancel;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                    if (textView != null) {
                        i = R.id.tv_sub_title;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title)) != null) {
                            i = R.id.tv_title;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                                // Reached only when all six views were found; the root cast needs
                                // the layout root to be a FrameLayout.
                                return new DialogReplenishWaterBinding((FrameLayout) view, appCompatImageView, actionTextView, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogReplenishWaterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogReplenishWaterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; when z is true the view is added to the parent afterwards, so the
        // parent must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_replenish_water, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout that bind received.
        return this.rootView;
    }
}
