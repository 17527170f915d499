/*
 * Binds the dialog_loading_view layout around its LinearLayout root, after checking that the
 * loading_tips text and the lottie_pro animation exist beneath it. Inflation and binding share one
 * path: both inflate overloads finish in bind, so a layout missing either child fails at inflate
 * time.
 */
package com.velteZa.minigame.scratch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

/**
 * 加载弹窗
 */
public final class DialogLoadingViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogLoadingViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_tips;
      TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
      if (loadingTips == null) {
        break missingId;
      }

      // Reached only when loading_tips was found; if lottie_pro alone is absent, id now holds its
      // value and the exception reports lottie_pro.
      id = R.id.lottie_pro;
      LottieAnimationView lottiePro = ViewBindings.findChildViewById(rootView, id);
      if (lottiePro == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLoadingViewBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
