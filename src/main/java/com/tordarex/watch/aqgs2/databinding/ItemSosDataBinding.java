/*
 * Binds the item_sos_data layout: a LinearLayout root with a bottom line, a label ImageView and
 * three TextViews for content, date and title. Each inflate overload creates the root and hands it
 * to bind. bind resolves the five children by id in a fixed order and throws NullPointerException
 * with the resource name of the first missing one. The private constructor therefore only receives
 * a complete set of non-null views.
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

public final class ItemSosDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView labelTypeImv;

  @NonNull
  public final TextView sosDataContentTv;

  @NonNull
  public final TextView sosDataDateTv;

  @NonNull
  public final TextView sosDataTitleTv;

  private ItemSosDataBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView labelTypeImv, @NonNull TextView sosDataContentTv,
      @NonNull TextView sosDataDateTv, @NonNull TextView sosDataTitleTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.labelTypeImv = labelTypeImv;
    this.sosDataContentTv = sosDataContentTv;
    this.sosDataDateTv = sosDataDateTv;
    this.sosDataTitleTv = sosDataTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root rather than the parent; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_sos_data, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order bottom_line, label_type_imv, sos_data_content_tv, sos_data_date_tv,
      // sos_data_title_tv sets which id is reported. With both the date and title views absent,
      // the date one is named.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.label_type_imv;
      ImageView labelTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (labelTypeImv == null) {
        break missingId;
      }

      id = R.id.sos_data_content_tv;
      TextView sosDataContentTv = ViewBindings.findChildViewById(rootView, id);
      if (sosDataContentTv == null) {
        break missingId;
      }

      id = R.id.sos_data_date_tv;
      TextView sosDataDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sosDataDateTv == null) {
        break missingId;
      }

      id = R.id.sos_data_title_tv;
      TextView sosDataTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sosDataTitleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, throwing ClassCastException for any other type.
      return new ItemSosDataBinding((LinearLayout) rootView, bottomLine, labelTypeImv,
          sosDataContentTv, sosDataDateTv, sosDataTitleTv);
    }
    // Reached only through a break, with id set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
