/*
 * Inflates or wraps the notify_step layout and checks that sixteen required child views are
 * present before returning a wrapper around its root LinearLayout. Both inflate overloads end in
 * bind. bind walks the IDs in a fixed order and throws on the first one it cannot find, so a
 * successful return means the whole set was found. The instance keeps only the root and holds no
 * other state.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class NotifyStepBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns this same instance, so callers reach every child
   * view through it.
   */
  @NonNull
  public final LinearLayout rootView;

  public NotifyStepBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout_ attributes from the XML are not applied and
   * nothing is attached.
   */
  @NonNull
  public static NotifyStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. A non-null parent still lets it build
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.notify_step, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Holds the ID of the lookup in progress. After a break it still names the view that was
    // missing, and the error message below depends on that.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, so the first
    // absent ID ends the checks. For example, if iv_gift is found but iv_gift_red is not, id stays
    // at R.id.iv_gift_red and that name is reported.
    missingId: {
      id = R.id.iv_gift;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_red;
      ImageView ivGiftRed = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRed == null) {
        break missingId;
      }

      id = R.id.iv_sleep;
      ImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.iv_sleep_red;
      ImageView ivSleepRed = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepRed == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.iv_step_red;
      ImageView ivStepRed = ViewBindings.findChildViewById(rootView, id);
      if (ivStepRed == null) {
        break missingId;
      }

      id = R.id.iv_water;
      ImageView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.iv_water_red;
      ImageView ivWaterRed = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterRed == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_sleep;
      // ll_sleep is read as a RelativeLayout, while the other ll_ IDs are LinearLayouts. A view of
      // another type here fails with ClassCastException instead of the missing-view error.
      RelativeLayout llSleep = ViewBindings.findChildViewById(rootView, id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.ll_step;
      LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.ll_water;
      LinearLayout llWater = ViewBindings.findChildViewById(rootView, id);
      if (llWater == null) {
        break missingId;
      }

      id = R.id.rl_sleep;
      RelativeLayout rlSleep = ViewBindings.findChildViewById(rootView, id);
      if (rlSleep == null) {
        break missingId;
      }

      id = R.id.tv_count4;
      TextView tvCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount4 == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new NotifyStepBinding(rootLayout);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message names the
    // exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
