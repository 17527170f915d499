/*
 * Binds layout_income_today_task: a ConstraintLayout root and nine child views kept as fields,
 * among them a constraint Group, a LinearLayout, a Lottie animation view, a RecyclerView and a
 * ContentLoadingProgressBar. bind looks up eleven IDs in a fixed order. iv_task_gift_polygon and
 * tv_game_title must exist but are not kept. The first missing ID ends the lookups and is named in
 * a NullPointerException; otherwise the constructor gets the root and the nine kept views in
 * declaration order.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

public final class LayoutIncomeTodayTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: it draws nothing itself, and its visibility is applied to the views
   * it references.
   */
  @NonNull
  public final Group gpPro;

  /**
   * A LinearLayout, unlike gpPro; bind casts the gp_time view to this type, so a different view
   * class there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout gpTime;

  @NonNull
  public final LottieAnimationView ivCountDown;

  @NonNull
  public final AppCompatImageView ivTaskGift;

  @NonNull
  public final LinearLayout llTaskGift;

  @NonNull
  public final RecyclerView recyclerTask;

  @NonNull
  public final ContentLoadingProgressBar taskProgressbar;

  @NonNull
  public final TextView tvTaskPro;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views as passed. bind supplies them only after every one, including the two unkept
   * views, was found.
   */
  public LayoutIncomeTodayTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpPro,
      @NonNull LinearLayout gpTime, @NonNull LottieAnimationView ivCountDown,
      @NonNull AppCompatImageView ivTaskGift, @NonNull LinearLayout llTaskGift,
      @NonNull RecyclerView recyclerTask, @NonNull ContentLoadingProgressBar taskProgressbar,
      @NonNull TextView tvTaskPro, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gpPro = gpPro;
    this.gpTime = gpTime;
    this.ivCountDown = ivCountDown;
    this.ivTaskGift = ivTaskGift;
    this.llTaskGift = llTaskGift;
    this.recyclerTask = recyclerTask;
    this.taskProgressbar = taskProgressbar;
    this.tvTaskPro = tvTaskPro;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncomeTodayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomeTodayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked, so parent may be null only if attachToParent
    // is false.
    View root = inflater.inflate(R.layout.layout_income_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncomeTodayTaskBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of another type throws ClassCastException first.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.gp_pro;
      // Group is itself a View subclass, so it is found by ID like any child. Its lookup comes
      // first, so it is reported ahead of any other missing ID.
      Group gpPro = ViewBindings.findChildViewById(rootView, id);
      if (gpPro == null) {
        break missingId;
      }

      id = R.id.gp_time;
      LinearLayout gpTime = ViewBindings.findChildViewById(rootView, id);
      if (gpTime == null) {
        break missingId;
      }

      id = R.id.iv_count_down;
      LottieAnimationView ivCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDown == null) {
        break missingId;
      }

      id = R.id.iv_task_gift;
      AppCompatImageView ivTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskGift == null) {
        break missingId;
      }

      id = R.id.iv_task_gift_polygon;
      // The polygon image is only a presence check. If it alone is missing, the block exits after
      // five lookups and the message names iv_task_gift_polygon.
      AppCompatImageView ivTaskGiftPolygon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskGiftPolygon == null) {
        break missingId;
      }

      id = R.id.ll_task_gift;
      LinearLayout llTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (llTaskGift == null) {
        break missingId;
      }

      id = R.id.recycler_task;
      RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.task_progressbar;
      // The declared type is ContentLoadingProgressBar, so a plain ProgressBar under
      // task_progressbar would fail the cast.
      ContentLoadingProgressBar taskProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_pro;
      TextView tvTaskPro = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPro == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter order, with the two unkept views left
      // out.
      return new LayoutIncomeTodayTaskBinding(rootLayout, gpPro, gpTime,
          ivCountDown, ivTaskGift, llTaskGift, recyclerTask, taskProgressbar, tvTaskPro, tvTime);
    }
    // Turns the ID left in id by the failing lookup into its resource name and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
