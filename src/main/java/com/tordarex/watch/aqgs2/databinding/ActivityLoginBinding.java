/*
 * Holds final references to the scroll container and the two text views of the login layout.
 * inflate builds the layout and hands its root to bind, which finds the three views in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordInfoTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView versionTv;

  /**
   * Private; bind is the only caller, and only after all three lookups succeed.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView recordInfoTv,
      @NonNull NestedScrollView scrollView, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.recordInfoTv = recordInfoTv;
    this.scrollView = scrollView;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root that bind needs. The parent still
    // gives it layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // record_info_tv is checked first, so it is the one reported when it and version_tv are both
    // absent.
    missingId: {
      id = R.id.record_info_tv;
      TextView recordInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (recordInfoTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, recordInfoTv, scrollView,
          versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
