/*
 * Binds the dialog_common2_tip layout, a ConstraintLayout root with close, content, OK and title
 * text views, to typed fields. bind requires five child IDs, keeps four of them and throws on the
 * first absent one. Each inflate overload returns through bind.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class DialogCommon2TipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * closeButton, contentText, okButton and titleText hold tv_close, tv_content, tv_ok and
   * tv_title. All four are TextViews, so only the constructor's argument order places each view in
   * its field.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  public DialogCommon2TipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView contentText, @NonNull TextView okButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommon2TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommon2TipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned for bind's cast. The optional
    // attach afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common2_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommon2TipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_content;
      // cl_content is checked for presence only and has no field.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogCommon2TipBinding((ConstraintLayout) rootView, tvClose, tvContent, tvOk,
          tvTitle);
    }
    // Example: if cl_content is absent, the first lookup breaks with id equal to R.id.cl_content,
    // so the message names it even though no field refers to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
