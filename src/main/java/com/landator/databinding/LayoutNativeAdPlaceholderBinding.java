/*
 * Inflates and binds layout_native_ad_placeholder, whose ConstraintLayout root must contain an
 * ad_flag TextView and a card_ad CardView. bind confirms both children and returns a binding whose
 * adCard field is the root view itself, so rootView and adCard refer to one object. The native
 * container binding reuses this bind for its included placeholder.
 */
package com.landator.databinding;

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

  /**
   * Set by bind to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout adCard;

  public LayoutNativeAdPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adCard) {
    this.rootView = rootView;
    this.adCard = adCard;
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
    View root = inflater.inflate(R.layout.layout_native_ad_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdPlaceholderBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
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

      // No lookup happens for adCard. The root is cast and reused, so anything done through adCard
      // applies to the whole placeholder root.
      ConstraintLayout adCard = (ConstraintLayout) rootView;

      return new LayoutNativeAdPlaceholderBinding((ConstraintLayout) rootView, adCard);
    }
    // If ad_flag is absent, the message names ad_flag even when card_ad is also missing, because
    // the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
