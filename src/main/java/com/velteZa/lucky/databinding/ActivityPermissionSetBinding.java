/*
 * Binds the permission settings layout to typed references. inflate creates the tree from
 * R.layout.activity_permission_set and passes the root to bind. bind requires four
 * PermissionItemView rows: auto start, battery, notification and step. It builds the holder only
 * when each row is found, and otherwise throws, naming the first id absent.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget.PermissionItemView;

public final class ActivityPermissionSetBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PermissionItemView itemAutoStart;

  @NonNull
  public final PermissionItemView itemBattery;

  @NonNull
  public final PermissionItemView itemNotify;

  @NonNull
  public final PermissionItemView itemStep;

  public ActivityPermissionSetBinding(@NonNull LinearLayout rootView,
      @NonNull PermissionItemView itemAutoStart, @NonNull PermissionItemView itemBattery,
      @NonNull PermissionItemView itemNotify, @NonNull PermissionItemView itemStep) {
    this.rootView = rootView;
    this.itemAutoStart = itemAutoStart;
    this.itemBattery = itemBattery;
    this.itemNotify = itemNotify;
    this.itemStep = itemStep;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, while parent still
    // gives layout params.
    View root = inflater.inflate(R.layout.activity_permission_set, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up auto start, battery, notify and step in that order; if battery and step are both
   * missing, battery is reported.
   */
  @NonNull
  public static ActivityPermissionSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_auto_start;
      // A view of another class under this id makes the assignment throw ClassCastException
      // instead of a missing-view error.
      PermissionItemView itemAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoStart == null) {
        break missingId;
      }

      id = R.id.item_battery;
      PermissionItemView itemBattery = ViewBindings.findChildViewById(rootView, id);
      if (itemBattery == null) {
        break missingId;
      }

      id = R.id.item_notify;
      PermissionItemView itemNotify = ViewBindings.findChildViewById(rootView, id);
      if (itemNotify == null) {
        break missingId;
      }

      id = R.id.item_step;
      PermissionItemView itemStep = ViewBindings.findChildViewById(rootView, id);
      if (itemStep == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityPermissionSetBinding((LinearLayout) rootView, itemAutoStart, itemBattery,
          itemNotify, itemStep);
    }
    // id holds the failed lookup's id, so the message names that row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
