/*
 * Binds the health info screen's layout to four RecyclerViews under a LinearLayout root. The
 * inflate overloads load R.layout.activity_peace_bell_heath_info and hand the root to bind. bind
 * looks up the four numbered ids from 1 to 4 and builds an instance only when every one is
 * present. Otherwise it throws naming the first absent id. The numbered fields map one to one onto
 * the numbered ids, so field N always holds the view with id suffix N.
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

public final class ActivityPeaceBellHeathInfoBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView peaceBellHealthRecyclerView1;

  @NonNull
  public final RecyclerView peaceBellHealthRecyclerView2;

  @NonNull
  public final RecyclerView peaceBellHealthRecyclerView3;

  @NonNull
  public final RecyclerView peaceBellHealthRecyclerView4;

  private ActivityPeaceBellHeathInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView peaceBellHealthRecyclerView1,
      @NonNull RecyclerView peaceBellHealthRecyclerView2,
      @NonNull RecyclerView peaceBellHealthRecyclerView3,
      @NonNull RecyclerView peaceBellHealthRecyclerView4) {
    this.rootView = rootView;
    this.peaceBellHealthRecyclerView1 = peaceBellHealthRecyclerView1;
    this.peaceBellHealthRecyclerView2 = peaceBellHealthRecyclerView2;
    this.peaceBellHealthRecyclerView3 = peaceBellHealthRecyclerView3;
    this.peaceBellHealthRecyclerView4 = peaceBellHealthRecyclerView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellHeathInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellHeathInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. A given parent only shapes the root's LayoutParams,
    // and the flag below attaches at most once.
    View root = inflater.inflate(R.layout.activity_peace_bell_heath_info, parent, false);
    // A true flag with a null parent would throw NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellHeathInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.peace_bell_health_recycler_View_1;
      // Lookups run in numeric order, so if views 2 and 4 are both missing, the message names
      // peace_bell_health_recycler_View_2.
      RecyclerView peaceBellHealthRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellHealthRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.peace_bell_health_recycler_View_2;
      RecyclerView peaceBellHealthRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellHealthRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.peace_bell_health_recycler_View_3;
      RecyclerView peaceBellHealthRecyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellHealthRecyclerView3 == null) {
        break missingId;
      }

      id = R.id.peace_bell_health_recycler_View_4;
      // Each found view is cast to RecyclerView at its assignment. A view of another class under
      // any of these ids throws ClassCastException instead of the missing-view error.
      RecyclerView peaceBellHealthRecyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellHealthRecyclerView4 == null) {
        break missingId;
      }

      // The constructor arguments follow the same 1 to 4 order as the fields. Swapping two would
      // silently bind the wrong list to a field.
      return new ActivityPeaceBellHeathInfoBinding((LinearLayout) rootView,
          peaceBellHealthRecyclerView1, peaceBellHealthRecyclerView2, peaceBellHealthRecyclerView3,
          peaceBellHealthRecyclerView4);
    }
    // id still holds the first missing id because each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
