/*
 * Binds a layout that has no required child views, so the binding holds only its root. inflate and
 * bind therefore make no id lookups.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordarex.watch.aqgs2.R;

public final class ActivityPeaceBellServiceIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPeaceBellServiceIntroBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellServiceIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellServiceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_peace_bell_service_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellServiceIntroBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear NullPointerException message for a null root; other
    // bindings have no such check before their id lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new ActivityPeaceBellServiceIntroBinding((LinearLayout) rootView);
  }
}
