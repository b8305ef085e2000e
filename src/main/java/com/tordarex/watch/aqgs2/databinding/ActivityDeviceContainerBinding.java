/*
 * Wraps R.layout.activity_device_container, whose root element is itself the fragment container,
 * so bind looks up no children and only casts the root; the root field and
 * fragmentContainerViewForActivity refer to the same FragmentContainerView.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tordarex.watch.aqgs2.R;

public final class ActivityDeviceContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, kept under its own field name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerViewForActivity;

  private ActivityDeviceContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerViewForActivity) {
    this.rootView = rootView;
    this.fragmentContainerViewForActivity = fragmentContainerViewForActivity;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceContainerBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this explicit test turns a null argument into a
    // NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    FragmentContainerView fragmentContainerViewForActivity = (FragmentContainerView) rootView;

    return new ActivityDeviceContainerBinding(fragmentContainerViewForActivity,
        fragmentContainerViewForActivity);
  }
}
