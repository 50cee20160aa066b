/*
 * Binds the activity_fragment layout, whose root is itself the single FragmentContainerView; bind
 * casts that root and looks up no children.
 */
package com.obverex.qsh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obverex.qsh.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Refers to the same object as rootView, since the layout's root is the container itself.
   */
  @NonNull
  public final FragmentContainerView frameLayout;

  private ActivityFragmentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check is what stops bind from building
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView frameLayout = (FragmentContainerView) rootView;

    // Both fields receive the one root view; a root of any other type has already thrown
    // ClassCastException at the cast above.
    return new ActivityFragmentBinding((FragmentContainerView) rootView, frameLayout);
  }
}
