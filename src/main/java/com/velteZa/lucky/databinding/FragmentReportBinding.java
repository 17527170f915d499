/*
 * Binds the report screen's view tree to typed, final fields so callers reach each child without
 * repeating lookups. Either inflate overload builds the tree from the report layout and passes its
 * root to bind. bind looks up every required child in a fixed order and stops at the first one
 * that is absent. Children that are included layouts are wrapped in their own binding classes, so
 * their inner views are reached through fields such as dayReport. A built instance never changes,
 * and getRoot exposes the CoordinatorLayout at the top of the tree.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget.AchieveMedalView;

/**
 * Holds one reference per required view. The constructor sets each field once, so a binding stays
 * tied to the single tree it was bound from.
 */
public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout achieveLayout;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ProgressBar achieveProgress;

  @NonNull
  public final TextView achieveLevelName;

  @NonNull
  public final TextView achieveLevelTip;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView kcal;

  @NonNull
  public final AppCompatTextView step;

  @NonNull
  public final AchieveMedalView achieveMedal;

  /**
   * Nested binding for an included layout. Its own children are reached through this object rather
   * than as fields of this class.
   */
  @NonNull
  public final LayoutNativeSalfContainerBinding bannerAd;

  @NonNull
  public final LayoutDayReportBinding dayReport;

  @NonNull
  public final LayoutMonthReportBinding monthReport;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutWeekReportBinding weekReport;

  /**
   * Stores the views as given, without checking them. bind is the path that ensures each one was
   * found, so direct callers must pass non-null views taken from the same tree.
   */
  public FragmentReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout achieveLayout, @NonNull ImageView selectIcon,
      @NonNull ProgressBar achieveProgress, @NonNull TextView achieveLevelName,
      @NonNull TextView achieveLevelTip, @NonNull AppCompatTextView distance,
      @NonNull AppCompatTextView duration, @NonNull AppCompatTextView kcal,
      @NonNull AppCompatTextView step, @NonNull AchieveMedalView achieveMedal,
      @NonNull LayoutNativeSalfContainerBinding bannerAd, @NonNull LayoutDayReportBinding dayReport,
      @NonNull LayoutMonthReportBinding monthReport, @NonNull NestedScrollView scrollView,
      @NonNull LayoutWeekReportBinding weekReport) {
    this.rootView = rootView;
    this.achieveLayout = achieveLayout;
    this.selectIcon = selectIcon;
    this.achieveProgress = achieveProgress;
    this.achieveLevelName = achieveLevelName;
    this.achieveLevelTip = achieveLevelTip;
    this.distance = distance;
    this.duration = duration;
    this.kcal = kcal;
    this.step = step;
    this.achieveMedal = achieveMedal;
    this.bannerAd = bannerAd;
    this.dayReport = dayReport;
    this.monthReport = monthReport;
    this.scrollView = scrollView;
    this.weekReport = weekReport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Typed as View to satisfy ViewBinding, but it holds the CoordinatorLayout that bind cast the
    // root to.
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container. Callers that need those
    // should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent generate layout params for the root
    // without adding it. Adding happens below only when asked, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still names the view that was not found.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.cly_achieve;
      ConstraintLayout achieveLayout = ViewBindings.findChildViewById(rootView, id);
      if (achieveLayout == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.pager_title;
      ConstraintLayout pagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitle == null) {
        break missingId;
      }

      id = R.id.pgbar_achieve_level;
      ProgressBar achieveProgress = ViewBindings.findChildViewById(rootView, id);
      if (achieveProgress == null) {
        break missingId;
      }

      id = R.id.tv_achieve_level_name;
      TextView achieveLevelName = ViewBindings.findChildViewById(rootView, id);
      if (achieveLevelName == null) {
        break missingId;
      }

      id = R.id.tv_achieve_level_tip;
      TextView achieveLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (achieveLevelTip == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tvKcal;
      AppCompatTextView kcal = ViewBindings.findChildViewById(rootView, id);
      if (kcal == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.view_achieve_medal;
      AchieveMedalView achieveMedal = ViewBindings.findChildViewById(rootView, id);
      if (achieveMedal == null) {
        break missingId;
      }

      id = R.id.view_banner_ad;
      View viewBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerAd == null) {
        break missingId;
      }
      // The included layout's root is found first, then its own binding checks its inner children.
      // A missing inner view therefore throws from that nested bind rather than from here.
      LayoutNativeSalfContainerBinding bannerAd = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

      id = R.id.view_day;
      View viewDay = ViewBindings.findChildViewById(rootView, id);
      if (viewDay == null) {
        break missingId;
      }
      LayoutDayReportBinding dayReport = LayoutDayReportBinding.bind(viewDay);

      id = R.id.view_month;
      View viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }
      LayoutMonthReportBinding monthReport = LayoutMonthReportBinding.bind(viewMonth);

      id = R.id.view_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_week;
      View viewWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewWeek == null) {
        break missingId;
      }
      LayoutWeekReportBinding weekReport = LayoutWeekReportBinding.bind(viewWeek);

      // The cast throws ClassCastException if the bound tree's root is not a CoordinatorLayout.
      return new FragmentReportBinding((CoordinatorLayout) rootView, achieveLayout, selectIcon,
          achieveProgress, achieveLevelName, achieveLevelTip, distance, duration, kcal, step,
          achieveMedal, bannerAd, dayReport, monthReport, scrollView, weekReport);
    }
    // Example: if tv_duration is absent, id still holds R.id.tv_duration, and the message ends
    // with its full resource name in the form package:id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
