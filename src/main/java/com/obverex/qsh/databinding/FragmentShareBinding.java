/*
 * Gives typed access to the views of the fragment_share layout, rooted in a ScrollView. Either
 * inflate overload builds that layout and passes its root to bind. bind looks up nine required
 * child views in a fixed order, including a TitleBarLayout and a CommonButton, then casts the root
 * and calls the private constructor. The first missing ID ends bind with a NullPointerException
 * naming it, so any returned binding has every field set.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.CommonButton;
import com.obverex.qsh.ui.widget.TitleBarLayout;

public final class FragmentShareBinding implements ViewBinding {
    /**
     * Typed as TextView, so bind accepts any TextView or subclass carrying the button_save ID.
     */
    public final TextView buttonSave;
    public final ConstraintLayout clCode;
    public final ImageView ivCode;
    private final ScrollView rootView;
    public final TitleBarLayout titleBar;
    /**
     * Typed as CommonButton; a view of another type with the tv_code ID fails the cast in bind
     * instead of binding.
     */
    public final CommonButton tvCode;
    public final TextView tvWx;
    public final TextView tvWxFriend;
    public final ImageView viewTop;
    public final View viewTopLine;

    private FragmentShareBinding(ScrollView rootView, TextView buttonSave, ConstraintLayout clCode, ImageView ivCode, TitleBarLayout titleBar, CommonButton tvCode, TextView tvWx, TextView tvWxFriend, ImageView viewTop, View viewTopLine) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.clCode = clCode;
        this.ivCode = ivCode;
        this.titleBar = titleBar;
        this.tvCode = tvCode;
        this.tvWx = tvWx;
        this.tvWxFriend = tvWxFriend;
        this.viewTop = viewTop;
        this.viewTopLine = viewTopLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the ScrollView root rather than the parent, which the cast in
        // bind relies on.
        View root = inflater.inflate(R.layout.fragment_share, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentShareBinding bind(View rootView) {
        int id;
        // Lookups run in field order; if title_bar and tv_wx are both missing, bind stops at
        // title_bar (step 4) and never searches for tv_wx.
        TextView buttonSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.button_save);
        if (buttonSave != null) {
            ConstraintLayout clCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_code);
            if (clCode != null) {
                ImageView ivCode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_code);
                if (ivCode != null) {
                    TitleBarLayout titleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, R.id.title_bar);
                    if (titleBar != null) {
                        CommonButton tvCode = (CommonButton) ViewBindings.findChildViewById(rootView, R.id.tv_code);
                        if (tvCode != null) {
                            TextView tvWx = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wx);
                            if (tvWx != null) {
                                TextView tvWxFriend = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wx_friend);
                                if (tvWxFriend != null) {
                                    ImageView viewTop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view_top);
                                    if (viewTop != null) {
                                        // No cast: view_top_line may be any view type, so only its
                                        // absence fails.
                                        View viewTopLine = ViewBindings.findChildViewById(rootView, R.id.view_top_line);
                                        if (viewTopLine != null) {
                                            // The root is cast last, after all nine children were
                                            // found; a non-ScrollView root throws
                                            // ClassCastException here.
                                            return new FragmentShareBinding((ScrollView) rootView, buttonSave, clCode, ivCode, titleBar, tvCode, tvWx, tvWxFriend, viewTop, viewTopLine);
                                        }
                                        id = R.id.view_top_line;
                                    } else {
                                        id = R.id.view_top;
                                    }
                                } else {
                                    id = R.id.tv_wx_friend;
                                }
                            } else {
                                id = R.id.tv_wx;
                            }
                        } else {
                            id = R.id.tv_code;
                        }
                    } else {
                        id = R.id.title_bar;
                    }
                } else {
                    id = R.id.iv_code;
                }
            } else {
                id = R.id.cl_code;
            }
        } else {
            id = R.id.button_save;
        }
        // Turns the recorded int into a name like package:id/tv_wx for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
