/*
 * Binds the floating red envelope countdown layout, exposing its ConstraintLayout root and the
 * time text. With a single required child, bind checks it directly instead of tracking the ID
 * across several lookups.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutFloatRedEnvelopeCountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTime;

  public LayoutFloatRedEnvelopeCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatRedEnvelopeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatRedEnvelopeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attachToParent
    // alone decides, through addView, whether the root is attached.
    View root = inflater.inflate(R.layout.layout_float_red_envelope_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatRedEnvelopeCountDownBinding bind(@NonNull View rootView) {
    // The search covers only views below the root. If no descendant has tv_time, the
    // NullPointerException names tv_time by its full resource name and no binding is built.
    AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
    if (tvTime == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_time)));
    }

    return new LayoutFloatRedEnvelopeCountDownBinding((ConstraintLayout) rootView, tvTime);
  }
}
