/*
 * Gives typed access to the invite friends screen, which has thirteen required children under a
 * NestedScrollView root. inflate builds the tree and, when asked, attaches it to the parent, then
 * passes it to bind. bind looks up each child in the order its fields are declared. It stops at
 * the first absent one and throws with that id's resource name, so a returned binding has every
 * field set.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * Binds activity_invite_friends: the invite code cells and share button, the invite progress, the
 * milestone task list with its empty holder, and the invited user list.
 */
public final class ActivityInviteFriendsBinding implements ViewBinding {
  /**
   * Kept private. getRoot exposes it with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Required like every other child, so bind fails without it even when the task list is not
   * empty.
   */
  @NonNull
  public final ImageView ivInviteTaskListEmptyHolder;

  @NonNull
  public final LinearLayout llyInviteCode;

  @NonNull
  public final ProgressBar pbInvitedTargetCount;

  /**
   * The two lists are separate RecyclerViews, each needing its own adapter and layout manager from
   * the caller.
   */
  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvGetStepsNum;

  @NonNull
  public final TextView tvHasInviteNum;

  @NonNull
  public final TextView tvInviteCodeShare;

  @NonNull
  public final TextView tvInviteUserListEmptyShare;

  @NonNull
  public final TextView tvInvitedTargetPercent;

  @NonNull
  public final TextView tvRule;

  /**
   * The private constructor means instances come only from bind, after every view has been
   * checked.
   */
  private ActivityInviteFriendsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout clContent, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivInviteTaskListEmptyHolder, @NonNull LinearLayout llyInviteCode, @NonNull ProgressBar pbInvitedTargetCount, @NonNull RecyclerView rvTaskList, @NonNull RecyclerView rvUserList, @NonNull TextView tvGetStepsNum, @NonNull TextView tvHasInviteNum, @NonNull TextView tvInviteCodeShare, @NonNull TextView tvInviteUserListEmptyShare, @NonNull TextView tvInvitedTargetPercent, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivInviteTaskListEmptyHolder = ivInviteTaskListEmptyHolder;
    this.llyInviteCode = llyInviteCode;
    this.pbInvitedTargetCount = pbInvitedTargetCount;
    this.rvTaskList = rvTaskList;
    this.rvUserList = rvUserList;
    this.tvGetStepsNum = tvGetStepsNum;
    this.tvHasInviteNum = tvHasInviteNum;
    this.tvInviteCodeShare = tvInviteCodeShare;
    this.tvInviteUserListEmptyShare = tvInviteUserListEmptyShare;
    this.tvInvitedTargetPercent = tvInvitedTargetPercent;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent's layout parameters apply, and it is added
    // below. Passing true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first lookup. If the layout lacks cl_content and several later views, the
      // error still names only cl_content.
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_invite_task_list_empty_holder;
      // Each lookup is assigned to its declared type by a generic cast. A view of another type
      // under this id throws ClassCastException rather than the missing-view error.
      ImageView ivInviteTaskListEmptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteTaskListEmptyHolder == null) {
        break missingId;
      }

      id = R.id.lly_invite_code;
      LinearLayout llyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (llyInviteCode == null) {
        break missingId;
      }

      id = R.id.pb_invited_target_count;
      ProgressBar pbInvitedTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (pbInvitedTargetCount == null) {
        break missingId;
      }

      // rv_task_list and rv_user_list are checked one after the other. If only the second is
      // absent, id is R.id.rv_user_list when the block is left.
      id = R.id.rv_task_list;
      RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tv_get_steps_num;
      TextView tvGetStepsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStepsNum == null) {
        break missingId;
      }

      id = R.id.tv_has_invite_num;
      TextView tvHasInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHasInviteNum == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_share;
      TextView tvInviteCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeShare == null) {
        break missingId;
      }

      id = R.id.tv_invite_user_list_empty_share;
      TextView tvInviteUserListEmptyShare = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUserListEmptyShare == null) {
        break missingId;
      }

      id = R.id.tv_invited_target_percent;
      TextView tvInvitedTargetPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedTargetPercent == null) {
        break missingId;
      }

      // This is the thirteenth and last lookup; getting past it means every required child exists.
      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The root is cast, not looked up, so only its type is checked, and that happens here, after
      // all the children.
      return new ActivityInviteFriendsBinding((NestedScrollView) rootView, clContent, ivBack, ivInviteTaskListEmptyHolder, llyInviteCode, pbInvitedTargetCount, rvTaskList, rvUserList, tvGetStepsNum, tvHasInviteNum, tvInviteCodeShare, tvInviteUserListEmptyShare, tvInvitedTargetPercent, tvRule);
    }
    // This is reached only by a break, and id then holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
