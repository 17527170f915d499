/*
 * Binds layout_income_game, whose ConstraintLayout root doubles as contentLayout, to three
 * CardTitleView cards and three TextViews. bind looks up fifteen child IDs in a fixed order: three
 * image views, a Lottie animation view, the three cards, three count and label texts, a plain
 * spacer view and four titles. Each one must exist, though only six are passed on. The first
 * missing ID stops the lookups and is reported by name in a NullPointerException. Otherwise the
 * constructor receives the root twice plus the six kept views.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

import widget.CardTitleView;

public final class LayoutIncomeGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardTitleView rlLuckyCoins;

  @NonNull
  public final CardTitleView rlLuckyMatch;

  @NonNull
  public final CardTitleView rlLuckyWheel;

  @NonNull
  public final TextView tvLuckyCoinsCount;

  @NonNull
  public final TextView tvLuckyMatch;

  @NonNull
  public final TextView tvLuckyWheel;

  /**
   * Takes the root and contentLayout separately; bind passes the same ConstraintLayout for both.
   */
  public LayoutIncomeGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardTitleView rlLuckyCoins,
      @NonNull CardTitleView rlLuckyMatch, @NonNull CardTitleView rlLuckyWheel,
      @NonNull TextView tvLuckyCoinsCount, @NonNull TextView tvLuckyMatch,
      @NonNull TextView tvLuckyWheel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rlLuckyCoins = rlLuckyCoins;
    this.rlLuckyMatch = rlLuckyMatch;
    this.rlLuckyWheel = rlLuckyWheel;
    this.tvLuckyCoinsCount = tvLuckyCoinsCount;
    this.tvLuckyMatch = tvLuckyMatch;
    this.tvLuckyWheel = tvLuckyWheel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request, so a null parent must come
    // with attachToParent false.
    View root = inflater.inflate(R.layout.layout_income_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncomeGameBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException rather than
    // a missing-ID message.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Lookup order decides which view is reported when several are absent. If both
      // iv_lucky_match and tv_title are missing, only iv_lucky_match is named, because the block
      // breaks on the first null.
      id = R.id.iv_lucky_coins;
      AppCompatImageView ivLuckyCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyCoins == null) {
        break missingId;
      }

      id = R.id.iv_lucky_match;
      AppCompatImageView ivLuckyMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyMatch == null) {
        break missingId;
      }

      id = R.id.iv_lucky_wheel;
      AppCompatImageView ivLuckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyWheel == null) {
        break missingId;
      }

      id = R.id.iv_streamer;
      // findChildViewById returns a generic type that is cast to the declared LottieAnimationView
      // here. A view of another class under this ID throws ClassCastException instead of the
      // missing-ID message.
      LottieAnimationView ivStreamer = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamer == null) {
        break missingId;
      }

      id = R.id.rl_lucky_coins;
      CardTitleView rlLuckyCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlLuckyCoins == null) {
        break missingId;
      }

      id = R.id.rl_lucky_match;
      CardTitleView rlLuckyMatch = ViewBindings.findChildViewById(rootView, id);
      if (rlLuckyMatch == null) {
        break missingId;
      }

      id = R.id.rl_lucky_wheel;
      CardTitleView rlLuckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (rlLuckyWheel == null) {
        break missingId;
      }

      id = R.id.tv_lucky_coins_count;
      TextView tvLuckyCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_lucky_match;
      TextView tvLuckyMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyMatch == null) {
        break missingId;
      }

      id = R.id.tv_lucky_wheel;
      TextView tvLuckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyWheel == null) {
        break missingId;
      }

      id = R.id.tv_space;
      // tv_space is checked only as a plain View, so any view class satisfies it; only its
      // presence matters.
      View tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title must be an AppCompatTextView, while the three numbered titles below need only be
      // TextViews.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Only the three cards and their three text views survive into the binding; the other nine
      // lookups were presence checks.
      return new LayoutIncomeGameBinding((ConstraintLayout) rootView, contentLayout, rlLuckyCoins,
          rlLuckyMatch, rlLuckyWheel, tvLuckyCoinsCount, tvLuckyMatch, tvLuckyWheel);
    }
    // The exception message is built from the resource name of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
