/*
 * Binds a layout whose only required child is a RecyclerView. inflate creates the view tree and
 * passes it to bind; bind finds the recycler by id, and throws if it is absent, instead of
 * returning an object with an empty field.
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

public final class ActivityPeaceBellNumberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView peaceBellNumberRecyclerView;

  /**
   * Private, so a binding exists only after bind has found the recycler.
   */
  private ActivityPeaceBellNumberListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView peaceBellNumberRecyclerView) {
    this.rootView = rootView;
    this.peaceBellNumberRecyclerView = peaceBellNumberRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so the returned binding always wraps the
    // layout root, whatever the flag.
    View root = inflater.inflate(R.layout.activity_peace_bell_number_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellNumberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With a single lookup, the only id that can reach the error path below is the recycler's.
    missingId: {
      id = R.id.peace_bell_number_recycler_View;
      RecyclerView peaceBellNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellNumberRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityPeaceBellNumberListBinding((LinearLayout) rootView,
          peaceBellNumberRecyclerView);
    }
    // Builds the message from the id's resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
