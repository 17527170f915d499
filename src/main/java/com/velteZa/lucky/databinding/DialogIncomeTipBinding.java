/*
 * Binds the income-tip dialog layout to typed references. inflate builds the view tree from the
 * layout resource and hands it to bind, which confirms that each required child is present and
 * then wraps the root. Five child IDs are looked up but only two are kept as fields, so the other
 * three act purely as presence checks.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

public final class DialogIncomeTipBinding implements ViewBinding {
    @NonNull
    public final TextView closeText;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView withdrawText;

    public DialogIncomeTipBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.closeText = textView;
        this.withdrawText = textView2;
    }

    @NonNull
    public static DialogIncomeTipBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so a failed lookup reports the first
        // missing view in this order: tv_close, tv_content, tv_title, tv_withdraw, view_line.
        int i = R.id.tv_close;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close);
        if (textView != null) {
            i = R.id.tv_content;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_content)) != null) {
                i = R.id.tv_title;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                    i = R.id.tv_withdraw;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_withdraw);
                    if (textView2 != null) {
                        i = R.id.view_line;
                        if (ViewBindings.findChildViewById(view, R.id.view_line) != null) {
                            return new DialogIncomeTipBinding((FrameLayout) view, textView, textView2);
                        }
                    }
                }
            }
        }
        // Example: if tv_close and tv_content are found but tv_title is not, i is R.id.tv_title
        // here and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogIncomeTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogIncomeTipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the parent only supplies layout parameters.
        // Attaching is done by the addView below when z is true, and that needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_income_tip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
