/*
 * Builds and holds typed references into the invite-friends rule layout. inflate creates the view
 * tree from R.layout.activity_invite_friends_rule and passes its root to bind. bind looks up each
 * required child by id in a fixed order, then either builds the holder or throws, naming the first
 * id it could not find. The holder keeps the scrolling root, the back image, the rule text and the
 * step text views, so callers reach them without repeating lookups.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * Every field is final and set once by the constructor, so a binding always reflects the views
 * found when bind ran.
 */
public final class ActivityInviteFriendsRuleBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout; getRoot returns it, and bind casts its argument to
   * this type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvStep1Title;

  @NonNull
  public final TextView tvStep2Title;

  @NonNull
  public final TextView tvStep3Title;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStep4Title;

  /**
   * Stores the views as given, without checks; bind is the path that proves each one is non-null
   * and found under the root.
   */
  public ActivityInviteFriendsRuleBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tvRuleContent, @NonNull TextView tvStep1Title,
      @NonNull TextView tvStep2Title, @NonNull TextView tvStep3Title, @NonNull TextView tvStep4,
      @NonNull TextView tvStep4Title) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.tvRuleContent = tvRuleContent;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Title = tvStep2Title;
    this.tvStep3Title = tvStep3Title;
    this.tvStep4 = tvStep4;
    this.tvStep4Title = tvStep4Title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityInviteFriendsRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the layout's own root instead of
    // parent, while parent still supplies layout params; the root is then added by hand below.
    View root = inflater.inflate(R.layout.activity_invite_friends_rule, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seventeen ids in the order written; if both cv_step2 and tv_step4 are absent, cv_step2
   * is checked first, so the exception names it.
   */
  @NonNull
  public static ActivityInviteFriendsRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The cards, step containers and rule title must exist for bind to succeed, even though the
      // holder keeps no field for them.
      id = R.id.cv_step1;
      CardView cvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (cvStep1 == null) {
        break missingId;
      }

      id = R.id.cv_step2;
      CardView cvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (cvStep2 == null) {
        break missingId;
      }

      id = R.id.cv_step3;
      CardView cvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (cvStep3 == null) {
        break missingId;
      }

      id = R.id.cv_step4;
      CardView cvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (cvStep4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lly_step1;
      ConstraintLayout llyStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llyStep1 == null) {
        break missingId;
      }

      id = R.id.lly_step2;
      ConstraintLayout llyStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llyStep2 == null) {
        break missingId;
      }

      id = R.id.lly_step3;
      ConstraintLayout llyStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llyStep3 == null) {
        break missingId;
      }

      id = R.id.lly_step4;
      ConstraintLayout llyStep4 = ViewBindings.findChildViewById(rootView, id);
      if (llyStep4 == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_step1_title;
      // Each generic lookup is cast to the declared local type, so a view of another class under
      // this id throws ClassCastException instead of reporting it as missing.
      TextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Title == null) {
        break missingId;
      }

      id = R.id.tv_step2_title;
      TextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tv_step3_title;
      TextView tvStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Title == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tv_step4_title;
      TextView tvStep4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4Title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new ActivityInviteFriendsRuleBinding((NestedScrollView) rootView, clContent, ivBack,
          tvRuleContent, tvStep1Title, tvStep2Title, tvStep3Title, tvStep4, tvStep4Title);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into readable package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
