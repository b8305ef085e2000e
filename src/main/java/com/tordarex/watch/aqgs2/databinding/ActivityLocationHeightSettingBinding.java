/*
 * Gives typed, final references to the views of the location height setting layout, including a
 * nested binding for the included title bar and a RulerView from the app's widget package. inflate
 * builds the layout and forwards its root to bind. bind looks up the eight required views in
 * order, wraps the title bar, and constructs an instance only after all are found.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.ruler.RulerView;

import soup.neumorphism.NeumorphCardView;

public final class ActivityLocationHeightSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title bar is bound once in bind and exposed as its own binding, so its children need no
   * separate lookups.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final RulerView heightRv;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final RecyclerView locationRecyclerView;

  @NonNull
  public final NeumorphCardView saveCardView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sentInviteLayout;

  @NonNull
  public final TextView sentInviteTv;

  /**
   * Only bind calls this, after every lookup returned non-null.
   */
  private ActivityLocationHeightSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding headBar, @NonNull RulerView heightRv,
      @NonNull TextView heightTv, @NonNull RecyclerView locationRecyclerView,
      @NonNull NeumorphCardView saveCardView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout sentInviteLayout, @NonNull TextView sentInviteTv) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.heightRv = heightRv;
    this.heightTv = heightTv;
    this.locationRecyclerView = locationRecyclerView;
    this.saveCardView = saveCardView;
    this.scrollView = scrollView;
    this.sentInviteLayout = sentInviteLayout;
    this.sentInviteTv = sentInviteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationHeightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHeightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; passing the parent
    // still gives the root layout params for it. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_location_height_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHeightSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow field order, so a layout lacking both height_tv and sent_invite_tv reports
    // height_tv.
    missingId: {
      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The bar is wrapped right after it is found, before the remaining lookups run.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.height_rv;
      RulerView heightRv = ViewBindings.findChildViewById(rootView, id);
      if (heightRv == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.location_recycler_view;
      RecyclerView locationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_card_view;
      NeumorphCardView saveCardView = ViewBindings.findChildViewById(rootView, id);
      if (saveCardView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sent_invite_layout;
      LinearLayout sentInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentInviteLayout == null) {
        break missingId;
      }

      id = R.id.sent_invite_tv;
      TextView sentInviteTv = ViewBindings.findChildViewById(rootView, id);
      if (sentInviteTv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityLocationHeightSettingBinding((LinearLayout) rootView, binding_headBar,
          heightRv, heightTv, locationRecyclerView, saveCardView, scrollView, sentInviteLayout,
          sentInviteTv);
    }
    // The name has package:type/entry form, for example
    // com.tordarex.watch.aqgs2:id/save_card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
