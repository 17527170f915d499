/*
 * Gives typed access to the drink-water layout. inflate builds the view tree and hands it to bind,
 * which checks each required child by id in a fixed order. A binding object is created only when
 * every one of those views exists, so its fields are never null.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

/**
 * Binding for activity_drink_water, the drink-water animation screen. Its root is clTop.
 */
public final class ActivityDrinkWaterBinding implements ViewBinding {
  /**
   * This is the same object as clTop, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LottieAnimationView ivDrink;

  @NonNull
  public final LottieAnimationView ivGold;

  @NonNull
  public final LottieAnimationView ivPlugconfetti;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final TextView tvOk;

  /**
   * Unlike most bindings here the constructor is public, so a caller can also build one from views
   * it already holds, without the lookups in bind.
   */
  public ActivityDrinkWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LottieAnimationView ivDrink,
      @NonNull LottieAnimationView ivGold, @NonNull LottieAnimationView ivPlugconfetti,
      @NonNull LinearLayout llComplete, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivDrink = ivDrink;
    this.ivGold = ivGold;
    this.ivPlugconfetti = ivPlugconfetti;
    this.llComplete = llComplete;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the parent resolve the root's layout_
    // attributes. Attaching is done separately below, so when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_drink_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkWaterBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id looked up, and that is the missing one. For
    // example, if iv_drink is found but iv_gold is absent, id is R.id.iv_gold and the message ends
    // with a name of the form package:id/iv_gold.
    int id;
    missingId: {
      // The root itself serves as clTop, so it is cast rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException before any lookup runs.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      id = R.id.iv_drink;
      // A view found under this id but of another type fails the generic cast with
      // ClassCastException, not with the missing-view error.
      LottieAnimationView ivDrink = ViewBindings.findChildViewById(rootView, id);
      if (ivDrink == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      LottieAnimationView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_plugconfetti;
      LottieAnimationView ivPlugconfetti = ViewBindings.findChildViewById(rootView, id);
      if (ivPlugconfetti == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new ActivityDrinkWaterBinding((ConstraintLayout) rootView, clTop, ivDrink, ivGold,
          ivPlugconfetti, llComplete, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
