/*
 * Binds the invite code input screen, whose LinearLayout root holds three required children.
 * inflate creates the tree and delegates to bind. bind checks the children in the order
 * et_invite_code, iv_clear, tv_ok and builds the binding only after all three are found.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * Binds activity_invite_friends_code: the code input, its clear icon and the confirm button.
 */
public final class ActivityInviteFriendsCodeBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind calls this, and only with views it has checked.
   */
  private ActivityInviteFriendsCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInviteCode, @NonNull ImageView ivClear, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.ivClear = ivClear;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters. If attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_invite_friends_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      // This is reached only if et_invite_code was found. For example, when only iv_clear is
      // absent, id is R.id.iv_clear at the break.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout fails with
      // ClassCastException after the three lookups have succeeded.
      return new ActivityInviteFriendsCodeBinding((LinearLayout) rootView, etInviteCode, ivClear, tvOk);
    }
    // The resource name has the form package:id/entry. An id without a name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
