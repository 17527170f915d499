/*
 * Binds a layout whose root is a single Button and exposes that button as rootView. bind performs
 * no child lookups: it checks that the view is non-null and casts it.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.healthandfitness.android.luckysteps.R;

import java.util.Objects;

public final class LayoutNewUserGuidBtnBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  public LayoutNewUserGuidBtnBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserGuidBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserGuidBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the Button itself, which is the object bind casts.
    View root = inflater.inflate(R.layout.layout_new_user_guid_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserGuidBtnBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, before the
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // The inflated root must be a Button; any other view class throws ClassCastException.
    return new LayoutNewUserGuidBtnBinding((Button) rootView);
  }
}
