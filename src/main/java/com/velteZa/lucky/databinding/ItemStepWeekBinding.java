/*
 * Inflates layout item_step_week and checks for a CircleProgressView, pro_step, and a TextView,
 * tv_week_day, before wrapping the root ConstraintLayout. Both inflate overloads delegate to bind,
 * which checks them in that order and throws on the first missing one.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.guide.CircleProgressView;

public final class ItemStepWeekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStepWeekBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value rather than parent.
    View root = inflater.inflate(R.layout.item_step_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepWeekBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pro_step;
      // The generic lookup casts on assignment, so a view with id pro_step of another type throws
      // ClassCastException here instead of producing the missing-view message.
      CircleProgressView proStep = ViewBindings.findChildViewById(rootView, id);
      if (proStep == null) {
        break missingId;
      }

      // Reached only after pro_step was found, so a break here always names tv_week_day.
      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // Both children exist at this point; only the root is stored, and the cast fails if it is
      // not a ConstraintLayout.
      return new ItemStepWeekBinding((ConstraintLayout) rootView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
