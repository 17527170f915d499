/*
 * Wraps the step reset dialog and gives typed references to its constraint container, pause icon,
 * pause row, reset row and pause label. inflate builds R.layout.dialog_step_reset and passes the
 * root to bind; bind looks up the five children in order and then either builds the binding or
 * throws with the first missing ID. The root must be a FrameLayout.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * All fields are final and are set only in the constructor.
 */
public final class DialogStepResetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final AppCompatImageView ivPause;

    @NonNull
    public final LinearLayout llPause;

    @NonNull
    public final LinearLayout llReset;

    @NonNull
    public final TextView tvPause;

    /**
     * Stores the six references with no checks; bind is the path that makes sure they come from
     * the same layout.
     */
    public DialogStepResetBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clView,
                                  @NonNull AppCompatImageView ivPause, @NonNull LinearLayout llPause,
                                  @NonNull LinearLayout llReset, @NonNull TextView tvPause
            ) {
        this.rootView = rootView;
        this.clView = clView;
        this.ivPause = ivPause;
        this.llPause = llPause;
        this.llReset = llReset;
        this.tvPause = tvPause;
    }

    /**
     * Looks up cl_view, iv_pause, ll_pause, ll_reset and tv_pause in that order, setting id before
     * each one, and keeps every result as a field.
     */
    @NonNull
    public static DialogStepResetBinding bind(@NonNull View view) {
        int id = R.id.cl_view;
        ConstraintLayout clView = ViewBindings.findChildViewById(view, id);
        if (clView != null) {
            id = R.id.iv_pause;
            AppCompatImageView ivPause = ViewBindings.findChildViewById(view, id);
            if (ivPause != null) {
                id = R.id.ll_pause;
                LinearLayout llPause = ViewBindings.findChildViewById(view, id);
                if (llPause != null) {
                    id = R.id.ll_reset;
                    LinearLayout llReset = ViewBindings.findChildViewById(view, id);
                    if (llReset != null) {
                        id = R.id.tv_pause;
                        TextView tvPause = ViewBindings.findChildViewById(view, id);
                        if (tvPause != null) {
                            // The cast throws ClassCastException if the root is not a FrameLayout.
                            return new DialogStepResetBinding((FrameLayout) view, clView, ivPause, llPause, llReset, tvPause
                                    );
                        }
                    }
                }
            }
        }
        // Example: if ll_reset is missing, cl_view, iv_pause and ll_pause are found, id stays at
        // R.id.ll_reset, and the message ends with a name of the form package:id/ll_reset.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogStepResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root by hand when attachToParent is true, which
     * needs a non-null parent; parent is still passed so the inflater can build layout params.
     */
    @NonNull
    public static DialogStepResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_step_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after addView, so a failed lookup leaves the root already attached.
        return bind(root);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
