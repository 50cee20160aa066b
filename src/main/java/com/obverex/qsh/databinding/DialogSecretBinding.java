/*
 * Binds the dialog_secret layout, whose LinearLayout root must contain cancel and confirm
 * controls, a ContactTextView and a title TextView. Views are resolved in bind, which both inflate
 * overloads call, and the private constructor only ever receives views that were found.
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
import com.obverex.qsh.ui.widget.ContactTextView;

public final class DialogSecretBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CommonButton btnConfirm;

  @NonNull
  public final ContactTextView tvSecret;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the found views by reference, so changes made through these fields act directly on the
   * views in the inflated tree.
   */
  private DialogSecretBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull CommonButton btnConfirm, @NonNull ContactTextView tvSecret,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvSecret = tvSecret;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false with a non-null parent still gives the root layout params from that
    // parent. Without the parent, the root element's own layout width and height attributes would
    // be dropped.
    View root = inflater.inflate(R.layout.dialog_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecretBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order here sets which id the exception names. If btn_cancel and tv_title were both
      // missing, only btn_cancel would be reported, because the first break ends the search.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      ContactTextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSecretBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvSecret,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
