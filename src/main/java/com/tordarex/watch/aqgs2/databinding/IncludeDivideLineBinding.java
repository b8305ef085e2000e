/*
 * Binds include_divide_line, a layout with no id-bound children, so the binding holds only its
 * root view. inflate creates the view and optionally adds it to a parent, and bind wraps whatever
 * view it gets.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordarex.watch.aqgs2.R;

public final class IncludeDivideLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeDivideLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDivideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDivideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_divide_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDivideLineBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root throws NullPointerException with the message
    // "rootView", and any other view is accepted as it is.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeDivideLineBinding(rootView);
  }
}
