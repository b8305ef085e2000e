/*
 * Binds the item_terminal_sos_data layout to final fields: a LinearLayout root and five children,
 * made up of one plain View, three TextViews and one ImageView. inflate builds the views and
 * passes the root to bind. bind locates the children in order and throws a NullPointerException
 * naming the first absent ID, so a returned binding has every field set.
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

public final class ItemTerminalSosDataBinding implements ViewBinding {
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

  /**
   * Private so that only bind creates an instance, and only after five successful lookups.
   */
  private ItemTerminalSosDataBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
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
  public static ItemTerminalSosDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerminalSosDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the root itself. Attaching, if requested, goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_terminal_sos_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerminalSosDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Worked case: if time_tv is absent, bottom_line and content_tv are found and the third lookup
    // breaks with id equal to R.id.time_tv. title_tv and type_imv are then skipped.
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

      // All five children were found. The root is cast here, so it must be a LinearLayout.
      return new ItemTerminalSosDataBinding((LinearLayout) rootView, bottomLine, contentTv, timeTv,
          titleTv, typeImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
