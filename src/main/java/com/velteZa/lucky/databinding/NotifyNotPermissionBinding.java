/*
 * Wraps the notify_not_permission layout in a ViewBinding whose only stored view is its
 * LinearLayout root. Both inflate overloads inflate the layout and call bind. bind casts the root,
 * then requires iv_logo, tv_content and tv_start in that order, and throws naming the first one
 * absent. The children are not kept, so they must be looked up again from getRoot().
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

public final class NotifyNotPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyNotPermissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNotPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, so parent only shapes its layout params. It is added
   * to parent when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static NotifyNotPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_not_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNotPermissionBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a LinearLayout throws ClassCastException before
    // any child lookup.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Every required child view must be present; otherwise the first missing ID is reported.
    int missingId = R.id.iv_logo;
    // Before each lookup, missingId is moved to that lookup's ID. If iv_logo and tv_content are
    // found but tv_start is not, the message names tv_start.
    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_logo) != null) {
      missingId = R.id.tv_content;
      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content) != null) {
        missingId = R.id.tv_start;
        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start) != null) {
          return new NotifyNotPermissionBinding(rootLayout);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
