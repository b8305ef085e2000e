/*
 * Binds the housing status screen's layout to two included row bindings and three RecyclerViews
 * under a LinearLayout root. The inflate overloads load
 * R.layout.activity_peace_bell_housing_status and pass the root to bind. bind looks up the rows
 * first and wraps each found row view in a PeaceBellDetailItemBinding via that class's bind. It
 * then looks up the three RecyclerViews. The instance stores the nested binding objects rather
 * than the row views, so callers reach row contents through housingRow1 and housingRow2.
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

public final class ActivityPeaceBellHousingStatusBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the housing_row_1 view, not the view itself.
   */
  @NonNull
  public final PeaceBellDetailItemBinding housingRow1;

  @NonNull
  public final PeaceBellDetailItemBinding housingRow2;

  @NonNull
  public final RecyclerView peaceBellHousingRecyclerView1;

  @NonNull
  public final RecyclerView peaceBellHousingRecyclerView2;

  @NonNull
  public final RecyclerView peaceBellHousingRecyclerView3;

  private ActivityPeaceBellHousingStatusBinding(@NonNull LinearLayout rootView,
      @NonNull PeaceBellDetailItemBinding housingRow1,
      @NonNull PeaceBellDetailItemBinding housingRow2,
      @NonNull RecyclerView peaceBellHousingRecyclerView1,
      @NonNull RecyclerView peaceBellHousingRecyclerView2,
      @NonNull RecyclerView peaceBellHousingRecyclerView3) {
    this.rootView = rootView;
    this.housingRow1 = housingRow1;
    this.housingRow2 = housingRow2;
    this.peaceBellHousingRecyclerView1 = peaceBellHousingRecyclerView1;
    this.peaceBellHousingRecyclerView2 = peaceBellHousingRecyclerView2;
    this.peaceBellHousingRecyclerView3 = peaceBellHousingRecyclerView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellHousingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellHousingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only provides LayoutParams, and attachment
    // is left to the flag below.
    View root = inflater.inflate(R.layout.activity_peace_bell_housing_status, parent, false);
    // With attachToParent true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellHousingStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.housing_row_1;
      // The row is fetched as a plain View because it is handed on to
      // PeaceBellDetailItemBinding.bind rather than stored directly.
      View housingRow1 = ViewBindings.findChildViewById(rootView, id);
      if (housingRow1 == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method at once. It skips the
      // missing-id message below, and the remaining ids are never checked.
      PeaceBellDetailItemBinding binding_housingRow1 = PeaceBellDetailItemBinding.bind(housingRow1);

      id = R.id.housing_row_2;
      // The second row follows the same find-then-wrap steps. If row 1 and row 2 are both absent,
      // only housing_row_1 is reported.
      View housingRow2 = ViewBindings.findChildViewById(rootView, id);
      if (housingRow2 == null) {
        break missingId;
      }
      PeaceBellDetailItemBinding binding_housingRow2 = PeaceBellDetailItemBinding.bind(housingRow2);

      id = R.id.peace_bell_housing_recycler_View_1;
      // Each RecyclerView is cast at its assignment, so the layout must declare that type under
      // these three ids.
      RecyclerView peaceBellHousingRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellHousingRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.peace_bell_housing_recycler_View_2;
      RecyclerView peaceBellHousingRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellHousingRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.peace_bell_housing_recycler_View_3;
      RecyclerView peaceBellHousingRecyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellHousingRecyclerView3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both rows are wrapped and all three lists are
      // found.
      return new ActivityPeaceBellHousingStatusBinding((LinearLayout) rootView,
          binding_housingRow1, binding_housingRow2, peaceBellHousingRecyclerView1,
          peaceBellHousingRecyclerView2, peaceBellHousingRecyclerView3);
    }
    // Reached only through a break, so id names the first missing view, whether a row or a
    // RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
