/*
 * Holds typed references to the views of the activity_setting layout, created either by inflating
 * that layout or by binding a view already inflated from it. Both inflate overloads end in bind,
 * which resolves every required child by id before the private constructor runs. An instance
 * therefore exists only when all seven views were found.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.CommonButton;
import com.obverex.qsh.ui.widget.TitleBarLayout;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancellation;

  @NonNull
  public final CommonButton buttonLogout;

  @NonNull
  public final CheckBox cbPush;

  @NonNull
  public final RelativeLayout rlCleanCache;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final TitleBarLayout titleView;

  @NonNull
  public final TextView tvCache;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancellation, @NonNull CommonButton buttonLogout,
      @NonNull CheckBox cbPush, @NonNull RelativeLayout rlCleanCache,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull TitleBarLayout titleView,
      @NonNull TextView tvCache) {
    this.rootView = rootView;
    this.buttonCancellation = buttonCancellation;
    this.buttonLogout = buttonLogout;
    this.cbPush = cbPush;
    this.rlCleanCache = rlCleanCache;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.titleView = titleView;
    this.tvCache = tvCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted. The parent still supplies
    // layout params, and bind receives the root View itself rather than the parent that inflate
    // would return when attaching.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, so attaching needs
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field-name order, and only the first missing view is reported. If cb_push
      // were absent, both button lookups would succeed, id would become R.id.cb_push, and the
      // break would skip the remaining four.
      id = R.id.button_cancellation;
      TextView buttonCancellation = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancellation == null) {
        break missingId;
      }

      id = R.id.button_logout;
      CommonButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.cb_push;
      CheckBox cbPush = ViewBindings.findChildViewById(rootView, id);
      if (cbPush == null) {
        break missingId;
      }

      id = R.id.rl_clean_cache;
      RelativeLayout rlCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (rlCleanCache == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, buttonCancellation, buttonLogout,
          cbPush, rlCleanCache, rlPrivacyPolicy, titleView, tvCache);
    }
    // getResourceName maps the int back to a package:type/entry name, which in that example ends
    // in id/cb_push, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
