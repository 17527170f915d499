/*
 * Inflates or wraps the zz_horizontal_calender_view layout and checks for its four required views
 * before wrapping the root LinearLayout. The views are iv_left, iv_right, a RecyclerView under rv
 * and tv_month_year. Both inflate overloads route through bind, which throws a
 * NullPointerException naming the first ID it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class ZzHorizontalCalenderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ZzHorizontalCalenderViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZzHorizontalCalenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZzHorizontalCalenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the parent must be non-null for the addView
    // that follows.
    View root = inflater.inflate(R.layout.zz_horizontal_calender_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZzHorizontalCalenderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break skips the return and reaches the throw with id still holding the ID that failed.
    // For example, id is R.id.rv if iv_left and iv_right were found but rv was not.
    missingId: {
      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv;
      // A view under R.id.rv that is not a RecyclerView fails the assignment with
      // ClassCastException instead of the missing-view message.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a missing view is reported
      // first.
      return new ZzHorizontalCalenderViewBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
