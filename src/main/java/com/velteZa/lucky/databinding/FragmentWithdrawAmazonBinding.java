/*
 * Binds a withdrawal screen's view tree, rooted at a NestedScrollView, to typed final fields.
 * These are a button, two LinearLayout sections each with a RecyclerView, and two text views.
 * Either inflate overload builds the tree and passes its root to bind. bind checks each required
 * child in order and throws on the first one that is absent.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * Fields are set once by the constructor, which does not check them. Only bind guarantees they
 * come from one tree and are non-null.
 */
public final class FragmentWithdrawAmazonBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton getButton;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final RecyclerView conditionList;

  @NonNull
  public final RecyclerView normalList;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView warnText;

  public FragmentWithdrawAmazonBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton getButton, @NonNull LinearLayout conditionLayout,
      @NonNull LinearLayout normalLayout, @NonNull RecyclerView conditionList,
      @NonNull RecyclerView normalList, @NonNull TextView remarkText, @NonNull TextView warnText) {
    this.rootView = rootView;
    this.getButton = getButton;
    this.conditionLayout = conditionLayout;
    this.normalLayout = normalLayout;
    this.conditionList = conditionList;
    this.normalList = normalList;
    this.remarkText = remarkText;
    this.warnText = warnText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawAmazonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawAmazonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so it can generate layout params for the root. Attaching, if requested,
    // happens in the next step, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_withdraw_amazon, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawAmazonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    // A break leaves id on the view that was not found. Reaching the code after this block means
    // some lookup failed.
    missingId: {
      id = R.id.btn_get;
      AppCompatButton getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.lly_condition;
      LinearLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.lly_normal;
      LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.rv_condition_list;
      RecyclerView conditionList = ViewBindings.findChildViewById(rootView, id);
      if (conditionList == null) {
        break missingId;
      }

      id = R.id.rv_normal_list;
      RecyclerView normalList = ViewBindings.findChildViewById(rootView, id);
      if (normalList == null) {
        break missingId;
      }

      // The root is cast after the first five lookups succeed. A root of the wrong type fails here
      // with ClassCastException before the text views are checked.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.tv_remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView warnText = ViewBindings.findChildViewById(rootView, id);
      if (warnText == null) {
        break missingId;
      }

      return new FragmentWithdrawAmazonBinding(root, getButton,
          conditionLayout, normalLayout, conditionList, normalList, remarkText, warnText);
    }
    // Example: if tv_warn is absent, id still holds R.id.tv_warn, and the message ends with a name
    // in the form package:id/tv_warn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
