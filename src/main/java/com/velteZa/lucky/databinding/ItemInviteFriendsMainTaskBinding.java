/*
 * Inflates layout item_invite_friends_main_task and confirms that six required child views exist
 * before wrapping the root ConstraintLayout. Both inflate overloads delegate to bind, which checks
 * the children in a fixed order and throws on the first miss. Only the root is stored, so callers
 * locate the children themselves.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class ItemInviteFriendsMainTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemInviteFriendsMainTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFriendsMainTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFriendsMainTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the return value; attaching, when requested, happens by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_friends_main_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFriendsMainTaskBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // For example, with barrier1, iv_red_envelope and pgbar_progress present but tv_coin missing,
    // the break leaves id at R.id.tv_coin, and tv_get and tv_title are never looked up.
    missingId: {
      id = R.id.barrier1;
      // A Barrier is a ConstraintLayout helper view, yet it is checked like any other child, and a
      // missing one aborts the bind.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.iv_red_envelope;
      AppCompatImageView ivRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelope == null) {
        break missingId;
      }

      id = R.id.pgbar_progress;
      ProgressBar pgbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (pgbarProgress == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemInviteFriendsMainTaskBinding((ConstraintLayout) rootView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
