/*
 * Binds the detail screen's layout to an expiry date text view, a RecyclerView and a renew text
 * view. The inflate overloads load R.layout.activity_peace_bell_detail and defer to bind. bind
 * looks up the three ids in order and returns an instance only if every view exists. If one is
 * missing, it throws naming the first absent id.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityPeaceBellDetailBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expiredDateTextView;

  @NonNull
  public final RecyclerView peaceBellDetailRecyclerView;

  @NonNull
  public final TextView renewTextView;

  private ActivityPeaceBellDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expiredDateTextView,
      @NonNull RecyclerView peaceBellDetailRecyclerView, @NonNull TextView renewTextView) {
    this.rootView = rootView;
    this.expiredDateTextView = expiredDateTextView;
    this.peaceBellDetailRecyclerView = peaceBellDetailRecyclerView;
    this.renewTextView = renewTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only provides LayoutParams, and the flag
    // below decides attachment.
    View root = inflater.inflate(R.layout.activity_peace_bell_detail, parent, false);
    // A true flag requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expired_date_text_view;
      TextView expiredDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiredDateTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_detail_recycler_View;
      // The assignment casts the found view to RecyclerView, so the layout must declare that type
      // under this id.
      RecyclerView peaceBellDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.renew_text_view;
      TextView renewTextView = ViewBindings.findChildViewById(rootView, id);
      if (renewTextView == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is any other view
      // type.
      return new ActivityPeaceBellDetailBinding((LinearLayout) rootView, expiredDateTextView,
          peaceBellDetailRecyclerView, renewTextView);
    }
    // id still holds the first missing view because each break happens right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
