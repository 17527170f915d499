/*
 * Inflates layout item_report_week and checks for a ProgressBar, pro_step, and a TextView,
 * tv_date, before wrapping the root ConstraintLayout. Both inflate overloads delegate to bind,
 * which checks them in that order and throws on the first miss.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class ItemReportWeekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemReportWeekBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the return value rather than parent.
    View root = inflater.inflate(R.layout.item_report_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportWeekBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before the lookups, so a wrong root type fails with ClassCastException
      // instead of the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.pro_step;
      ProgressBar proStep = ViewBindings.findChildViewById(rootView, id);
      if (proStep == null) {
        break missingId;
      }

      // Reached only if pro_step was found, so a break here always names tv_date.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Both children exist at this point, but only the root is stored.
      return new ItemReportWeekBinding((ConstraintLayout) rootView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
