/*
 * Gives typed access to the views of the item_case_progress layout, rooted in a ConstraintLayout.
 * The inflate overloads build that layout and pass its root to bind, which requires seven child
 * views: two ImageViews, two TextViews and three plain Views. Only when all are found is the root
 * cast and the binding built; otherwise bind throws, naming the first missing ID.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;

public final class ItemCaseProgressBinding implements ViewBinding {
    public final ImageView ivStatus;
    public final ImageView ivStep;
    private final ConstraintLayout rootView;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    /**
     * viewDot, viewLine1 and viewLine2 are plain Views, so bind does no cast for them and accepts
     * any view type with their IDs.
     */
    public final View viewDot;
    public final View viewLine1;
    public final View viewLine2;

    private ItemCaseProgressBinding(ConstraintLayout rootView, ImageView ivStatus, ImageView ivStep, TextView tvSubTitle, TextView tvTitle, View viewDot, View viewLine1, View viewLine2) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.ivStep = ivStep;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewDot = viewDot;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemCaseProgressBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container; the
        // three-argument form can supply one.
        return inflate(inflater, null, false);
    }

    public static ItemCaseProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout params, while false keeps the
        // ConstraintLayout root as the return value and leaves adding the view to the caller.
        View root = inflater.inflate(R.layout.item_case_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCaseProgressBinding bind(View rootView) {
        int id;
        // Checked in the order ivStatus, ivStep, tvSubTitle, tvTitle, viewDot, viewLine1,
        // viewLine2; with iv_step and view_dot both absent, the message names iv_step.
        ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_status);
        if (ivStatus != null) {
            ImageView ivStep = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_step);
            if (ivStep != null) {
                TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
                if (tvSubTitle != null) {
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        View viewDot = ViewBindings.findChildViewById(rootView, R.id.view_dot);
                        if (viewDot != null) {
                            View viewLine1 = ViewBindings.findChildViewById(rootView, R.id.view_line_1);
                            if (viewLine1 != null) {
                                View viewLine2 = ViewBindings.findChildViewById(rootView, R.id.view_line_2);
                                if (viewLine2 != null) {
                                    // The root cast comes after the seven lookups; a
                                    // non-ConstraintLayout root throws ClassCastException instead
                                    // of the missing-view exception.
                                    return new ItemCaseProgressBinding((ConstraintLayout) rootView, ivStatus, ivStep, tvSubTitle, tvTitle, viewDot, viewLine1, viewLine2);
                                }
                                id = R.id.view_line_2;
                            } else {
                                id = R.id.view_line_1;
                            }
                        } else {
                            id = R.id.view_dot;
                        }
                    } else {
                        id = R.id.tv_title;
                    }
                } else {
                    id = R.id.tv_sub_title;
                }
            } else {
                id = R.id.iv_step;
            }
        } else {
            id = R.id.iv_status;
        }
        // Converts the recorded ID into a package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
