/*
 * Holds typed references to the rule row of tiger_layout_rules_item: three image views and one
 * text under a LinearLayout root. inflate inflates the layout without attaching, adds it to the
 * parent on request, and passes the root to bind, which finds each child by id.
 */
package com.velteZa.minigame.tiger.databinding;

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

/**
 * Binds R.layout.tiger_layout_rules_item: three icons in a row and the rule's text.
 */
public final class TigerLayoutRulesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final TextView text;

  public TigerLayoutRulesItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TigerLayoutRulesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout params apply without attaching; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tiger_layout_rules_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TigerLayoutRulesItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order iv_icon1, iv_icon2, iv_icon3, tv_text; the first null breaks
    // out with id still set to the id just searched, so the exception names exactly that view,
    // e.g. iv_icon2 when only it is absent.
    missingId: {
      id = R.id.iv_icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }
      id = R.id.iv_icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }
      id = R.id.iv_icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }
      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      return new TigerLayoutRulesItemBinding((LinearLayout) rootView, icon1, icon2, icon3, text);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
