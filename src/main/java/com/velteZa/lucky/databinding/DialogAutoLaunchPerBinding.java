/*
 * Binds the dialog_auto_launch_per layout, whose FrameLayout root must contain tv_content, tv_ok
 * and tv_title, and keeps only the tv_ok view as okButton. Every inflate path ends in bind, which
 * throws on the first absent ID, so a built binding has no null field.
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

import widget.ActionTextView;

public final class DialogAutoLaunchPerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds tv_ok, typed as the ActionTextView from the widget package.
   */
  @NonNull
  public final ActionTextView okButton;

  public DialogAutoLaunchPerBinding(@NonNull FrameLayout rootView,
      @NonNull ActionTextView okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoLaunchPerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoLaunchPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind casts to
    // FrameLayout. Attaching happens afterwards only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auto_launch_per, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoLaunchPerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_content;
      // tv_content and tv_title are checked but not stored; removing either one from the layout
      // still makes bind throw.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ActionTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAutoLaunchPerBinding((FrameLayout) rootView, tvOk);
    }
    // Example: if only tv_title is absent, both earlier lookups pass, id ends as R.id.tv_title,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
