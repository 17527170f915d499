/*
 * Binds the layout_step_task_item resource to a ConstraintLayout root. inflate creates the tree
 * unattached, optionally adds it to the given parent, then calls bind. bind requires eight child
 * views: two layouts, three images, two text views and a button container. It fails on the first
 * one absent. The children it finds are not stored; the binding holds only the root.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

import app.guide.OutlinedTextView;

import widget.ButtonContainerView;

public final class LayoutStepTaskItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutStepTaskItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStepTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStepTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater give the root the parent's layout
        // params. attachToParent true requires a non-null parent, because addView is then called
        // on it.
        View root = inflater.inflate(R.layout.layout_step_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStepTaskItemBinding bind(@NonNull View rootView) {
        // Each required child is checked in order; the first missing id is reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the missing
        // view. For example, a layout that has cl_content, iv_bubble and iv_bubble_icon but lacks
        // iv_hand reports iv_hand, and the later ids are never checked.
        missingId: {
            id = R.id.cl_content;
            // findChildViewById searches only below the root, and its result is cast to the
            // declared type. A view with the right id but another class throws ClassCastException
            // here, not the missing-view error.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_bubble;
            AppCompatImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
            if (ivBubble == null) {
                break missingId;
            }

            id = R.id.iv_bubble_icon;
            AppCompatImageView ivBubbleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBubbleIcon == null) {
                break missingId;
            }

            id = R.id.iv_hand;
            AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
            if (ivHand == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content_2;
            OutlinedTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.view_btn;
            ButtonContainerView viewBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewBtn == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type is only detected once all eight
            // children pass.
            return new LayoutStepTaskItemBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
