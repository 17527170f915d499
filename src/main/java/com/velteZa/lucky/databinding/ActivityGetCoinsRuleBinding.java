/*
 * Binds the coin rule screen, a NestedScrollView whose back icon and six text views are all
 * required. inflate creates the tree, and bind looks up each child in a fixed order. The binding
 * is constructed only if every lookup succeeds; otherwise bind throws with the first missing id.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * Binds activity_get_coins_rule: the back button, the exchange rate line and the rule lines.
 */
public final class ActivityGetCoinsRuleBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as NestedScrollView rather than View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvRule1;

  @NonNull
  public final TextView tvRule2;

  @NonNull
  public final TextView tvRule3;

  @NonNull
  public final TextView tvRule4;

  /**
   * Each field is assigned once here and cannot change afterwards.
   */
  private ActivityGetCoinsRuleBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvContent1, @NonNull TextView tvExchange, @NonNull TextView tvRule1, @NonNull TextView tvRule2, @NonNull TextView tvRule3, @NonNull TextView tvRule4) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContent1 = tvContent1;
    this.tvExchange = tvExchange;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.tvRule4 = tvRule4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetCoinsRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCoinsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout parameters, and attaching happens next. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_get_coins_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetCoinsRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order matters only for the error message. For example, if both iv_back and tv_rule4
      // are absent, the exception names iv_back because it is checked first.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_rule1;
      TextView tvRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule1 == null) {
        break missingId;
      }

      id = R.id.tv_rule2;
      TextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = R.id.tv_rule3;
      TextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule3 == null) {
        break missingId;
      }

      // This is the last check; passing it means all seven children were found.
      id = R.id.tv_rule4;
      TextView tvRule4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule4 == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityGetCoinsRuleBinding((NestedScrollView) rootView, ivBack, tvContent1, tvExchange, tvRule1, tvRule2, tvRule3, tvRule4);
    }
    // getResourceName gives the full package:type/entry form. If the id has no resource name, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
