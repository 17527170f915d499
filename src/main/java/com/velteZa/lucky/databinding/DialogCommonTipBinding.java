/*
 * Binds the dialog_common_tip layout: either inflate overload inflates it and hands the root to
 * bind, which confirms that the close, content, ok, title and line views exist beneath it and then
 * wraps the root FrameLayout. Every path runs the same presence checks, yet the binding keeps only
 * the root.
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

public final class DialogCommonTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogCommonTipBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can use it for layout params without
    // adding the view. This means inflate returns the layout's own root rather than the parent,
    // and bind always receives that root.
    View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
    // The parent is dereferenced here, so attachToParent true needs a non-null parent. The
    // one-argument overload passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      // The child views found above serve only as presence checks and are not stored.
      return new DialogCommonTipBinding((FrameLayout) rootView);
    }
    // Example: if tv_close and tv_content are found but tv_ok is not, id still holds R.id.tv_ok at
    // the break, so the message carries that view's resource name and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
