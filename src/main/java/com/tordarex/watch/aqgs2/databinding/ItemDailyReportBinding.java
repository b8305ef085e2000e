/*
 * Provides typed fields for the four required child views of the item_daily_report layout: a card,
 * two text views and an image. Inflation passes the new root to bind, which finds the children in
 * order and throws at the first missing one. On success, bind gives them to the private
 * constructor, and the fields never change afterwards.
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

import soup.neumorphism.NeumorphCardView;

public final class ItemDailyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A neumorphic card view from the soup.neumorphism library, found by id like the others, so it
   * must sit under the root.
   */
  @NonNull
  public final NeumorphCardView dailyReportView;

  @NonNull
  public final TextView eventTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView typeImv;

  /**
   * Only bind calls this, after all four lookups return views.
   */
  private ItemDailyReportBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView dailyReportView, @NonNull TextView eventTv,
      @NonNull TextView timeTv, @NonNull ImageView typeImv) {
    this.rootView = rootView;
    this.dailyReportView = dailyReportView;
    this.eventTv = eventTv;
    this.timeTv = timeTv;
    this.typeImv = typeImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.item_daily_report, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.daily_report_view;
      NeumorphCardView dailyReportView = ViewBindings.findChildViewById(rootView, id);
      if (dailyReportView == null) {
        break missingId;
      }

      id = R.id.event_tv;
      TextView eventTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.type_imv;
      ImageView typeImv = ViewBindings.findChildViewById(rootView, id);
      if (typeImv == null) {
        break missingId;
      }

      // The cast fails unless rootView is a LinearLayout; it runs only once all four children are
      // found.
      return new ItemDailyReportBinding((LinearLayout) rootView, dailyReportView, eventTv, timeTv,
          typeImv);
    }
    // If, say, daily_report_view and event_tv are found but time_tv is not, id still holds
    // time_tv, and the message ends with package:id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
