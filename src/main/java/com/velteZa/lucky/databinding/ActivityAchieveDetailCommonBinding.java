/*
 * Inflates the activity_achieve_detail_common layout and exposes seven of its children as typed
 * fields on a ConstraintLayout root: the toolbar back button, progress bar, list, two texts,
 * toolbar title and medal view. inflate passes the inflated root to bind. bind checks eleven
 * children by id in a fixed order and throws on the first one that is absent. The three medal
 * images and the share button must exist for bind to succeed, but no fields hold them.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.guide.ParallelogramProgressView;
import app.widget.AchieveMedalView;

public final class ActivityAchieveDetailCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from rv_achieve_list.
   */
  @NonNull
  public final RecyclerView achieveList;

  /**
   * Bound from tv_cur_achieve_tip.
   */
  @NonNull
  public final TextView curAchieveTip;

  /**
   * Bound from tv_cur_achieve_title.
   */
  @NonNull
  public final TextView curAchieveTitle;

  /**
   * Bound from view_cur_achieve_medal, which must be an AchieveMedalView in the layout.
   */
  @NonNull
  public final AchieveMedalView medalView;

  /**
   * Bound from pgbar_cur_achieve_progress, typed ParallelogramProgressView.
   */
  @NonNull
  public final ParallelogramProgressView progressBar;

  /**
   * Bound from iv_toolbar_back.
   */
  @NonNull
  public final AppCompatImageView toolbarBackButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Argument order matches bind's lookup order for the stored views, not the field order. Three
   * TextView parameters sit side by side, so swapping the tip, title or toolbar title still
   * compiles and binds the wrong text.
   */
  public ActivityAchieveDetailCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView toolbarBackButton, @NonNull ParallelogramProgressView progressBar,
      @NonNull RecyclerView achieveList, @NonNull TextView curAchieveTip,
      @NonNull TextView curAchieveTitle, @NonNull TextView toolbarTitle,
      @NonNull AchieveMedalView medalView) {
    this.rootView = rootView;
    this.toolbarBackButton = toolbarBackButton;
    this.progressBar = progressBar;
    this.achieveList = achieveList;
    this.curAchieveTip = curAchieveTip;
    this.curAchieveTitle = curAchieveTitle;
    this.toolbarTitle = toolbarTitle;
    this.medalView = medalView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchieveDetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchieveDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root pick up the parent's layout params
    // without being added to it yet.
    View root = inflater.inflate(R.layout.activity_achieve_detail_common, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchieveDetailCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id names the first one that is missing.
    int id;
    missingId: {
      // Each of the three medal image ids must be present. If any one is missing, bind throws even
      // though none of them is passed to the constructor.
      id = R.id.iv_medal_base;
      AppCompatImageView ivMedalBase = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBase == null) {
        break missingId;
      }

      id = R.id.iv_medal_light;
      AppCompatImageView ivMedalLight = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalLight == null) {
        break missingId;
      }

      id = R.id.iv_medal_wing;
      AppCompatImageView ivMedalWing = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalWing == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      // iv_toolbar_share is required in the same way: checked for presence but not exposed.
      id = R.id.iv_toolbar_share;
      AppCompatImageView ivToolbarShare = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarShare == null) {
        break missingId;
      }

      id = R.id.pgbar_cur_achieve_progress;
      ParallelogramProgressView pgbarCurAchieveProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgbarCurAchieveProgress == null) {
        break missingId;
      }

      id = R.id.rv_achieve_list;
      RecyclerView rvAchieveList = ViewBindings.findChildViewById(rootView, id);
      if (rvAchieveList == null) {
        break missingId;
      }

      id = R.id.tv_cur_achieve_tip;
      TextView tvCurAchieveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCurAchieveTip == null) {
        break missingId;
      }

      id = R.id.tv_cur_achieve_title;
      TextView tvCurAchieveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurAchieveTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_cur_achieve_medal;
      AchieveMedalView viewCurAchieveMedal = ViewBindings.findChildViewById(rootView, id);
      if (viewCurAchieveMedal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityAchieveDetailCommonBinding((ConstraintLayout) rootView, ivToolbarBack,
          pgbarCurAchieveProgress, rvAchieveList, tvCurAchieveTip, tvCurAchieveTitle,
          tvToolbarTitle, viewCurAchieveMedal);
    }
    // The thrown message names the first failed id. For example, without the wing image it ends in
    // ":id/iv_medal_wing".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
