/*
 * Binds the step screen's view tree to typed, final fields. These cover four numbered task slots,
 * a progress gauge, a list, several custom widgets and a set of included layouts. Either inflate
 * overload builds the tree from the step layout and hands its root to bind. bind resolves each
 * child in a fixed order and throws at the first one that is absent. Included layouts get their
 * own nested bindings, which check their inner views in turn. Once built, the binding is immutable
 * and getRoot exposes the ConstraintLayout at the top.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget.CountDownRedEnvelopeView;
import app.widget.SleepMainCardView;

import app.guide.InterceptScrollView;
import app.guide.ArcGaugeView;

import app.widget2.SimpleShapeButton;

/**
 * Each field is filled exactly once by the constructor, so every reference belongs to the single
 * tree passed to bind.
 */
public final class FragmentStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each task slot is found through two ids: a fl_task_N container here and a view_task_N include
   * further down. Both ids of each numbered pair must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout task1Layout;

  @NonNull
  public final FrameLayout task2Layout;

  @NonNull
  public final FrameLayout task3Layout;

  @NonNull
  public final FrameLayout task4Layout;

  @NonNull
  public final AppCompatImageView hand;

  @NonNull
  public final AppCompatImageView pointHand;

  @NonNull
  public final ArcGaugeView stepProgress;

  @NonNull
  public final RecyclerView stepPointList;

  @NonNull
  public final SimpleShapeButton getGoldText;

  @NonNull
  public final LayoutNativeSalfContainerBinding bannerAd;

  @NonNull
  public final LayoutIncomeGameBinding incomeGame;

  @NonNull
  public final LayoutMyCoinBinding myCoins;

  @NonNull
  public final CountDownRedEnvelopeView redEnvelope;

  @NonNull
  public final LayoutStepReportBinding stepReport;

  @NonNull
  public final InterceptScrollView scrollView;

  @NonNull
  public final SleepMainCardView sleep;

  /**
   * A single binding class serves all four bubbles. Each instance wraps a different include root,
   * so the four never share views.
   */
  @NonNull
  public final LayoutStepBubbleBinding task1Bubble;

  @NonNull
  public final LayoutStepBubbleBinding task2Bubble;

  @NonNull
  public final LayoutStepBubbleBinding task3Bubble;

  @NonNull
  public final LayoutStepBubbleBinding task4Bubble;

  @NonNull
  public final LayoutHealthyWaterBinding healthyWater;

  /**
   * Accepts the views as given, without checks. Only bind ensures that each was found, so direct
   * callers must supply non-null views from one tree.
   */
  public FragmentStepBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout task1Layout,
      @NonNull FrameLayout task2Layout, @NonNull FrameLayout task3Layout,
      @NonNull FrameLayout task4Layout, @NonNull AppCompatImageView hand,
      @NonNull AppCompatImageView pointHand, @NonNull ArcGaugeView stepProgress,
      @NonNull RecyclerView stepPointList, @NonNull SimpleShapeButton getGoldText,
      @NonNull LayoutNativeSalfContainerBinding bannerAd, @NonNull LayoutIncomeGameBinding incomeGame,
      @NonNull LayoutMyCoinBinding myCoins, @NonNull CountDownRedEnvelopeView redEnvelope,
      @NonNull LayoutStepReportBinding stepReport, @NonNull InterceptScrollView scrollView,
      @NonNull SleepMainCardView sleep, @NonNull LayoutStepBubbleBinding task1Bubble,
      @NonNull LayoutStepBubbleBinding task2Bubble, @NonNull LayoutStepBubbleBinding task3Bubble,
      @NonNull LayoutStepBubbleBinding task4Bubble,
      @NonNull LayoutHealthyWaterBinding healthyWater) {
    this.rootView = rootView;
    this.task1Layout = task1Layout;
    this.task2Layout = task2Layout;
    this.task3Layout = task3Layout;
    this.task4Layout = task4Layout;
    this.hand = hand;
    this.pointHand = pointHand;
    this.stepProgress = stepProgress;
    this.stepPointList = stepPointList;
    this.getGoldText = getGoldText;
    this.bannerAd = bannerAd;
    this.incomeGame = incomeGame;
    this.myCoins = myCoins;
    this.redEnvelope = redEnvelope;
    this.stepReport = stepReport;
    this.scrollView = scrollView;
    this.sleep = sleep;
    this.task1Bubble = task1Bubble;
    this.task2Bubble = task2Bubble;
    this.task3Bubble = task3Bubble;
    this.task4Bubble = task4Bubble;
    this.healthyWater = healthyWater;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Declared as View for ViewBinding, but it is the ConstraintLayout that bind cast the root to.
    return rootView;
  }

  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params. Use the three-argument
    // overload when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent generate layout params for the root
    // without adding it. This also keeps root as the layout's own top view, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_step, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    // Lookups run in the order below. A break leaves id on the first absent view, so that is the
    // one reported even if later views are also absent. The block is left without returning only
    // on failure.
    missingId: {
      id = R.id.fl_task_1;
      FrameLayout task1Layout = ViewBindings.findChildViewById(rootView, id);
      if (task1Layout == null) {
        break missingId;
      }

      id = R.id.fl_task_2;
      FrameLayout task2Layout = ViewBindings.findChildViewById(rootView, id);
      if (task2Layout == null) {
        break missingId;
      }

      id = R.id.fl_task_3;
      FrameLayout task3Layout = ViewBindings.findChildViewById(rootView, id);
      if (task3Layout == null) {
        break missingId;
      }

      id = R.id.fl_task_4;
      FrameLayout task4Layout = ViewBindings.findChildViewById(rootView, id);
      if (task4Layout == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      AppCompatImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.iv_point_hand;
      AppCompatImageView pointHand = ViewBindings.findChildViewById(rootView, id);
      if (pointHand == null) {
        break missingId;
      }

      id = R.id.pro_step;
      // findChildViewById is generic, so the assignment casts. A view with this id of another
      // class fails with ClassCastException rather than being reported as missing.
      ArcGaugeView stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      id = R.id.recycler_step_point;
      RecyclerView stepPointList = ViewBindings.findChildViewById(rootView, id);
      if (stepPointList == null) {
        break missingId;
      }

      id = R.id.tv_get_gold;
      SimpleShapeButton getGoldText = ViewBindings.findChildViewById(rootView, id);
      if (getGoldText == null) {
        break missingId;
      }

      // The report screen's binding uses the same id name. Lookups only search under this
      // rootView, so the two trees do not interfere.
      id = R.id.view_banner_ad;
      View viewBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerAd == null) {
        break missingId;
      }
      LayoutNativeSalfContainerBinding bannerAd = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

      id = R.id.view_game;
      View viewGame = ViewBindings.findChildViewById(rootView, id);
      if (viewGame == null) {
        break missingId;
      }
      // The include root is found here, then its own binding verifies its inner children. A
      // missing inner view throws from that nested bind.
      LayoutIncomeGameBinding incomeGame = LayoutIncomeGameBinding.bind(viewGame);

      id = R.id.view_my_coins;
      View viewMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (viewMyCoins == null) {
        break missingId;
      }
      LayoutMyCoinBinding myCoins = LayoutMyCoinBinding.bind(viewMyCoins);

      id = R.id.view_red_envelope;
      CountDownRedEnvelopeView redEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelope == null) {
        break missingId;
      }

      id = R.id.view_report;
      View viewReport = ViewBindings.findChildViewById(rootView, id);
      if (viewReport == null) {
        break missingId;
      }
      LayoutStepReportBinding stepReport = LayoutStepReportBinding.bind(viewReport);

      id = R.id.view_scroll;
      InterceptScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_sleep;
      SleepMainCardView sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.view_task_1;
      View viewTask1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTask1 == null) {
        break missingId;
      }
      // Bound from its own include root, separate from task1Layout, which was found by a different
      // id.
      LayoutStepBubbleBinding task1Bubble = LayoutStepBubbleBinding.bind(viewTask1);

      id = R.id.view_task_2;
      View viewTask2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTask2 == null) {
        break missingId;
      }
      LayoutStepBubbleBinding task2Bubble = LayoutStepBubbleBinding.bind(viewTask2);

      id = R.id.view_task_3;
      View viewTask3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTask3 == null) {
        break missingId;
      }
      LayoutStepBubbleBinding task3Bubble = LayoutStepBubbleBinding.bind(viewTask3);

      id = R.id.view_task_4;
      View viewTask4 = ViewBindings.findChildViewById(rootView, id);
      if (viewTask4 == null) {
        break missingId;
      }
      LayoutStepBubbleBinding task4Bubble = LayoutStepBubbleBinding.bind(viewTask4);

      id = R.id.view_water;
      View viewWater = ViewBindings.findChildViewById(rootView, id);
      if (viewWater == null) {
        break missingId;
      }
      LayoutHealthyWaterBinding healthyWater = LayoutHealthyWaterBinding.bind(viewWater);

      // The cast throws ClassCastException if the bound tree's root is not a ConstraintLayout.
      return new FragmentStepBinding((ConstraintLayout) rootView, task1Layout, task2Layout,
          task3Layout, task4Layout, hand, pointHand, stepProgress, stepPointList, getGoldText,
          bannerAd, incomeGame, myCoins, redEnvelope, stepReport, scrollView, sleep, task1Bubble,
          task2Bubble, task3Bubble, task4Bubble, healthyWater);
    }
    // Example: if view_water is absent, id still equals R.id.view_water when the block breaks, and
    // the message ends with a name in the form package:id/view_water.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
