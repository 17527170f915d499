/*
 * Binds the layout_base_toolbar layout, a LinearLayout root with a back icon and a title text
 * view, both exposed as typed fields. inflate builds the tree and bind looks up the icon, then the
 * title. bind either throws with the first missing id's name or returns a binding with every field
 * filled.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutBaseToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final TextView tvToolbarTitle;

  public LayoutBaseToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the toolbar root instead of parent, which bind casts to
    // LinearLayout; parent only lends layout params.
    View root = inflater.inflate(R.layout.layout_base_toolbar, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must pass a non-null parent or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutBaseToolbarBinding((LinearLayout) rootView, ivToolbarBack, tvToolbarTitle);
    }
    // If iv_toolbar_back is missing, tv_toolbar_title is never looked up and the message names
    // iv_toolbar_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
