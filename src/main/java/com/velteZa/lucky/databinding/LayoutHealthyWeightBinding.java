/*
 * Binds the views of the layout_healthy_weight layout to typed final fields: a ConstraintLayout
 * root, a LineChart and four TextViews. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind checks each required child ID in a fixed order. It then either builds the binding or
 * throws, naming the first ID it could not find.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.healthandfitness.android.luckysteps.R;

public final class LayoutHealthyWeightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart quxianView;

  @NonNull
  public final TextView tvWeightCap;

  @NonNull
  public final TextView tvWeightMore;

  @NonNull
  public final TextView tvWeightValue;

  @NonNull
  public final TextView tvYear;

  /**
   * Stores the views as given, without checks; on the bind path every argument has already passed
   * a null check.
   */
  public LayoutHealthyWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart quxianView, @NonNull TextView tvWeightCap, @NonNull TextView tvWeightMore,
      @NonNull TextView tvWeightValue, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.quxianView = quxianView;
    this.tvWeightCap = tvWeightCap;
    this.tvWeightMore = tvWeightMore;
    this.tvWeightValue = tvWeightValue;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthyWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so the returned root is the
    // layout's own root either way. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_healthy_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthyWeightBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, before
    // any child lookup runs.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the missing
    // view's ID. For example, if tv_weight_more is absent, the block exits after four lookups and
    // the message names tv_weight_more.
    missingId: {
      id = R.id.ll_weight_title;
      // ll_weight_title is required but not kept in a field; its absence still makes bind throw.
      LinearLayout llWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWeightTitle == null) {
        break missingId;
      }

      id = R.id.quxian_view;
      LineChart quxianView = ViewBindings.findChildViewById(rootView, id);
      if (quxianView == null) {
        break missingId;
      }

      id = R.id.tv_weight_cap;
      TextView tvWeightCap = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightCap == null) {
        break missingId;
      }

      id = R.id.tv_weight_more;
      TextView tvWeightMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightMore == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new LayoutHealthyWeightBinding(rootLayout, quxianView, tvWeightCap,
          tvWeightMore, tvWeightValue, tvYear);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message. The label and this local may share the name missingId because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
