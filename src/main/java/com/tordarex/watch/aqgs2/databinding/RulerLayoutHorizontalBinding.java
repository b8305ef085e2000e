/*
 * Binds the horizontal ruler layout. It inflates the layout resource, finds the scrolling ruler
 * view and the LinearLayout by ID, and keeps both in final fields. Both inflate overloads pass
 * through bind, which either returns a complete binding or throws, so a constructed instance never
 * holds a missing view.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.ruler.CustomeHorizontalScrollView;

public final class RulerLayoutHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomeHorizontalScrollView ruler;

  @NonNull
  public final LinearLayout rulerLayout;

  private RulerLayoutHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomeHorizontalScrollView ruler, @NonNull LinearLayout rulerLayout) {
    this.rootView = rootView;
    this.ruler = ruler;
    this.rulerLayout = rulerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulerLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulerLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params from it. Attaching is
    // done separately below, so the value passed to bind is always the inflated layout itself and
    // never the parent.
    View root = inflater.inflate(R.layout.ruler_layout_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulerLayoutHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ruler;
      CustomeHorizontalScrollView ruler = ViewBindings.findChildViewById(rootView, id);
      if (ruler == null) {
        break missingId;
      }

      id = R.id.ruler_layout;
      LinearLayout rulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulerLayout == null) {
        break missingId;
      }

      return new RulerLayoutHorizontalBinding((RelativeLayout) rootView, ruler, rulerLayout);
    }
    // id still holds the last ID that was looked up, so the message names the first view not
    // found. For example, it names ruler_layout when ruler is present and ruler_layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
