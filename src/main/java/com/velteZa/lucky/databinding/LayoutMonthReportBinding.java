/*
 * Binds the month report layout, gathering its navigation arrows, step info views, two recycler
 * views, summary text views and divider line into one object rooted at a ConstraintLayout. inflate
 * builds the tree from the layout resource and passes the root to bind. bind walks a fixed
 * sequence of IDs, and each lookup breaks out to a shared error path as soon as one is absent. All
 * fields are final and set once in the constructor, so a binding always reflects the tree it was
 * built from.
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

public final class LayoutMonthReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfoStep;

  @NonNull
  public final AppCompatImageView ivMonthLeft;

  @NonNull
  public final AppCompatImageView ivMonthRight;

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
  public final RecyclerView recyclerMonth;

  @NonNull
  public final RecyclerView recyclerMonthTime;

  @NonNull
  public final TextView tvAllStep;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvInfoStep;

  @NonNull
  public final TextView tvMonthDate;

  @NonNull
  public final TextView tvStepDate;

  @NonNull
  public final DividerLineView viewLine;

  public LayoutMonthReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfoStep, @NonNull AppCompatImageView ivMonthLeft,
      @NonNull AppCompatImageView ivMonthRight, @NonNull ImageView ivStepSelect,
      @NonNull AppCompatImageView ivTriangleLeft, @NonNull AppCompatImageView ivTriangleRight,
      @NonNull LinearLayout llStepInfo, @NonNull LinearLayout llY,
      @NonNull RecyclerView recyclerMonth, @NonNull RecyclerView recyclerMonthTime,
      @NonNull TextView tvAllStep, @NonNull TextView tvAverage, @NonNull TextView tvInfoStep,
      @NonNull TextView tvMonthDate, @NonNull TextView tvStepDate,
      @NonNull DividerLineView viewLine) {
    this.rootView = rootView;
    this.ivInfoStep = ivInfoStep;
    this.ivMonthLeft = ivMonthLeft;
    this.ivMonthRight = ivMonthRight;
    this.ivStepSelect = ivStepSelect;
    this.ivTriangleLeft = ivTriangleLeft;
    this.ivTriangleRight = ivTriangleRight;
    this.llStepInfo = llStepInfo;
    this.llY = llY;
    this.recyclerMonth = recyclerMonth;
    this.recyclerMonthTime = recyclerMonthTime;
    this.tvAllStep = tvAllStep;
    this.tvAverage = tvAverage;
    this.tvInfoStep = tvInfoStep;
    this.tvMonthDate = tvMonthDate;
    this.tvStepDate = tvStepDate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. When attachToParent is true the root is
    // added to parent by hand, and bind runs after that attachment.
    View root = inflater.inflate(R.layout.layout_month_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthReportBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException at once, before any missing-ID check is made.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    // id is reassigned before every lookup so that on any break it holds the ID whose view was not
    // found. For example, if iv_month_right is absent, lookups stop there and the later IDs are
    // never searched.
    missingId: {
      id = R.id.iv_info_step;
      AppCompatImageView ivInfoStep = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStep == null) {
        break missingId;
      }

      id = R.id.iv_month_left;
      AppCompatImageView ivMonthLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthLeft == null) {
        break missingId;
      }

      id = R.id.iv_month_right;
      AppCompatImageView ivMonthRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthRight == null) {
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

      // ll_step is required in the tree just like the exposed views; if it is absent, binding
      // aborts with its own ID in the message.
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

      // ll_time follows the same rule: it must be present for binding to proceed.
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

      id = R.id.recycler_month;
      RecyclerView recyclerMonth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMonth == null) {
        break missingId;
      }

      id = R.id.recycler_month_time;
      RecyclerView recyclerMonthTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMonthTime == null) {
        break missingId;
      }

      // recycler_y is looked up as a ConstraintLayout, so the view carrying this ID must be one,
      // or the assignment throws ClassCastException.
      id = R.id.recycler_y;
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

      id = R.id.tv_month_date;
      TextView tvMonthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDate == null) {
        break missingId;
      }

      id = R.id.tv_step_date;
      TextView tvStepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDate == null) {
        break missingId;
      }

      // view_line is the final check; reaching the constructor below means every ID in this
      // sequence was found.
      id = R.id.view_line;
      DividerLineView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Passes the root that was already cast at the start, so no second cast happens here.
      return new LayoutMonthReportBinding(root, ivInfoStep, ivMonthLeft,
          ivMonthRight, ivStepSelect, ivTriangleLeft, ivTriangleRight, llStepInfo, llY,
          recyclerMonth, recyclerMonthTime, tvAllStep, tvAverage, tvInfoStep, tvMonthDate,
          tvStepDate, viewLine);
    }
    // getResourceName turns the stored int back into a name such as package:id/tv_average, which
    // identifies the failing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
