/*
 * Binds the new-user gift dialog layout to typed references. bind checks thirteen child IDs in a
 * fixed order beneath the ConstraintLayout root and fails on the first missing one. It stores nine
 * of them plus the root, while iv_bottom, iv_top, tv_coins and view_space are only required to
 * exist. inflate creates the tree from the layout resource, optionally attaches it and passes it
 * to bind, so every binding instance has passed the same checks.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import widget.ButtonContainerView;

public final class DialogNewUserGiftBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final TextView content2Text;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView doubleText;
    @NonNull
    public final AppCompatImageView handImage;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView normalGetText;
    @NonNull
    public final ButtonContainerView okLayout;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments arrive in lookup order, not field order: root, cl_content, iv_hand, iv_x2, ll_ok,
     * tv_close, tv_content, tv_content2, tv_money, tv_normal_get. Swapping two arguments of the
     * same type would still compile but would wire the wrong views.
     */
    public DialogNewUserGiftBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull ButtonContainerView buttonContainerView, @NonNull AppCompatImageView appCompatImageView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.handImage = appCompatImageView;
        this.doubleText = textView;
        this.okLayout = buttonContainerView;
        this.closeImage = appCompatImageView2;
        this.contentText = textView3;
        this.content2Text = textView4;
        this.moneyText = textView5;
        this.normalGetText = textView6;
    }

    @NonNull
    public static DialogNewUserGiftBinding bind(@NonNull View view) {
        // Each step sets i before its lookup, so the thrown message names the first absent ID. If
        // cl_content through tv_coins all resolve but tv_content is missing, the message names
        // tv_content and the later IDs are never checked.
        int i = R.id.cl_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
        if (constraintLayout != null) {
            i = R.id.iv_bottom;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_bottom)) != null) {
                i = R.id.iv_hand;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_hand);
                if (appCompatImageView != null) {
                    i = R.id.iv_top;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top)) != null) {
                        i = R.id.iv_x2;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.iv_x2);
                        if (textView != null) {
                            i = R.id.ll_ok;
                            ButtonContainerView buttonContainerView = (ButtonContainerView) ViewBindings.findChildViewById(view, R.id.ll_ok);
                            if (buttonContainerView != null) {
                                i = R.id.tv_close;
                                // The cast is not checked against the layout: a view with this ID
                                // that is not an AppCompatImageView raises ClassCastException
                                // rather than the missing-view error.
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tv_close);
                                if (appCompatImageView2 != null) {
                                    i = R.id.tv_coins;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_coins)) != null) {
                                        i = R.id.tv_content;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                                        if (textView3 != null) {
                                            i = R.id.tv_content2;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content2);
                                            if (textView4 != null) {
                                                i = R.id.tv_money;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_money);
                                                if (textView5 != null) {
                                                    i = R.id.tv_normal_get;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_normal_get);
                                                    if (textView6 != null) {
                                                        i = R.id.view_space;
                                                        // view_space is fetched as a plain View, so any view
                                                        // type satisfies this check.
                                                        if (ViewBindings.findChildViewById(view, R.id.view_space) != null) {
                                                            // All thirteen lookups succeeded; the root cast
                                                            // requires the layout root to be a ConstraintLayout.
                                                            return new DialogNewUserGiftBinding((ConstraintLayout) view, constraintLayout, appCompatImageView, textView, buttonContainerView, appCompatImageView2, textView3, textView4, textView5, textView6);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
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
    public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only provides layout parameters; when z is true the
        // parent must be non-null for the addView below.
        View inflate = layoutInflater.inflate(R.layout.dialog_new_user_gift, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the root that was passed first to the constructor, not contentLayout.
        return this.rootView;
    }
}
