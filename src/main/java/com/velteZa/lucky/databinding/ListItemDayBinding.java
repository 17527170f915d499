/*
 * Binds the list_item_day resource, a LinearLayout root that must contain the item_day and
 * item_week text views and an item_point view of any type. inflate builds the tree and passes it
 * to bind, which checks those three ids in order and wraps only the root.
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

/**
 * ClassName:ListItemDayBinding
 *
 */
public final class ListItemDayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ListItemDayBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDayBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params without attaching. addView follows only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDayBinding bind(@NonNull View rootView) {
        // Each required child is checked in order; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.item_day;
            TextView itemDay = ViewBindings.findChildViewById(rootView, id);
            if (itemDay == null) {
                break missingId;
            }

            id = R.id.item_point;
            // Typed as a plain View, so any view class with this id passes. The two TextView
            // lookups throw ClassCastException if their id belongs to a view that isn't a
            // TextView.
            View itemPoint = ViewBindings.findChildViewById(rootView, id);
            if (itemPoint == null) {
                break missingId;
            }

            id = R.id.item_week;
            TextView itemWeek = ViewBindings.findChildViewById(rootView, id);
            if (itemWeek == null) {
                break missingId;
            }

            // The root is cast only after all three ids are found, because findChildViewById never
            // matches the root itself.
            return new ListItemDayBinding((LinearLayout) rootView);
        }
        // Reached via break only; id holds the first of item_day, item_point and item_week that
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
