/*
 * Wraps the inflated score guide dialog and gives typed references to its close image, five star
 * images, OK text and title text. A caller either calls inflate, which builds
 * R.layout.dialog_score_guide and passes the new root to bind, or calls bind on a root inflated
 * elsewhere. bind checks the required children in a fixed order and then either builds the binding
 * or throws, naming the first ID it could not find. The root must be a FrameLayout, because bind
 * casts it to one.
 */
package com.velteZa.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthandfitness.android.luckysteps.R;

/**
 * Every field is final and is set only by the constructor, so a binding's references can't be
 * changed after it is created.
 */
public final class DialogScoreGuideBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind gets it by casting the view it was
     * given.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Star fields one to five match iv_star_1 to iv_star_5 in bind and are passed to the
     * constructor in that order, so mixing up the arguments would swap stars without any error.
     */
    @NonNull
    public final AppCompatImageView ivStar1;

    @NonNull
    public final AppCompatImageView ivStar2;

    @NonNull
    public final AppCompatImageView ivStar3;

    @NonNull
    public final AppCompatImageView ivStar4;

    @NonNull
    public final AppCompatImageView ivStar5;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the references, with no lookup and no null check; a caller other than bind must
     * pass views taken from the same score guide layout.
     */
    public DialogScoreGuideBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
                                   @NonNull AppCompatImageView ivStar1, @NonNull AppCompatImageView ivStar2,
                                   @NonNull AppCompatImageView ivStar3, @NonNull AppCompatImageView ivStar4,
                                   @NonNull AppCompatImageView ivStar5, @NonNull TextView tvOk, @NonNull TextView tvTitle
            ) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    /**
     * Each step sets id before it searches, so when a lookup returns null, control drops out of
     * the nested ifs to the throw with id still holding the missing view's ID. The order is iv_bg,
     * iv_close, iv_score_arrow, stars 1 to 5, iv_top, ll_star, tv_desc, tv_ok, tv_title,
     * view_bottom.
     */
    @NonNull
    public static DialogScoreGuideBinding bind(@NonNull View view) {
        int id = R.id.iv_bg;
        // iv_bg, iv_score_arrow, iv_top, ll_star, tv_desc and view_bottom must all be found for
        // binding to succeed, although the constructor receives none of them.
        ImageView ivBg = ViewBindings.findChildViewById(view, id);
        if (ivBg != null) {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.iv_score_arrow;
                AppCompatImageView ivScoreArrow = ViewBindings.findChildViewById(view, id);
                if (ivScoreArrow != null) {
                    id = R.id.iv_star_1;
                    AppCompatImageView ivStar1 = ViewBindings.findChildViewById(view, id);
                    if (ivStar1 != null) {
                        id = R.id.iv_star_2;
                        AppCompatImageView ivStar2 = ViewBindings.findChildViewById(view, id);
                        if (ivStar2 != null) {
                            id = R.id.iv_star_3;
                            AppCompatImageView ivStar3 = ViewBindings.findChildViewById(view, id);
                            if (ivStar3 != null) {
                                id = R.id.iv_star_4;
                                AppCompatImageView ivStar4 = ViewBindings.findChildViewById(view, id);
                                if (ivStar4 != null) {
                                    id = R.id.iv_star_5;
                                    AppCompatImageView ivStar5 = ViewBindings.findChildViewById(view, id);
                                    if (ivStar5 != null) {
                                        id = R.id.iv_top;
                                        AppCompatImageView ivTop = ViewBindings.findChildViewById(view, id);
                                        if (ivTop != null) {
                                            id = R.id.ll_star;
                                            LinearLayout llStar = ViewBindings.findChildViewById(view, id);
                                            if (llStar != null) {
                                                id = R.id.tv_desc;
                                                TextView tvDesc = ViewBindings.findChildViewById(view, id);
                                                if (tvDesc != null) {
                                                    id = R.id.tv_ok;
                                                    TextView tvOk = ViewBindings.findChildViewById(view, id);
                                                    if (tvOk != null) {
                                                        id = R.id.tv_title;
                                                        TextView tvTitle = ViewBindings.findChildViewById(view, id);
                                                        if (tvTitle != null) {
                                                            id = R.id.view_bottom;
                                                            // The fourteenth and last lookup; the binding is
                                                            // built only after all fourteen have returned
                                                            // non-null.
                                                            View viewBottom = ViewBindings.findChildViewById(view, id);
                                                            if (viewBottom != null) {
                                                                // The cast throws ClassCastException if the root is
                                                                // not a FrameLayout, even when every child was
                                                                // found.
                                                                return new DialogScoreGuideBinding((FrameLayout) view, ivClose,
                                                                        ivStar1, ivStar2, ivStar3, ivStar4,
                                                                        ivStar5, tvOk, tvTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_star_3 is missing, the lookups up to iv_star_2 pass, id is left at
        // R.id.iv_star_3, and the message ends with a resource name of the form
        // package:id/iv_star_3. A missing view in the layout is reported as a
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static DialogScoreGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root itself, so the value passed to
     * bind is the inflated layout and not the parent. A non-null parent still lets the inflater
     * build fitting layout params. If attachToParent is true, parent must not be null, or addView
     * fails.
     */
    @NonNull
    public static DialogScoreGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_score_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so if a view is missing, the exception comes
        // with the root already inside parent.
        return bind(root);
    }

    /**
     * Returns the same FrameLayout stored at construction, typed as a plain View.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
