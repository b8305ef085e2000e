/*
 * Binds the vertical ruler layout by inflating it straight into a parent supplied by the caller.
 * It then looks up the scrolling ruler view and its LinearLayout by ID beneath that parent. Unlike
 * the horizontal binding, the parent itself becomes the root, so getRoot returns the container the
 * caller passed in.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.ruler.CustomeScrollView;

public final class RulerLayoutVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomeScrollView ruler;

  @NonNull
  public final LinearLayout rulerLayout;

  private RulerLayoutVerticalBinding(@NonNull View rootView, @NonNull CustomeScrollView ruler,
      @NonNull LinearLayout rulerLayout) {
    this.rootView = rootView;
    this.ruler = ruler;
    this.rulerLayout = rulerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RulerLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated content to it. That is why bind runs on
    // parent rather than on the value this call returns.
    inflater.inflate(R.layout.ruler_layout_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static RulerLayoutVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ruler;
      CustomeScrollView ruler = ViewBindings.findChildViewById(rootView, id);
      if (ruler == null) {
        break missingId;
      }

      id = R.id.ruler_layout;
      LinearLayout rulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulerLayout == null) {
        break missingId;
      }

      return new RulerLayoutVerticalBinding(rootView, ruler, rulerLayout);
    }
    // Reached only through a break, so id names whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
