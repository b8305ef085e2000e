/*
 * Binds the inflated white-list record screen: three text views, an included title bar, a list and
 * a refresh container. The inflate overloads build the tree and call bind, which looks up the
 * required children in a fixed order and throws naming the first one absent. The title bar is not
 * kept as a plain view; it is wrapped in its own nested binding, so its children are reached
 * through headBar. All fields are final and assigned once in the private constructor.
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

public final class ActivityWhiteListRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertNameTv;

  @NonNull
  public final TextView alertResultTv;

  @NonNull
  public final TextView alertTimeBeginTv;

  /**
   * This holds a nested binding object rather than a view, built from the included layout root
   * that bind finds.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityWhiteListRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertNameTv, @NonNull TextView alertResultTv,
      @NonNull TextView alertTimeBeginTv, @NonNull LayoutTitleBarBinding headBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.alertNameTv = alertNameTv;
    this.alertResultTv = alertResultTv;
    this.alertTimeBeginTv = alertTimeBeginTv;
    this.headBar = headBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteListRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no container-built layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent is used for layout params only, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.activity_white_list_record, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteListRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id holding the first id that found no
    // view.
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

      id = R.id.head_bar;
      // The include is first found as a plain View; only its presence is checked here, before it
      // is wrapped.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The nested binding is built before recycler_view and refresh_layout are checked, so if
      // either is missing this object is dropped when the block ends.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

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

      // The root must be a LinearLayout for this cast; a different root type throws a
      // ClassCastException.
      return new ActivityWhiteListRecordBinding((LinearLayout) rootView, alertNameTv, alertResultTv,
          alertTimeBeginTv, binding_headBar, recyclerView, refreshLayout);
    }
    // Only reached through a break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
