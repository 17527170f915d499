/*
 * Wraps the layout_common_count_down view tree as a ViewBinding whose root is a LinearLayout.
 * inflate builds it, and bind requires a single child, tv_time, before returning a binding that
 * keeps only the root. A missing tv_time raises a NullPointerException naming that ID; the
 * TextView itself is not stored.
 */
package com.velteZa.minigame.tiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class LayoutCommonCountDownBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutCommonCountDownBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_common_count_down, parent, false);
        // Attaching needs a non-null parent. With attachToParent false, the parent only shapes the
        // layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonCountDownBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.tv_time;
            // Only descendants of the root are searched, so a root that itself has this ID does
            // not count.
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutCommonCountDownBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
