/*
 * Binds the dialog_bmi_input layout: two edit texts for height and weight, cancel and OK text
 * views, and four unit labels, all under a FrameLayout root. inflate leads to bind, which checks
 * thirteen child IDs in a fixed order and keeps eight of them. The three title views and two line
 * views are only checked for presence. Any absent ID throws a NullPointerException naming it, so
 * callers never receive a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class DialogBmiInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the et_input_height view; weightInput below holds et_weight_input.
   */
  @NonNull
  public final AppCompatEditText heightInput;

  @NonNull
  public final AppCompatEditText weightInput;

  @NonNull
  public final TextView cancelButton;

  /**
   * The four unit labels come from the tv_height_company_* and tv_weight_company_* IDs, one metric
   * and one imperial label each for height and weight.
   */
  @NonNull
  public final TextView heightImperialLabel;

  @NonNull
  public final TextView heightMetricLabel;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView weightImperialLabel;

  @NonNull
  public final TextView weightMetricLabel;

  /**
   * Six TextView parameters follow one another, so the argument order in bind must match this
   * list. A swap still compiles but puts a view in the wrong field.
   */
  public DialogBmiInputBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText heightInput, @NonNull AppCompatEditText weightInput,
      @NonNull TextView cancelButton, @NonNull TextView heightImperialLabel,
      @NonNull TextView heightMetricLabel, @NonNull TextView okButton,
      @NonNull TextView weightImperialLabel, @NonNull TextView weightMetricLabel) {
    this.rootView = rootView;
    this.heightInput = heightInput;
    this.weightInput = weightInput;
    this.cancelButton = cancelButton;
    this.heightImperialLabel = heightImperialLabel;
    this.heightMetricLabel = heightMetricLabel;
    this.okButton = okButton;
    this.weightImperialLabel = weightImperialLabel;
    this.weightMetricLabel = weightMetricLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBmiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBmiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToRoot false, the layout's own root
    // comes back for bind to cast.
    View root = inflater.inflate(R.layout.dialog_bmi_input, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBmiInputBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_input_height;
      AppCompatEditText etInputHeight = ViewBindings.findChildViewById(rootView, id);
      if (etInputHeight == null) {
        break missingId;
      }

      id = R.id.et_weight_input;
      AppCompatEditText etWeightInput = ViewBindings.findChildViewById(rootView, id);
      if (etWeightInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_height_company_imperial;
      TextView tvHeightCompanyImperial = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightCompanyImperial == null) {
        break missingId;
      }

      id = R.id.tv_height_company_metric;
      TextView tvHeightCompanyMetric = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightCompanyMetric == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // tv_title, tv_title1, tv_title2, view_line and view_line2 are required by bind but have no
      // field. Renaming or removing any one of them in the layout makes every bind call fail.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_weight_company_imperial;
      TextView tvWeightCompanyImperial = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightCompanyImperial == null) {
        break missingId;
      }

      id = R.id.tv_weight_company_metric;
      TextView tvWeightCompanyMetric = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightCompanyMetric == null) {
        break missingId;
      }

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
      return new DialogBmiInputBinding((FrameLayout) rootView, etInputHeight, etWeightInput,
          tvCancel, tvHeightCompanyImperial, tvHeightCompanyMetric, tvOk, tvWeightCompanyImperial,
          tvWeightCompanyMetric);
    }
    // Example: with tv_title2 missing, the eight earlier lookups succeed and the break leaves id
    // equal to R.id.tv_title2. getResourceName then turns that ID into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
