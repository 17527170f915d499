/*
 * Binds the layout R.layout.dialog_achieve_light, a FrameLayout root, into typed fields for an
 * animation, a reward button, a title, a close image and a medal view. bind checks seven child IDs
 * and keeps five; iv_medal_wing and tv_title are only checked. The first absent ID throws a
 * NullPointerException, so every field of a built binding is set.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

import app.widget.AchieveMedalView;

import app.widget2.RewardAdView;

public final class DialogMiviVanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds iv_streamer.
   */
  @NonNull
  public final LottieAnimationView streamerAnimation;

  /**
   * Holds ll_ok, typed as RewardAdView.
   */
  @NonNull
  public final RewardAdView okLayout;

  @NonNull
  public final TextView achieveTitle;

  /**
   * Holds tv_close, which is an image view rather than a text view.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Holds view_cur_achieve_medal, typed as the AchieveMedalView from the app.widget package.
   */
  @NonNull
  public final AchieveMedalView medalView;

  public DialogMiviVanBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView streamerAnimation, @NonNull RewardAdView okLayout,
      @NonNull TextView achieveTitle, @NonNull AppCompatImageView closeButton,
      @NonNull AchieveMedalView medalView) {
    this.rootView = rootView;
    this.streamerAnimation = streamerAnimation;
    this.okLayout = okLayout;
    this.achieveTitle = achieveTitle;
    this.closeButton = closeButton;
    this.medalView = medalView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiviVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiviVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is dialog_achieve_light. attachToRoot is false so its own root comes
    // back for bind to cast, and a later attach needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_achieve_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiviVanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // iv_medal_wing and tv_title have no field but must exist, or bind throws.
      id = R.id.iv_medal_wing;
      AppCompatImageView ivMedalWing = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalWing == null) {
        break missingId;
      }

      id = R.id.iv_streamer;
      LottieAnimationView ivStreamer = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamer == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      RewardAdView llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.tv_achieve_title;
      TextView tvAchieveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cur_achieve_medal;
      AchieveMedalView viewCurAchieveMedal = ViewBindings.findChildViewById(rootView, id);
      if (viewCurAchieveMedal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogMiviVanBinding((FrameLayout) rootView, ivStreamer, llOk, tvAchieveTitle,
          tvClose, viewCurAchieveMedal);
    }
    // Example: if view_cur_achieve_medal is absent, the six earlier lookups pass, id ends as that
    // ID, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
