/*
 * Builds typed references for the coin details layout. inflate creates the view tree, attaches it
 * only on request, and hands it to bind. bind checks rv_list before calling the private
 * constructor, so bind is the only way a binding is created.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * Binds activity_get_coins_details: the pull-to-refresh root, which is also refreshLayout, around
 * the coin record list.
 */
public final class ActivityGetCoinsDetailsBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, which returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private ActivityGetCoinsDetailsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_get_coins_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetCoinsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout, so both fields refer
      // to one view.
      return new ActivityGetCoinsDetailsBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, rvList);
    }
    // This runs only after a break, when id still holds R.id.rv_list, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
