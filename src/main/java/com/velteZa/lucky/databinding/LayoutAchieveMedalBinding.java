/*
 * Binds the layout_achieve_medal layout: a ConstraintLayout root holding a frame, four image views
 * and two text views, each exposed as a typed final field. inflate reads the layout resource and
 * passes the root to bind, which checks the seven child ids one after another and stops at the
 * first absent one. A binding is only returned when all seven are present, so every field is
 * non-null for callers.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutAchieveMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyMedalIcon;

  @NonNull
  public final AppCompatImageView ivCrown;

  @NonNull
  public final AppCompatImageView ivMedalBase;

  @NonNull
  public final AppCompatImageView ivMedalFrame;

  @NonNull
  public final AppCompatImageView ivMedalIcon;

  @NonNull
  public final TextView tvMedalIcon;

  @NonNull
  public final TextView tvMedalName;

  public LayoutAchieveMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyMedalIcon, @NonNull AppCompatImageView ivCrown,
      @NonNull AppCompatImageView ivMedalBase, @NonNull AppCompatImageView ivMedalFrame,
      @NonNull AppCompatImageView ivMedalIcon, @NonNull TextView tvMedalIcon,
      @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.flyMedalIcon = flyMedalIcon;
    this.ivCrown = ivCrown;
    this.ivMedalBase = ivMedalBase;
    this.ivMedalFrame = ivMedalFrame;
    this.ivMedalIcon = ivMedalIcon;
    this.tvMedalIcon = tvMedalIcon;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAchieveMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so a caller adding
    // this view to a container later must set its layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAchieveMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the medal root itself rather than
    // parent; parent is only used here to build layout params.
    View root = inflater.inflate(R.layout.layout_achieve_medal, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAchieveMedalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the message: if fly_medal_icon and iv_crown are both missing, the exception
      // names fly_medal_icon because it is checked first.
      id = R.id.fly_medal_icon;
      FrameLayout flyMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (flyMedalIcon == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      AppCompatImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_medal_base;
      AppCompatImageView ivMedalBase = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBase == null) {
        break missingId;
      }

      id = R.id.iv_medal_frame;
      AppCompatImageView ivMedalFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalFrame == null) {
        break missingId;
      }

      id = R.id.iv_medal_icon;
      AppCompatImageView ivMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalIcon == null) {
        break missingId;
      }

      id = R.id.tv_medal_icon;
      TextView tvMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalIcon == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here.
      return new LayoutAchieveMedalBinding((ConstraintLayout) rootView, flyMedalIcon, ivCrown,
          ivMedalBase, ivMedalFrame, ivMedalIcon, tvMedalIcon, tvMedalName);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
