/*
 * Wraps an item_withdraw_record view with typed references to its LinearLayout root and three text
 * views. inflate creates the view, and bind looks up tv_crate_at, tv_income and tv_phone in that
 * order. It returns the binding only when all three exist; otherwise it throws with the first
 * missing id.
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

/**
 * Binds one R.layout.item_withdraw_record row. The invite list and the income list both use it,
 * so its three text views carry a title, a time and an amount for either.
 */
public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCrateAt;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvPhone;

  private ItemWithdrawRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCrateAt,
      @NonNull TextView tvIncome, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvCrateAt = tvCrateAt;
    this.tvIncome = tvIncome;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_withdraw_record, parent, false);
    if (attachToParent) {
      // Added only after inflating with attachToRoot false, so bind always receives the layout's
      // own root view rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.tv_crate_at;
      TextView tvCrateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCrateAt == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The constructor is private, so bind (reached directly or through inflate) is the only way
      // to get an instance; the cast requires a LinearLayout root.
      return new ItemWithdrawRecordBinding((LinearLayout) rootView, tvCrateAt, tvIncome, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
