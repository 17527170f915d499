/*
 * Binds the notify_normal_coins_activity layout to a ViewBinding whose only stored view is its
 * LinearLayout root. Both inflate overloads end in bind, and callers that already hold an inflated
 * view can call bind directly. bind checks that twelve named child views exist before it builds
 * the binding, and throws if any is absent. None of those children are kept as fields, so code
 * that needs one must look it up again from getRoot().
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

public final class NotifyNormalCoinsActivityBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind requires it to be a LinearLayout, and it is the only view
   * this binding holds.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Runs no checks of its own. bind is the path that verifies the child views before it reaches
   * this constructor.
   */
  public NotifyNormalCoinsActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNormalCoinsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, but it still receives parent so it can build the
   * root's layout params from it. The root is then added by hand. When attachToParent is true,
   * parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static NotifyNormalCoinsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_normal_coins_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNormalCoinsActivityBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the first missing ID is reported.
    int missingId = R.id.iv_close;
    // Worked case: iv_close and iv_coins are found but iv_icon is not. missingId then still holds
    // iv_icon when the chain falls through, so the message names iv_icon.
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
                  // The cast runs only after the first seven lookups succeed. A root of another
                  // type that also lacks one of those views therefore fails with the missing-view
                  // message, not with ClassCastException.
                  LinearLayout rootLayout = (LinearLayout) rootView;
                  if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_root2) != null) {
                    if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_top) != null) {
                      if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content) != null) {
                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_my_coins)
                            != null) {
                          if ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok)
                              != null) {
                            return new NotifyNormalCoinsActivityBinding(rootLayout);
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
    // Turns the integer ID into its package:type/entry resource name, so the exception message is
    // readable.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
