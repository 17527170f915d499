/*
 * Inflates or wraps the view_main_new_user_guid layout and checks that twenty-four required views
 * are present before wrapping its root ConstraintLayout. The views come in four numbered groups.
 * Each group has a card, a constraint container, a frame, a line image and a target image; groups
 * 3 and 4 add tip text, and group 3 alone adds an arrow image. A single next button completes the
 * set. bind does all the validation, both inflate overloads end in it, and the first ID it cannot
 * find aborts with a NullPointerException.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class ViewMainNewUserGuidBinding implements ViewBinding {
  /**
   * Root of the layout and the only view the binding keeps, so callers reach the guide views
   * through it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ViewMainNewUserGuidBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout_ attributes are not applied and nothing is
   * attached.
   */
  @NonNull
  public static ViewMainNewUserGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainNewUserGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so both cases share one path. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_main_new_user_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainNewUserGuidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written. A break lands on the throw with id still set to the ID
    // that was not found. For example, if every step1 view exists but step2_card_view does not,
    // the message names step2_card_view.
    missingId: {
      id = R.id.btn_guid_next;
      // Views are matched among the root's children and their descendants; the root's own ID is
      // not checked.
      Button btnGuidNext = ViewBindings.findChildViewById(rootView, id);
      if (btnGuidNext == null) {
        break missingId;
      }

      id = R.id.step1_card_view;
      CardView step1CardView = ViewBindings.findChildViewById(rootView, id);
      if (step1CardView == null) {
        break missingId;
      }

      id = R.id.step1_cl_view;
      ConstraintLayout step1ClView = ViewBindings.findChildViewById(rootView, id);
      if (step1ClView == null) {
        break missingId;
      }

      id = R.id.step1_fly_target_view;
      FrameLayout step1FlyTargetView = ViewBindings.findChildViewById(rootView, id);
      if (step1FlyTargetView == null) {
        break missingId;
      }

      id = R.id.step1_iv_line;
      AppCompatImageView step1IvLine = ViewBindings.findChildViewById(rootView, id);
      if (step1IvLine == null) {
        break missingId;
      }

      id = R.id.step1_iv_target_view;
      AppCompatImageView step1IvTargetView = ViewBindings.findChildViewById(rootView, id);
      if (step1IvTargetView == null) {
        break missingId;
      }

      id = R.id.step2_card_view;
      CardView step2CardView = ViewBindings.findChildViewById(rootView, id);
      if (step2CardView == null) {
        break missingId;
      }

      id = R.id.step2_cl_view;
      ConstraintLayout step2ClView = ViewBindings.findChildViewById(rootView, id);
      if (step2ClView == null) {
        break missingId;
      }

      id = R.id.step2_fly_target_view;
      FrameLayout step2FlyTargetView = ViewBindings.findChildViewById(rootView, id);
      if (step2FlyTargetView == null) {
        break missingId;
      }

      id = R.id.step2_iv_line;
      AppCompatImageView step2IvLine = ViewBindings.findChildViewById(rootView, id);
      if (step2IvLine == null) {
        break missingId;
      }

      id = R.id.step2_iv_target_view;
      AppCompatImageView step2IvTargetView = ViewBindings.findChildViewById(rootView, id);
      if (step2IvTargetView == null) {
        break missingId;
      }

      id = R.id.step3_card_view;
      CardView step3CardView = ViewBindings.findChildViewById(rootView, id);
      if (step3CardView == null) {
        break missingId;
      }

      id = R.id.step3_cl_view;
      ConstraintLayout step3ClView = ViewBindings.findChildViewById(rootView, id);
      if (step3ClView == null) {
        break missingId;
      }

      id = R.id.step3_fly_target_view;
      FrameLayout step3FlyTargetView = ViewBindings.findChildViewById(rootView, id);
      if (step3FlyTargetView == null) {
        break missingId;
      }

      id = R.id.step3_iv_line;
      AppCompatImageView step3IvLine = ViewBindings.findChildViewById(rootView, id);
      if (step3IvLine == null) {
        break missingId;
      }

      id = R.id.step3_iv_target_view;
      AppCompatImageView step3IvTargetView = ViewBindings.findChildViewById(rootView, id);
      if (step3IvTargetView == null) {
        break missingId;
      }

      // Group 3 is the first to require tip text and the only group to require an arrow image.
      id = R.id.step3_tv_tip;
      AppCompatTextView step3TvTip = ViewBindings.findChildViewById(rootView, id);
      if (step3TvTip == null) {
        break missingId;
      }

      id = R.id.step3_view_arrow;
      AppCompatImageView step3ViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (step3ViewArrow == null) {
        break missingId;
      }

      id = R.id.step4_card_view;
      CardView step4CardView = ViewBindings.findChildViewById(rootView, id);
      if (step4CardView == null) {
        break missingId;
      }

      id = R.id.step4_cl_view;
      ConstraintLayout step4ClView = ViewBindings.findChildViewById(rootView, id);
      if (step4ClView == null) {
        break missingId;
      }

      id = R.id.step4_fly_target_view;
      FrameLayout step4FlyTargetView = ViewBindings.findChildViewById(rootView, id);
      if (step4FlyTargetView == null) {
        break missingId;
      }

      id = R.id.step4_iv_line;
      AppCompatImageView step4IvLine = ViewBindings.findChildViewById(rootView, id);
      if (step4IvLine == null) {
        break missingId;
      }

      id = R.id.step4_iv_target_view;
      AppCompatImageView step4IvTargetView = ViewBindings.findChildViewById(rootView, id);
      if (step4IvTargetView == null) {
        break missingId;
      }

      // Group 4 requires a tip, as group 3 does, but has no arrow lookup.
      id = R.id.step4_tv_tip;
      AppCompatTextView step4TvTip = ViewBindings.findChildViewById(rootView, id);
      if (step4TvTip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout waits until all checks pass, so a missing view is reported
      // before a wrong root type can raise ClassCastException.
      return new ViewMainNewUserGuidBinding((ConstraintLayout) rootView);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
