/*
 * Wraps the views of the item_area_code layout, a LinearLayout root holding two text views and a
 * CheckBox. Both inflate overloads end in bind, which looks up the three children by id in the
 * order area_code_tv, area_name_tv, disease_select_checkbox and builds the binding only when all
 * three are found.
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

public final class ItemAreaCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaCodeTv;

  @NonNull
  public final TextView areaNameTv;

  @NonNull
  public final CheckBox diseaseSelectCheckbox;

  private ItemAreaCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView areaCodeTv,
      @NonNull TextView areaNameTv, @NonNull CheckBox diseaseSelectCheckbox) {
    this.rootView = rootView;
    this.areaCodeTv = areaCodeTv;
    this.areaNameTv = areaNameTv;
    this.diseaseSelectCheckbox = diseaseSelectCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload calls this with a null parent and false, which gives a detached
   * root with no parent layout params. Passing true together with a null parent fails at addView.
   */
  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaCodeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.area_code_tv;
      TextView areaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTv == null) {
        break missingId;
      }

      id = R.id.area_name_tv;
      TextView areaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTv == null) {
        break missingId;
      }

      id = R.id.disease_select_checkbox;
      CheckBox diseaseSelectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (diseaseSelectCheckbox == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ItemAreaCodeBinding((LinearLayout) rootView, areaCodeTv, areaNameTv,
          diseaseSelectCheckbox);
    }
    // Reached only through a break, with id holding the last value assigned; if both text views
    // are absent, the message names area_code_tv because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
