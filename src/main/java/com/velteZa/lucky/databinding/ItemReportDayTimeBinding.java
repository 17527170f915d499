/*
 * Inflates layout item_report_day_time and requires a TextView with id step_time before wrapping
 * the root ConstraintLayout. Both inflate overloads lead to bind, which throws when that child is
 * missing.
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

public final class ItemReportDayTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemReportDayTimeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value; attaching is done by hand below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_report_day_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDayTimeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // A single lookup, so any break here comes from step_time.
    missingId: {
      id = R.id.step_time;
      TextView stepTime = ViewBindings.findChildViewById(rootView, id);
      if (stepTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; only the root is
      // kept.
      return new ItemReportDayTimeBinding((ConstraintLayout) rootView);
    }
    // Turns R.id.step_time into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
