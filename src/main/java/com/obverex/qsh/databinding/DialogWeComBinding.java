/*
 * Binds the dialog_we_com layout: a ConstraintLayout root with two CommonButtons, two ImageViews
 * and a TextView. bind checks for each of the five by id and stops at the first one not found. The
 * inflate overloads are thin wrappers that create the tree and pass its root to bind.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;
import com.obverex.qsh.ui.widget.CommonButton;

public final class DialogWeComBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton buttonCallKf;

  @NonNull
  public final CommonButton buttonSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWeComKf;

  @NonNull
  public final TextView textSys;

  /**
   * Takes the root separately from the children so getRoot can return it already typed as
   * ConstraintLayout, with no cast needed at each call.
   */
  private DialogWeComBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton buttonCallKf, @NonNull CommonButton buttonSave,
      @NonNull ImageView ivClose, @NonNull ImageView ivWeComKf, @NonNull TextView textSys) {
    this.rootView = rootView;
    this.buttonCallKf = buttonCallKf;
    this.buttonSave = buttonSave;
    this.ivClose = ivClose;
    this.ivWeComKf = ivWeComKf;
    this.textSys = textSys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_we_com, parent, false);
    // addView appends the root as the parent's last child, using the layout params that inflate
    // derived from that same parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeComBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_call_kf;
      CommonButton buttonCallKf = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallKf == null) {
        break missingId;
      }

      id = R.id.button_save;
      CommonButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If every view except iv_we_com_kf is present, the first three lookups pass, id is set to
      // R.id.iv_we_com_kf, and text_sys is never looked up.
      id = R.id.iv_we_com_kf;
      ImageView ivWeComKf = ViewBindings.findChildViewById(rootView, id);
      if (ivWeComKf == null) {
        break missingId;
      }

      id = R.id.text_sys;
      TextView textSys = ViewBindings.findChildViewById(rootView, id);
      if (textSys == null) {
        break missingId;
      }

      return new DialogWeComBinding((ConstraintLayout) rootView, buttonCallKf, buttonSave, ivClose,
          ivWeComKf, textSys);
    }
    // The message is built from the resource name, not the raw int, so a layout missing text_sys
    // yields a message ending in id/text_sys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
