/*
 * Inflates layout item_report_day and requires a ProgressBar with id pro_step inside it before
 * wrapping the root ConstraintLayout. Both inflate overloads end in bind, which throws if that
 * child is absent.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class ItemReportDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemReportDayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the return value, so bind inspects the inflated layout rather
    // than parent.
    View root = inflater.inflate(R.layout.item_report_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDayBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.pro_step;
      ProgressBar proStep = ViewBindings.findChildViewById(rootView, id);
      if (proStep == null) {
        break missingId;
      }

      // Reached only when pro_step exists; only the root is stored.
      return new ItemReportDayBinding((ConstraintLayout) rootView);
    }
    // id is always R.id.pro_step here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
