/*
 * Binds layout_atrial_fibrillation_month, whose LinearLayout root contains one RecyclerView.
 * inflate builds the tree and bind finds the list by id, throwing if it is absent.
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

public final class LayoutAtrialFibrillationMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets no adapter or layout manager on this view.
   */
  @NonNull
  public final RecyclerView monthRecyclerView;

  private LayoutAtrialFibrillationMonthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView monthRecyclerView) {
    this.rootView = rootView;
    this.monthRecyclerView = monthRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtrialFibrillationMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtrialFibrillationMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached afterwards only if attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_atrial_fibrillation_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtrialFibrillationMonthBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, a break here always means month_recycler_view is missing, and
    // the exception names that id.
    missingId: {
      id = R.id.month_recycler_view;
      RecyclerView monthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthRecyclerView == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a LinearLayout throws ClassCastException.
      return new LayoutAtrialFibrillationMonthBinding((LinearLayout) rootView, monthRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
