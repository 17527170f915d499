/*
 * Gives typed access to the notify_normal_game layout's LinearLayout root. The two inflate
 * overloads inflate the layout and pass it to bind. bind checks nine child IDs in order, including
 * an AppCompat image, a ShadowButtonView, a ConstraintLayout and a CardView, and returns a binding
 * only if every one is found. No child view is stored, so any later access must go through
 * getRoot().
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget2.ShadowButtonView;

public final class NotifyNormalGameBinding implements ViewBinding {
  /**
   * The root LinearLayout, and the only view retained by this binding.
   */
  @NonNull
  public final LinearLayout rootView;

  public NotifyNormalGameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNormalGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, because the inflater gets false. It is added to parent
   * only when attachToParent is true. In that case parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static NotifyNormalGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_normal_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNormalGameBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int missingId = R.id.iv_bg;
    // Worked case: if iv_bg is present but iv_close is missing, missingId is already iv_close when
    // the chain exits, and that name goes into the exception.
    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg) != null) {
      missingId = R.id.iv_close;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close) != null) {
        missingId = R.id.iv_icon;
        if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon) != null) {
          missingId = R.id.iv_space;
          if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_space) != null) {
            // The root is cast after the four image lookups succeed. If the root is not a
            // LinearLayout, a ClassCastException replaces the missing-view error for the remaining
            // five IDs.
            LinearLayout rootLayout = (LinearLayout) rootView;
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc) != null) {
              if ((ShadowButtonView) ViewBindings.findChildViewById(rootView, R.id.tv_receive) != null) {
                // From tv_desc on, missingId is set only in the else branches. The ID reported is
                // still the first one not found.
                if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title) != null) {
                  if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.view_content)
                      != null) {
                    if ((CardView) ViewBindings.findChildViewById(rootView, R.id.view_game) != null) {
                      return new NotifyNormalGameBinding(rootLayout);
                    }
                    missingId = R.id.view_game;
                  } else {
                    missingId = R.id.view_content;
                  }
                } else {
                  missingId = R.id.tv_title;
                }
              } else {
                missingId = R.id.tv_receive;
              }
            } else {
              missingId = R.id.tv_desc;
            }
          }
        }
      }
    }
    // getResourceName converts missingId into its package:type/entry string for the message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
