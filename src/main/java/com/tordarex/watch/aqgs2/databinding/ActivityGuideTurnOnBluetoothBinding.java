/*
 * Gives typed, non-null references to two views of the activity_guide_turn_on_bluetooth layout,
 * whose root must be a LinearLayout. inflate creates the tree and passes its root to bind. bind
 * finds next_layout and then scroll_view, and throws a NullPointerException naming the first one
 * missing.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

/**
 * 引导打开蓝牙界面
 */
public final class ActivityGuideTurnOnBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView nextLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityGuideTurnOnBluetoothBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView nextLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.nextLayout = nextLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideTurnOnBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideTurnOnBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout's own root is returned for bind; attachment happens
    // below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_guide_turn_on_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideTurnOnBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // id records the last ID tried, so if scroll_view is missing the message reports scroll_view
    // rather than next_layout.
    missingId: {
      id = R.id.next_layout;
      NeumorphCardView nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityGuideTurnOnBluetoothBinding((LinearLayout) rootView, nextLayout,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
