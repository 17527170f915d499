/*
 * Wraps the activity_report_step layout and exposes only its ConstraintLayout root; bind resolves
 * no child ids, rejects a null root and casts it.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.healthandfitness.android.luckysteps.R;

public final class ActivityReportStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityReportStepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView afterwards, so the inflater always returns the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_report_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportStepBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would reach the constructor
    // and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new ActivityReportStepBinding((ConstraintLayout) rootView);
  }
}
