/*
 * Binds the day report layout to typed fields: a ConstraintLayout root holding day and time lists,
 * step info texts, arrow and triangle images and a divider line. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up each child by ID in a fixed order and
 * builds the binding only after every lookup succeeds. The first missing ID stops the search and
 * is reported by resource name in a NullPointerException, so a layout that lacks any required view
 * never yields a partial binding.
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

public final class LayoutDayReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDayLeft;

  @NonNull
  public final AppCompatImageView ivDayRight;

  @NonNull
  public final AppCompatImageView ivInfoStep;

  @NonNull
  public final ImageView ivStepSelect;

  @NonNull
  public final AppCompatImageView ivTriangleLeft;

  @NonNull
  public final AppCompatImageView ivTriangleRight;

  @NonNull
  public final LinearLayout llStepInfo;

  @NonNull
  public final LinearLayout llY;

  @NonNull
  public final RecyclerView recyclerDay;

  @NonNull
  public final RecyclerView recyclerDayTime;

  @NonNull
  public final TextView tvAllStep;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvInfoStep;

  @NonNull
  public final TextView tvStepDate;

  @NonNull
  public final DividerLineView viewLine;

  public LayoutDayReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDayLeft, @NonNull AppCompatImageView ivDayRight,
      @NonNull AppCompatImageView ivInfoStep, @NonNull ImageView ivStepSelect,
      @NonNull AppCompatImageView ivTriangleLeft, @NonNull AppCompatImageView ivTriangleRight,
      @NonNull LinearLayout llStepInfo, @NonNull LinearLayout llY,
      @NonNull RecyclerView recyclerDay, @NonNull RecyclerView recyclerDayTime,
      @NonNull TextView tvAllStep, @NonNull TextView tvAverage, @NonNull TextView tvDayDate,
      @NonNull TextView tvInfoStep, @NonNull TextView tvStepDate,
      @NonNull DividerLineView viewLine) {
    this.rootView = rootView;
    this.ivDayLeft = ivDayLeft;
    this.ivDayRight = ivDayRight;
    this.ivInfoStep = ivInfoStep;
    this.ivStepSelect = ivStepSelect;
    this.ivTriangleLeft = ivTriangleLeft;
    this.ivTriangleRight = ivTriangleRight;
    this.llStepInfo = llStepInfo;
    this.llY = llY;
    this.recyclerDay = recyclerDay;
    this.recyclerDayTime = recyclerDayTime;
    this.tvAllStep = tvAllStep;
    this.tvAverage = tvAverage;
    this.tvDayDate = tvDayDate;
    this.tvInfoStep = tvInfoStep;
    this.tvStepDate = tvStepDate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from a container, so the root's
    // layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attachToParent
    // alone decides, through addView, whether the root is attached.
    View root = inflater.inflate(R.layout.layout_day_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayReportBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any ID is checked.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each successful lookup falls through to the next. break missingId leaves the block with id
    // still holding the ID that failed, and the return at its end is the only normal exit.
    missingId: {
      id = R.id.iv_day_left;
      AppCompatImageView ivDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDayLeft == null) {
        break missingId;
      }

      id = R.id.iv_day_right;
      AppCompatImageView ivDayRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDayRight == null) {
        break missingId;
      }

      id = R.id.iv_info_step;
      AppCompatImageView ivInfoStep = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStep == null) {
        break missingId;
      }

      id = R.id.iv_step_select;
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

      // ll_step must be present for bind to succeed, although the binding keeps no field for it;
      // the same holds for ll_time and recycler_y below.
      id = R.id.ll_step;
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

      id = R.id.recycler_day;
      RecyclerView recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      id = R.id.recycler_day_time;
      RecyclerView recyclerDayTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDayTime == null) {
        break missingId;
      }

      id = R.id.recycler_y;
      // The view with ID recycler_y is read as a ConstraintLayout. findChildViewById returns
      // whatever view carries the ID, so a view of another type fails with ClassCastException at
      // this assignment.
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

      id = R.id.tv_day_date;
      TextView tvDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDate == null) {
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

      id = R.id.view_line;
      DividerLineView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line is reached only after all nineteen lookups succeed; the constructor receives the
      // root plus the sixteen views that have fields.
      return new LayoutDayReportBinding(root, ivDayLeft, ivDayRight,
          ivInfoStep, ivStepSelect, ivTriangleLeft, ivTriangleRight, llStepInfo, llY, recyclerDay,
          recyclerDayTime, tvAllStep, tvAverage, tvDayDate, tvInfoStep, tvStepDate, viewLine);
    }
    // Example: if iv_day_left and iv_day_right are found but iv_info_step is absent, id is
    // R.id.iv_info_step here, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
