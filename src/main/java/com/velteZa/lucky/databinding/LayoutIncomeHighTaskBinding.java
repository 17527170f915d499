/*
 * Binds layout_income_high_task: a ConstraintLayout root and the RecyclerView recycler_task, the
 * only child kept. bind also requires tv_game_title and view_line to exist. It checks the three
 * IDs in that order and throws a NullPointerException naming the first one absent.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutIncomeHighTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTask;

  public LayoutIncomeHighTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerTask) {
    this.rootView = rootView;
    this.recyclerTask = recyclerTask;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncomeHighTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomeHighTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand if requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_income_high_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncomeHighTaskBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here, before recycler_task
    // is looked up.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.recycler_task;
      RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // view_line is fetched as a plain View, so its class does not matter, only its presence.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The title and line views found above are dropped; only the root and the list are stored.
      return new LayoutIncomeHighTaskBinding(rootLayout, recyclerTask);
    }
    // Reached only when a lookup returned null; id still holds that lookup's ID, which is turned
    // into a name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
