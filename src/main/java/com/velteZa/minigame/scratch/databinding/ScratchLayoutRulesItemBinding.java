/*
 * Binds a rules row that pairs a text label with six PropView items, exposing each as its own
 * field. inflate builds the row from its layout and passes it to bind. bind checks tv_text and
 * then view_prop1 through view_prop6 in that order, and builds the binding only when all seven
 * exist under a LinearLayout root; otherwise it throws, naming the first missing ID.
 */
package com.velteZa.minigame.scratch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import views.PropView;

import com.healthandfitness.android.luckysteps.R;

public final class ScratchLayoutRulesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final PropView propView1;

  @NonNull
  public final PropView propView2;

  @NonNull
  public final PropView propView3;

  @NonNull
  public final PropView propView4;

  @NonNull
  public final PropView propView5;

  @NonNull
  public final PropView propView6;

  public ScratchLayoutRulesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull PropView propView1, @NonNull PropView propView2, @NonNull PropView propView3,
      @NonNull PropView propView4, @NonNull PropView propView5, @NonNull PropView propView6) {
    this.rootView = rootView;
    this.textView = textView;
    this.propView1 = propView1;
    this.propView2 = propView2;
    this.propView3 = propView3;
    this.propView4 = propView4;
    this.propView5 = propView5;
    this.propView6 = propView6;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchLayoutRulesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchLayoutRulesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the row, not parent, which bind needs as its root; parent
    // still shapes the row's LayoutParams, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.scratch_layout_rules_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchLayoutRulesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which ID a failure reports: if view_prop3 and view_prop5 are both
      // missing, the break at view_prop3 leaves id on view_prop3 and view_prop5 is never checked.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_prop1;
      PropView viewProp1 = ViewBindings.findChildViewById(rootView, id);
      if (viewProp1 == null) {
        break missingId;
      }

      id = R.id.view_prop2;
      PropView viewProp2 = ViewBindings.findChildViewById(rootView, id);
      if (viewProp2 == null) {
        break missingId;
      }

      id = R.id.view_prop3;
      PropView viewProp3 = ViewBindings.findChildViewById(rootView, id);
      if (viewProp3 == null) {
        break missingId;
      }

      id = R.id.view_prop4;
      PropView viewProp4 = ViewBindings.findChildViewById(rootView, id);
      if (viewProp4 == null) {
        break missingId;
      }

      id = R.id.view_prop5;
      PropView viewProp5 = ViewBindings.findChildViewById(rootView, id);
      if (viewProp5 == null) {
        break missingId;
      }

      id = R.id.view_prop6;
      PropView viewProp6 = ViewBindings.findChildViewById(rootView, id);
      if (viewProp6 == null) {
        break missingId;
      }

      // The six PropViews share a type, so the constructor relies on argument position: swapping
      // two here compiles but makes, say, propView2 point at the view_prop1 view. The LinearLayout
      // cast fails with ClassCastException only after every lookup has succeeded.
      return new ScratchLayoutRulesItemBinding((LinearLayout) rootView, tvText, viewProp1,
          viewProp2, viewProp3, viewProp4, viewProp5, viewProp6);
    }
    // Resolves the failing ID to its resource name so the exception names the layout entry, e.g.
    // one ending in id/view_prop4, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
