/*
 * Binds the activity_water_setting screen, five SettingsItemView rows and a SwitchCompat under a
 * NestedScrollView root. Calls run from inflate to bind to the constructor. bind resolves seven
 * ids in order, keeps six of them, and throws a NullPointerException naming the first missing id.
 * The ll_switch LinearLayout is required but not exposed.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget.SettingsItemView;

public final class ActivityWaterSettingBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so bind's cast fails with ClassCastException if the layout's
   * top element changes type.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Bound from R.id.item_target; the other rows drop the item_ prefix and go to camel case, so
   * item_water_remind_margin becomes waterRemindMargin.
   */
  @NonNull
  public final SettingsItemView target;

  @NonNull
  public final SettingsItemView waterCup;

  @NonNull
  public final SettingsItemView waterRemindEnd;

  @NonNull
  public final SettingsItemView waterRemindMargin;

  @NonNull
  public final SettingsItemView waterRemindStart;

  @NonNull
  public final SwitchCompat waterSwitch;

  /**
   * The five SettingsItemView parameters share a type, so their order (target, cup, end, margin,
   * start) must match bind's call or rows are swapped without a compile error.
   */
  public ActivityWaterSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull SettingsItemView target, @NonNull SettingsItemView waterCup,
      @NonNull SettingsItemView waterRemindEnd, @NonNull SettingsItemView waterRemindMargin,
      @NonNull SettingsItemView waterRemindStart, @NonNull SwitchCompat waterSwitch) {
    this.rootView = rootView;
    this.target = target;
    this.waterCup = waterCup;
    this.waterRemindEnd = waterRemindEnd;
    this.waterRemindMargin = waterRemindMargin;
    this.waterRemindStart = waterRemindStart;
    this.waterSwitch = waterSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the inflater returns the scroll view root.
    View root = inflater.inflate(R.layout.activity_water_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterSettingBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // Each null result breaks out to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.item_target;
      SettingsItemView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.item_water_cup;
      SettingsItemView waterCup = ViewBindings.findChildViewById(rootView, id);
      if (waterCup == null) {
        break missingId;
      }

      id = R.id.item_water_remind_end;
      SettingsItemView waterRemindEnd = ViewBindings.findChildViewById(rootView, id);
      if (waterRemindEnd == null) {
        break missingId;
      }

      id = R.id.item_water_remind_margin;
      SettingsItemView waterRemindMargin = ViewBindings.findChildViewById(rootView, id);
      if (waterRemindMargin == null) {
        break missingId;
      }

      id = R.id.item_water_remind_start;
      SettingsItemView waterRemindStart = ViewBindings.findChildViewById(rootView, id);
      if (waterRemindStart == null) {
        break missingId;
      }

      // Checked for presence only; the LinearLayout is not passed to the constructor and has no
      // field.
      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.switch_water;
      SwitchCompat waterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (waterSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new ActivityWaterSettingBinding((NestedScrollView) rootView, target, waterCup,
          waterRemindEnd, waterRemindMargin, waterRemindStart, waterSwitch);
    }
    // For example, a missing switch_water yields a name of the form package:id/switch_water in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
