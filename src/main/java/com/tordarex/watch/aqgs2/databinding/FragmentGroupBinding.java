/*
 * Holds typed references to the fragment_group layout. Its fields form two parallel sets, owner
 * group and join group, each with a container, a RecyclerView, a see-more button with its label
 * and a total label. Alongside them are create and join cards, a sent-invite row and a refresh
 * layout. Either inflate overload builds the layout and passes the root to bind, which resolves
 * fifteen required descendants in field order and throws on the first one absent. The constructor
 * is private and called only from bind, so no public field of an existing instance is null.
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

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public final class FragmentGroupBinding implements ViewBinding {
  /**
   * Outermost view, exposed only through getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView createGroupCardView;

  @NonNull
  public final NeumorphCardView joinGroupCardView;

  @NonNull
  public final LinearLayout joinGroupLayout;

  @NonNull
  public final RecyclerView joinGroupRecyclerView;

  /**
   * Both see-more buttons share a type, so only the id looked up in bind decides which button
   * lands in which field.
   */
  @NonNull
  public final NeumorphFloatingActionButton joinGroupSeeMoreBtn;

  @NonNull
  public final TextView joinGroupSeeMoreTv;

  @NonNull
  public final TextView joinGroupTotalTv;

  @NonNull
  public final LinearLayout ownerGroupLayout;

  @NonNull
  public final RecyclerView ownerGroupRecyclerView;

  @NonNull
  public final NeumorphFloatingActionButton ownerGroupSeeMoreBtn;

  @NonNull
  public final TextView ownerGroupSeeMoreTv;

  @NonNull
  public final TextView ownerGroupTotalTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout sentInviteLayout;

  @NonNull
  public final TextView sentInviteTv;

  /**
   * Arguments arrive from bind in field order. Pairs of RecyclerViews, buttons and LinearLayouts,
   * and several TextViews, share types, so swapping two of the same type would compile and
   * silently mis-wire fields.
   */
  private FragmentGroupBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView createGroupCardView, @NonNull NeumorphCardView joinGroupCardView,
      @NonNull LinearLayout joinGroupLayout, @NonNull RecyclerView joinGroupRecyclerView,
      @NonNull NeumorphFloatingActionButton joinGroupSeeMoreBtn,
      @NonNull TextView joinGroupSeeMoreTv, @NonNull TextView joinGroupTotalTv,
      @NonNull LinearLayout ownerGroupLayout, @NonNull RecyclerView ownerGroupRecyclerView,
      @NonNull NeumorphFloatingActionButton ownerGroupSeeMoreBtn,
      @NonNull TextView ownerGroupSeeMoreTv, @NonNull TextView ownerGroupTotalTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout sentInviteLayout,
      @NonNull TextView sentInviteTv) {
    this.rootView = rootView;
    this.createGroupCardView = createGroupCardView;
    this.joinGroupCardView = joinGroupCardView;
    this.joinGroupLayout = joinGroupLayout;
    this.joinGroupRecyclerView = joinGroupRecyclerView;
    this.joinGroupSeeMoreBtn = joinGroupSeeMoreBtn;
    this.joinGroupSeeMoreTv = joinGroupSeeMoreTv;
    this.joinGroupTotalTv = joinGroupTotalTv;
    this.ownerGroupLayout = ownerGroupLayout;
    this.ownerGroupRecyclerView = ownerGroupRecyclerView;
    this.ownerGroupSeeMoreBtn = ownerGroupSeeMoreBtn;
    this.ownerGroupSeeMoreTv = ownerGroupSeeMoreTv;
    this.ownerGroupTotalTv = ownerGroupTotalTv;
    this.refreshLayout = refreshLayout;
    this.sentInviteLayout = sentInviteLayout;
    this.sentInviteTv = sentInviteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached tree that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent. A
    // requested attach then goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id first, so when a null result breaks out of this block, id still names
    // the failed view for the message below.
    missingId: {
      id = R.id.create_group_card_view;
      NeumorphCardView createGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupCardView == null) {
        break missingId;
      }

      id = R.id.join_group_card_view;
      NeumorphCardView joinGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupCardView == null) {
        break missingId;
      }

      id = R.id.join_group_layout;
      LinearLayout joinGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupLayout == null) {
        break missingId;
      }

      id = R.id.join_group_recycler_view;
      RecyclerView joinGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.join_group_see_more_btn;
      NeumorphFloatingActionButton joinGroupSeeMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupSeeMoreBtn == null) {
        break missingId;
      }

      id = R.id.join_group_see_more_tv;
      TextView joinGroupSeeMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupSeeMoreTv == null) {
        break missingId;
      }

      id = R.id.join_group_total_tv;
      TextView joinGroupTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupTotalTv == null) {
        break missingId;
      }

      id = R.id.owner_group_layout;
      LinearLayout ownerGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerGroupLayout == null) {
        break missingId;
      }

      id = R.id.owner_group_recycler_view;
      RecyclerView ownerGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ownerGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.owner_group_see_more_btn;
      NeumorphFloatingActionButton ownerGroupSeeMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (ownerGroupSeeMoreBtn == null) {
        break missingId;
      }

      id = R.id.owner_group_see_more_tv;
      TextView ownerGroupSeeMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerGroupSeeMoreTv == null) {
        break missingId;
      }

      id = R.id.owner_group_total_tv;
      TextView ownerGroupTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerGroupTotalTv == null) {
        break missingId;
      }

      // refresh_layout is also the id used in the finds and home2 layouts. The lookup searches
      // only under this rootView, so it finds this layout's view.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // Reached only after all fifteen checks pass; a root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new FragmentGroupBinding((LinearLayout) rootView, createGroupCardView,
          joinGroupCardView, joinGroupLayout, joinGroupRecyclerView, joinGroupSeeMoreBtn,
          joinGroupSeeMoreTv, joinGroupTotalTv, ownerGroupLayout, ownerGroupRecyclerView,
          ownerGroupSeeMoreBtn, ownerGroupSeeMoreTv, ownerGroupTotalTv, refreshLayout,
          sentInviteLayout, sentInviteTv);
    }
    // Example: if owner_group_total_tv is absent, the eleven lookups before it succeed and id
    // holds R.id.owner_group_total_tv. The thrown message then ends in id/owner_group_total_tv,
    // and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
