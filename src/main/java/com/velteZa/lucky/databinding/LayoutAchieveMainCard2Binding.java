/*
 * Binds the layout_achieve_main_card2 layout, a ConstraintLayout root with a list container and
 * two text views, in one object with typed fields. Both inflate overloads build the tree from the
 * layout resource and hand it to bind. bind looks up each child id in order and either returns a
 * filled binding or throws naming the first id it could not find. All fields are set once in the
 * constructor and stay fixed.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutAchieveMainCard2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llyList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  public LayoutAchieveMainCard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llyList, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llyList = llyList;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAchieveMainCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAchieveMainCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, while parent still
    // supplies layout params, so bind always receives the layout's own root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_achieve_main_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAchieveMainCard2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lly_list;
      LinearLayout llyList = ViewBindings.findChildViewById(rootView, id);
      if (llyList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new LayoutAchieveMainCard2Binding((ConstraintLayout) rootView, llyList, tvMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
