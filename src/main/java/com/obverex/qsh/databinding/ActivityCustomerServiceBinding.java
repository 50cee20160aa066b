/*
 * Binds the activity_customer_service layout to a LinearLayout root. It exposes three LinearLayout
 * rows, a TitleBarLayout, three TextViews and three CommonButtons as final fields. Static inflate
 * builds the tree, and bind resolves the ten children, failing with a NullPointerException that
 * names the first ID it cannot find. Fields are assigned once in the private constructor, so a
 * binding stays tied to the one view tree it was made from.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.CommonButton;
import com.obverex.qsh.ui.widget.TitleBarLayout;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll1v1;

  @NonNull
  public final LinearLayout ll400;

  @NonNull
  public final LinearLayout llWecom;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tv1v1;

  @NonNull
  public final CommonButton tv1v1Call;

  @NonNull
  public final TextView tv400;

  @NonNull
  public final CommonButton tv400Call;

  @NonNull
  public final TextView tvWecom;

  @NonNull
  public final CommonButton tvWecomCopy;

  /**
   * Takes the root plus the ten children in field order; it does no checks of its own and relies
   * on bind having rejected nulls.
   */
  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll1v1, @NonNull LinearLayout ll400, @NonNull LinearLayout llWecom,
      @NonNull TitleBarLayout titleBar, @NonNull TextView tv1v1, @NonNull CommonButton tv1v1Call,
      @NonNull TextView tv400, @NonNull CommonButton tv400Call, @NonNull TextView tvWecom,
      @NonNull CommonButton tvWecomCopy) {
    this.rootView = rootView;
    this.ll1v1 = ll1v1;
    this.ll400 = ll400;
    this.llWecom = llWecom;
    this.titleBar = titleBar;
    this.tv1v1 = tv1v1;
    this.tv1v1Call = tv1v1Call;
    this.tv400 = tv400;
    this.tv400Call = tv400Call;
    this.tvWecom = tvWecom;
    this.tvWecomCopy = tvWecomCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; when a parent is given, it only supplies layout parameters for
    // it.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind searches only inside this root, so views
    // elsewhere in the parent are never matched.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_1v1;
      LinearLayout ll1v1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1v1 == null) {
        break missingId;
      }

      id = R.id.ll_400;
      LinearLayout ll400 = ViewBindings.findChildViewById(rootView, id);
      if (ll400 == null) {
        break missingId;
      }

      id = R.id.ll_wecom;
      LinearLayout llWecom = ViewBindings.findChildViewById(rootView, id);
      if (llWecom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_1v1;
      TextView tv1v1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1v1 == null) {
        break missingId;
      }

      id = R.id.tv_1v1_call;
      // findChildViewById infers its return type from the assignment, so a view with this ID that
      // is not a CommonButton fails with ClassCastException rather than returning null.
      CommonButton tv1v1Call = ViewBindings.findChildViewById(rootView, id);
      if (tv1v1Call == null) {
        break missingId;
      }

      id = R.id.tv_400;
      TextView tv400 = ViewBindings.findChildViewById(rootView, id);
      if (tv400 == null) {
        break missingId;
      }

      id = R.id.tv_400_call;
      CommonButton tv400Call = ViewBindings.findChildViewById(rootView, id);
      if (tv400Call == null) {
        break missingId;
      }

      id = R.id.tv_wecom;
      TextView tvWecom = ViewBindings.findChildViewById(rootView, id);
      if (tvWecom == null) {
        break missingId;
      }

      id = R.id.tv_wecom_copy;
      CommonButton tvWecomCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvWecomCopy == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must itself be a LinearLayout for
      // this cast.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, ll1v1, ll400, llWecom,
          titleBar, tv1v1, tv1v1Call, tv400, tv400Call, tvWecom, tvWecomCopy);
    }
    // Runs only after a break; id still holds the last ID tried, which is the one that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
