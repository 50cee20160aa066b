/*
 * Binds the dialog_scheme_result layout, a LinearLayout root with four TextViews and a
 * CommonButton. Either inflate overload builds the tree and hands it to bind. bind resolves all
 * five children by id in name order and only then calls the private constructor, so no field of a
 * returned binding is null.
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

public final class DialogSchemeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final CommonButton tvConfirm;

  @NonNull
  public final TextView tvLoanType;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvTitle;

  private DialogSchemeResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull CommonButton tvConfirm, @NonNull TextView tvLoanType, @NonNull TextView tvPlan,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvConfirm = tvConfirm;
    this.tvLoanType = tvLoanType;
    this.tvPlan = tvPlan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSchemeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, so whoever shows it must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSchemeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scheme_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSchemeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // Because the variable is a CommonButton, a view of another class under tv_confirm throws
      // ClassCastException at this assignment and never reaches the missing-view path.
      CommonButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_loan_type;
      TextView tvLoanType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanType == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; each break above jumps past this
      // return straight to the throw.
      return new DialogSchemeResultBinding((LinearLayout) rootView, tvAmount, tvConfirm, tvLoanType,
          tvPlan, tvTitle);
    }
    // id still holds the value assigned just before the failing check. For example, it is
    // R.id.tv_plan if the first three lookups succeeded and tv_plan did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
