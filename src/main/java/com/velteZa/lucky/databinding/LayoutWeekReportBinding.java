/*
 * Binds the layout_week_report resource and exposes fifteen of its child views, plus the
 * ConstraintLayout root, as public fields. inflate creates the tree and passes it to bind. bind
 * looks up eighteen ids in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. Three of those ids, ll_step, ll_time and recycler_y, are only
 * checked for presence and are not stored. Field names differ from the resource ids, so the
 * mapping is fixed by bind's constructor call.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import divider.DividerLineView;

public final class LayoutWeekReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from tv_all_step.
     */
    @NonNull
    public final TextView allStep;

    /**
     * Bound from tv_average.
     */
    @NonNull
    public final TextView average;

    /**
     * Bound from iv_info_step.
     */
    @NonNull
    public final AppCompatImageView infoStepIcon;

    /**
     * Bound from tv_info_step.
     */
    @NonNull
    public final TextView infoStepText;

    /**
     * Bound from recycler_week. recycler_y is a ConstraintLayout and is not stored.
     */
    @NonNull
    public final RecyclerView recyclerWeek;

    /**
     * Bound from iv_step_select and typed as a plain ImageView, unlike the other images.
     */
    @NonNull
    public final ImageView stepSelect;

    /**
     * Bound from ll_step_info, not ll_step.
     */
    @NonNull
    public final LinearLayout stepInfo;

    /**
     * Bound from tv_step_date.
     */
    @NonNull
    public final TextView stepDate;

    /**
     * Bound from iv_triangle_left.
     */
    @NonNull
    public final AppCompatImageView triangleLeft;

    /**
     * Bound from iv_triangle_right.
     */
    @NonNull
    public final AppCompatImageView triangleRight;

    /**
     * Bound from iv_week_left.
     */
    @NonNull
    public final AppCompatImageView weekLeft;

    /**
     * Bound from tv_week_date.
     */
    @NonNull
    public final TextView weekDate;

    /**
     * Bound from iv_week_right.
     */
    @NonNull
    public final AppCompatImageView weekRight;

    /**
     * Bound from ll_y.
     */
    @NonNull
    public final LinearLayout yLayout;

    /**
     * Bound from view_line.
     */
    @NonNull
    public final DividerLineView viewLine;

    /**
     * Parameters are grouped by view type rather than in field order: images, then linear layouts,
     * the recycler, the five text views and the divider. Same-typed arguments, such as the two
     * triangles or the text views, can be swapped without a compile error, so bind's call must
     * keep this order.
     */
    public LayoutWeekReportBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView infoStepIcon,
                                    @NonNull ImageView stepSelect, @NonNull AppCompatImageView triangleLeft,
                                    @NonNull AppCompatImageView triangleRight, @NonNull AppCompatImageView weekLeft,
                                    @NonNull AppCompatImageView weekRight, @NonNull LinearLayout stepInfo,
                                    @NonNull LinearLayout yLayout, @NonNull RecyclerView recyclerWeek,
                                    @NonNull TextView allStep, @NonNull TextView average, @NonNull TextView infoStepText,
                                    @NonNull TextView stepDate, @NonNull TextView weekDate,
                                    @NonNull DividerLineView viewLine) {
        this.rootView = rootView;
        this.allStep = allStep;
        this.average = average;
        this.infoStepIcon = infoStepIcon;
        this.infoStepText = infoStepText;
        this.recyclerWeek = recyclerWeek;
        this.stepSelect = stepSelect;
        this.stepInfo = stepInfo;
        this.stepDate = stepDate;
        this.triangleLeft = triangleLeft;
        this.triangleRight = triangleRight;
        this.weekLeft = weekLeft;
        this.weekDate = weekDate;
        this.weekRight = weekRight;
        this.yLayout = yLayout;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWeekReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. With attachToParent true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.layout_week_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWeekReportBinding bind(@NonNull View rootView) {
        // Each required child is checked in order; the first missing id is reported.
        int id;
        // Each failed lookup breaks out of this labeled block leaving id set. For example, if
        // iv_info_step through ll_step_info exist but ll_time is absent, the message names ll_time
        // and the nine later ids are never checked.
        missingId: {
            id = R.id.iv_info_step;
            AppCompatImageView ivInfoStep = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoStep == null) {
                break missingId;
            }

            id = R.id.iv_step_select;
            // Declared as ImageView, so any ImageView subclass passes here. The surrounding
            // AppCompatImageView lookups need that class or a subclass, otherwise they throw
            // ClassCastException.
            ImageView ivStepSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivStepSelect == null) {
                break missingId;
            }

            id = R.id.iv_triangle_left;
            AppCompatImageView ivTriangleLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangleLeft == null) {
                break missingId;
            }

            id = R.id.iv_triangle_right;
            AppCompatImageView ivTriangleRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangleRight == null) {
                break missingId;
            }

            id = R.id.iv_week_left;
            AppCompatImageView ivWeekLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekLeft == null) {
                break missingId;
            }

            id = R.id.iv_week_right;
            AppCompatImageView ivWeekRight = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekRight == null) {
                break missingId;
            }

            id = R.id.ll_step;
            // A presence check only; llStep is not passed to the constructor.
            LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
            if (llStep == null) {
                break missingId;
            }

            id = R.id.ll_step_info;
            LinearLayout llStepInfo = ViewBindings.findChildViewById(rootView, id);
            if (llStepInfo == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.ll_y;
            LinearLayout llY = ViewBindings.findChildViewById(rootView, id);
            if (llY == null) {
                break missingId;
            }

            id = R.id.recycler_week;
            RecyclerView recyclerWeek = ViewBindings.findChildViewById(rootView, id);
            if (recyclerWeek == null) {
                break missingId;
            }

            id = R.id.recycler_y;
            // Looked up as a ConstraintLayout and only checked for presence.
            ConstraintLayout recyclerY = ViewBindings.findChildViewById(rootView, id);
            if (recyclerY == null) {
                break missingId;
            }

            id = R.id.tv_all_step;
            TextView tvAllStep = ViewBindings.findChildViewById(rootView, id);
            if (tvAllStep == null) {
                break missingId;
            }

            id = R.id.tv_average;
            TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvAverage == null) {
                break missingId;
            }

            id = R.id.tv_info_step;
            TextView tvInfoStep = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoStep == null) {
                break missingId;
            }

            id = R.id.tv_step_date;
            TextView tvStepDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStepDate == null) {
                break missingId;
            }

            id = R.id.tv_week_date;
            TextView tvWeekDate = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekDate == null) {
                break missingId;
            }

            id = R.id.view_line;
            DividerLineView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Arguments follow the constructor's type-grouped order, so ivInfoStep lands in
            // infoStepIcon, llStepInfo in stepInfo and llY in yLayout. The root cast happens here,
            // after all eighteen checks pass.
            return new LayoutWeekReportBinding((ConstraintLayout) rootView, ivInfoStep, ivStepSelect,
                    ivTriangleLeft, ivTriangleRight, ivWeekLeft, ivWeekRight, llStepInfo, llY,
                    recyclerWeek, tvAllStep, tvAverage, tvInfoStep, tvStepDate, tvWeekDate, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
