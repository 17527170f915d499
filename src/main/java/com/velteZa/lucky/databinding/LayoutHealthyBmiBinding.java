/*
 * Binds the healthy BMI layout, whose root is a LinearLayout, to a triangle image, an inner
 * LinearLayout and three texts. bind walks six child IDs in order, requiring each, and stops at
 * the first absent one with a NullPointerException naming it. tv_bmi_cap must be present too,
 * though no field holds it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutHealthyBmiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBmiTriangle;

  @NonNull
  public final LinearLayout llProBmi;

  @NonNull
  public final TextView tvBmiMore;

  @NonNull
  public final TextView tvBmiName;

  @NonNull
  public final TextView tvBmiValue;

  public LayoutHealthyBmiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBmiTriangle, @NonNull LinearLayout llProBmi,
      @NonNull TextView tvBmiMore, @NonNull TextView tvBmiName, @NonNull TextView tvBmiValue) {
    this.rootView = rootView;
    this.ivBmiTriangle = ivBmiTriangle;
    this.llProBmi = llProBmi;
    this.tvBmiMore = tvBmiMore;
    this.tvBmiName = tvBmiName;
    this.tvBmiValue = tvBmiValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthyBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthyBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attachToParent
    // alone decides, through addView, whether the root is attached.
    View root = inflater.inflate(R.layout.layout_healthy_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthyBmiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById returns null when the root is not a ViewGroup, so such a root is
      // reported as missing iv_bmi_triangle rather than failing a cast.
      id = R.id.iv_bmi_triangle;
      AppCompatImageView ivBmiTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivBmiTriangle == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById searches the
      // root's children and never matches the root itself. A ViewGroup root of another type throws
      // ClassCastException here, after the first lookup passed.
      LinearLayout llBmi = (LinearLayout) rootView;

      id = R.id.ll_pro_bmi;
      LinearLayout llProBmi = ViewBindings.findChildViewById(rootView, id);
      if (llProBmi == null) {
        break missingId;
      }

      id = R.id.tv_bmi_cap;
      TextView tvBmiCap = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiCap == null) {
        break missingId;
      }

      id = R.id.tv_bmi_more;
      TextView tvBmiMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiMore == null) {
        break missingId;
      }

      id = R.id.tv_bmi_name;
      TextView tvBmiName = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiName == null) {
        break missingId;
      }

      id = R.id.tv_bmi_value;
      TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValue == null) {
        break missingId;
      }

      return new LayoutHealthyBmiBinding(llBmi, ivBmiTriangle, llProBmi,
          tvBmiMore, tvBmiName, tvBmiValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
