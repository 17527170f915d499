/*
 * Inflates or wraps the notify_step_report layout and confirms that eight required child views
 * exist before returning a wrapper around the root LinearLayout. One of those views is a
 * ProgressBar. bind is the single place that validates, and both inflate overloads end there. The
 * first missing ID aborts with a NullPointerException that names it.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class NotifyStepReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyStepReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyStepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyStepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. Attaching, when asked for, happens in the next step through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_step_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyStepReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block jumps straight to the throw. It leaves id at the last ID tried,
    // which is the first one not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast comes after the iv_close and iv_logo checks. A layout missing either of those
      // reports the missing ID before a root that is not a LinearLayout could raise
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_root2;
      LinearLayout llRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (llRoot2 == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // step_pro must be a ProgressBar. Another view type under this ID fails the assignment with
      // ClassCastException.
      id = R.id.step_pro;
      ProgressBar stepPro = ViewBindings.findChildViewById(rootView, id);
      if (stepPro == null) {
        break missingId;
      }

      id = R.id.tv_logo_name;
      TextView tvLogoName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null.
      return new NotifyStepReportBinding(rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
