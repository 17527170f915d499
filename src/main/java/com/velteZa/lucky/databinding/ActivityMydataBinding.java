/*
 * Binds the personal-data layout to typed references. inflate creates the tree from
 * R.layout.activity_mydata and hands its root to bind. bind requires four SettingsItemView
 * children: gender, height, step length and weight. It builds the holder only when all four are
 * found, and otherwise throws, naming the first one absent.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget.SettingsItemView;

public final class ActivityMydataBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind requires it to be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SettingsItemView itemGender;

  @NonNull
  public final SettingsItemView itemHeight;

  @NonNull
  public final SettingsItemView itemStepLength;

  @NonNull
  public final SettingsItemView itemWeight;

  public ActivityMydataBinding(@NonNull NestedScrollView rootView,
      @NonNull SettingsItemView itemGender, @NonNull SettingsItemView itemHeight,
      @NonNull SettingsItemView itemStepLength, @NonNull SettingsItemView itemWeight) {
    this.rootView = rootView;
    this.itemGender = itemGender;
    this.itemHeight = itemHeight;
    this.itemStepLength = itemStepLength;
    this.itemWeight = itemWeight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, while parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_mydata, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four items in the order gender, height, step length, weight, so with height and
   * weight both missing, the message names height.
   */
  @NonNull
  public static ActivityMydataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_gender;
      // The view under this id must be a SettingsItemView, or the assignment throws
      // ClassCastException.
      SettingsItemView itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.item_height;
      SettingsItemView itemHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.item_step_length;
      SettingsItemView itemStepLength = ViewBindings.findChildViewById(rootView, id);
      if (itemStepLength == null) {
        break missingId;
      }

      id = R.id.item_weight;
      SettingsItemView itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new ActivityMydataBinding((NestedScrollView) rootView, itemGender, itemHeight,
          itemStepLength, itemWeight);
    }
    // id still holds the failed id here, and getResourceName converts it into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
