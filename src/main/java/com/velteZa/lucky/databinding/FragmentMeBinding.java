/*
 * Binds the profile screen layout, rooted in a NestedScrollView, to typed references for the login
 * block, avatar, three login texts, ten settings rows and three nested bindings: achieve module,
 * withdraw module and banner ad. bind checks each required id in a fixed order and builds the
 * nested bindings as their included roots are found. Once every lookup passes, it casts the root.
 * A missing id ends in a NullPointerException that names that id. rootView and scrollView hold the
 * same NestedScrollView, and both inflate overloads inflate the layout and then call bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthandfitness.android.luckysteps.R;

import app.widget.SettingsItemView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clyLogin;

  /**
   * Built from the include_achieve root by that binding's own bind, so the module's inner views
   * are reached through this field.
   */
  @NonNull
  public final LayoutIncludeAchieveModuleBinding includeAchieve;

  @NonNull
  public final LayoutIncludeWithdrawModuleBinding includeWithdraw;

  @NonNull
  public final SettingsItemView itemAppVersion;

  @NonNull
  public final SettingsItemView itemCoinRecordList;

  @NonNull
  public final SettingsItemView itemEarnCoin;

  @NonNull
  public final SettingsItemView itemForRecord;

  @NonNull
  public final SettingsItemView itemInviteCode;

  @NonNull
  public final SettingsItemView itemMyInfo;

  @NonNull
  public final SettingsItemView itemPermission;

  @NonNull
  public final SettingsItemView itemPrivacyPolicy;

  @NonNull
  public final SettingsItemView itemStepGoal;

  @NonNull
  public final SettingsItemView itemUiMode;

  @NonNull
  public final ShapeableImageView ivLoginAvatar;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvLoginUserid;

  @NonNull
  public final TextView tvLoginUseridCopy;

  @NonNull
  public final LayoutNativeSalfContainerBinding viewBannerAd;

  /**
   * Refers to the same object as rootView, since bind assigns it by casting the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clyLogin,
      @NonNull LayoutIncludeAchieveModuleBinding includeAchieve,
      @NonNull LayoutIncludeWithdrawModuleBinding includeWithdraw,
      @NonNull SettingsItemView itemAppVersion, @NonNull SettingsItemView itemCoinRecordList,
      @NonNull SettingsItemView itemEarnCoin, @NonNull SettingsItemView itemForRecord,
      @NonNull SettingsItemView itemInviteCode, @NonNull SettingsItemView itemMyInfo,
      @NonNull SettingsItemView itemPermission, @NonNull SettingsItemView itemPrivacyPolicy,
      @NonNull SettingsItemView itemStepGoal, @NonNull SettingsItemView itemUiMode,
      @NonNull ShapeableImageView ivLoginAvatar, @NonNull TextView tvLoginName,
      @NonNull TextView tvLoginUserid, @NonNull TextView tvLoginUseridCopy,
      @NonNull LayoutNativeSalfContainerBinding viewBannerAd, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.clyLogin = clyLogin;
    this.includeAchieve = includeAchieve;
    this.includeWithdraw = includeWithdraw;
    this.itemAppVersion = itemAppVersion;
    this.itemCoinRecordList = itemCoinRecordList;
    this.itemEarnCoin = itemEarnCoin;
    this.itemForRecord = itemForRecord;
    this.itemInviteCode = itemInviteCode;
    this.itemMyInfo = itemMyInfo;
    this.itemPermission = itemPermission;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemStepGoal = itemStepGoal;
    this.itemUiMode = itemUiMode;
    this.ivLoginAvatar = ivLoginAvatar;
    this.tvLoginName = tvLoginName;
    this.tvLoginUserid = tvLoginUserid;
    this.tvLoginUseridCopy = tvLoginUseridCopy;
    this.viewBannerAd = viewBannerAd;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Control leaves this block either through the return or through a break. After a break, id
    // still holds the failed lookup's id. For example, a missing item_ui_mode leaves id as
    // R.id.item_ui_mode for the message.
    missingId: {
      // card_step_per must be present for bind to succeed, but it is not passed on and has no
      // field.
      id = R.id.card_step_per;
      CardView cardStepPer = ViewBindings.findChildViewById(rootView, id);
      if (cardStepPer == null) {
        break missingId;
      }

      id = R.id.cly_login;
      ConstraintLayout clyLogin = ViewBindings.findChildViewById(rootView, id);
      if (clyLogin == null) {
        break missingId;
      }

      // An included layout is fetched as a plain View because only its root is needed here. Its
      // own binding is created immediately after the presence check.
      id = R.id.include_achieve;
      View includeAchieve = ViewBindings.findChildViewById(rootView, id);
      if (includeAchieve == null) {
        break missingId;
      }
      LayoutIncludeAchieveModuleBinding achieveBinding = LayoutIncludeAchieveModuleBinding.bind(includeAchieve);

      id = R.id.include_withdraw;
      View includeWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (includeWithdraw == null) {
        break missingId;
      }
      LayoutIncludeWithdrawModuleBinding withdrawBinding = LayoutIncludeWithdrawModuleBinding.bind(includeWithdraw);

      // The ten settings rows looked up from here on share the SettingsItemView type. Each must
      // exist, and the order in which they are passed to the constructor alone decides which field
      // gets which row.
      id = R.id.item_app_version;
      SettingsItemView itemAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemAppVersion == null) {
        break missingId;
      }

      id = R.id.item_coin_record_list;
      SettingsItemView itemCoinRecordList = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinRecordList == null) {
        break missingId;
      }

      id = R.id.item_earn_coin;
      SettingsItemView itemEarnCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemEarnCoin == null) {
        break missingId;
      }

      id = R.id.item_for_record;
      SettingsItemView itemForRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemForRecord == null) {
        break missingId;
      }

      id = R.id.item_invite_code;
      SettingsItemView itemInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteCode == null) {
        break missingId;
      }

      id = R.id.item_my_info;
      SettingsItemView itemMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemMyInfo == null) {
        break missingId;
      }

      id = R.id.item_permission;
      SettingsItemView itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }

      id = R.id.item_privacy_policy;
      SettingsItemView itemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.item_step_goal;
      SettingsItemView itemStepGoal = ViewBindings.findChildViewById(rootView, id);
      if (itemStepGoal == null) {
        break missingId;
      }

      id = R.id.item_ui_mode;
      SettingsItemView itemUiMode = ViewBindings.findChildViewById(rootView, id);
      if (itemUiMode == null) {
        break missingId;
      }

      // The avatar is a ShapeableImageView. A layout with a different view type under this id
      // fails at this assignment, not at the null check.
      id = R.id.iv_login_avatar;
      ShapeableImageView ivLoginAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAvatar == null) {
        break missingId;
      }

      id = R.id.tv_login_name;
      TextView tvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginName == null) {
        break missingId;
      }

      // tvLoginName, tvLoginUserid and tvLoginUseridCopy are all TextView, so their ids must stay
      // matched to the right variables.
      id = R.id.tv_login_userid;
      TextView tvLoginUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUserid == null) {
        break missingId;
      }

      id = R.id.tv_login_userid_copy;
      TextView tvLoginUseridCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUseridCopy == null) {
        break missingId;
      }

      id = R.id.view_banner_ad;
      View viewBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerAd == null) {
        break missingId;
      }
      LayoutNativeSalfContainerBinding bannerAdBinding = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

      // Unlike the income and healthy bindings, this cast comes after every lookup. A root of the
      // wrong type therefore raises a ClassCastException only once all seventeen ids are found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Arguments must match the constructor's order exactly. Ten SettingsItemView values and
      // three TextView values share types, so a swapped pair would still compile but bind rows and
      // texts to the wrong fields.
      return new FragmentMeBinding((NestedScrollView) rootView, clyLogin, achieveBinding, withdrawBinding,
          itemAppVersion, itemCoinRecordList, itemEarnCoin, itemForRecord, itemInviteCode, itemMyInfo,
          itemPermission, itemPrivacyPolicy, itemStepGoal, itemUiMode, ivLoginAvatar, tvLoginName,
          tvLoginUserid, tvLoginUseridCopy, bannerAdBinding, scrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the returned root is detached and its layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
