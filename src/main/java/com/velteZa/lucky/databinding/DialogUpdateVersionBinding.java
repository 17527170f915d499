/*
 * Wraps the update version dialog and gives typed references to its close image, content text, OK
 * text and version text. Unlike a FrameLayout-rooted layout, this root must be a ConstraintLayout,
 * because bind casts it to one. inflate builds R.layout.dialog_update_version and passes the root
 * to bind, which looks up six children in order and then either builds the binding or throws with
 * the first missing ID.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * All fields are final and are assigned only in the constructor.
 */
public final class DialogUpdateVersionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvVersion;

    /**
     * Takes four child views; the two other views that bind looks up are not passed in.
     */
    public DialogUpdateVersionBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView ivClose, @NonNull TextView tvContent,
                                      @NonNull TextView tvOk, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvVersion = tvVersion;
    }

    /**
     * Order: cly_bg, iv_close, tv_content, tv_ok, tv_title, tv_version, with id set before each
     * lookup for the error message.
     */
    @NonNull
    public static DialogUpdateVersionBinding bind(@NonNull View view) {
        int id = R.id.cly_bg;
        // cly_bg and, later, tv_title must be found for binding to go on, but neither is stored.
        ConstraintLayout clyBg = ViewBindings.findChildViewById(view, id);
        if (clyBg != null) {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(view, id);
                if (tvContent != null) {
                    id = R.id.tv_ok;
                    TextView tvOk = ViewBindings.findChildViewById(view, id);
                    if (tvOk != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            id = R.id.tv_version;
                            TextView tvVersion = ViewBindings.findChildViewById(view, id);
                            if (tvVersion != null) {
                                // The cast to ConstraintLayout throws ClassCastException if the
                                // layout root is any other type.
                                return new DialogUpdateVersionBinding((ConstraintLayout) view, ivClose,
                                        tvContent, tvOk, tvVersion
                                );
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_version is missing, the first five lookups pass, id stays at
        // R.id.tv_version, and the message ends with a name of the form package:id/tv_version.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, adds the root by hand only when attachToParent is true (which
     * needs a non-null parent), and then binds.
     */
    @NonNull
    public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the stored ConstraintLayout as a View.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
