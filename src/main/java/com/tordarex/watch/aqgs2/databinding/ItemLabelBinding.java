/*
 * Holds the item_label layout's views as typed final fields: five TextViews, an ImageView, a
 * LinearLayout and a plain View. Callers get an instance by inflating through either inflate
 * overload, or by calling bind on a root they already have. bind walks the eight ids in a fixed
 * order and throws on the first one that is missing.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ItemLabelBinding implements ViewBinding {
  /**
   * The inflated root, returned from getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView labelMacTv;

  @NonNull
  public final TextView labelNameTv;

  @NonNull
  public final TextView labelRemainingPowerTv;

  @NonNull
  public final ImageView labelTypeImv;

  @NonNull
  public final TextView labelUpdateTimeTv;

  @NonNull
  public final LinearLayout labelWarnLevelLayout;

  @NonNull
  public final TextView labelWarnLevelTv;

  /**
   * Only bind calls this, so the eight child arguments have already been checked for null.
   */
  private ItemLabelBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView labelMacTv, @NonNull TextView labelNameTv,
      @NonNull TextView labelRemainingPowerTv, @NonNull ImageView labelTypeImv,
      @NonNull TextView labelUpdateTimeTv, @NonNull LinearLayout labelWarnLevelLayout,
      @NonNull TextView labelWarnLevelTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.labelMacTv = labelMacTv;
    this.labelNameTv = labelNameTv;
    this.labelRemainingPowerTv = labelRemainingPowerTv;
    this.labelTypeImv = labelTypeImv;
    this.labelUpdateTimeTv = labelUpdateTimeTv;
    this.labelWarnLevelLayout = labelWarnLevelLayout;
    this.labelWarnLevelTv = labelWarnLevelTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this when there is no container yet; the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the same code path serves both cases; the
    // parent, when present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check breaks to the error path with id still set. For example, if
    // label_update_time_tv is absent, five lookups have already passed, id holds that view's id,
    // and no binding is built.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.label_mac_tv;
      TextView labelMacTv = ViewBindings.findChildViewById(rootView, id);
      if (labelMacTv == null) {
        break missingId;
      }

      id = R.id.label_name_tv;
      TextView labelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (labelNameTv == null) {
        break missingId;
      }

      id = R.id.label_remaining_power_tv;
      TextView labelRemainingPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (labelRemainingPowerTv == null) {
        break missingId;
      }

      id = R.id.label_type_imv;
      ImageView labelTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (labelTypeImv == null) {
        break missingId;
      }

      id = R.id.label_update_time_tv;
      TextView labelUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.label_warn_level_layout;
      LinearLayout labelWarnLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelWarnLevelLayout == null) {
        break missingId;
      }

      id = R.id.label_warn_level_tv;
      TextView labelWarnLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelWarnLevelTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemLabelBinding((LinearLayout) rootView, bottomLine, labelMacTv, labelNameTv,
          labelRemainingPowerTv, labelTypeImv, labelUpdateTimeTv, labelWarnLevelLayout,
          labelWarnLevelTv);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
