/*
 * Binds the native ad container layout, which holds an ad layout, a relative layout and an
 * included placeholder. bind finds cl_ad first, then the placeholderAd view, which it passes to
 * LayoutNativeAdPlaceholderBinding.bind to get a nested binding, and finally rl_ad. A missing ID
 * at either level aborts binding with an exception that names it.
 */
package com.velteZa.lucky.databinding;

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
  public final ConstraintLayout adLayout;

  @NonNull
  public final LayoutNativeAdPlaceholderBinding placeholderAd;

  @NonNull
  public final RelativeLayout rlAd;

  public LayoutNativeSalfContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLayout,
      @NonNull LayoutNativeAdPlaceholderBinding placeholderAd, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.adLayout = adLayout;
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
    int id;
    missingId: {
      id = R.id.cl_ad;
      // The view found under cl_ad is stored in the adLayout field.
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      View placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }
      // The nested bind runs before rl_ad is checked and throws its own exception. A placeholder
      // lacking ad_flag or card_ad is therefore reported under that nested ID, even when rl_ad is
      // also absent.
      LayoutNativeAdPlaceholderBinding binding_placeholderAd = LayoutNativeAdPlaceholderBinding.bind(placeholderAd);

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw view, so callers reach the placeholder
      // through placeholderAd with typed access.
      return new LayoutNativeSalfContainerBinding((ConstraintLayout) rootView, clAd,
          binding_placeholderAd, rlAd);
    }
    // id holds the last ID tried at this level; failures inside the nested bind never reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
