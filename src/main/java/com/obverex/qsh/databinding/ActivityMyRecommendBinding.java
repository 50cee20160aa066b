/*
 * Exposes the views of the recommendation screen, inflated from activity_my_recommend with a
 * FrameLayout at its root. bind looks up eight children, among them a submit button, a list, two
 * text views and a loading container, and stores them in public final fields. The first id it
 * cannot find ends the search with a NullPointerException naming that resource. inflate and bind
 * share this path, so a binding returned from either has every field set.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.CommonButton;
import com.obverex.qsh.ui.widget.TitleBarLayout;

public final class ActivityMyRecommendBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots of the other screens, so bind casts to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonButton buttonSubmit;

  @NonNull
  public final LinearLayout loadview;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvTodayNum;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final ImageView viewTop;

  /**
   * Declared as plain View, so any view class under view_top_line satisfies the lookup.
   */
  @NonNull
  public final View viewTopLine;

  private ActivityMyRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull CommonButton buttonSubmit, @NonNull LinearLayout loadview,
      @NonNull RecyclerView rvList, @NonNull TitleBarLayout titleBar,
      @NonNull TextView tvTodayNum, @NonNull TextView tvTotalNum, @NonNull ImageView viewTop,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.loadview = loadview;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvTodayNum = tvTodayNum;
    this.tvTotalNum = tvTotalNum;
    this.viewTop = viewTop;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root's layout_ attributes and attaches nothing.
   */
  @NonNull
  public static ActivityMyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives layout params only. addView below
    // requires a non-null parent when attachToParent is true, and it runs before bind, so a failed
    // bind leaves the root attached.
    View root = inflater.inflate(R.layout.activity_my_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Ids are checked in field order, so if button_submit is missing the error names it even
      // when later views are missing too.
      id = R.id.button_submit;
      CommonButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.loadview;
      LinearLayout loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_today_num;
      TextView tvTodayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNum == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups returned non-null; the cast then needs a FrameLayout
      // root.
      return new ActivityMyRecommendBinding((FrameLayout) rootView, buttonSubmit, loadview, rvList,
          titleBar, tvTodayNum, tvTotalNum, viewTop, viewTopLine);
    }
    // Resolves the id saved before the break into its package:type/entry name, for example
    // view_top's id when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
