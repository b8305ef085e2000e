/*
 * Binds a medicine section layout: a LinearLayout root with a title TextView, an inner
 * LinearLayout and six included rows, each wrapped in its own PeaceBellDetailItemBinding. bind
 * finds each row's root view by id and passes it at once to PeaceBellDetailItemBinding.bind. Each
 * row is therefore fully checked, down to its five children, before the next row is looked up. The
 * two plain children are checked only after the six rows, and only a fully checked tree reaches
 * the private constructor.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class PeaceBellMedicineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * medicineItem1 to medicineItem6 hold nested bindings, not views; each row's own root is reached
   * through its getRoot.
   */
  @NonNull
  public final PeaceBellDetailItemBinding medicineItem1;

  @NonNull
  public final PeaceBellDetailItemBinding medicineItem2;

  @NonNull
  public final PeaceBellDetailItemBinding medicineItem3;

  @NonNull
  public final PeaceBellDetailItemBinding medicineItem4;

  @NonNull
  public final PeaceBellDetailItemBinding medicineItem5;

  @NonNull
  public final PeaceBellDetailItemBinding medicineItem6;

  @NonNull
  public final LinearLayout peaceBellDetailItemLayout;

  @NonNull
  public final TextView peaceBellTitleTextView;

  private PeaceBellMedicineItemBinding(@NonNull LinearLayout rootView,
      @NonNull PeaceBellDetailItemBinding medicineItem1,
      @NonNull PeaceBellDetailItemBinding medicineItem2,
      @NonNull PeaceBellDetailItemBinding medicineItem3,
      @NonNull PeaceBellDetailItemBinding medicineItem4,
      @NonNull PeaceBellDetailItemBinding medicineItem5,
      @NonNull PeaceBellDetailItemBinding medicineItem6,
      @NonNull LinearLayout peaceBellDetailItemLayout, @NonNull TextView peaceBellTitleTextView) {
    this.rootView = rootView;
    this.medicineItem1 = medicineItem1;
    this.medicineItem2 = medicineItem2;
    this.medicineItem3 = medicineItem3;
    this.medicineItem4 = medicineItem4;
    this.medicineItem5 = medicineItem5;
    this.medicineItem6 = medicineItem6;
    this.peaceBellDetailItemLayout = peaceBellDetailItemLayout;
    this.peaceBellTitleTextView = peaceBellTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeaceBellMedicineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeaceBellMedicineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the explicit addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.peace_bell_medicine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeaceBellMedicineItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Failures come from two places. A missing row root breaks out here with id set to that row's
    // id. A row that exists but lacks one of its own children throws from
    // PeaceBellDetailItemBinding.bind with that child's name, and the later ids here are then
    // never checked.
    missingId: {
      id = R.id.medicine_item_1;
      // The row is found as a plain View because the nested bind does its own typed lookups and
      // its own LinearLayout cast on this row root.
      View medicineItem1 = ViewBindings.findChildViewById(rootView, id);
      if (medicineItem1 == null) {
        break missingId;
      }
      PeaceBellDetailItemBinding binding_medicineItem1 = PeaceBellDetailItemBinding.bind(medicineItem1);

      id = R.id.medicine_item_2;
      View medicineItem2 = ViewBindings.findChildViewById(rootView, id);
      if (medicineItem2 == null) {
        break missingId;
      }
      PeaceBellDetailItemBinding binding_medicineItem2 = PeaceBellDetailItemBinding.bind(medicineItem2);

      id = R.id.medicine_item_3;
      View medicineItem3 = ViewBindings.findChildViewById(rootView, id);
      if (medicineItem3 == null) {
        break missingId;
      }
      // For example, if medicine_item_3 exists but has no title text view, the exception names
      // peace_bell_detail_item_title_text_view, and medicine_item_4 to medicine_item_6 are never
      // looked up.
      PeaceBellDetailItemBinding binding_medicineItem3 = PeaceBellDetailItemBinding.bind(medicineItem3);

      id = R.id.medicine_item_4;
      View medicineItem4 = ViewBindings.findChildViewById(rootView, id);
      if (medicineItem4 == null) {
        break missingId;
      }
      PeaceBellDetailItemBinding binding_medicineItem4 = PeaceBellDetailItemBinding.bind(medicineItem4);

      id = R.id.medicine_item_5;
      View medicineItem5 = ViewBindings.findChildViewById(rootView, id);
      if (medicineItem5 == null) {
        break missingId;
      }
      PeaceBellDetailItemBinding binding_medicineItem5 = PeaceBellDetailItemBinding.bind(medicineItem5);

      id = R.id.medicine_item_6;
      View medicineItem6 = ViewBindings.findChildViewById(rootView, id);
      if (medicineItem6 == null) {
        break missingId;
      }
      PeaceBellDetailItemBinding binding_medicineItem6 = PeaceBellDetailItemBinding.bind(medicineItem6);

      // This is checked after all six rows, so a missing inner layout is reported only once every
      // row has bound successfully.
      id = R.id.peace_bell_detail_item_layout;
      LinearLayout peaceBellDetailItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellDetailItemLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_title_text_view;
      TextView peaceBellTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellTitleTextView == null) {
        break missingId;
      }

      // The outer root is cast last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all eight lookups succeed.
      return new PeaceBellMedicineItemBinding((LinearLayout) rootView, binding_medicineItem1,
          binding_medicineItem2, binding_medicineItem3, binding_medicineItem4, binding_medicineItem5,
          binding_medicineItem6, peaceBellDetailItemLayout, peaceBellTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
