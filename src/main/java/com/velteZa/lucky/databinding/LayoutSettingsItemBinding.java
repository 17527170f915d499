/*
 * Binds one settings row: the inflated ConstraintLayout plus six children held as final fields,
 * for three icons, a switch and two texts. inflate creates the tree and calls bind, which finds
 * each child by id in a fixed order. bind throws, naming the first id it cannot find, so a
 * returned binding has every field non-null. No state beyond these references is kept.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutSettingsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from iv_footer_icon, while headIcon and redIcon come from iv_head_icon and iv_red. The
   * field names do not map to the ids one to one, so search by id when changing the layout.
   */
  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final AppCompatImageView headIcon;

  @NonNull
  public final AppCompatImageView redIcon;

  /**
   * Bound from switch_view; contentText and titleText below come from tv_content and tv_title.
   */
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Does no checks of its own, so null or views from a different tree are not caught here. The two
   * TextView parameters sit side by side, and swapping them still compiles.
   */
  public LayoutSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView footerIcon, @NonNull AppCompatImageView headIcon,
      @NonNull AppCompatImageView redIcon, @NonNull SwitchCompat switchView,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerIcon = footerIcon;
    this.headIcon = headIcon;
    this.redIcon = redIcon;
    this.switchView = switchView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // casts to ConstraintLayout. attachToParent true then requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.layout_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsItemBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // When a child is missing, the code breaks out of this block with id set to that child's id.
    // Example: if iv_footer_icon and iv_head_icon exist but iv_red does not, id is R.id.iv_red at
    // the break, and the exception text ends in id/iv_red.
    missingId: {
      id = R.id.iv_footer_icon;
      AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      AppCompatImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_red;
      AppCompatImageView redIcon = ViewBindings.findChildViewById(rootView, id);
      if (redIcon == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutSettingsItemBinding((ConstraintLayout) rootView, footerIcon, headIcon,
          redIcon, switchView, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
