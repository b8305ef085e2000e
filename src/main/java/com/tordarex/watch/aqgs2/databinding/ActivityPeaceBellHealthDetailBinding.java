/*
 * Binds the health detail screen's layout to its single RecyclerView under a LinearLayout root.
 * The inflate overloads load R.layout.activity_peace_bell_health_detail and call bind. bind
 * returns an instance when the RecyclerView is found and throws otherwise.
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

public final class ActivityPeaceBellHealthDetailBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView peaceBellHealthDetailRecyclerView;

  private ActivityPeaceBellHealthDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView peaceBellHealthDetailRecyclerView) {
    this.rootView = rootView;
    this.peaceBellHealthDetailRecyclerView = peaceBellHealthDetailRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellHealthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellHealthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below. A given parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_peace_bell_health_detail, parent, false);
    // With attachToParent true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellHealthDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.peace_bell_health_detail_recycler_View;
      // The found view must be a RecyclerView, since the assignment casts it.
      RecyclerView peaceBellHealthDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellHealthDetailRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityPeaceBellHealthDetailBinding((LinearLayout) rootView,
          peaceBellHealthDetailRecyclerView);
    }
    // With a single lookup, this path always reports peace_bell_health_detail_recycler_View.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
