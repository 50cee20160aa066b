/*
 * Binds the fragment_case_progress layout, whose root is itself the ADSmartRefreshLayout that the
 * refreshLayout field exposes. The RecyclerView, the title bar and the two top views are found
 * below that root. Both inflate overloads hand the inflated root to bind, which casts it, looks up
 * the four children, and throws on the first id it cannot find.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.ADSmartRefreshLayout;
import com.obverex.qsh.ui.widget.TitleBarLayout;

public final class FragmentCaseProgressBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout, since bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  private final ADSmartRefreshLayout rootView;

  @NonNull
  public final ADSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final ImageView viewTop;

  @NonNull
  public final View viewTopLine;

  private FragmentCaseProgressBinding(@NonNull ADSmartRefreshLayout rootView,
      @NonNull ADSmartRefreshLayout refreshLayout, @NonNull RecyclerView rvProgress,
      @NonNull TitleBarLayout titleBar, @NonNull ImageView viewTop, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvProgress = rvProgress;
    this.titleBar = titleBar;
    this.viewTop = viewTop;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ADSmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_case_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is the refresh layout, so it is cast rather than searched for; findChildViewById
      // looks only among the root's children and their descendants, so it would not match the
      // root. This cast runs first, so a wrong root type throws ClassCastException before any id
      // is checked.
      ADSmartRefreshLayout refreshLayout = (ADSmartRefreshLayout) rootView;

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // If rv_progress and title_bar are present but view_top is not, id becomes R.id.view_top,
      // the break skips view_top_line, and the thrown message names view_top.
      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      return new FragmentCaseProgressBinding((ADSmartRefreshLayout) rootView, refreshLayout,
          rvProgress, titleBar, viewTop, viewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
