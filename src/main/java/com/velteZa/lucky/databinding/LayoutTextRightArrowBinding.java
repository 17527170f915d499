/*
 * Binds the layout_text_right_arrow resource, whose root is a LinearLayout, and exposes its title
 * and subtitle text views as fields. inflate builds the tree and routes it through bind. bind
 * looks up tv_sub_title, then tv_title, and either builds the binding from them or throws naming
 * the first missing id.
 */
package com.velteZa.lucky.databinding;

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

public final class LayoutTextRightArrowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Subtitle comes before title in the parameter list. Both are TextView, so swapping the
     * arguments compiles but binds them the wrong way round.
     */
    public LayoutTextRightArrowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubTitle,
                                        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTextRightArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTextRightArrowBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_text_right_arrow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTextRightArrowBinding bind(@NonNull View rootView) {
        // Each required child is checked in order; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById searches only
            // descendants. The cast runs after both text views are found.
            return new LayoutTextRightArrowBinding((LinearLayout) rootView, tvSubTitle, tvTitle);
        }
        // Only reached by a break, with id naming the lookup that returned null. getResourceName
        // turns it into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
