/*
 * Binds the dialog_drink_water_complete layout to a FrameLayout root and six child views: a close
 * image, two Lottie animations, an ActionTextView button and two text views. The inflate overloads
 * inflate the layout and route the root through bind. bind checks each view in a fixed order and
 * keeps every one it finds as a field, so the constructor takes all six.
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

import widget.ActionTextView;

public final class DialogDrinkWaterCompleteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final LottieAnimationView ivStreamer;

  /**
   * Typed as ActionTextView, so the tv_ok view in the layout must be assignable to that class. If
   * it is not, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ActionTextView tvOk;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public DialogDrinkWaterCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LottieAnimationView ivLike,
      @NonNull LottieAnimationView ivStreamer, @NonNull ActionTextView tvOk,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.ivStreamer = ivStreamer;
    this.tvOk = tvOk;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrinkWaterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrinkWaterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself, which is what bind and the
    // FrameLayout cast need.
    View root = inflater.inflate(R.layout.dialog_drink_water_complete, parent, false);
    // A true attachToParent dereferences the parent, so the parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrinkWaterCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_streamer;
      LottieAnimationView ivStreamer = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamer == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ActionTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The arguments follow the constructor's order, from
      // ivClose through tvTitle.
      return new DialogDrinkWaterCompleteBinding((FrameLayout) rootView, ivClose, ivLike, ivStreamer,
          tvOk, tvSubTitle, tvTitle);
    }
    // Example: if iv_close, iv_like and iv_streamer are present and tv_ok is missing, id equals
    // R.id.tv_ok and the exception names it. tv_sub_title and tv_title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
