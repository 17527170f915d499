/*
 * Binds the empty-state layout for exchange records: a ConstraintLayout root with a wallet image,
 * an empty-message text and a more-coins text. bind requires all three children but keeps only the
 * more-coins text as a field. It reports the first absent ID by resource name.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutExchangeRecordEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoreCoins;

  public LayoutExchangeRecordEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMoreCoins) {
    this.rootView = rootView;
    this.tvMoreCoins = tvMoreCoins;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExchangeRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attachToParent
    // alone decides, through addView, whether the root is attached.
    View root = inflater.inflate(R.layout.layout_exchange_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeRecordEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order iv_wallet, tv_empty, tv_more_coins. If iv_wallet is missing, the
    // later ones are never tried and the exception names iv_wallet.
    missingId: {
      id = R.id.iv_wallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_more_coins;
      TextView tvMoreCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCoins == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups pass, so a root of another ViewGroup
      // type fails with ClassCastException rather than with a missing-view message.
      return new LayoutExchangeRecordEmptyBinding((ConstraintLayout) rootView, tvMoreCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
