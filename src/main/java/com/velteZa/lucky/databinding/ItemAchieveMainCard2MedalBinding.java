/*
 * Binds the layout item_achieve_main_card2_medal to typed fields: a medal view, a progress bar and
 * a tip text under a LinearLayout root. Callers go through inflate, which hands the new root to
 * bind; bind looks up each child by id and builds the holder, or throws when one is absent.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.AchieveMedalView;

import com.healthandfitness.android.luckysteps.R;

/**
 * Binding for item_achieve_main_card2_medal, one medal cell of the home achievement row.
 */
public final class ItemAchieveMainCard2MedalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AchieveMedalView medalView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tipText;

  public ItemAchieveMainCard2MedalBinding(@NonNull LinearLayout rootView,
      @NonNull AchieveMedalView medalView, @NonNull ProgressBar progressBar,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.medalView = medalView;
    this.progressBar = progressBar;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchieveMainCard2MedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchieveMainCard2MedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params;
    // attaching happens through addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_achieve_main_card2_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchieveMainCard2MedalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so when a lookup breaks out of the block the message
    // names that view; lookups run medal, progress bar, tip text and stop at the first missing
    // one.
    missingId: {
      id = R.id.medal_view;
      AchieveMedalView medalView = ViewBindings.findChildViewById(rootView, id);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a root of any other type throws
      // ClassCastException.
      return new ItemAchieveMainCard2MedalBinding((LinearLayout) rootView, medalView, progressBar,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
