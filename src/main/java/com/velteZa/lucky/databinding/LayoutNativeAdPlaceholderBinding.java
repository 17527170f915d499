/*
 * Binds the native ad placeholder layout, whose root ConstraintLayout also serves as the ad
 * container. bind requires ad_flag and card_ad to be present below the root and throws an
 * exception naming the first absent one. No ID lookup is made for the container because it is the
 * root itself.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutNativeAdPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  public LayoutNativeAdPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, which bind needs because that root becomes
    // adContainer.
    View root = inflater.inflate(R.layout.layout_native_ad_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The container binding's bind also calls this method on a nested view, so an exception thrown
   * here can surface from that caller.
   */
  @NonNull
  public static LayoutNativeAdPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_flag;
      TextView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.card_ad;
      CardView cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      // adContainer and rootView refer to the same object, so a change made through either field
      // affects the same view.
      ConstraintLayout adContainer = (ConstraintLayout) rootView;

      // The earlier cast has already succeeded on this same object, so this one cannot throw.
      return new LayoutNativeAdPlaceholderBinding((ConstraintLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
