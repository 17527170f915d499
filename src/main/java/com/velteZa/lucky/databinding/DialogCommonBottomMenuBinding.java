/*
 * Turns the bottom-menu dialog layout into typed references: inflate builds the tree from the
 * layout resource and passes it to bind, which finds the menu LinearLayout and pairs it with the
 * FrameLayout root. Both inflate overloads end in bind, so a layout without lly_menu fails the
 * same way whichever entry point is used.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class DialogCommonBottomMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llyMenu;

  public DialogCommonBottomMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llyMenu) {
    this.rootView = rootView;
    this.llyMenu = llyMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_common_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      return new DialogCommonBottomMenuBinding((FrameLayout) rootView, llyMenu);
    }
    // id still holds the identifier whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
