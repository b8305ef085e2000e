/*
 * Binds the activity_select_area_code layout: an included title bar wrapped in its own
 * LayoutTitleBarBinding and a RecyclerView, under a LinearLayout root. bind finds the include's
 * view, hands it to LayoutTitleBarBinding.bind, then finds the RecyclerView. It throws a
 * NullPointerException naming the first ID it cannot locate.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivitySelectAreaCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of LayoutTitleBarBinding.bind on the view found under the headBar ID, not
   * that view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySelectAreaCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding headBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAreaCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headBar;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup, so anything LayoutTitleBarBinding.bind does with the
      // included views happens first, and an exception from it does not pass through this method's
      // error path.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      // Uses the camel-case recyclerView ID, distinct from the recycler_view ID that other
      // bindings in this package look up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySelectAreaCodeBinding((LinearLayout) rootView, binding_headBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
