/*
 * Collects the views of the scheme submission form, inflated from activity_scheme_submit under a
 * FrameLayout root: four InputEditText fields, a submit button, a RecyclerView, a ScrollView,
 * LinearLayout containers and an image view. bind resolves fourteen ids in order. One of them,
 * ll_input, is passed to ViewSoftInputBinding.bind, so its field holds a nested binding instead of
 * a raw view. The first id not found aborts with a NullPointerException naming it, so a returned
 * binding has all fields set.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.CommonButton;
import com.obverex.qsh.ui.widget.InputEditText;
import com.obverex.qsh.ui.widget.TitleBarLayout;

public final class ActivitySchemeSubmitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonButton buttonSubmit;

  @NonNull
  public final InputEditText etAmount;

  @NonNull
  public final InputEditText etLeave;

  @NonNull
  public final InputEditText etPlatformName;

  @NonNull
  public final InputEditText etUsername;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  /**
   * A nested binding for the ll_input tree rather than a View.
   */
  @NonNull
  public final ViewSoftInputBinding llInput;

  @NonNull
  public final LinearLayout loadview;

  @NonNull
  public final RecyclerView rvLoanType;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final ImageView viewTop;

  @NonNull
  public final View viewTopLine;

  private ActivitySchemeSubmitBinding(@NonNull FrameLayout rootView,
      @NonNull CommonButton buttonSubmit, @NonNull InputEditText etAmount,
      @NonNull InputEditText etLeave, @NonNull InputEditText etPlatformName,
      @NonNull InputEditText etUsername, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull ViewSoftInputBinding llInput, @NonNull LinearLayout loadview,
      @NonNull RecyclerView rvLoanType, @NonNull ScrollView sv, @NonNull TitleBarLayout titleBar,
      @NonNull ImageView viewTop, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.etAmount = etAmount;
    this.etLeave = etLeave;
    this.etPlatformName = etPlatformName;
    this.etUsername = etUsername;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llInput = llInput;
    this.loadview = loadview;
    this.rvLoanType = rvLoanType;
    this.sv = sv;
    this.titleBar = titleBar;
    this.viewTop = viewTop;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchemeSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflated root. When attachToParent is true, addView
   * needs a non-null parent and runs before bind, so a bind failure leaves the root attached.
   */
  @NonNull
  public static ActivitySchemeSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scheme_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchemeSubmitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Each lookup casts to the declared field type, so a view of another class under an id
      // throws ClassCastException instead of reaching the missingId path.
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

      id = R.id.et_leave;
      InputEditText etLeave = ViewBindings.findChildViewById(rootView, id);
      if (etLeave == null) {
        break missingId;
      }

      id = R.id.et_platform_name;
      InputEditText etPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (etPlatformName == null) {
        break missingId;
      }

      id = R.id.et_username;
      InputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_input;
      // Fetched as a plain View, since it is passed on to ViewSoftInputBinding.bind rather than
      // stored.
      View llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }
      // Runs while id still holds ll_input. An exception from this nested call is not caught here,
      // so it leaves the method directly instead of through the missingId break, and the lookups
      // after it never run.
      ViewSoftInputBinding binding_llInput = ViewSoftInputBinding.bind(llInput);

      id = R.id.loadview;
      LinearLayout loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      id = R.id.rv_loan_type;
      RecyclerView rvLoanType = ViewBindings.findChildViewById(rootView, id);
      if (rvLoanType == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // binding_llInput, not the raw llInput view, goes into the constructor, and the root cast
      // requires a FrameLayout.
      return new ActivitySchemeSubmitBinding((FrameLayout) rootView, buttonSubmit, etAmount,
          etLeave, etPlatformName, etUsername, ll1, ll2, binding_llInput, loadview, rvLoanType, sv,
          titleBar, viewTop, viewTopLine);
    }
    // Names the last id assigned before the break, so if et_amount and sv are both missing the
    // message names et_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
