/*
 * Binds the dialog_drink_water layout to a ConstraintLayout root, where the one required view is
 * the iv_drink Lottie animation. Either inflate overload ends in bind, which looks up that view,
 * keeps it in ivDrink, and throws with its resource name when it is absent.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthandfitness.android.luckysteps.R;

public final class DialogDrinkWaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivDrink;

  public DialogDrinkWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivDrink) {
    this.rootView = rootView;
    this.ivDrink = ivDrink;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_drink_water, parent, false);
    // This path dereferences the parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrinkWaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_drink;
      LottieAnimationView ivDrink = ViewBindings.findChildViewById(rootView, id);
      if (ivDrink == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. ivDrink is known non-null
      // here because the null case broke out above.
      return new DialogDrinkWaterBinding((ConstraintLayout) rootView, ivDrink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
