/*
 * Binds the main screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_main and passes the root to bind, which looks up seven ids in order and stores
 * every view it finds. It throws, naming the first absent id. The holder gives callers the bottom
 * indicator, the pager container, the background and income images, the status bar frame and a
 * not-yet-inflated stub.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator bottomBar;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Typed as LottieAnimationView, so the view under iv_income must be that class, or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivIncome;

  @NonNull
  public final ImageView ivIncomeBg;

  /**
   * Holds the ViewStub itself, so bind has to run before the stub is inflated; inflating removes
   * the stub from its parent, and a later bind would not find it.
   */
  @NonNull
  public final ViewStub layoutNewUserGuidBtn;

  /**
   * The ViewPager2 found under nav_host_container; bind fails if the layout places any other class
   * there.
   */
  @NonNull
  public final ViewPager2 navHostContainer;

  @NonNull
  public final FrameLayout statusBarView;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator bottomBar, @NonNull AppCompatImageView ivBg,
      @NonNull LottieAnimationView ivIncome, @NonNull ImageView ivIncomeBg,
      @NonNull ViewStub layoutNewUserGuidBtn, @NonNull ViewPager2 navHostContainer,
      @NonNull FrameLayout statusBarView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivBg = ivBg;
    this.ivIncome = ivIncome;
    this.ivIncomeBg = ivIncomeBg;
    this.layoutNewUserGuidBtn = layoutNewUserGuidBtn;
    this.navHostContainer = navHostContainer;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, so inflate returns the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bottom_bar first and status_bar_view last; with several ids absent, the exception names
   * only the earliest one in this order.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      MagicIndicator bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_income;
      LottieAnimationView ivIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivIncome == null) {
        break missingId;
      }

      id = R.id.iv_income_bg;
      ImageView ivIncomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomeBg == null) {
        break missingId;
      }

      id = R.id.layout_new_user_guid_btn;
      // The lookup finds the stub only while it is still in the tree, which holds right after
      // inflate.
      ViewStub layoutNewUserGuidBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUserGuidBtn == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      ViewPager2 navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      FrameLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomBar, ivBg, ivIncome,
          ivIncomeBg, layoutNewUserGuidBtn, navHostContainer, statusBarView);
    }
    // Runs only after a break, when id is the failed lookup's id; getResourceName makes it
    // readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
