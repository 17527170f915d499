/*
 * Wraps the exchange record layout, a SwipeRefreshLayout around one RecyclerView. inflate creates
 * the tree and passes it to bind. bind requires only recycler_view and fails with that id's
 * resource name when it is absent.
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
 * Binding for the exchange record screen: the pull-to-refresh root and its record list.
 */
public final class ActivityExchangeRecordBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityExchangeRecordBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    // refreshLayout and rootView are the same instance, so the root is reachable under both names.
    this.refreshLayout = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. When attachToParent is true it
    // must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeRecordBinding bind(@NonNull View rootView) {
    // recycler_view is the only required lookup. The root is taken by cast, so a root of another
    // type fails with ClassCastException instead.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityExchangeRecordBinding((SwipeRefreshLayout) rootView, recyclerView);
  }
}
