/*
 * Binds the main navigator item layout and exposes its icon and text views under a RelativeLayout
 * root. inflate creates the tree and delegates to bind. bind looks up iv_icon, iv_red and tv_text
 * in turn, then either builds the binding or throws an exception naming the first ID it cannot
 * find.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthandfitness.android.luckysteps.R;

public final class LayoutMainNavigatorItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvText;

  public LayoutMainNavigatorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainNavigatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainNavigatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the view handed to bind is always the inflated root
    // and never parent.
    View root = inflater.inflate(R.layout.layout_main_navigator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainNavigatorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      // findChildViewById returns a generic type, so this assignment casts the found view. A view
      // of another class under this ID throws ClassCastException rather than the missing-view
      // error.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ShapeableImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutMainNavigatorItemBinding((RelativeLayout) rootView, ivIcon, tvText);
    }
    // Reached only through a break, when id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
