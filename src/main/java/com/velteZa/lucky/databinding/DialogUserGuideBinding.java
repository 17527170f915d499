/*
 * Wraps the user guide dialog and gives typed references to height and weight rows, a selection
 * image, a continue button and female, male and skip texts. Two fields use widget classes from the
 * app.widget and app.widget2 packages. inflate builds R.layout.dialog_user_guide and passes the
 * root to bind; bind looks up seven children in order and then either builds the binding or throws
 * with the first missing ID. The root must be a FrameLayout.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget.TextRightArrowView;

import app.widget2.SimpleShapeButton;

/**
 * All fields are final and are set once by the constructor.
 */
public final class DialogUserGuideBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as TextRightArrowView, so the view with item_height in the layout must be that class
     * or a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextRightArrowView itemHeight;

    @NonNull
    public final TextRightArrowView itemWeight;

    @NonNull
    public final ImageView ivSelect;

    /**
     * Typed as SimpleShapeButton; the same type rule applies to the tv_continue view in the
     * layout.
     */
    @NonNull
    public final SimpleShapeButton tvContinue;

    @NonNull
    public final TextView tvFemale;

    @NonNull
    public final TextView tvMale;

    @NonNull
    public final TextView tvSkip;

    /**
     * Stores the eight references with no checks.
     */
    public DialogUserGuideBinding(@NonNull FrameLayout rootView, @NonNull TextRightArrowView itemHeight,
                                  @NonNull TextRightArrowView itemWeight, @NonNull ImageView ivSelect,
                                  @NonNull SimpleShapeButton tvContinue, @NonNull TextView tvFemale,
                                  @NonNull TextView tvMale, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.itemHeight = itemHeight;
        this.itemWeight = itemWeight;
        this.ivSelect = ivSelect;
        this.tvContinue = tvContinue;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.tvSkip = tvSkip;
    }

    /**
     * Order: item_height, item_weight, iv_Select, tv_continue, tv_female, tv_male, tv_skip. Each
     * found view is kept, and id is set before each lookup so that the throw can name the failing
     * one.
     */
    @NonNull
    public static DialogUserGuideBinding bind(@NonNull View view) {
        int id = R.id.item_height;
        TextRightArrowView itemHeight = ViewBindings.findChildViewById(view, id);
        if (itemHeight != null) {
            id = R.id.item_weight;
            TextRightArrowView itemWeight = ViewBindings.findChildViewById(view, id);
            if (itemWeight != null) {
                id = R.id.iv_Select;
                ImageView ivSelect = ViewBindings.findChildViewById(view, id);
                if (ivSelect != null) {
                    id = R.id.tv_continue;
                    SimpleShapeButton tvContinue = ViewBindings.findChildViewById(view, id);
                    if (tvContinue != null) {
                        id = R.id.tv_female;
                        TextView tvFemale = ViewBindings.findChildViewById(view, id);
                        if (tvFemale != null) {
                            id = R.id.tv_male;
                            TextView tvMale = ViewBindings.findChildViewById(view, id);
                            if (tvMale != null) {
                                id = R.id.tv_skip;
                                TextView tvSkip = ViewBindings.findChildViewById(view, id);
                                if (tvSkip != null) {
                                    // Casts the root; a root that is not a FrameLayout throws
                                    // ClassCastException here.
                                    return new DialogUserGuideBinding((FrameLayout) view, itemHeight, itemWeight,
                                            ivSelect, tvContinue, tvFemale, tvMale, tvSkip
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_female is missing, the first four lookups pass, id stays at
        // R.id.tv_female, and the message ends with a name of the form package:id/tv_female.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that bind always gets the inflated root; when
     * attachToParent is true, parent must be non-null for addView.
     */
    @NonNull
    public static DialogUserGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds after attaching, so a missing view throws with the root already in parent.
        return bind(root);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
