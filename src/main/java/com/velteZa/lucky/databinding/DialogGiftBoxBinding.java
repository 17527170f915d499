/*
 * Binds the dialog_gift_box layout to a FrameLayout root and keeps three views: the RewardAdView
 * under ll_ok, the image view under tv_close, and the title text. bind walks eight ids in a fixed
 * order and throws with the name of the first id that is absent. Both inflate overloads pass the
 * newly inflated root to bind, and the remaining five ids are only checked for presence.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget2.RewardAdView;

public final class DialogGiftBoxBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RewardAdView llOk;

  /**
   * Held as an AppCompatImageView, so the view with id tv_close in the layout must be assignable
   * to that type. If it is not, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final TextView tvTitle;

  public DialogGiftBoxBinding(@NonNull FrameLayout rootView, @NonNull RewardAdView llOk,
      @NonNull AppCompatImageView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llOk = llOk;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is what bind receives and casts.
    View root = inflater.inflate(R.layout.dialog_gift_box, parent, false);
    // This path dereferences the parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_top;
      // iv_top only has to be some View, so any view class under that id satisfies the check.
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      RewardAdView llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The arguments match the constructor order: llOk,
      // tvClose, tvTitle.
      return new DialogGiftBoxBinding((FrameLayout) rootView, llOk, tvClose, tvTitle);
    }
    // Example: if iv_bottom, iv_icon and iv_top are found but ll_ok is missing, id is R.id.ll_ok
    // and the exception names it. The later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
