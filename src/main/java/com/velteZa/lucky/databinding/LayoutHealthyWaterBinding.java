/*
 * Binds the healthy water layout: a ConstraintLayout root holding a tips group, a hand image, a
 * circular progress view, a list, three texts and a shape button. Either inflate overload ends in
 * bind, which looks up eleven child IDs in a fixed order and builds the binding only when all are
 * found. Three of them, line, ll_water_title and view_arrow, are required but not kept as fields,
 * so removing any of them from the layout makes bind throw.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.guide.CircleProgressView;

import app.widget2.SimpleShapeButton;

public final class LayoutHealthyWaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references,
   * rather than containing them as children.
   */
  @NonNull
  public final Group groupTips;

  @NonNull
  public final AppCompatImageView ivWaterHand;

  @NonNull
  public final CircleProgressView proWater;

  @NonNull
  public final RecyclerView recyclerWater;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWaterNext;

  @NonNull
  public final SimpleShapeButton tvWaterRun;

  public LayoutHealthyWaterBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupTips,
      @NonNull AppCompatImageView ivWaterHand, @NonNull CircleProgressView proWater,
      @NonNull RecyclerView recyclerWater, @NonNull TextView tvPro, @NonNull TextView tvTip,
      @NonNull TextView tvWaterNext, @NonNull SimpleShapeButton tvWaterRun) {
    this.rootView = rootView;
    this.groupTips = groupTips;
    this.ivWaterHand = ivWaterHand;
    this.proWater = proWater;
    this.recyclerWater = recyclerWater;
    this.tvPro = tvPro;
    this.tvTip = tvTip;
    this.tvWaterNext = tvWaterNext;
    this.tvWaterRun = tvWaterRun;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthyWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthyWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attachToParent
    // alone decides, through addView, whether the root is attached.
    View root = inflater.inflate(R.layout.layout_healthy_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthyWaterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.group_tips;
      Group groupTips = ViewBindings.findChildViewById(rootView, id);
      if (groupTips == null) {
        break missingId;
      }

      id = R.id.iv_water_hand;
      AppCompatImageView ivWaterHand = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterHand == null) {
        break missingId;
      }

      id = R.id.line;
      // line is read as a plain View, so a view of any type with this ID satisfies the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root cast sits after three lookups. If group_tips, iv_water_hand or line is missing,
      // that ID is reported first. Otherwise, a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout llWater = (ConstraintLayout) rootView;

      id = R.id.ll_water_title;
      LinearLayout llWaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWaterTitle == null) {
        break missingId;
      }

      id = R.id.pro_water;
      CircleProgressView proWater = ViewBindings.findChildViewById(rootView, id);
      if (proWater == null) {
        break missingId;
      }

      id = R.id.recycler_water;
      RecyclerView recyclerWater = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWater == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_water_next;
      TextView tvWaterNext = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterNext == null) {
        break missingId;
      }

      id = R.id.tv_water_run;
      SimpleShapeButton tvWaterRun = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterRun == null) {
        break missingId;
      }

      // view_arrow is the last required ID. If only it is missing, all ten earlier lookups succeed
      // and the exception still names view_arrow.
      id = R.id.view_arrow;
      AppCompatImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      // The constructor gets the root and eight of the eleven views found above.
      return new LayoutHealthyWaterBinding(llWater, groupTips, ivWaterHand,
          proWater, recyclerWater, tvPro, tvTip, tvWaterNext, tvWaterRun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
