/*
 * Wraps the fragment_home layout, whose root is itself a FragmentContainerView, so the binding's
 * only public field is that same root under a second name. bind looks up no children; it just
 * casts the given view.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerViewFragment;

  private FragmentHomeBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerViewFragment) {
    this.rootView = rootView;
    this.fragmentContainerViewFragment = fragmentContainerViewFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named after the argument. No child lookup
    // happens here, so the id-based error used by the other bindings cannot arise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object; a root of any other type fails this cast with
    // ClassCastException.
    FragmentContainerView fragmentContainerViewFragment = (FragmentContainerView) rootView;

    return new FragmentHomeBinding((FragmentContainerView) rootView,
        fragmentContainerViewFragment);
  }
}
