/*
 * Wraps the tiger_dialog_rules view tree as a ViewBinding. inflate builds it, and bind requires
 * the lly_body LinearLayout, an AppCompatImageView and four TigerRulesItemView rows, then keeps
 * the image and the four rows in fields. Field names differ from the IDs: closeView comes from
 * tv_close, and ruleView1 to ruleView4 come from view_rules_1 to view_rules_4. lly_body is checked
 * but not stored.
 */
package com.velteZa.minigame.tiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.garrozo.TigerRulesItemView;

import com.healthandfitness.android.luckysteps.R;

public final class TigerDialogRulesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from the tv_close ID, which must hold an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView closeView;

    /**
     * The four rule rows map one-to-one to view_rules_1 through view_rules_4 in numeric order.
     */
    @NonNull
    public final TigerRulesItemView ruleView1;

    @NonNull
    public final TigerRulesItemView ruleView2;

    @NonNull
    public final TigerRulesItemView ruleView3;

    @NonNull
    public final TigerRulesItemView ruleView4;

    /**
     * Stores the views as given; checking them is left to bind.
     */
    public TigerDialogRulesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeView,
            @NonNull TigerRulesItemView ruleView1, @NonNull TigerRulesItemView ruleView2,
            @NonNull TigerRulesItemView ruleView3, @NonNull TigerRulesItemView ruleView4) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.ruleView1 = ruleView1;
        this.ruleView2 = ruleView2;
        this.ruleView3 = ruleView3;
        this.ruleView4 = ruleView4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TigerDialogRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TigerDialogRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives layout params only. addView attaches the tree afterwards and needs a
        // non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.tiger_dialog_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TigerDialogRulesBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required child view that is missing.
        int id;
        missingId: {
            // lly_body must exist for bind to succeed, even though its view is dropped after this
            // check.
            id = R.id.lly_body;
            LinearLayout llyBody = ViewBindings.findChildViewById(rootView, id);
            if (llyBody == null) {
                break missingId;
            }

            id = R.id.tv_close;
            // A tv_close that is not an AppCompatImageView fails the cast with ClassCastException,
            // not with the missing-view error.
            AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.view_rules_1;
            TigerRulesItemView ruleView1 = ViewBindings.findChildViewById(rootView, id);
            if (ruleView1 == null) {
                break missingId;
            }

            id = R.id.view_rules_2;
            TigerRulesItemView ruleView2 = ViewBindings.findChildViewById(rootView, id);
            if (ruleView2 == null) {
                break missingId;
            }

            id = R.id.view_rules_3;
            TigerRulesItemView ruleView3 = ViewBindings.findChildViewById(rootView, id);
            if (ruleView3 == null) {
                break missingId;
            }

            id = R.id.view_rules_4;
            TigerRulesItemView ruleView4 = ViewBindings.findChildViewById(rootView, id);
            if (ruleView4 == null) {
                break missingId;
            }

            // All six lookups have passed; the root must be a ConstraintLayout for this cast.
            return new TigerDialogRulesBinding((ConstraintLayout) rootView, closeView, ruleView1, ruleView2, ruleView3,
                    ruleView4);
        }
        // id still holds the ID whose lookup returned null, turned here into its qualified
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
