/*
 * Binds the layout_include_achieve_module layout, whose root ConstraintLayout is exposed twice, as
 * rootView and as contentLayout. When built by bind, both fields refer to the same object. inflate
 * builds the view tree and defers to bind. bind requires six child views (two images, a progress
 * bar and three texts) to be present but keeps none of them. It throws a NullPointerException
 * naming the first missing ID in lookup order.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutIncludeAchieveModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  public LayoutIncludeAchieveModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeAchieveModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeAchieveModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the root itself when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_include_achieve_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeAchieveModuleBinding bind(@NonNull View rootView) {
    // The root is cast here for contentLayout and again when constructing. A root of another type
    // throws ClassCastException before any lookup.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.iv_achieve_icon;
      // These lookups only verify the layout's shape: a found view is dropped, while a missing one
      // breaks out with id still set to its ID. For example, a missing pgbar_achieve_level ends
      // the block after the third lookup.
      AppCompatImageView ivAchieveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieveIcon == null) {
        break missingId;
      }

      id = R.id.iv_achieve_red;
      AppCompatImageView ivAchieveRed = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieveRed == null) {
        break missingId;
      }

      id = R.id.pgbar_achieve_level;
      ProgressBar pgbarAchieveLevel = ViewBindings.findChildViewById(rootView, id);
      if (pgbarAchieveLevel == null) {
        break missingId;
      }

      id = R.id.tv_achieve_level;
      TextView tvAchieveLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveLevel == null) {
        break missingId;
      }

      id = R.id.tv_achieve_level_btn;
      TextView tvAchieveLevelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveLevelBtn == null) {
        break missingId;
      }

      id = R.id.tv_achieve_level_progress;
      TextView tvAchieveLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveLevelProgress == null) {
        break missingId;
      }

      return new LayoutIncludeAchieveModuleBinding((ConstraintLayout) rootView, contentLayout);
    }
    // Only a break gets here; the thrown message carries the resource name of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
