/*
 * Binds the activity_reply_record_list layout: three TextViews, a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. Both inflate overloads funnel into bind, which
 * looks the five views up in declaration order and constructs the binding only when all are found.
 * A missing view stops the search at that point and raises a NullPointerException naming its
 * resource ID, so the views after it are never looked up.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityReplyRecordListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as LinearLayout because bind casts the root it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertNameTv;

  @NonNull
  public final TextView alertResultTv;

  @NonNull
  public final TextView alertTimeBeginTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Every argument has already been null-checked by bind.
   */
  private ActivityReplyRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertNameTv, @NonNull TextView alertResultTv,
      @NonNull TextView alertTimeBeginTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.alertNameTv = alertNameTv;
    this.alertResultTv = alertResultTv;
    this.alertTimeBeginTv = alertTimeBeginTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout's own root; attachment, when asked
   * for, is done separately with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityReplyRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reply_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyRecordListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block knows which ID failed; if
    // alert_time_begin_tv is absent, the first two lookups succeed, id equals
    // R.id.alert_time_begin_tv at the break, and its name appears in the message.
    missingId: {
      id = R.id.alert_name_tv;
      TextView alertNameTv = ViewBindings.findChildViewById(rootView, id);
      if (alertNameTv == null) {
        break missingId;
      }

      id = R.id.alert_result_tv;
      TextView alertResultTv = ViewBindings.findChildViewById(rootView, id);
      if (alertResultTv == null) {
        break missingId;
      }

      id = R.id.alert_time_begin_tv;
      TextView alertTimeBeginTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeBeginTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a LinearLayout,
      // even when all five children were found.
      return new ActivityReplyRecordListBinding((LinearLayout) rootView, alertNameTv,
          alertResultTv, alertTimeBeginTv, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
