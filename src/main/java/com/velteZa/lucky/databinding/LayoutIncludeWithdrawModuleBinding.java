/*
 * Binds layout_include_withdraw_module: a ConstraintLayout root, exposed both as rootView and as
 * contentLayout, plus a LinearLayout and a RecyclerView kept as fields. bind checks lly_more,
 * rv_list and tv_title in that order. tv_title must exist but is not stored. Any missing ID aborts
 * with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutIncludeWithdrawModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llyMore;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvList;

  public LayoutIncludeWithdrawModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llyMore, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.llyMore = llyMore;
    this.contentLayout = contentLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeWithdrawModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeWithdrawModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_include_withdraw_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeWithdrawModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lly_more;
      LinearLayout llyMore = ViewBindings.findChildViewById(rootView, id);
      if (llyMore == null) {
        break missingId;
      }

      // The root is cast only after the first lookup, so a missing lly_more is reported before a
      // wrong root type could raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // tv_title is only checked. If it is missing, id holds R.id.tv_title at the break and the
      // message names that ID.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // contentLayout and the first argument are the same cast root, so both fields point at one
      // view.
      return new LayoutIncludeWithdrawModuleBinding((ConstraintLayout) rootView, llyMore,
          contentLayout, rvList);
    }
    // Resolves the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
