/*
 * Binds the withdraw-success dialog layout, whose root is a FrameLayout, to typed references for
 * two images, an action text, a close image, and the content and value texts. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each required child by id and
 * builds the binding, or throws a NullPointerException that names the first id it cannot find.
 * getRoot returns the same root view the binding was built from.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import widget.ActionTextView;

public final class DialogWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ActionTextView tvAction;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvValue;

  public DialogWithdrawSuccessBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivCard,
      @NonNull AppCompatImageView ivLogo, @NonNull ActionTextView tvAction,
      @NonNull AppCompatImageView tvClose, @NonNull TextView tvContent, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivLogo = ivLogo;
    this.tvAction = tvAction;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block ends either in the return inside it or in a break. After a break, id still
    // holds the id of the lookup that failed. For example, when iv_logo is absent, id is
    // R.id.iv_logo and the message names that resource.
    missingId: {
      id = R.id.iv_card;
      AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_action;
      ActionTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_title and view_line must both exist for bind to succeed, but neither is passed to the
      // constructor, so neither has a field.
      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type fails here with a
      // ClassCastException, and only after all eight lookups have passed.
      return new DialogWithdrawSuccessBinding((FrameLayout) rootView, ivCard, ivLogo, tvAction, tvClose,
          tvContent, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than the parent, which is the view bind expects. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_withdraw_success, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
