/*
 * Binds a list layout made of a RecyclerView inside a SmartRefreshLayout with a ClassicsFooter, an
 * empty-state layout with its text, and a save button. inflate produces the view tree and passes
 * it to bind. bind resolves all six ids, stopping at the first one missing. Only a complete set
 * reaches the private constructor, so callers can rely on every field.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public final class ActivityPeaceBellServiceUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  /**
   * Footer view type from the scwang refresh library, bound directly so callers can reach it
   * without going through refreshLayout.
   */
  @NonNull
  public final ClassicsFooter footerRefresh;

  /**
   * Empty-state container and list are separate fields, so callers can show one and hide the
   * other.
   */
  @NonNull
  public final LinearLayout peaceBellEmptyLayout;

  @NonNull
  public final RecyclerView peaceBellServiceUserRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button saveBtn;

  private ActivityPeaceBellServiceUserListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyTextView, @NonNull ClassicsFooter footerRefresh,
      @NonNull LinearLayout peaceBellEmptyLayout,
      @NonNull RecyclerView peaceBellServiceUserRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.footerRefresh = footerRefresh;
    this.peaceBellEmptyLayout = peaceBellEmptyLayout;
    this.peaceBellServiceUserRecyclerView = peaceBellServiceUserRecyclerView;
    this.refreshLayout = refreshLayout;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellServiceUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellServiceUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards, so the root passed to
    // bind is the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_peace_bell_service_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellServiceUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks decides which id is reported when several are missing; empty_text_view is
      // checked first.
      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.footer_refresh;
      ClassicsFooter footerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (footerRefresh == null) {
        break missingId;
      }

      id = R.id.peace_bell_empty_layout;
      LinearLayout peaceBellEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellEmptyLayout == null) {
        break missingId;
      }

      // The id has a capital V, recycler_View; the lookup uses the id exactly as declared.
      id = R.id.peace_bell_service_user_recycler_View;
      RecyclerView peaceBellServiceUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellServiceUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout must have one at its top.
      return new ActivityPeaceBellServiceUserListBinding((LinearLayout) rootView, emptyTextView,
          footerRefresh, peaceBellEmptyLayout, peaceBellServiceUserRecyclerView, refreshLayout,
          saveBtn);
    }
    // Names the failed id in the message, e.g. a layout without save_btn reports that name after
    // the five earlier lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
