/*
 * Binds the marquee layout: a QMUILinearLayout root containing one SimpleMarqueeView. bind
 * requires that single child and throws an exception naming its ID when it is absent. Both inflate
 * overloads route their result through bind.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.marqueen.SimpleMarqueeView;
import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;

public final class LayoutMarqueeBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * This field is the root itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final QMUILinearLayout marqueeLayout;

  @NonNull
  public final SimpleMarqueeView simpleMarqueeView;

  private LayoutMarqueeBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout marqueeLayout, @NonNull SimpleMarqueeView simpleMarqueeView) {
    this.rootView = rootView;
    this.marqueeLayout = marqueeLayout;
    this.simpleMarqueeView = simpleMarqueeView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the marquee root, not parent. When requested,
    // the root is added to parent by hand.
    View root = inflater.inflate(R.layout.layout_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarqueeBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its ID.
    QMUILinearLayout marqueeLayout = (QMUILinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.simpleMarqueeView;
      SimpleMarqueeView simpleMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarqueeView == null) {
        break missingId;
      }

      return new LayoutMarqueeBinding((QMUILinearLayout) rootView, marqueeLayout, simpleMarqueeView);
    }
    // Reached only when simpleMarqueeView is missing, so id is always R.id.simpleMarqueeView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
