/*
 * Binds the activity_peace_bell_user layout to typed references: inflate expands the layout and
 * passes its root to bind, which looks up two RecyclerViews by ID and stores them with the root
 * LinearLayout in one immutable instance, or throws naming the first ID it could not find.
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

public final class ActivityPeaceBellUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView peaceBellUserRecyclerView1;

  @NonNull
  public final RecyclerView peaceBellUserRecyclerView2;

  private ActivityPeaceBellUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView peaceBellUserRecyclerView1,
      @NonNull RecyclerView peaceBellUserRecyclerView2) {
    this.rootView = rootView;
    this.peaceBellUserRecyclerView1 = peaceBellUserRecyclerView1;
    this.peaceBellUserRecyclerView2 = peaceBellUserRecyclerView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as its LinearLayout type, because bind casts the inflated root to that
    // class before constructing.
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root that depend on parent layout
    // params are not resolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes LayoutInflater return the layout's own root rather
    // than parent, which is what bind needs; attachment is done by hand below. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_peace_bell_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; the block is left normally only through the return.
    missingId: {
      id = R.id.peace_bell_user_recycler_View_1;
      RecyclerView peaceBellUserRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellUserRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.peace_bell_user_recycler_View_2;
      RecyclerView peaceBellUserRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellUserRecyclerView2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here instead of the missing-view exception below.
      return new ActivityPeaceBellUserBinding((LinearLayout) rootView, peaceBellUserRecyclerView1,
          peaceBellUserRecyclerView2);
    }
    // Reached only after a break; for example, if the first list is missing, getResourceName turns
    // R.id.peace_bell_user_recycler_View_1 into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
