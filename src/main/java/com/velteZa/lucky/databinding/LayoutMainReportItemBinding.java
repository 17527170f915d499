/*
 * Binds the main report item layout and keeps only its FrameLayout root. bind still requires
 * card_title and tv_title to be present under that root, and throws an exception naming whichever
 * one is absent first, so a layout without them cannot be bound.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import widget.CardTitleView;

public final class LayoutMainReportItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutMainReportItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; addView attaches it afterwards
    // when requested.
    View root = inflater.inflate(R.layout.layout_main_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_title;
      // card_title is checked first, so if both IDs are absent the message names card_title.
      CardTitleView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException, even after
      // both lookups succeed.
      return new LayoutMainReportItemBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
