/*
 * Inflates and binds layout_native_salf_container, whose ConstraintLayout root must contain a
 * cl_ad ConstraintLayout, a placeholderAd included layout and an rl_ad RelativeLayout. bind checks
 * them in that order. For placeholderAd it delegates to LayoutNativeAdPlaceholderBinding.bind, so
 * the nested ad_flag and card_ad children are verified too. The result exposes the two containers
 * and the nested binding next to the root.
 */
package com.landator.databinding;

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

  @NonNull
  public final ConstraintLayout clAd;

  /**
   * Wraps the placeholderAd view; that binding's own rootView and adCard are both this same view.
   */
  @NonNull
  public final LayoutNativeAdPlaceholderBinding placeholderAd;

  @NonNull
  public final RelativeLayout rlAd;

  public LayoutNativeSalfContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAd, @NonNull LayoutNativeAdPlaceholderBinding placeholderAd,
      @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.clAd = clAd;
    this.placeholderAd = placeholderAd;
    this.rlAd = rlAd;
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
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      // Looked up as a plain View because its own binding class checks the included layout in the
      // next step.
      View placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there with the nested id, such as ad_flag, so
      // the message below never names a child of the placeholder. rl_ad is not checked in that
      // case.
      LayoutNativeAdPlaceholderBinding binding_placeholderAd = LayoutNativeAdPlaceholderBinding.bind(placeholderAd);

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      return new LayoutNativeSalfContainerBinding((ConstraintLayout) rootView, clAd,
          binding_placeholderAd, rlAd);
    }
    // Names cl_ad, placeholderAd or rl_ad, whichever was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
