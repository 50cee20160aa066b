/*
 * Gives typed access to the views of the fragment_home layout. Both inflate overloads build the
 * view tree from that layout and hand its root to bind. bind looks up nine required child views by
 * ID in a fixed order, casts the root to ADSmartRefreshLayout, and passes everything to the
 * private constructor. A binding object exists only when every lookup succeeded; the first missing
 * view ends bind with an exception naming its ID, so no field is ever null.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.ADSmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
    public final LinearLayout buttonGet;
    public final LinearLayout llFflc;
    public final LinearLayout llProgress;
    /**
     * refreshLayout and rootView refer to the same object, because bind passes the cast root for
     * both; refreshLayout is the public handle, rootView backs getRoot.
     */
    public final ADSmartRefreshLayout refreshLayout;
    private final ADSmartRefreshLayout rootView;
    public final RecyclerView rvAl;
    public final TextView tv1v1;
    public final TextView tv400;
    public final TextView tvWecom;
    public final Banner viewTop;
    public final View viewTopLine;

    private FragmentHomeBinding(ADSmartRefreshLayout rootView, LinearLayout buttonGet, LinearLayout llFflc, LinearLayout llProgress, ADSmartRefreshLayout refreshLayout, RecyclerView rvAl, TextView tv1v1, TextView tv400, TextView tvWecom, Banner viewTop, View viewTopLine) {
        this.rootView = rootView;
        this.buttonGet = buttonGet;
        this.llFflc = llFflc;
        this.llProgress = llProgress;
        this.refreshLayout = refreshLayout;
        this.rvAl = rvAl;
        this.tv1v1 = tv1v1;
        this.tv400 = tv400;
        this.tvWecom = tvWecom;
        this.viewTop = viewTop;
        this.viewTopLine = viewTopLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ADSmartRefreshLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root
     * keeps none from a parent; use the three-argument form when the container is known.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout's own root
        // rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        int id;
        // Each lookup searches below rootView and is cast to the expected type; a view with the
        // right ID but another type throws ClassCastException. A null result stops the chain and
        // records that ID, so if both tv_400 and view_top are missing, only tv_400 is reported.
        LinearLayout buttonGet = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.button_get);
        if (buttonGet != null) {
            LinearLayout llFflc = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_fflc);
            if (llFflc != null) {
                LinearLayout llProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_progress);
                if (llProgress != null) {
                    // The root itself is cast instead of looked up; if it is not an
                    // ADSmartRefreshLayout this throws ClassCastException once the first three
                    // lookups have passed, before any later ID is checked.
                    ADSmartRefreshLayout adSmartRefreshLayout = (ADSmartRefreshLayout) rootView;
                    RecyclerView rvAl = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_al);
                    if (rvAl != null) {
                        TextView tv1v1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_1v1);
                        if (tv1v1 != null) {
                            TextView tv400 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_400);
                            if (tv400 != null) {
                                TextView tvWecom = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wecom);
                                if (tvWecom != null) {
                                    Banner viewTop = (Banner) ViewBindings.findChildViewById(rootView, R.id.view_top);
                                    if (viewTop != null) {
                                        View viewTopLine = ViewBindings.findChildViewById(rootView, R.id.view_top_line);
                                        if (viewTopLine != null) {
                                            return new FragmentHomeBinding(adSmartRefreshLayout, buttonGet, llFflc, llProgress, adSmartRefreshLayout, rvAl, tv1v1, tv400, tvWecom, viewTop, viewTopLine);
                                        }
                                        id = R.id.view_top_line;
                                    } else {
                                        id = R.id.view_top;
                                    }
                                } else {
                                    id = R.id.tv_wecom;
                                }
                            } else {
                                id = R.id.tv_400;
                            }
                        } else {
                            id = R.id.tv_1v1;
                        }
                    } else {
                        id = R.id.rv_al;
                    }
                } else {
                    id = R.id.ll_progress;
                }
            } else {
                id = R.id.ll_fflc;
            }
        } else {
            id = R.id.button_get;
        }
        // Every failed branch has set id, so this turns the number into a resource name of the
        // form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
