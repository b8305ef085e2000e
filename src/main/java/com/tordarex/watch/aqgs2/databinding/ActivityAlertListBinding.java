/*
 * Binds the activity_alert_list layout: a LinearLayout root with a list, a pull-to-refresh
 * container, a button and two LinearLayouts. There are no nested bindings and no title bar, unlike
 * the alarm screens above. bind resolves the five ids in alphabetical order and returns a holder
 * only if all five exist; otherwise it throws naming the first missing one.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphButton;

public final class ActivityAlertListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NeumorphButton settingBtn;

  @NonNull
  public final LinearLayout settingCardView;

  @NonNull
  public final LinearLayout settingEmptyLayout;

  /**
   * Parameters follow field order. The two LinearLayouts are adjacent and of one type, so swapping
   * them in bind's call would compile yet cross the fields.
   */
  private ActivityAlertListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeumorphButton settingBtn, @NonNull LinearLayout settingCardView,
      @NonNull LinearLayout settingEmptyLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.settingBtn = settingBtn;
    this.settingCardView = settingCardView;
    this.settingEmptyLayout = settingEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, so root is always the layout root that bind
    // searches; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertListBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    // Lookups run recycler_view, refresh_layout, setting_btn, setting_card_view,
    // setting_empty_layout; views found before a miss are dropped.
    missingId: {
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

      id = R.id.setting_btn;
      NeumorphButton settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.setting_card_view;
      LinearLayout settingCardView = ViewBindings.findChildViewById(rootView, id);
      if (settingCardView == null) {
        break missingId;
      }

      id = R.id.setting_empty_layout;
      LinearLayout settingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingEmptyLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise, even after all five lookups succeeded.
      return new ActivityAlertListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          settingBtn, settingCardView, settingEmptyLayout);
    }
    // Example: if only refresh_layout is absent, recycler_view is found first, the second lookup
    // breaks with id equal to R.id.refresh_layout, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
