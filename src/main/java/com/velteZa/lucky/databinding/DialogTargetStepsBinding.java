/*
 * Wraps the target steps dialog and gives typed references to its text input, edit icon, list, and
 * close, edit and OK texts. inflate builds R.layout.dialog_target_steps and passes the root to
 * bind; bind looks up eight children in order and then either builds the binding or throws with
 * the first missing ID. Six of those eight are kept in fields. The root must be a FrameLayout.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * All fields are final and are set once by the constructor.
 */
public final class DialogTargetStepsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText etEdit;

    @NonNull
    public final AppCompatImageView ivEdit;

    /**
     * bind only checks that the list exists; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvOk;

    /**
     * Stores the references with no null or type checks of its own.
     */
    public DialogTargetStepsBinding(@NonNull FrameLayout rootView, @NonNull EditText etEdit,
                                    @NonNull AppCompatImageView ivEdit, @NonNull RecyclerView rvList,
                                    @NonNull TextView tvClose, @NonNull TextView tvEdit, @NonNull TextView tvOk
            ) {
        this.rootView = rootView;
        this.etEdit = etEdit;
        this.ivEdit = ivEdit;
        this.rvList = rvList;
        this.tvClose = tvClose;
        this.tvEdit = tvEdit;
        this.tvOk = tvOk;
    }

    /**
     * Lookup order: et_edit, iv_edit, rv_list, tv_close, tv_edit, tv_ok, tv_title, view_line. id
     * is set before each lookup so that the throw can name whichever one failed.
     */
    @NonNull
    public static DialogTargetStepsBinding bind(@NonNull View view) {
        int id = R.id.et_edit;
        EditText etEdit = ViewBindings.findChildViewById(view, id);
        if (etEdit != null) {
            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(view, id);
            if (ivEdit != null) {
                id = R.id.rv_list;
                RecyclerView rvList = ViewBindings.findChildViewById(view, id);
                if (rvList != null) {
                    id = R.id.tv_close;
                    TextView tvClose = ViewBindings.findChildViewById(view, id);
                    if (tvClose != null) {
                        id = R.id.tv_edit;
                        TextView tvEdit = ViewBindings.findChildViewById(view, id);
                        if (tvEdit != null) {
                            id = R.id.tv_ok;
                            TextView tvOk = ViewBindings.findChildViewById(view, id);
                            if (tvOk != null) {
                                id = R.id.tv_title;
                                // tv_title and view_line must exist for binding to succeed, but
                                // the constructor receives neither of them.
                                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                                if (tvTitle != null) {
                                    id = R.id.view_line;
                                    View viewLine = ViewBindings.findChildViewById(view, id);
                                    if (viewLine != null) {
                                        // Casts the root; a root that is not a FrameLayout throws
                                        // ClassCastException here, after all eight lookups have
                                        // passed.
                                        return new DialogTargetStepsBinding((FrameLayout) view, etEdit, ivEdit, rvList,
                                                tvClose, tvEdit, tvOk);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_title is missing, the first six lookups succeed, id stays at
        // R.id.tv_title, and the message names tv_title even though the binding has no field for
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogTargetStepsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, adds the root to parent only when asked, and then binds;
     * attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static DialogTargetStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_target_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after attaching, so a missing view throws with the root already in parent.
        return bind(root);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
