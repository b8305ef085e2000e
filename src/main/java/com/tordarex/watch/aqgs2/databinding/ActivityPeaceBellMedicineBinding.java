/*
 * Wraps an inflated layout in an object that holds direct references to its child views, so
 * callers look each view up once instead of by id. Both inflate paths pass the new root to bind.
 * bind finds each required child by id in a fixed order, wraps the four included rows in their own
 * PeaceBellDetailItemBinding, and passes the results to the private constructor. If any child is
 * absent, bind throws rather than returning a partial object, so every public field of a returned
 * instance is set.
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

public final class ActivityPeaceBellMedicineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row fields hold the nested binding built from the row view, not the raw View, so the row's own
   * children are reached through it.
   */
  @NonNull
  public final PeaceBellDetailItemBinding medicineHistoryRow1;

  @NonNull
  public final PeaceBellDetailItemBinding medicineHistoryRow2;

  @NonNull
  public final PeaceBellDetailItemBinding medicineHistoryRow3;

  @NonNull
  public final PeaceBellDetailItemBinding medicineHistoryRow4;

  @NonNull
  public final RecyclerView peaceBellMedicineRecyclerView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPeaceBellMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull PeaceBellDetailItemBinding medicineHistoryRow1,
      @NonNull PeaceBellDetailItemBinding medicineHistoryRow2,
      @NonNull PeaceBellDetailItemBinding medicineHistoryRow3,
      @NonNull PeaceBellDetailItemBinding medicineHistoryRow4,
      @NonNull RecyclerView peaceBellMedicineRecyclerView) {
    this.rootView = rootView;
    this.medicineHistoryRow1 = medicineHistoryRow1;
    this.medicineHistoryRow2 = medicineHistoryRow2;
    this.medicineHistoryRow3 = medicineHistoryRow3;
    this.medicineHistoryRow4 = medicineHistoryRow4;
    this.peaceBellMedicineRecyclerView = peaceBellMedicineRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout_* attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so bind receives the layout's own root
    // either way; passing true to inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_peace_bell_medicine, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellMedicineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.medicine_history_row_1;
      View medicineHistoryRow1;
      medicineHistoryRow1 = ViewBindings.findChildViewById(rootView, id);
      if (medicineHistoryRow1 == null) {
        break missingId;
      }
      // The row view is checked for presence first, then converted; the constructor keeps this
      // binding rather than the View.
      PeaceBellDetailItemBinding binding_medicineHistoryRow1 = PeaceBellDetailItemBinding.bind(medicineHistoryRow1);

      id = R.id.medicine_history_row_2;
      View medicineHistoryRow2;
      medicineHistoryRow2 = ViewBindings.findChildViewById(rootView, id);
      if (medicineHistoryRow2 == null) {
        break missingId;
      }
      PeaceBellDetailItemBinding binding_medicineHistoryRow2 = PeaceBellDetailItemBinding.bind(medicineHistoryRow2);

      id = R.id.medicine_history_row_3;
      View medicineHistoryRow3;
      medicineHistoryRow3 = ViewBindings.findChildViewById(rootView, id);
      if (medicineHistoryRow3 == null) {
        break missingId;
      }
      PeaceBellDetailItemBinding binding_medicineHistoryRow3 = PeaceBellDetailItemBinding.bind(medicineHistoryRow3);

      id = R.id.medicine_history_row_4;
      View medicineHistoryRow4;
      medicineHistoryRow4 = ViewBindings.findChildViewById(rootView, id);
      if (medicineHistoryRow4 == null) {
        break missingId;
      }
      PeaceBellDetailItemBinding binding_medicineHistoryRow4 = PeaceBellDetailItemBinding.bind(medicineHistoryRow4);

      id = R.id.peace_bell_medicine_recycler_View;
      RecyclerView peaceBellMedicineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellMedicineRecyclerView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPeaceBellMedicineBinding((LinearLayout) rootView,
          binding_medicineHistoryRow1, binding_medicineHistoryRow2, binding_medicineHistoryRow3,
          binding_medicineHistoryRow4, peaceBellMedicineRecyclerView);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message. For
    // example, a layout missing only the recycler view reports that id, because all four row
    // lookups ran and passed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
