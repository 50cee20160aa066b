/*
 * Inflates the white search bar layout and holds its root and three child views as final fields.
 * Both inflate overloads end in bind, which looks the children up by id in order and throws on the
 * first one missing. The one-argument inflate passes a null parent, so the root gets no layout
 * params from a container.
 */
package com.obverex.qsh.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obverex.qsh.ui.R;
import com.obverex.qsh.ui.widget.InputEditText;

/**
 * Binds R.layout.view_white_search, the white search bar: back arrow, input and search text.
 */
public final class ViewWhiteSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final InputEditText searchBar;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ViewWhiteSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull InputEditText searchBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.searchBar = searchBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhiteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; it is added afterwards, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_white_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhiteSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // search_bar must be an InputEditText, the clear-icon EditText.
      InputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewWhiteSearchBinding((LinearLayout) rootView, ivBack, searchBar, tvSearch);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
