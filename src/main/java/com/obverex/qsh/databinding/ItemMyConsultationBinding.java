/*
 * Wraps an item_my_consultation view: the LinearLayout root, a CommonButton and five text views,
 * tv1 to tv5. inflate creates the view, and bind resolves the six children by id in declaration
 * order: the button first, then tv_1 through tv_5. The binding exists only when all six are found;
 * the first absent id stops the lookup and is named in the thrown NullPointerException.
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

/**
 * Binds one R.layout.item_my_consultation row. buttonCancel keeps the id button_cancel, which
 * the click handler compares against.
 */
public final class ItemMyConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CommonButton, so callers reach its own methods without casting.
   */
  @NonNull
  public final CommonButton buttonCancel;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  private ItemMyConsultationBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton buttonCancel, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the view is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyConsultationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.button_cancel;
      // A view under button_cancel of another class throws ClassCastException here,
      // not the missing-view error.
      CommonButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // Each lookup reassigns id before it searches, so a later failure reports its own id rather
      // than button_cancel.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // All six children were found; the root cast needs the layout's top view to be a
      // LinearLayout.
      return new ItemMyConsultationBinding((LinearLayout) rootView, buttonCancel, tv1, tv2, tv3,
          tv4, tv5);
    }
    // Example: if tv_3 is absent, id still holds R.id.tv_3, and the message ends with its resource
    // name, ":id/tv_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
