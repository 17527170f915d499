/*
 * Wraps the bottom-menu item layout, whose root is itself the only view: inflate builds it and
 * bind just casts that root to a TextView, with no child lookups.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.healthandfitness.android.luckysteps.R;

public final class DialogCommonBottomMenuItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public DialogCommonBottomMenuItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; with attachToParent true it is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_bottom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomMenuItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another type passes the null check and fails here with
    // ClassCastException.
    return new DialogCommonBottomMenuItemBinding((TextView) rootView);
  }
}
