/*
 * Binds include_progress_bar, whose root is itself the ProgressBar. bind looks nothing up, so the
 * binding stores the root twice, as rootView and as itemLoading.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordarex.watch.aqgs2.R;

public final class IncludeProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar itemLoading;

  private IncludeProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar itemLoading) {
    this.rootView = rootView;
    this.itemLoading = itemLoading;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ProgressBar root, and attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressBarBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView". Otherwise bind cannot
    // fail except through the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemLoading is the root cast to ProgressBar, not a child. If the root is not a ProgressBar,
    // this throws ClassCastException.
    ProgressBar itemLoading = (ProgressBar) rootView;

    return new IncludeProgressBarBinding((ProgressBar) rootView, itemLoading);
  }
}
