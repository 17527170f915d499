/*
 * Wraps the footer layout item_get_coins_details_foot, whose root is itself its only view, so
 * rootView and tvFoot are the same TextView. inflate inflates without attaching, optionally adds
 * the root to the parent, then calls bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.healthandfitness.android.luckysteps.R;

/**
 * Binding for the coin record list's footer: a single text line, tv_foot, that is also the root.
 */
public final class ItemGetCoinsDetailsFootBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvFoot;

  private ItemGetCoinsDetailsFootBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    // tvFoot aliases rootView; there is no child lookup, because the root is the text itself.
    this.tvFoot = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetCoinsDetailsFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetCoinsDetailsFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_get_coins_details_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetCoinsDetailsFootBinding bind(@NonNull View rootView) {
    // No id check is made here; a root that is not a TextView throws ClassCastException.
    return new ItemGetCoinsDetailsFootBinding((TextView) rootView);
  }
}
