/*
 * Binds the activity_invite_code layout to a FrameLayout root. It exposes a CommonButton, an
 * InputEditText, one LinearLayout, two RelativeLayouts, a TitleBarLayout, two TextViews, an
 * ImageView and a plain View as final fields. Callers get an instance through inflate or bind.
 * bind checks the ten IDs in order and throws a NullPointerException naming the first one missing,
 * so no field of a returned binding is null.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.CommonButton;
import com.obverex.qsh.ui.widget.InputEditText;
import com.obverex.qsh.ui.widget.TitleBarLayout;

public final class ActivityInviteCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonButton buttonSubmit;

  @NonNull
  public final InputEditText etInviterCode;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvBindInviterCode;

  @NonNull
  public final TextView tvBindInviterPhone;

  @NonNull
  public final ImageView viewTop;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this ID.
   */
  @NonNull
  public final View viewTopLine;

  /**
   * Private; bind is the only caller and passes the children in field order.
   */
  private ActivityInviteCodeBinding(@NonNull FrameLayout rootView,
      @NonNull CommonButton buttonSubmit, @NonNull InputEditText etInviterCode,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull TitleBarLayout titleBar, @NonNull TextView tvBindInviterCode,
      @NonNull TextView tvBindInviterPhone, @NonNull ImageView viewTop, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.etInviterCode = etInviterCode;
    this.ll1 = ll1;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.titleBar = titleBar;
    this.tvBindInviterCode = tvBindInviterCode;
    this.tvBindInviterPhone = tvBindInviterPhone;
    this.viewTop = viewTop;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the separate addView below does
    // the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    // Every break targets this block and skips the return, so control falls through to the shared
    // throw.
    missingId: {
      id = R.id.button_submit;
      CommonButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.et_inviter_code;
      InputEditText etInviterCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviterCode == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_inviter_code;
      TextView tvBindInviterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindInviterCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_inviter_phone;
      TextView tvBindInviterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindInviterPhone == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Example: if view_top is found but view_top_line is missing, id is left at
      // R.id.view_top_line and the message names that resource.
      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type fails this cast only after all ten
      // children were resolved.
      return new ActivityInviteCodeBinding((FrameLayout) rootView, buttonSubmit, etInviterCode, ll1,
          rl1, rl2, titleBar, tvBindInviterCode, tvBindInviterPhone, viewTop, viewTopLine);
    }
    // Converts the integer ID into its resource name, so the message shows the layout's ID name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
