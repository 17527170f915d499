/*
 * Binds the dialog_push_gift layout. bind requires three children beneath the FrameLayout root: a
 * background image, a GetGiftView and a close image. It keeps the last two along with the root.
 * inflate creates the tree from the layout resource and hands it to bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import view.GetGiftView;

public final class DialogPushGiftBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final GetGiftView getGift;
    @NonNull
    public final FrameLayout rootView;

    public DialogPushGiftBinding(@NonNull FrameLayout frameLayout, @NonNull GetGiftView getGiftView, @NonNull AppCompatImageView appCompatImageView) {
        this.rootView = frameLayout;
        this.getGift = getGiftView;
        this.closeImage = appCompatImageView;
    }

    @NonNull
    public static DialogPushGiftBinding bind(@NonNull View view) {
        // Lookup order is iv_bg, iv_get, tv_close, with i updated before each one. A layout
        // lacking iv_get fails with a message naming iv_get, and tv_close is never looked up.
        int i = R.id.iv_bg;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_bg)) != null) {
            i = R.id.iv_get;
            // A view with ID iv_get that is not a GetGiftView fails with ClassCastException
            // instead of the missing-view error.
            GetGiftView getGiftView = (GetGiftView) ViewBindings.findChildViewById(view, R.id.iv_get);
            if (getGiftView != null) {
                i = R.id.tv_close;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tv_close);
                if (appCompatImageView != null) {
                    return new DialogPushGiftBinding((FrameLayout) view, getGiftView, appCompatImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogPushGiftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPushGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; the addView below attaches only when z is true, which requires a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_push_gift, viewGroup, false);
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
