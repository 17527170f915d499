/*
 * Binds the coin display layout and holds its background image and coin text view over a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind requires
 * iv_coin_icon, iv_my_coins_bg and tv_my_coin in that order, and throws an exception naming the
 * first one it does not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutMyCoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMyCoinsBg;

  @NonNull
  public final TextView tvMyCoin;

  public LayoutMyCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMyCoinsBg,
      @NonNull TextView tvMyCoin) {
    this.rootView = rootView;
    this.ivMyCoinsBg = ivMyCoinsBg;
    this.tvMyCoin = tvMyCoin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.layout_my_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup comes first, so a layout missing every ID reports iv_coin_icon.
      id = R.id.iv_coin_icon;
      AppCompatImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_coins_bg;
      // The lookup is typed as a plain ImageView, so any ImageView subclass under this ID is
      // accepted.
      ImageView ivMyCoinsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCoinsBg == null) {
        break missingId;
      }

      id = R.id.tv_my_coin;
      TextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; a root of another type then throws
      // ClassCastException instead of the missing-ID error.
      return new LayoutMyCoinBinding((ConstraintLayout) rootView, ivMyCoinsBg, tvMyCoin);
    }
    // Reached only through a break, with id holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
