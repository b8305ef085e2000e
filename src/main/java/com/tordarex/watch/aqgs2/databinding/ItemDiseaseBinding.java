/*
 * Binds a LinearLayout-rooted layout to a TextView and a CheckBox, exposed as public final fields.
 * inflate creates the tree from R.layout.item_disease, adds it to the parent only on request, and
 * hands the root to bind. bind resolves both children in a fixed order inside a labeled block. Any
 * failed lookup leaves the block and throws, so a binding object exists only when both children
 * were found.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ItemDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diseaseNameTv;

  /**
   * Kept as CheckBox rather than View, so callers can read and set its checked state without
   * casting.
   */
  @NonNull
  public final CheckBox diseaseSelectCheckbox;

  private ItemDiseaseBinding(@NonNull LinearLayout rootView, @NonNull TextView diseaseNameTv,
      @NonNull CheckBox diseaseSelectCheckbox) {
    this.rootView = rootView;
    this.diseaseNameTv = diseaseNameTv;
    this.diseaseSelectCheckbox = diseaseSelectCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the returned root is always the
    // item's own view, even when it is attached.
    View root = inflater.inflate(R.layout.item_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.disease_name_tv;
      TextView diseaseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (diseaseNameTv == null) {
        break missingId;
      }

      // disease_name_tv is resolved before this one, so when both are missing, disease_name_tv is
      // the id named in the exception.
      id = R.id.disease_select_checkbox;
      CheckBox diseaseSelectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (diseaseSelectCheckbox == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though both
      // children exist.
      return new ItemDiseaseBinding((LinearLayout) rootView, diseaseNameTv, diseaseSelectCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
