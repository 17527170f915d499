/*
 * Wraps the top view of the layout_push_lock_nor layout and, when binding, checks that seventeen
 * child views with fixed ids are present. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks the ids up in a fixed order and throws on the first one it cannot find.
 * On success only the root is kept, so callers reach the children through rootView; the instance
 * holds no other state.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutPushLockNorBinding implements ViewBinding {
  /**
   * The same object getRoot returns, so attaching it to a container places the whole layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPushLockNorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushLockNorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushLockNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // still returning the layout's own root, which bind needs, rather than parent. The root is
    // then added by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_push_lock_nor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushLockNorBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // When a lookup fails, the code breaks out of this labeled block with id still holding that
    // view's id. Example: if iv_logo is absent, the first four checks pass, id is R.id.iv_logo at
    // the break, and the message ends in id/iv_logo.
    missingId: {
      id = R.id.cl_step;
      ConstraintLayout clStep = ViewBindings.findChildViewById(rootView, id);
      if (clStep == null) {
        break missingId;
      }

      id = R.id.fl_push;
      FrameLayout flPush = ViewBindings.findChildViewById(rootView, id);
      if (flPush == null) {
        break missingId;
      }

      id = R.id.iv_kcal;
      AppCompatImageView ivKcal = ViewBindings.findChildViewById(rootView, id);
      if (ivKcal == null) {
        break missingId;
      }

      id = R.id.iv_km;
      AppCompatImageView ivKm = ViewBindings.findChildViewById(rootView, id);
      if (ivKm == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_time;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_kcal;
      LinearLayout llKcal = ViewBindings.findChildViewById(rootView, id);
      if (llKcal == null) {
        break missingId;
      }

      id = R.id.ll_km;
      LinearLayout llKm = ViewBindings.findChildViewById(rootView, id);
      if (llKm == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_walking_duration;
      TextView tvWalkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkingDuration == null) {
        break missingId;
      }

      id = R.id.view_card;
      // A ViewStub removes itself from its parent when inflated, so this lookup and the other stub
      // checks expect the stubs not yet inflated, or a view carrying the same id in their place.
      ViewStub viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_coins;
      ViewStub viewCoins = ViewBindings.findChildViewById(rootView, id);
      if (viewCoins == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_normal;
      ViewStub viewNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewNormal == null) {
        break missingId;
      }

      id = R.id.view_step_pro;
      ViewStub viewStepPro = ViewBindings.findChildViewById(rootView, id);
      if (viewStepPro == null) {
        break missingId;
      }

      // The cast runs only after all seventeen checks pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new LayoutPushLockNorBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
