/*
 * Binds the layout_native_ad_placeholder layout to its ConstraintLayout root once bind finds the
 * ad_flag text and the card_ad CardView under it. Both inflate overloads call bind.
 * LayoutNativeSalfContainerBinding also calls this same bind on an included copy of the layout, so
 * these checks run there too.
 */
package com.velteZa.minigame.scratch.databinding;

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

  public LayoutNativeAdPlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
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
    int id;
    missingId: {
      id = R.id.ad_flag;
      TextView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      // card_ad is read as a CardView here; a view of a different class under that id throws
      // ClassCastException at this assignment.
      id = R.id.card_ad;
      CardView cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; the included placeholder must meet this
      // as well.
      return new LayoutNativeAdPlaceholderBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
