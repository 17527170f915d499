/*
 * Binds the sleep card layout: the top ConstraintLayout and ten of its children, including custom
 * chart, circular progress, countdown and button views from the app's widget packages. inflate
 * builds the tree and passes its root to bind. bind checks fourteen ids in a fixed order, throws
 * naming the first one absent, and otherwise calls the constructor with the views it keeps. The
 * binding only holds these references and does no updating itself.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.widget.SleepChartView;

import app.guide.CircleProgressView;

import app.widget2.CountdownTextView;
import app.widget2.SimpleShapeButton;

public final class LayoutSleepMainCardBinding implements ViewBinding {
  /**
   * Ten fields hold children, but bind requires fourteen. The children lly_desc, tv_title,
   * view_arrow and view_line must exist yet get no field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepChartView chartSleep;

  /**
   * Bound from fly_chart_sleep_empty and typed LinearLayout. The layout must declare that id on a
   * LinearLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flyChartSleepEmpty;

  @NonNull
  public final AppCompatImageView ivSleepHand;

  @NonNull
  public final CircleProgressView proSleep;

  @NonNull
  public final CountdownTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvPro;

  @NonNull
  public final SimpleShapeButton tvSleep;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView viewEmpty;

  /**
   * The parameter order must match the call at the end of bind. tvSubtitle and tvTip are both
   * TextView and adjacent, so swapping them would compile and silently cross the two texts.
   */
  public LayoutSleepMainCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepChartView chartSleep, @NonNull LinearLayout flyChartSleepEmpty,
      @NonNull AppCompatImageView ivSleepHand, @NonNull CircleProgressView proSleep,
      @NonNull CountdownTextView tvCountDown, @NonNull AppCompatTextView tvPro,
      @NonNull SimpleShapeButton tvSleep, @NonNull TextView tvSubtitle, @NonNull TextView tvTip,
      @NonNull ImageView viewEmpty) {
    this.rootView = rootView;
    this.chartSleep = chartSleep;
    this.flyChartSleepEmpty = flyChartSleepEmpty;
    this.ivSleepHand = ivSleepHand;
    this.proSleep = proSleep;
    this.tvCountDown = tvCountDown;
    this.tvPro = tvPro;
    this.tvSleep = tvSleep;
    this.tvSubtitle = tvSubtitle;
    this.tvTip = tvTip;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root, not parent, is what bind receives, because attach is false here. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_sleep_main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepMainCardBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // When a lookup fails, the code breaks out of this block with id set to that child's id.
    // Example: if chart_sleep, fly_chart_sleep_empty and iv_sleep_hand are found but lly_desc is
    // not, id is R.id.lly_desc and the message ends in id/lly_desc.
    missingId: {
      id = R.id.chart_sleep;
      SleepChartView chartSleep = ViewBindings.findChildViewById(rootView, id);
      if (chartSleep == null) {
        break missingId;
      }

      id = R.id.fly_chart_sleep_empty;
      LinearLayout flyChartSleepEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flyChartSleepEmpty == null) {
        break missingId;
      }

      id = R.id.iv_sleep_hand;
      AppCompatImageView ivSleepHand = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepHand == null) {
        break missingId;
      }

      id = R.id.lly_desc;
      // Required only as a presence check; llyDesc is not passed to the constructor.
      LinearLayout llyDesc = ViewBindings.findChildViewById(rootView, id);
      if (llyDesc == null) {
        break missingId;
      }

      id = R.id.pro_sleep;
      CircleProgressView proSleep = ViewBindings.findChildViewById(rootView, id);
      if (proSleep == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      CountdownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      AppCompatTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      SimpleShapeButton tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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

      id = R.id.view_arrow;
      AppCompatImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view_empty;
      ImageView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after all fourteen checks pass, so a root of another type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new LayoutSleepMainCardBinding((ConstraintLayout) rootView, chartSleep,
          flyChartSleepEmpty, ivSleepHand, proSleep, tvCountDown, tvPro, tvSleep, tvSubtitle, tvTip,
          viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
