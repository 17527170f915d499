/*
 * Wraps the no-network layout, whose root is a FrameLayout, in a ViewBinding that exposes only
 * that root. Both inflate overloads end in bind, which rejects a null view and casts it, so every
 * instance holds the inflated or supplied root.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutCommonNoNetworkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutCommonNoNetworkBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build matching layout params, but attachment is left
    // false here and done through addView, so attachToParent alone decides whether the root joins
    // the parent.
    View root = inflater.inflate(R.layout.layout_common_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoNetworkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommonNoNetworkBinding((FrameLayout) rootView);
  }
}
