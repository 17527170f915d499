/*
 * Inflates layout item_invite_friends_code and binds it, keeping both the root FrameLayout and the
 * TextView with id tv_code so callers can set the code text directly. Both inflate overloads end
 * in bind, which throws if that TextView is absent.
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

public final class ItemInviteFriendsCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under id tv_code; bind never builds an instance with this field null.
   */
  @NonNull
  public final TextView codeText;

  public ItemInviteFriendsCodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView codeText) {
    this.rootView = rootView;
    this.codeText = codeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFriendsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFriendsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from returning parent in place of the layout root; attaching,
    // when asked, is done by hand just below.
    View root = inflater.inflate(R.layout.item_invite_friends_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFriendsCodeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemInviteFriendsCodeBinding((FrameLayout) rootView, codeText);
    }
    // id is always R.id.tv_code here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
