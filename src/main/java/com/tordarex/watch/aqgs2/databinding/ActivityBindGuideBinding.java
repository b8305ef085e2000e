/*
 * Gives typed access to the activity_bind_guide layout: a container LinearLayout, a scroll view
 * and two card views under a LinearLayout root. bind finds them by ID in a fixed order and builds
 * the holder only when all four exist. Either inflate overload first builds the tree.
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

public final class ActivityBindGuideBinding implements ViewBinding {
  /**
   * Stays private, so callers get the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final NeumorphCardView nextLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NeumorphCardView videoPlayLayout;

  private ActivityBindGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull NeumorphCardView nextLayout,
      @NonNull NestedScrollView scrollView, @NonNull NeumorphCardView videoPlayLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.nextLayout = nextLayout;
    this.scrollView = scrollView;
    this.videoPlayLayout = videoPlayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the layout root that
    // bind needs. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_bind_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindGuideBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    // id is reassigned just before each lookup, so the value read after the block is always the
    // one whose lookup returned null.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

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

      id = R.id.video_play_layout;
      NeumorphCardView videoPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayLayout == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the layout file's root is a LinearLayout.
      return new ActivityBindGuideBinding((LinearLayout) rootView, containerLayout, nextLayout,
          scrollView, videoPlayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
