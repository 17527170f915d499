/*
 * Binds the activity_push_normal layout, a FrameLayout root holding a SwipeBackLayout and five
 * ViewStubs, each resolved by id and exposed as a final field. Both inflate overloads lead into
 * bind, which checks the ids in order and throws a NullPointerException naming the first missing
 * one. The stubs are only looked up here and never inflated, so choosing and inflating one is up
 * to the caller.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.guide.SwipeBackLayout;

public final class ActivityPushNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewStub cardViewStub;

  @NonNull
  public final ViewStub coinsViewStub;

  @NonNull
  public final ViewStub gameViewStub;

  @NonNull
  public final ViewStub normalViewStub;

  @NonNull
  public final ViewStub stepProViewStub;

  @NonNull
  public final SwipeBackLayout swipeView;

  /**
   * Parameter order differs from field order: swipeView comes right after rootView, matching
   * bind's lookup order. All five stub parameters share the type ViewStub, so swapping two
   * arguments still compiles and silently mislabels the stubs.
   */
  public ActivityPushNormalBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeBackLayout swipeView, @NonNull ViewStub cardViewStub,
      @NonNull ViewStub coinsViewStub, @NonNull ViewStub gameViewStub,
      @NonNull ViewStub normalViewStub, @NonNull ViewStub stepProViewStub) {
    this.rootView = rootView;
    this.cardViewStub = cardViewStub;
    this.coinsViewStub = coinsViewStub;
    this.gameViewStub = gameViewStub;
    this.normalViewStub = normalViewStub;
    this.stepProViewStub = stepProViewStub;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always gets the
    // FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.activity_push_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushNormalBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block, and id then holds the id that failed.
    missingId: {
      id = R.id.swipe_view;
      SwipeBackLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      // Field names drop the view_ prefix and add ViewStub; for example, R.id.view_step_pro
      // becomes stepProViewStub.
      id = R.id.view_card;
      ViewStub cardViewStub = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStub == null) {
        break missingId;
      }

      id = R.id.view_coins;
      ViewStub coinsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (coinsViewStub == null) {
        break missingId;
      }

      id = R.id.view_game;
      ViewStub gameViewStub = ViewBindings.findChildViewById(rootView, id);
      if (gameViewStub == null) {
        break missingId;
      }

      id = R.id.view_normal;
      ViewStub normalViewStub = ViewBindings.findChildViewById(rootView, id);
      if (normalViewStub == null) {
        break missingId;
      }

      id = R.id.view_step_pro;
      ViewStub stepProViewStub = ViewBindings.findChildViewById(rootView, id);
      if (stepProViewStub == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new ActivityPushNormalBinding((FrameLayout) rootView, swipeView, cardViewStub,
          coinsViewStub, gameViewStub, normalViewStub, stepProViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
