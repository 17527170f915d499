/*
 * Inflates and binds layout_common_count_down, a LinearLayout root that holds one required tv_time
 * TextView, and exposes that view as timeText alongside the root. Both inflate methods end in
 * bind, and bind is where the two fields are looked up and filled.
 */
package com.landator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutCommonCountDownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  /**
   * The constructor stores whatever views it is given. Only bind guarantees that timeText is the
   * tv_time child of rootView.
   */
  public LayoutCommonCountDownBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonCountDownBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top element type fails here
      // with a ClassCastException, even after tv_time was found.
      return new LayoutCommonCountDownBinding((LinearLayout) rootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
