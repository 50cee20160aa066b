/*
 * Gives typed access to the five text views of one home case card. The root comes from inflating
 * item_home_case or from a view passed to bind. bind looks up each child by id in a fixed order.
 * It fails on the first one it cannot find, naming that id, and otherwise returns a binding whose
 * fields are all non-null.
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
 * Binds one R.layout.item_home_case card of the home case grid. All five text views are
 * required.
 */
public final class ItemHomeCaseBinding implements ViewBinding {
  /**
   * This is a LinearLayout only because bind casts the root to one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvInfo5;

  @NonNull
  public final TextView tvInfo6;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so instances only come from bind, after every child has been found.
   */
  private ItemHomeCaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo4,
      @NonNull TextView tvInfo5, @NonNull TextView tvInfo6, @NonNull TextView tvType,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvInfo4 = tvInfo4;
    this.tvInfo5 = tvInfo5;
    this.tvInfo6 = tvInfo6;
    this.tvType = tvType;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root's layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ItemHomeCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false. The binding then holds the card's
    // own root, which inflate would not return if asked to attach.
    View root = inflater.inflate(R.layout.item_home_case, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both tv_info5 and tv_type are missing,
      // the error names tv_info5.
      id = R.id.tv_info4;
      TextView tvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo4 == null) {
        break missingId;
      }

      id = R.id.tv_info5;
      TextView tvInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo5 == null) {
        break missingId;
      }

      id = R.id.tv_info6;
      TextView tvInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo6 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A layout whose root is not a
      // LinearLayout fails here with ClassCastException.
      return new ItemHomeCaseBinding((LinearLayout) rootView, tvInfo4, tvInfo5, tvInfo6, tvType,
          tvUser);
    }
    // getResourceName turns the int id into its full resource name, ending in id/tv_info5 in that
    // case, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
