/*
 * Wraps an item_check view as its LinearLayout root and the one RadioButton found under it.
 * inflate builds the view and hands it to bind, which either returns the binding or throws when
 * rb_type is absent.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.R;

/**
 * Binds one R.layout.item_check cell, a LinearLayout holding the single RadioButton of a choice
 * list.
 */
public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbType;

  private ItemCheckBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbType) {
    this.rootView = rootView;
    this.rbType = rbType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.rb_type;
      RadioButton rbType = ViewBindings.findChildViewById(rootView, id);
      if (rbType == null) {
        break missingId;
      }

      // Reached only after rb_type was found; the cast requires the root to be a LinearLayout.
      return new ItemCheckBinding((LinearLayout) rootView, rbType);
    }
    // getResourceName gives the full package:type/entry name, so the message reads "Missing
    // required view with ID: <package>:id/rb_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
