/*
 * Binds the dialog_per_guide layout to typed references. bind looks up seven child IDs beneath the
 * FrameLayout root in a fixed order and stops at the first missing one with a
 * NullPointerException. It stores six of them, while tv_tips is only required to exist. inflate
 * creates the tree from the layout resource and sends it through bind, so the same checks apply
 * either way.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.healthandfitness.android.luckysteps.R;

public final class DialogPerGuideBinding implements ViewBinding {
    @NonNull
    public final TextView closeText;
    @NonNull
    public final TextView contentText;
    /**
     * Refers to the view with ID iv_icon_bg, which must be a ShapeableImageView.
     */
    @NonNull
    public final ShapeableImageView iconBgImage;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView okText;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow lookup order: root, iv_icon, iv_icon_bg, tv_close, tv_content, tv_ok,
     * tv_title. The four TextView parameters share a type, so their order alone decides which
     * field gets which view.
     */
    public DialogPerGuideBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ShapeableImageView shapeableImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = frameLayout;
        this.iconImage = appCompatImageView;
        this.iconBgImage = shapeableImageView;
        this.closeText = textView;
        this.contentText = textView2;
        this.okText = textView3;
        this.titleText = textView4;
    }

    @NonNull
    public static DialogPerGuideBinding bind(@NonNull View view) {
        // i is set before each lookup so the error names the first absent ID. For example, with
        // iv_icon, iv_icon_bg and tv_close present but tv_content absent, the message names
        // tv_content.
        int i = R.id.iv_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (appCompatImageView != null) {
            i = R.id.iv_icon_bg;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_bg);
            if (shapeableImageView != null) {
                i = R.id.tv_close;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close);
                if (textView != null) {
                    i = R.id.tv_content;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                    if (textView2 != null) {
                        i = R.id.tv_ok;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ok);
                        if (textView3 != null) {
                            i = R.id.tv_tips;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_tips)) != null) {
                                i = R.id.tv_title;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (textView4 != null) {
                                    // Reached only when all seven views were found; the root cast
                                    // throws ClassCastException if the layout root is not a
                                    // FrameLayout.
                                    return new DialogPerGuideBinding((FrameLayout) view, appCompatImageView, shapeableImageView, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogPerGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPerGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; with z true the view is added to the parent afterwards, so the
        // parent must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_per_guide, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout that bind received as its argument.
        return this.rootView;
    }
}
