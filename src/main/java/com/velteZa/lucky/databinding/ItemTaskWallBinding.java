/*
 * Holds the ConstraintLayout root of the item_task_wall layout once bind has confirmed that all
 * nine required child views are present. The views are checked in a fixed order, from gp_coins
 * through tv_title, so the exception always names the earliest absent id in that order. Both
 * inflate overloads route into bind; the one-argument form inflates with no parent and no
 * attachment, so the root's own layout parameters from the XML are not applied.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthandfitness.android.luckysteps.R;

import widget.ActionTextView;

public final class ItemTaskWallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemTaskWallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so bind always receives the inflated root; a true
    // attachToParent with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_task_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gp_coins;
      Group gpCoins = ViewBindings.findChildViewById(rootView, id);
      if (gpCoins == null) {
        break missingId;
      }

      id = R.id.iv_coins;
      AppCompatImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      ShapeableImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_today_hand;
      AppCompatImageView ivTodayHand = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayHand == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_go;
      // The lookup is typed as ActionTextView, so the view found under tv_go must be of that type
      // or the implicit cast throws ClassCastException.
      ActionTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTaskWallBinding((ConstraintLayout) rootView);
    }
    // Example: if gp_coins through iv_line are found but iv_today_hand is not, id still holds
    // R.id.iv_today_hand here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
