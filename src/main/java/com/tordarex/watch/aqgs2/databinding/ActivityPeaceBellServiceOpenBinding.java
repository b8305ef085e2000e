/*
 * Binds a layout with three item rows, each paired with a title text and a detail text, plus a
 * SmartRefreshLayout from the scwang refresh library. inflate creates the tree and calls bind.
 * bind checks all ten ids in a fixed order and constructs the object only when every one is found,
 * so callers can use any public field without a null check. A missing id ends the lookups at once
 * and is reported by resource name in a NullPointerException.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPeaceBellServiceOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Detail texts, item rows and title texts are numbered 1 to 3; the numbers match only by name,
   * since each is found by its own id with no grouping in code.
   */
  @NonNull
  public final TextView peaceBellServiceDetailText1;

  @NonNull
  public final TextView peaceBellServiceDetailText2;

  @NonNull
  public final TextView peaceBellServiceDetailText3;

  @NonNull
  public final LinearLayout peaceBellServiceItem1;

  @NonNull
  public final LinearLayout peaceBellServiceItem2;

  @NonNull
  public final LinearLayout peaceBellServiceItem3;

  @NonNull
  public final TextView peaceBellTitleText1;

  @NonNull
  public final TextView peaceBellTitleText2;

  @NonNull
  public final TextView peaceBellTitleText3;

  /**
   * Bound from the same refresh_layout id name as in ActivityPeaceBellServiceUserListBinding, but
   * from a different layout, so the two fields are separate views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind passes arguments in the order they were looked up, not grouped by item.
   */
  private ActivityPeaceBellServiceOpenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peaceBellServiceDetailText1, @NonNull TextView peaceBellServiceDetailText2,
      @NonNull TextView peaceBellServiceDetailText3, @NonNull LinearLayout peaceBellServiceItem1,
      @NonNull LinearLayout peaceBellServiceItem2, @NonNull LinearLayout peaceBellServiceItem3,
      @NonNull TextView peaceBellTitleText1, @NonNull TextView peaceBellTitleText2,
      @NonNull TextView peaceBellTitleText3, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.peaceBellServiceDetailText1 = peaceBellServiceDetailText1;
    this.peaceBellServiceDetailText2 = peaceBellServiceDetailText2;
    this.peaceBellServiceDetailText3 = peaceBellServiceDetailText3;
    this.peaceBellServiceItem1 = peaceBellServiceItem1;
    this.peaceBellServiceItem2 = peaceBellServiceItem2;
    this.peaceBellServiceItem3 = peaceBellServiceItem3;
    this.peaceBellTitleText1 = peaceBellTitleText1;
    this.peaceBellTitleText2 = peaceBellTitleText2;
    this.peaceBellTitleText3 = peaceBellTitleText3;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellServiceOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellServiceOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to the parent only when asked, so bind always receives
    // the layout's root view.
    View root = inflater.inflate(R.layout.activity_peace_bell_service_open, parent, false);
    // A true flag requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellServiceOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in declaration order. If both detail_text_2 and item3 are missing, only
      // detail_text_2 is reported, because the block is left at the first null.
      id = R.id.peace_bell_service_detail_text_1;
      TextView peaceBellServiceDetailText1 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellServiceDetailText1 == null) {
        break missingId;
      }

      id = R.id.peace_bell_service_detail_text_2;
      TextView peaceBellServiceDetailText2 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellServiceDetailText2 == null) {
        break missingId;
      }

      id = R.id.peace_bell_service_detail_text_3;
      TextView peaceBellServiceDetailText3 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellServiceDetailText3 == null) {
        break missingId;
      }

      id = R.id.peace_bell_service_item1;
      LinearLayout peaceBellServiceItem1 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellServiceItem1 == null) {
        break missingId;
      }

      id = R.id.peace_bell_service_item2;
      LinearLayout peaceBellServiceItem2 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellServiceItem2 == null) {
        break missingId;
      }

      id = R.id.peace_bell_service_item3;
      LinearLayout peaceBellServiceItem3 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellServiceItem3 == null) {
        break missingId;
      }

      id = R.id.peace_bell_title_text_1;
      TextView peaceBellTitleText1 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellTitleText1 == null) {
        break missingId;
      }

      id = R.id.peace_bell_title_text_2;
      TextView peaceBellTitleText2 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellTitleText2 == null) {
        break missingId;
      }

      id = R.id.peace_bell_title_text_3;
      TextView peaceBellTitleText3 = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellTitleText3 == null) {
        break missingId;
      }

      // The refresh layout is checked last, so its absence is reported only when the nine views
      // above are all present.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityPeaceBellServiceOpenBinding((LinearLayout) rootView,
          peaceBellServiceDetailText1, peaceBellServiceDetailText2, peaceBellServiceDetailText3,
          peaceBellServiceItem1, peaceBellServiceItem2, peaceBellServiceItem3, peaceBellTitleText1,
          peaceBellTitleText2, peaceBellTitleText3, refreshLayout);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
