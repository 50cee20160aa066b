/*
 * Wraps the login screen's views. inflate builds the tree from activity_login and hands its root
 * to bind. bind looks up thirteen child views by id, always in the same order, and stores them in
 * public final fields next to the LinearLayout root. The search stops at the first id that is
 * absent and throws a NullPointerException naming that resource. So a returned binding has every
 * field set, whether it came from inflate or from bind on an existing tree.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.CommonButton;
import com.obverex.qsh.ui.widget.InputEditText;
import com.obverex.qsh.ui.widget.TimeButton;
import com.obverex.qsh.ui.widget.TitleBarLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton autoButtonLogin;

  @NonNull
  public final CommonButton buttonLogin;

  @NonNull
  public final CheckBox cbServiceClause;

  @NonNull
  public final InputEditText etPhone;

  @NonNull
  public final InputEditText etVcode;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final LinearLayout llServiceClause;

  @NonNull
  public final TimeButton tbVcode;

  @NonNull
  public final TitleBarLayout titleView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginModel;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceClause;

  /**
   * Private, so instances come only from bind, which passes each view already checked non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton autoButtonLogin, @NonNull CommonButton buttonLogin,
      @NonNull CheckBox cbServiceClause, @NonNull InputEditText etPhone,
      @NonNull InputEditText etVcode, @NonNull LinearLayout llPhoneLogin,
      @NonNull LinearLayout llServiceClause, @NonNull TimeButton tbVcode,
      @NonNull TitleBarLayout titleView, @NonNull TextView tvAgreement,
      @NonNull TextView tvLoginModel, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvServiceClause) {
    this.rootView = rootView;
    this.autoButtonLogin = autoButtonLogin;
    this.buttonLogin = buttonLogin;
    this.cbServiceClause = cbServiceClause;
    this.etPhone = etPhone;
    this.etVcode = etVcode;
    this.llPhoneLogin = llPhoneLogin;
    this.llServiceClause = llServiceClause;
    this.tbVcode = tbVcode;
    this.titleView = titleView;
    this.tvAgreement = tvAgreement;
    this.tvLoginModel = tvLoginModel;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceClause = tvServiceClause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes from the XML, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater with attach false, so it only supplies layout params.
   * Attaching is done by addView, which needs a non-null parent when attachToParent is true. It
   * runs before bind, so if bind then throws, the root stays in the parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order, and the first missing one decides the error. For example, with both
   * etPhone and etVcode absent, the etPhone check breaks first and the message names that id.
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException after
   * every lookup succeeds.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.autoButtonLogin;
      // findChildViewById searches the root's descendants, not the root itself. The generic result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException rather than giving null.
      CommonButton autoButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (autoButtonLogin == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      CommonButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.cb_service_clause;
      CheckBox cbServiceClause = ViewBindings.findChildViewById(rootView, id);
      if (cbServiceClause == null) {
        break missingId;
      }

      id = R.id.etPhone;
      InputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etVcode;
      InputEditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.ll_phone_login;
      LinearLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLogin == null) {
        break missingId;
      }

      id = R.id.ll_service_clause;
      LinearLayout llServiceClause = ViewBindings.findChildViewById(rootView, id);
      if (llServiceClause == null) {
        break missingId;
      }

      id = R.id.tbVcode;
      TimeButton tbVcode = ViewBindings.findChildViewById(rootView, id);
      if (tbVcode == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleBarLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_model;
      TextView tvLoginModel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginModel == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_clause;
      TextView tvServiceClause = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceClause == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, autoButtonLogin, buttonLogin,
          cbServiceClause, etPhone, etVcode, llPhoneLogin, llServiceClause, tbVcode, titleView,
          tvAgreement, tvLoginModel, tvPrivacyPolicy, tvServiceClause);
    }
    // Reached only through a break. It turns the saved int id into its package:type/entry name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so callers get either a complete binding or this
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
