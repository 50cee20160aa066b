/*
 * Binds the activity_withdraw layout, a FrameLayout root with eight required descendants, among
 * them an amount input, a submit button and a title bar. bind looks each one up by id in a fixed
 * order. It either builds the binding with all of them or throws naming the first id it could not
 * find. The two inflate overloads only create the view tree and then defer to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.CommonButton;
import com.obverex.qsh.ui.widget.InputEditText;
import com.obverex.qsh.ui.widget.TitleBarLayout;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonButton buttonSubmit;

  @NonNull
  public final InputEditText etAmount;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvInviteIncome;

  @NonNull
  public final ImageView viewTop;

  /**
   * Typed as plain View, so any kind of view carrying the view_top_line id satisfies the lookup.
   */
  @NonNull
  public final View viewTopLine;

  private ActivityWithdrawBinding(@NonNull FrameLayout rootView,
      @NonNull CommonButton buttonSubmit, @NonNull InputEditText etAmount,
      @NonNull LinearLayout ll1, @NonNull TextView text1, @NonNull TitleBarLayout titleBar,
      @NonNull TextView tvInviteIncome, @NonNull ImageView viewTop, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.etAmount = etAmount;
    this.ll1 = ll1;
    this.text1 = text1;
    this.titleBar = titleBar;
    this.tvInviteIncome = tvInviteIncome;
    this.viewTop = viewTop;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build fitting layout params.
    // Attaching is left to addView below so that root stays the inflated FrameLayout rather than
    // becoming the parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_submit;
      CommonButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      InputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ll_1;
      // findChildViewById is generic, so the local variable's type decides the cast applied to its
      // result. A view with id ll_1 that is not a LinearLayout throws ClassCastException here
      // instead of being reported as missing.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_invite_income;
      TextView tvInviteIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteIncome == null) {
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

      return new ActivityWithdrawBinding((FrameLayout) rootView, buttonSubmit, etAmount, ll1, text1,
          titleBar, tvInviteIncome, viewTop, viewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
