/*
 * Inflates the activity_achieve layout and exposes its NestedScrollView and five card views as
 * typed fields on a FrameLayout root. Both inflate overloads produce the root view and pass it to
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * one it cannot find. The constructor runs only after every lookup succeeds.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget.AchieveCard1View;
import app.widget.AchieveCard2View;

public final class ActivityAchieveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from view_day_step. Like every field here, it is non-null once bind has returned.
   */
  @NonNull
  public final AchieveCard2View dayStepView;

  @NonNull
  public final AchieveCard2View continuousDayView;

  @NonNull
  public final AchieveCard2View activeDayView;

  /**
   * Bound from view_total_step. It is the only card typed AchieveCard1View, so the layout must
   * hold that class under this id.
   */
  @NonNull
  public final AchieveCard1View totalStepView;

  @NonNull
  public final NestedScrollView scrollBody;

  @NonNull
  public final AchieveCard2View totalDistanceView;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by id, not the field order. Four
   * of them share the AchieveCard2View type, so passing them in a swapped order still compiles and
   * binds the wrong card.
   */
  public ActivityAchieveBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollBody, @NonNull AchieveCard2View activeDayView,
      @NonNull AchieveCard2View continuousDayView, @NonNull AchieveCard2View dayStepView,
      @NonNull AchieveCard2View totalDistanceView, @NonNull AchieveCard1View totalStepView) {
    this.rootView = rootView;
    this.scrollBody = scrollBody;
    this.activeDayView = activeDayView;
    this.continuousDayView = continuousDayView;
    this.dayStepView = dayStepView;
    this.totalDistanceView = totalDistanceView;
    this.totalStepView = totalStepView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater still uses a non-null parent to build layout params even when attachToRoot is
    // false. Attaching separately afterwards means bind always receives the layout's own root,
    // never the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.activity_achieve, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchieveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.nsv_body;
      NestedScrollView scrollBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollBody == null) {
        break missingId;
      }

      id = R.id.view_active_day;
      AchieveCard2View activeDayView = ViewBindings.findChildViewById(rootView, id);
      if (activeDayView == null) {
        break missingId;
      }

      id = R.id.view_continuous_day;
      AchieveCard2View continuousDayView = ViewBindings.findChildViewById(rootView, id);
      if (continuousDayView == null) {
        break missingId;
      }

      id = R.id.view_day_step;
      AchieveCard2View dayStepView = ViewBindings.findChildViewById(rootView, id);
      if (dayStepView == null) {
        break missingId;
      }

      id = R.id.view_total_distance;
      AchieveCard2View totalDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceView == null) {
        break missingId;
      }

      id = R.id.view_total_step;
      AchieveCard1View totalStepView = ViewBindings.findChildViewById(rootView, id);
      if (totalStepView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityAchieveBinding((FrameLayout) rootView, scrollBody, activeDayView,
          continuousDayView, dayStepView, totalDistanceView, totalStepView);
    }
    // This line is reached only through a break. getResourceName turns the failing id into a name
    // of the form package:id/entry. For example, if the last card is absent the message ends in
    // ":id/view_total_step".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
