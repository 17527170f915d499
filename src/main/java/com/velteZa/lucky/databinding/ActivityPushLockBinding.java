/*
 * Holds typed references to the views of the activity_push_lock layout so callers do not repeat id
 * lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * hands the root to bind, or by calling bind on a root that is already inflated. bind resolves
 * each required id in a fixed order and keeps every one except cl_content as a final field. It
 * throws a NullPointerException naming the first id it cannot find, so a layout edit that drops or
 * renames one of these ids fails at bind time instead of later.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.guide.SwipeBackLayout;

public final class ActivityPushLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView luckyIcon;

  @NonNull
  public final AppCompatImageView match;

  @NonNull
  public final AppCompatImageView wheel;

  @NonNull
  public final SwipeBackLayout swipeView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView luckyCount;

  @NonNull
  public final TextView matchCount;

  @NonNull
  public final TextView slideUnlock;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final TextView wheelCount;

  /**
   * Both stub fields point at the ViewStub placeholders themselves; a stub leaves the hierarchy
   * once it is inflated, so these references do not reach the inflated content.
   */
  @NonNull
  public final ViewStub norViewStub;

  @NonNull
  public final ViewStub silentViewStub;

  /**
   * Takes views that are already resolved, in the same order as the fields; only bind checks them
   * for null, so calling this directly skips the missing-view checks.
   */
  public ActivityPushLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView luckyIcon,
      @NonNull AppCompatImageView match, @NonNull AppCompatImageView wheel,
      @NonNull SwipeBackLayout swipeView, @NonNull TextView date, @NonNull TextView luckyCount,
      @NonNull TextView matchCount, @NonNull TextView slideUnlock,
      @NonNull AppCompatTextView time, @NonNull TextView wheelCount,
      @NonNull ViewStub norViewStub, @NonNull ViewStub silentViewStub) {
    this.rootView = rootView;
    this.background = background;
    this.luckyIcon = luckyIcon;
    this.match = match;
    this.wheel = wheel;
    this.swipeView = swipeView;
    this.date = date;
    this.luckyCount = luckyCount;
    this.matchCount = matchCount;
    this.slideUnlock = slideUnlock;
    this.time = time;
    this.wheelCount = wheelCount;
    this.norViewStub = norViewStub;
    this.silentViewStub = silentViewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the inflater is never told to attach, so the
    // call returns the layout's own root rather than the parent that bind would otherwise receive.
    View root = inflater.inflate(R.layout.activity_push_lock, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushLockBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so reaching the return means
    // every id was found. Checks run top to bottom: if both iv_match and tv_time were missing, the
    // message names iv_match.
    missingId: {
      // Looked up only to require that it exists; the result is never passed to the constructor.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_lucky_icon;
      AppCompatImageView luckyIcon = ViewBindings.findChildViewById(rootView, id);
      if (luckyIcon == null) {
        break missingId;
      }

      id = R.id.iv_match;
      AppCompatImageView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.iv_wheel;
      AppCompatImageView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      SwipeBackLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_lucky_count;
      TextView luckyCount = ViewBindings.findChildViewById(rootView, id);
      if (luckyCount == null) {
        break missingId;
      }

      id = R.id.tv_match_count;
      TextView matchCount = ViewBindings.findChildViewById(rootView, id);
      if (matchCount == null) {
        break missingId;
      }

      id = R.id.tv_slide_unlock;
      TextView slideUnlock = ViewBindings.findChildViewById(rootView, id);
      if (slideUnlock == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_wheel_count;
      TextView wheelCount = ViewBindings.findChildViewById(rootView, id);
      if (wheelCount == null) {
        break missingId;
      }

      id = R.id.vs_nor;
      ViewStub norViewStub = ViewBindings.findChildViewById(rootView, id);
      if (norViewStub == null) {
        break missingId;
      }

      id = R.id.vs_silent;
      ViewStub silentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (silentViewStub == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is some other view
      // type.
      return new ActivityPushLockBinding((ConstraintLayout) rootView, background, luckyIcon, match,
          wheel, swipeView, date, luckyCount, matchCount, slideUnlock, time, wheelCount,
          norViewStub, silentViewStub);
    }
    // id still holds the id that failed, so a missing vs_silent yields a name of the form
    // package:id/vs_silent in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
