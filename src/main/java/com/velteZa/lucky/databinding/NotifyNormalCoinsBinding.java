/*
 * Wraps the notify_normal_coins layout in a ViewBinding that keeps only its LinearLayout root.
 * Inflation goes through either inflate overload and always finishes in bind. bind confirms that
 * twelve child views with fixed IDs are present and throws on the first one it cannot find. The
 * child views are checked but not stored, so they must be fetched again from getRoot().
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class NotifyNormalCoinsBinding implements ViewBinding {
  /**
   * The only reference this binding keeps. bind casts the root to LinearLayout before it stores it
   * here.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores the root without validation. Only bind checks the layout's children first.
   */
  public NotifyNormalCoinsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNormalCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added with addView only when attachToParent is true.
   * Passing parent lets the inflater resolve the root's layout params even when the root is not
   * attached. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static NotifyNormalCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_normal_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNormalCoinsBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int missingId = R.id.iv_close;
    // The lookups run in a fixed order and stop at the first absent ID. For example, if iv_close
    // through ll_bottom are present but ll_new_btn is missing, the exception names ll_new_btn.
    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close) != null) {
      missingId = R.id.iv_coins;
      if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_coins) != null) {
        missingId = R.id.iv_icon;
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon) != null) {
          missingId = R.id.iv_logo;
          if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_logo) != null) {
            missingId = R.id.ll_bottom;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom) != null) {
              missingId = R.id.ll_new_btn;
              if ((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ll_new_btn) != null) {
                missingId = R.id.ll_ok;
                if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_ok) != null) {
                  // This cast only runs once iv_close through ll_ok have all been found. A root
                  // that is not a LinearLayout throws ClassCastException here, unless an earlier
                  // lookup has already failed.
                  LinearLayout rootLayout = (LinearLayout) rootView;
                  if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_root2) != null) {
                    if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_top) != null) {
                      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content) != null) {
                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_my_coins)
                            != null) {
                          if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok)
                              != null) {
                            return new NotifyNormalCoinsBinding(rootLayout);
                          }
                          missingId = R.id.tv_ok;
                        } else {
                          missingId = R.id.tv_my_coins;
                        }
                      } else {
                        missingId = R.id.tv_content;
                      }
                    } else {
                      missingId = R.id.rl_top;
                    }
                  } else {
                    missingId = R.id.ll_root2;
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name for missingId, which the thrown
    // message uses.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
