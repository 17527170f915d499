/*
 * Wraps the view tree of the scratch screen layout so callers get typed references to its views
 * instead of calling findViewById. Either inflate overload creates the tree and hands it to bind,
 * or a caller passes an already inflated root to bind directly. bind looks up each required ID in
 * a fixed order and either builds the binding or throws, naming the first ID it could not find.
 * The root must be a NestedScrollView, and bind exposes that same object both as the root and as
 * scrollView. All fields are final, so a binding keeps the views of the single tree it was built
 * from.
 */
package com.velteZa.minigame.scratch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import views.RulesView;
import views.ScratchView;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

import app.widget2.CountdownLayout;

public final class ScratchActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes the same NestedScrollView here and to scrollView, so
   * bindings built by bind hold the identical object in both fields.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LottieAnimationView guideAnimation;

  @NonNull
  public final AppCompatImageView machinePropIcon;

  @NonNull
  public final TextView machineCoinText;

  @NonNull
  public final TextView machineSixText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView coinValueText;

  @NonNull
  public final AppCompatImageView resultPropIcon1;

  @NonNull
  public final AppCompatImageView resultPropIcon2;

  @NonNull
  public final AppCompatImageView resultPropIcon3;

  @NonNull
  public final AppCompatImageView resultPropIcon4;

  @NonNull
  public final AppCompatImageView resultPropIcon5;

  @NonNull
  public final AppCompatImageView resultPropIcon6;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TextView remainText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CountdownLayout countDownView;

  @NonNull
  public final RulesView rulesView1;

  @NonNull
  public final RulesView rulesView2;

  @NonNull
  public final ScratchView scratchView;

  /**
   * Parameters are positional and many share a type (six result icons, several TextViews), so a
   * reordered argument still compiles but wires a field to the wrong view; the parameter order
   * also differs from the field order, so match arguments by name when editing.
   */
  public ScratchActivityMainBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout resultLayout, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView machinePropIcon, @NonNull AppCompatImageView resultPropIcon1,
      @NonNull AppCompatImageView resultPropIcon2, @NonNull AppCompatImageView resultPropIcon3,
      @NonNull AppCompatImageView resultPropIcon4, @NonNull AppCompatImageView resultPropIcon5,
      @NonNull AppCompatImageView resultPropIcon6, @NonNull LottieAnimationView guideAnimation,
      @NonNull NestedScrollView scrollView, @NonNull TextView coinValueText,
      @NonNull TextView machineSixText, @NonNull TextView machineCoinText,
      @NonNull TextView remainText, @NonNull TextView titleText,
      @NonNull CountdownLayout countDownView, @NonNull RulesView rulesView1,
      @NonNull RulesView rulesView2, @NonNull ScratchView scratchView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.guideAnimation = guideAnimation;
    this.machinePropIcon = machinePropIcon;
    this.machineCoinText = machineCoinText;
    this.machineSixText = machineSixText;
    this.scrollView = scrollView;
    this.coinValueText = coinValueText;
    this.resultPropIcon1 = resultPropIcon1;
    this.resultPropIcon2 = resultPropIcon2;
    this.resultPropIcon3 = resultPropIcon3;
    this.resultPropIcon4 = resultPropIcon4;
    this.resultPropIcon5 = resultPropIcon5;
    this.resultPropIcon6 = resultPropIcon6;
    this.resultLayout = resultLayout;
    this.remainText = remainText;
    this.titleText = titleText;
    this.countDownView = countDownView;
    this.rulesView1 = rulesView1;
    this.rulesView2 = rulesView2;
    this.scratchView = scratchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the top NestedScrollView, the view to hand to setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ScratchActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes
    // on the XML root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs as its starting point, while a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.scratch_activity_main, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing resource,
    // skipping the return and falling through to the throw below; only a run where every lookup
    // succeeds returns from inside the block.
    missingId: {
      // Lookups run in this order, so if several views are missing the error names only the first
      // one checked, e.g. with both cly_result and tv_remain absent the message reports
      // cly_result. Some views checked here, such as this one, get no field, yet removing them
      // from the layout still makes bind throw.
      id = R.id.cly_machine_1;
      ConstraintLayout clyMachine1 = ViewBindings.findChildViewById(rootView, id);
      if (clyMachine1 == null) {
        break missingId;
      }

      id = R.id.cly_result;
      ConstraintLayout clyResult = ViewBindings.findChildViewById(rootView, id);
      if (clyResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_machine_1_coin;
      AppCompatImageView ivMachine1Coin = ViewBindings.findChildViewById(rootView, id);
      if (ivMachine1Coin == null) {
        break missingId;
      }

      id = R.id.iv_machine_1_prop;
      AppCompatImageView ivMachine1Prop = ViewBindings.findChildViewById(rootView, id);
      if (ivMachine1Prop == null) {
        break missingId;
      }

      id = R.id.iv_machine3;
      AppCompatImageView ivMachine3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMachine3 == null) {
        break missingId;
      }

      id = R.id.iv_machine5;
      AppCompatImageView ivMachine5 = ViewBindings.findChildViewById(rootView, id);
      if (ivMachine5 == null) {
        break missingId;
      }

      id = R.id.iv_result_prop_1;
      AppCompatImageView ivResultProp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultProp1 == null) {
        break missingId;
      }

      id = R.id.iv_result_prop_2;
      AppCompatImageView ivResultProp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultProp2 == null) {
        break missingId;
      }

      id = R.id.iv_result_prop_3;
      AppCompatImageView ivResultProp3 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultProp3 == null) {
        break missingId;
      }

      id = R.id.iv_result_prop_4;
      AppCompatImageView ivResultProp4 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultProp4 == null) {
        break missingId;
      }

      id = R.id.iv_result_prop_5;
      AppCompatImageView ivResultProp5 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultProp5 == null) {
        break missingId;
      }

      id = R.id.iv_result_prop_6;
      AppCompatImageView ivResultProp6 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultProp6 == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lly_machine_2;
      LinearLayout llyMachine2 = ViewBindings.findChildViewById(rootView, id);
      if (llyMachine2 == null) {
        break missingId;
      }

      id = R.id.lly_machine_4;
      LinearLayout llyMachine4 = ViewBindings.findChildViewById(rootView, id);
      if (llyMachine4 == null) {
        break missingId;
      }

      id = R.id.lottie_guide;
      LottieAnimationView lottieGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieGuide == null) {
        break missingId;
      }

      // Assumes the layout's root is a NestedScrollView; a different root type throws
      // ClassCastException here, and only after every lookup before this line has succeeded.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.tv_coin_title;
      TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_machine_1_6;
      TextView tvMachine16 = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine16 == null) {
        break missingId;
      }

      id = R.id.tv_machine_1_coin;
      TextView tvMachine1Coin = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine1Coin == null) {
        break missingId;
      }

      id = R.id.tv_machine_1_get;
      TextView tvMachine1Get = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine1Get == null) {
        break missingId;
      }

      id = R.id.tv_machine_1_match;
      TextView tvMachine1Match = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine1Match == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_count_down;
      CountdownLayout viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      id = R.id.view_rules1;
      RulesView viewRules1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRules1 == null) {
        break missingId;
      }

      id = R.id.view_rules2;
      RulesView viewRules2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRules2 == null) {
        break missingId;
      }

      id = R.id.view_scratch;
      ScratchView viewScratch = ViewBindings.findChildViewById(rootView, id);
      if (viewScratch == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: nestedScrollView goes in both as
      // rootView and as scrollView, ivMachine1Prop becomes machinePropIcon, tvMachine16 becomes
      // machineSixText and tvMachine1Coin becomes machineCoinText.
      return new ScratchActivityMainBinding(nestedScrollView, clyResult, ivBack,
          ivMachine1Prop, ivResultProp1, ivResultProp2, ivResultProp3, ivResultProp4,
          ivResultProp5, ivResultProp6, lottieGuide, nestedScrollView, tvCoinValue,
          tvMachine16, tvMachine1Coin, tvRemain, tvTitle, viewCountDown, viewRules1,
          viewRules2, viewScratch);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, e.g. one
    // ending in id/tv_remain, so the message points at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException fits the non-null contract of every field, since no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
