/*
 * Binds layout_achieve_main_card1 and keeps references to five children as public fields: a
 * ParallelogramProgressView, three TextViews and an AchieveMedalView. bind looks each one up in
 * the order pgbar_progress, tv_more, tv_tip, tv_title, view_medal, and passes them with the
 * ConstraintLayout root to the constructor only after all five are found. If any lookup returns
 * null it throws NullPointerException naming the first missing id, so a binding built by bind
 * never holds null fields.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.guide.ParallelogramProgressView;
import app.widget.AchieveMedalView;

public final class LayoutAchieveMainCard1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ParallelogramProgressView pgbarProgress;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AchieveMedalView viewMedal;

  /**
   * Stores the given views as they are and does not check them when called directly, so the
   * non-null guarantee comes from bind.
   */
  public LayoutAchieveMainCard1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ParallelogramProgressView pgbarProgress, @NonNull TextView tvMore,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull AchieveMedalView viewMedal) {
    this.rootView = rootView;
    this.pgbarProgress = pgbarProgress;
    this.tvMore = tvMore;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewMedal = viewMedal;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAchieveMainCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAchieveMainCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters; attachment follows as a separate
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_achieve_main_card1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAchieveMainCard1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pgbar_progress;
      ParallelogramProgressView pgbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgbarProgress == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_medal;
      // Each typed lookup also casts implicitly, so a view with this id but of another type throws
      // ClassCastException instead of the missing-view error.
      AchieveMedalView viewMedal = ViewBindings.findChildViewById(rootView, id);
      if (viewMedal == null) {
        break missingId;
      }

      return new LayoutAchieveMainCard1Binding((ConstraintLayout) rootView, pgbarProgress, tvMore,
          tvTip, tvTitle, viewMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
