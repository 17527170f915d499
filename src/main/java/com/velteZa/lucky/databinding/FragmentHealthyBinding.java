/*
 * Binds the healthy-screen layout, rooted in a NestedScrollView, to a coin background image, a
 * coin text, and four nested bindings for included sections: banner ad container, BMI, water and
 * weight. bind checks the required children in a fixed order and wraps each included section's
 * root in that section's own binding. It throws a NullPointerException naming the first missing
 * id. The root is exposed twice, as rootView and scrollView, which refer to the same
 * NestedScrollView instance.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class FragmentHealthyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivMyCoinsBg;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMyCoin;

  @NonNull
  public final LayoutNativeSalfContainerBinding viewBannerAd;

  @NonNull
  public final LayoutHealthyBmiBinding viewBmi;

  @NonNull
  public final LayoutHealthyWaterBinding viewWater;

  @NonNull
  public final LayoutHealthyWeightBinding viewWeight;

  public FragmentHealthyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivMyCoinsBg,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvMyCoin,
      @NonNull LayoutNativeSalfContainerBinding viewBannerAd,
      @NonNull LayoutHealthyBmiBinding viewBmi, @NonNull LayoutHealthyWaterBinding viewWater,
      @NonNull LayoutHealthyWeightBinding viewWeight) {
    this.rootView = rootView;
    this.ivMyCoinsBg = ivMyCoinsBg;
    this.scrollView = scrollView;
    this.tvMyCoin = tvMyCoin;
    this.viewBannerAd = viewBannerAd;
    this.viewBmi = viewBmi;
    this.viewWater = viewWater;
    this.viewWeight = viewWeight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Only a break leaves this block without returning, and id then names the failed lookup. For
    // example, if view_water is missing, id is R.id.view_water when the message is built.
    missingId: {
      // fl_water, iv_coin_icon, iv_mycoin_margin and tv_title must all be present for bind to
      // succeed, yet none of them becomes a field.
      id = R.id.fl_water;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_my_coins_bg;
      ImageView ivMyCoinsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCoinsBg == null) {
        break missingId;
      }

      id = R.id.iv_mycoin_margin;
      ImageView ivCoinMargin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinMargin == null) {
        break missingId;
      }

      // The cast sits between lookups. If the first four ids are found but the root is not a
      // NestedScrollView, a ClassCastException is thrown here before the remaining ids are
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_my_coin;
      TextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_banner_ad;
      View viewBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerAd == null) {
        break missingId;
      }
      // The included section's root goes to its own binding, so callers reach the section's inner
      // views through viewBannerAd. Each nested binding is built right after its presence check,
      // so a missing later id discards any binding already built.
      LayoutNativeSalfContainerBinding bannerAdBinding = LayoutNativeSalfContainerBinding.bind(viewBannerAd);

      id = R.id.view_bmi;
      View viewBmi = ViewBindings.findChildViewById(rootView, id);
      if (viewBmi == null) {
        break missingId;
      }
      LayoutHealthyBmiBinding bmiBinding = LayoutHealthyBmiBinding.bind(viewBmi);

      id = R.id.view_water;
      View viewWater = ViewBindings.findChildViewById(rootView, id);
      if (viewWater == null) {
        break missingId;
      }
      LayoutHealthyWaterBinding waterBinding = LayoutHealthyWaterBinding.bind(viewWater);

      id = R.id.view_weight;
      View viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }
      LayoutHealthyWeightBinding weightBinding = LayoutHealthyWeightBinding.bind(viewWeight);

      // rootView and scrollView receive the same object. The four nested bindings have distinct
      // types, so a swapped argument would not compile.
      return new FragmentHealthyBinding((NestedScrollView) rootView, ivMyCoinsBg, scrollView, tvMyCoin,
          bannerAdBinding, bmiBinding, waterBinding, weightBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentHealthyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, before
    // bind runs.
    View root = inflater.inflate(R.layout.fragment_healthy, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
