/*
 * Wraps one inflated item_home_device_alarm_data layout with typed references to its root
 * LinearLayout and five children: a bottom line view, three text views and an image view. inflate
 * creates the layout and passes its root to bind, which fetches every child before the private
 * constructor stores them, so each field of a built instance is non-null. The first child bind
 * cannot find ends the call with a NullPointerException giving that child's resource name.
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

public final class ItemHomeDeviceAlarmDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView typeImv;

  private ItemHomeDeviceAlarmDataBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView contentTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull ImageView typeImv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.typeImv = typeImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceAlarmDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceAlarmDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, not parent, as bind expects, yet
    // still sizes it from parent's layout params; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_home_device_alarm_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceAlarmDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups go bottom_line, content_tv, time_tv, title_tv, type_imv. If title_tv and type_imv
    // are both absent, title_tv is reported, because the break at its check comes first.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_imv;
      ImageView typeImv = ViewBindings.findChildViewById(rootView, id);
      if (typeImv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ItemHomeDeviceAlarmDataBinding((LinearLayout) rootView, bottomLine, contentTv,
          timeTv, titleTv, typeImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
