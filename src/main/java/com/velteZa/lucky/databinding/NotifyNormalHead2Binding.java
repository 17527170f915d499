/*
 * Binds the notify_normal_head layout variant notify_normal_head2 to a ViewBinding that stores
 * only the LinearLayout root. Both inflate overloads lead to bind. bind checks for tv_content and
 * then tv_ok, and throws naming the first one missing. The children are not stored and must be
 * fetched again through getRoot().
 */
package com.velteZa.lucky.databinding;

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

public final class NotifyNormalHead2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyNormalHead2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNormalHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so parent only supplies layout params. attachToParent true then needs a
   * non-null parent for addView.
   */
  @NonNull
  public static NotifyNormalHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_normal_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNormalHead2Binding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both child views exist.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Every required child view must be present; otherwise the first missing ID is reported.
    int missingId = R.id.tv_content;
    // If tv_content is present but tv_ok is absent, missingId has already moved to tv_ok, and the
    // message reports tv_ok.
    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content) != null) {
      missingId = R.id.tv_ok;
      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok) != null) {
        return new NotifyNormalHead2Binding(rootLayout);
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
