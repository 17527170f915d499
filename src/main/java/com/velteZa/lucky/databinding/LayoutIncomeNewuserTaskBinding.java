/*
 * Binds layout_income_newuser_task to its ConstraintLayout root and the RecyclerView
 * recycler_task. bind looks up recycler_task, tv_game_title and view_line in that order and builds
 * the binding only if all three are found. Otherwise it throws a NullPointerException naming the
 * first one missing.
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

public final class LayoutIncomeNewuserTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTask;

  public LayoutIncomeNewuserTaskBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutIncomeNewuserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomeNewuserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachment happens via addView, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_income_newuser_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncomeNewuserTaskBinding bind(@NonNull View rootView) {
    // The cast comes first, so a wrong root type is reported as ClassCastException even if child
    // IDs are also missing.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.recycler_task;
      RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      // Required but unkept: if tv_game_title is absent while recycler_task is present, the block
      // exits after two lookups and names tv_game_title.
      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only the root and the list reach the binding; the two other lookups served as checks.
      return new LayoutIncomeNewuserTaskBinding(rootLayout, recyclerTask);
    }
    // getResourceName maps the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
