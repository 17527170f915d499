/*
 * Wraps an inflated permission-row layout and keeps typed references to its two icons and three
 * text views, so callers do not repeat view lookups. Either inflate method builds the view tree
 * from the layout resource and hands its root to bind. bind can also be called on its own with a
 * tree inflated elsewhere; it resolves each required child by ID and then constructs the binding.
 * If any required child is absent, construction stops with an exception that names the missing ID.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutItemPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivComplete;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  public LayoutItemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivComplete, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvGo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvGo = tvGo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, because an attaching inflate returns the
    // parent rather than the layout root. The parent is still passed so the root gets layout
    // params from it, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the error path reports exactly that view. Lookups run in this order, so when several are
    // absent the first one in the sequence is named.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      AppCompatImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new LayoutItemPermissionBinding((ConstraintLayout) rootView, ivComplete, ivIcon,
          tvDesc, tvGo, tvName);
    }
    // getResourceName returns the full package:type/entry form, so an absent tv_go gives a message
    // ending in id/tv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
