/*
 * Binds the short message list layout. inflate builds R.layout.activity_short_message_list, and
 * bind looks up nine child views: three NeumorphButtons, two NeumorphCardViews, a RecyclerView, a
 * SmartRefreshLayout and two LinearLayouts. bind then hands them, with the root, to the private
 * constructor. The lookups run in declaration order and stop at the first absent view, so an
 * instance is only created once all nine were found.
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
import soup.neumorphism.NeumorphCardView;

public final class ActivityShortMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this field only after findChildViewById returned a view for complete_layout. The
   * same holds for every field below.
   */
  @Nullable
  public final NeumorphButton completeLayout;

  @Nullable
  public final NeumorphButton deletetAllBtn;

  @Nullable
  public final NeumorphButton deletetBtn;

  @NonNull
  public final NeumorphCardView functionLayout1;

  @NonNull
  public final NeumorphCardView functionLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout selectDeleteLayout;

  @Nullable
  public final LinearLayout sendMessageLayout;

  /**
   * Called only from bind, after each argument has been checked against null.
   */
  private ActivityShortMessageListBinding(@NonNull LinearLayout rootView,
      @Nullable NeumorphButton completeLayout, @Nullable NeumorphButton deletetAllBtn,
      @Nullable NeumorphButton deletetBtn, @NonNull NeumorphCardView functionLayout1,
      @NonNull NeumorphCardView functionLayout2, @NonNull RecyclerView recyclerView,
      @Nullable SmartRefreshLayout refreshLayout, @NonNull LinearLayout selectDeleteLayout,
      @Nullable LinearLayout sendMessageLayout) {
    this.rootView = rootView;
    this.completeLayout = completeLayout;
    this.deletetAllBtn = deletetAllBtn;
    this.deletetBtn = deletetBtn;
    this.functionLayout1 = functionLayout1;
    this.functionLayout2 = functionLayout2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectDeleteLayout = selectDeleteLayout;
    this.sendMessageLayout = sendMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attach stays
    // false so the manual addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_short_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. A missing child therefore throws after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShortMessageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The order of these steps decides the reported id. For example, if both deletet_btn and
    // send_message_layout are missing, the block stops at deletet_btn and only that name reaches
    // the message.
    missingId: {
      id = R.id.complete_layout;
      NeumorphButton completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.deletet_all_btn;
      NeumorphButton deletetAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletetAllBtn == null) {
        break missingId;
      }

      id = R.id.deletet_btn;
      NeumorphButton deletetBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletetBtn == null) {
        break missingId;
      }

      id = R.id.function_layout1;
      NeumorphCardView functionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout1 == null) {
        break missingId;
      }

      id = R.id.function_layout2;
      NeumorphCardView functionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The generic result is cast at this assignment. A view of another class under
      // refresh_layout throws ClassCastException here rather than yielding null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.select_delete_layout;
      LinearLayout selectDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDeleteLayout == null) {
        break missingId;
      }

      id = R.id.send_message_layout;
      LinearLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityShortMessageListBinding((LinearLayout) rootView, completeLayout,
          deletetAllBtn, deletetBtn, functionLayout1, functionLayout2, recyclerView, refreshLayout,
          selectDeleteLayout, sendMessageLayout);
    }
    // getResourceName gives the full resource name of the failed id, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
