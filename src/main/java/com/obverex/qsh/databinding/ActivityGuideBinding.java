/*
 * Binds the activity_guide layout, whose root view is a Banner and the only view exposed; bind
 * casts the root instead of searching for children.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obverex.qsh.R;
import com.youth.banner.Banner;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  /**
   * Same object as rootView, held under its own name for callers.
   */
  @NonNull
  public final Banner banner;

  private ActivityGuideBinding(@NonNull Banner rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Banner throws ClassCastException here.
    Banner banner = (Banner) rootView;

    return new ActivityGuideBinding((Banner) rootView, banner);
  }
}
