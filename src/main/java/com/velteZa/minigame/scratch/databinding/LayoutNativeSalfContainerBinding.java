/*
 * Binds the layout_native_salf_container layout around its ConstraintLayout root, checking cl_ad,
 * the included placeholderAd and rl_ad in that order. The included view is handed to
 * LayoutNativeAdPlaceholderBinding.bind, so that layout's own checks run in the middle of this one
 * and their failures escape from here unchanged.
 */
package com.velteZa.minigame.scratch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutNativeSalfContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNativeSalfContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeSalfContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSalfContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_salf_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSalfContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      // Read as a plain View, so any class passes this lookup; the type and children of the
      // include are checked only by the nested bind call below.
      View placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }
      // Validates the included placeholder layout
      LayoutNativeAdPlaceholderBinding.bind(placeholderAd);

      // Checked only after the nested bind has returned; if the placeholder lacks ad_flag, the
      // exception names ad_flag and rl_ad is never examined.
      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // Reached only when all three lookups and the nested placeholder check succeeded.
      return new LayoutNativeSalfContainerBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
