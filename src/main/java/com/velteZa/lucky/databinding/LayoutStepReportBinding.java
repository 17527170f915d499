/*
 * Binds the step report layout: the ConstraintLayout root, three ConstraintLayout rows and six
 * text views. inflate builds the tree and passes its root to bind. bind casts the root first, then
 * looks up ten ids in a fixed order and throws naming the first one absent. Nine of the found
 * views go to the constructor; tv_title is required but not kept.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutStepReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Although the ids start with ll_, ll_kcal, ll_km and ll_time are typed ConstraintLayout here.
   * The layout must declare them as ConstraintLayout or a subclass, or bind throws
   * ClassCastException at assignment.
   */
  @NonNull
  public final ConstraintLayout llKcal;

  @NonNull
  public final ConstraintLayout llKm;

  @NonNull
  public final ConstraintLayout llTime;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvWalkingDuration;

  public LayoutStepReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llKcal, @NonNull ConstraintLayout llKm,
      @NonNull ConstraintLayout llTime, @NonNull TextView tvCalories, @NonNull TextView tvDistance,
      @NonNull TextView tvKcal, @NonNull TextView tvKm, @NonNull TextView tvMore,
      @NonNull TextView tvWalkingDuration) {
    this.rootView = rootView;
    this.llKcal = llKcal;
    this.llKm = llKm;
    this.llTime = llTime;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvKcal = tvKcal;
    this.tvKm = tvKm;
    this.tvMore = tvMore;
    this.tvWalkingDuration = tvWalkingDuration;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_step_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepReportBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Unlike the other bindings here, the root is cast before any lookup. A root of the wrong
      // type therefore throws ClassCastException at once, even if children are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ll_kcal;
      ConstraintLayout llKcal = ViewBindings.findChildViewById(rootView, id);
      if (llKcal == null) {
        break missingId;
      }

      id = R.id.ll_km;
      ConstraintLayout llKm = ViewBindings.findChildViewById(rootView, id);
      if (llKm == null) {
        break missingId;
      }

      id = R.id.ll_time;
      ConstraintLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // This id is spelled tvKcal in camel case, while its neighbours use underscores, such as
      // tv_km. Renaming it in the layout means changing this constant.
      id = R.id.tvKcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Only checked for presence; tvTitle is not passed to the constructor.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_walking_duration;
      TextView tvWalkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkingDuration == null) {
        break missingId;
      }

      // Six TextView arguments follow in a row, so swapping two of them, for example tvKcal and
      // tvKm, still compiles and crosses the displayed values.
      return new LayoutStepReportBinding(rootLayout, llKcal, llKm, llTime,
          tvCalories, tvDistance, tvKcal, tvKm, tvMore, tvWalkingDuration);
    }
    // Example: if every lookup up to tv_more succeeds but tv_title is missing, id is
    // R.id.tv_title, and the NullPointerException message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
