/*
 * Wraps the tiger_activity_main view tree, rooted at a NestedScrollView, as a ViewBinding. inflate
 * builds it, and bind looks up ten required children, then keeps seven of them in final fields for
 * callers. The GarroZo under machine and the CountdownLayout under view_count_down must appear
 * with those exact types or subclasses. The lookups for iv_machine_1, iv_machine_3 and iv_title
 * only confirm presence.
 */
package com.velteZa.minigame.tiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.garrozo.GarroZo;

import com.healthandfitness.android.luckysteps.R;

import app.widget2.CountdownLayout;

public final class TigerActivityMainBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * bind passes these only after each lookup has returned non-null, so a binding from bind has
     * every field set.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivGo;

    @NonNull
    public final AppCompatImageView ivLight;

    @NonNull
    public final GarroZo machine;

    @NonNull
    public final TextView tvRules;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CountdownLayout viewCountDown;

    /**
     * Stores the views as given, with no lookup or check; bind is the path that verifies them.
     */
    public TigerActivityMainBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivGo, @NonNull AppCompatImageView ivLight, @NonNull GarroZo machine,
            @NonNull TextView tvRules, @NonNull TextView tvTitle, @NonNull CountdownLayout viewCountDown) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivGo = ivGo;
        this.ivLight = ivLight;
        this.machine = machine;
        this.tvRules = tvRules;
        this.tvTitle = tvTitle;
        this.viewCountDown = viewCountDown;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TigerActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TigerActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root layout params without attaching it. addView
        // then attaches the tree and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tiger_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TigerActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required child view that is missing.
        int id;
        missingId: {
            // Each assignment to id precedes its lookup, so the exception after the block names
            // the first absent child in this order.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_go;
            AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
            if (ivGo == null) {
                break missingId;
            }

            id = R.id.iv_light;
            AppCompatImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }

            // The iv_machine_1, iv_machine_3 and iv_title lookups only gate success; their views
            // are not passed to the constructor.
            id = R.id.iv_machine_1;
            AppCompatImageView ivMachine1 = ViewBindings.findChildViewById(rootView, id);
            if (ivMachine1 == null) {
                break missingId;
            }

            id = R.id.iv_machine_3;
            AppCompatImageView ivMachine3 = ViewBindings.findChildViewById(rootView, id);
            if (ivMachine3 == null) {
                break missingId;
            }

            id = R.id.iv_title;
            AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.machine;
            // machine must be a GarroZo. A plain view under that ID fails with
            // ClassCastException.
            GarroZo machine = ViewBindings.findChildViewById(rootView, id);
            if (machine == null) {
                break missingId;
            }

            id = R.id.tv_rules;
            TextView tvRules = ViewBindings.findChildViewById(rootView, id);
            if (tvRules == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_count_down;
            // The typed assignment casts the found view, so a view_count_down that is not a
            // CountdownLayout throws ClassCastException rather than breaking out.
            CountdownLayout viewCountDown = ViewBindings.findChildViewById(rootView, id);
            if (viewCountDown == null) {
                break missingId;
            }

            // Only the root cast remains; a root that is not a NestedScrollView throws
            // ClassCastException here.
            return new TigerActivityMainBinding((NestedScrollView) rootView, ivBack, ivGo, ivLight, machine, tvRules,
                    tvTitle, viewCountDown);
        }
        // Reached only by a break. The qualified resource name identifies which of the ten IDs was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
