/*
 * Binds the time-picker dialog layout. bind checks six children: an hour and a minute WheelPicker,
 * three text views and a LinearLayout. It returns an object that exposes all of them except the
 * LinearLayout, alongside the FrameLayout root. inflate builds the tree and always ends in bind,
 * so both entry points share its failure on an absent view.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import picker.WheelPicker;

public final class DialogCommonTimePickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WheelPicker pickerHour;

  @NonNull
  public final WheelPicker pickerMin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  public DialogCommonTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull WheelPicker pickerHour, @NonNull WheelPicker pickerMin, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pickerHour = pickerHour;
    this.pickerMin = pickerMin;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only shapes layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTimePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // ll_time is required but not stored; it is checked first, so removing it from the layout
      // makes bind throw naming ll_time before the pickers are looked up.
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      WheelPicker pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_min;
      WheelPicker pickerMin = ViewBindings.findChildViewById(rootView, id);
      if (pickerMin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // pickerHour and pickerMin share a type, as do the three text views, so a swapped argument
      // here would compile and silently exchange fields.
      return new DialogCommonTimePickerBinding((FrameLayout) rootView, pickerHour, pickerMin,
          tvCancel, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
