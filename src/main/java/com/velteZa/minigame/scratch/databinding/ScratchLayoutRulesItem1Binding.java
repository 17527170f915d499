/*
 * Binds one rules row laid out as a LinearLayout holding an icon and a text label, exposing both
 * as typed fields. inflate creates the row and passes it to bind, which requires iv_icon and
 * tv_text to be present and the root to be a LinearLayout.
 */
package com.velteZa.minigame.scratch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class ScratchLayoutRulesItem1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView textView;

  public ScratchLayoutRulesItem1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchLayoutRulesItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchLayoutRulesItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is the row itself; the caller's parent only supplies
    // LayoutParams, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.scratch_layout_rules_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
 }

  @NonNull
  public static ScratchLayoutRulesItem1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a LinearLayout passes the ID
      // checks and then fails with ClassCastException.
      return new ScratchLayoutRulesItem1Binding((LinearLayout) rootView, iconView, textView);
    }
    // If iv_icon is missing, id still holds iv_icon, so the message names that entry even when
    // tv_text is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
