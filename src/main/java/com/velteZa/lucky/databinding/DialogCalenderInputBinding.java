/*
 * Binds the dialog_calender_input layout, a FrameLayout root holding a CalendarView, an edit text,
 * add and reduce image views, a unit label, and cancel and OK text views. bind checks nine child
 * IDs, keeps seven of them and throws on the first absent one; the two line views are checked
 * only. Both inflate overloads return through bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import calendar.CalendarView;

public final class DialogCalenderInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view with ID calender_view, typed as the CalendarView from the calendar package.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatEditText input;

  /**
   * addButton and reduceButton hold iv_add and iv_reduce; both are image views, not button
   * widgets.
   */
  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView reduceButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Holds tv_company.
   */
  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final TextView okButton;

  /**
   * Several parameters share a type (two image views, three text views), so bind must pass them in
   * this order. A swap compiles but mixes up the fields.
   */
  public DialogCalenderInputBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarView calendarView, @NonNull AppCompatEditText input,
      @NonNull AppCompatImageView addButton, @NonNull AppCompatImageView reduceButton,
      @NonNull TextView cancelButton, @NonNull TextView companyLabel,
      @NonNull TextView okButton) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.input = input;
    this.addButton = addButton;
    this.reduceButton = reduceButton;
    this.cancelButton = cancelButton;
    this.companyLabel = companyLabel;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalenderInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalenderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind to cast. A true flag
    // later requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calender_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalenderInputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.calender_view;
      CalendarView calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      AppCompatImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // view_line and view_line2 have no field but are still required; a layout without them makes
      // bind throw.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogCalenderInputBinding((FrameLayout) rootView, calenderView, etInput, ivAdd,
          ivReduce, tvCancel, tvCompany, tvOk);
    }
    // Example: if iv_reduce is absent, id holds R.id.iv_reduce at the break, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
