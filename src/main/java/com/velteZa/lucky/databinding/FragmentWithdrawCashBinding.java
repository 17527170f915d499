/*
 * Holds typed references to the nineteen required children of the withdraw cash layout under its
 * NestedScrollView root. inflate builds the tree and passes it to bind. bind checks each child in
 * field order and leaves the labeled block at the first one that is absent. A binding comes back
 * only if every lookup succeeds; otherwise bind throws an exception naming that id.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * Binds fragment_withdraw_cash: the condition and normal award grids, the account, count, full name
 * and custom amount inputs with their labels, the status and remark lines and the withdraw button.
 */
public final class FragmentWithdrawCashBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnWithdraw;

  @NonNull
  public final LinearLayout conditionLayout;

  /**
   * This is typed as a plain View, so any view class under count_divider passes the lookup.
   */
  @NonNull
  public final View countDivider;

  /**
   * The four EditText inputs are bound alike. bind fails if any one is absent, even if the screen
   * later hides it.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etCustomValue;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout normalLayout;

  /**
   * The two award grids are separate RecyclerViews, each set up by the code that owns the binding.
   */
  @NonNull
  public final RecyclerView rvCondition;

  @NonNull
  public final RecyclerView rvNormal;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvCountTip;

  @NonNull
  public final TextView tvCustomTip;

  @NonNull
  public final TextView tvCustomValue;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWarn;

  /**
   * The private constructor stores each reference once, and only bind calls it, after every view
   * has been checked.
   */
  private FragmentWithdrawCashBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnWithdraw, @NonNull LinearLayout conditionLayout, @NonNull View countDivider, @NonNull EditText etAccount, @NonNull EditText etCount, @NonNull EditText etCustomValue, @NonNull EditText etFullName, @NonNull LinearLayout layoutStatus, @NonNull LinearLayout normalLayout, @NonNull RecyclerView rvCondition, @NonNull RecyclerView rvNormal, @NonNull TextView tvAccount, @NonNull TextView tvAmountError, @NonNull TextView tvCountTip, @NonNull TextView tvCustomTip, @NonNull TextView tvCustomValue, @NonNull TextView tvFullName, @NonNull TextView tvRemark, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.conditionLayout = conditionLayout;
    this.countDivider = countDivider;
    this.etAccount = etAccount;
    this.etCount = etCount;
    this.etCustomValue = etCustomValue;
    this.etFullName = etFullName;
    this.layoutStatus = layoutStatus;
    this.normalLayout = normalLayout;
    this.rvCondition = rvCondition;
    this.rvNormal = rvNormal;
    this.tvAccount = tvAccount;
    this.tvAmountError = tvAmountError;
    this.tvCountTip = tvCountTip;
    this.tvCustomTip = tvCustomTip;
    this.tvCustomValue = tvCustomValue;
    this.tvFullName = tvFullName;
    this.tvRemark = tvRemark;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout parameters, and attaching follows only on request. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_withdraw_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawCashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_withdraw is looked up first. If it and later views are all absent, the error names
      // only btn_withdraw.
      id = R.id.btn_withdraw;
      AppCompatButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.condition_layout;
      LinearLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.count_divider;
      // Because the target type is View, this lookup can fail only by absence, never by a wrong
      // type.
      View countDivider = ViewBindings.findChildViewById(rootView, id);
      if (countDivider == null) {
        break missingId;
      }

      id = R.id.et_account;
      // The other lookups cast to their declared type. A view of another class under this id
      // throws ClassCastException, not the missing-view error.
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_custom_value;
      EditText etCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (etCustomValue == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      // The status block and the two award containers are required even if they start hidden in
      // the layout.
      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.rv_condition;
      RecyclerView rvCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvCondition == null) {
        break missingId;
      }

      id = R.id.rv_normal;
      RecyclerView rvNormal = ViewBindings.findChildViewById(rootView, id);
      if (rvNormal == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount_error;
      TextView tvAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountError == null) {
        break missingId;
      }

      id = R.id.tv_count_tip;
      TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTip == null) {
        break missingId;
      }

      id = R.id.tv_custom_tip;
      TextView tvCustomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTip == null) {
        break missingId;
      }

      id = R.id.tv_custom_value;
      TextView tvCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomValue == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // This is the last of nineteen lookups. For example, if only tv_warn is absent, eighteen
      // lookups pass, id is R.id.tv_warn at the break, and the message ends with its resource
      // name.
      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // This is reached only when every child exists. The root is cast here, so a root that is not
      // a NestedScrollView fails with ClassCastException at this point.
      return new FragmentWithdrawCashBinding((NestedScrollView) rootView, btnWithdraw, conditionLayout, countDivider, etAccount, etCount, etCustomValue, etFullName, layoutStatus, normalLayout, rvCondition, rvNormal, tvAccount, tvAmountError, tvCountTip, tvCustomTip, tvCustomValue, tvFullName, tvRemark, tvWarn);
    }
    // This runs only after a break. id still holds the id of the first absent view, and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
