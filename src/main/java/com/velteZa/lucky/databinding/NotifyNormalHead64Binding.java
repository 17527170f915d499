/*
 * Wraps the notify_normal_head_64 layout in a ViewBinding that keeps only its LinearLayout root.
 * The inflate overloads inflate the layout and finish in bind. bind checks iv_icon, tv_content and
 * tv_ok in that order, and throws naming the first one not found. Child views are validated but
 * not stored, so later access goes through getRoot().
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class NotifyNormalHead64Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyNormalHead64Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNormalHead64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params. The root is added by hand when
   * attachToParent is true, and a null parent then fails at addView.
   */
  @NonNull
  public static NotifyNormalHead64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_normal_head_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNormalHead64Binding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int missingId = R.id.iv_icon;
    // The root cast waits until iv_icon is found. A wrong root type that also lacks iv_icon
    // therefore reports the missing view first.
    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon) != null) {
      LinearLayout rootLayout = (LinearLayout) rootView;
      // missingId is set only in the failure branches here. For example, a missing tv_content
      // stops the chain before tv_ok is looked up.
      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content) != null) {
        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok) != null) {
          return new NotifyNormalHead64Binding(rootLayout);
        }
        missingId = R.id.tv_ok;
      } else {
        missingId = R.id.tv_content;
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
