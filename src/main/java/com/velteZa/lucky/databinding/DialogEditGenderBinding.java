/*
 * Binds the dialog_edit_gender layout to a FrameLayout root and keeps its close, female, male and
 * ok text views. Both inflate overloads go through bind, which looks up seven views in order and
 * throws on the first one absent. cly_gender, tv_title and view_line must exist but are only
 * checked and get no field.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class DialogEditGenderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvOk;

  public DialogEditGenderBinding(@NonNull FrameLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvFemale, @NonNull TextView tvMale, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.dialog_edit_gender, parent, false);
    // When attachToParent is true the parent is dereferenced, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // cly_gender is checked first, so a layout that lacks it fails before any text view is
      // looked up.
      id = R.id.cly_gender;
      ConstraintLayout clyGender = ViewBindings.findChildViewById(rootView, id);
      if (clyGender == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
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

      // The constructor order is root, tvClose, tvFemale, tvMale, tvOk. The cast requires the root
      // to be a FrameLayout.
      return new DialogEditGenderBinding((FrameLayout) rootView, tvClose, tvFemale, tvMale, tvOk);
    }
    // Example: if every view up to tv_ok is found and tv_title is missing, id is R.id.tv_title and
    // the message names it. view_line is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
