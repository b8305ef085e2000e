/*
 * Holds typed references to the views of the fragment_notification_tab layout, so callers read
 * fields instead of repeating id lookups. Both inflate overloads end in bind: the layout is
 * inflated, optionally added to a parent, and then bind looks up all sixteen child views by id in
 * a fixed order. An instance exists only when every lookup succeeds; the first id not found stops
 * the lookup and is reported by its resource name in a NullPointerException. The private
 * constructor sets each final field once, so a binding always points at the views of the tree it
 * was built from.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

/**
 * getRoot is the only method the ViewBinding contract needs here; the view fields are public, so
 * holders of the binding reach each badge, card and the pager without a further lookup.
 */
public final class FragmentNotificationTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeGroupTv;

  @NonNull
  public final TextView badgeGroupTv1;

  @NonNull
  public final TextView badgeMsgTv;

  @NonNull
  public final TextView badgeMsgTv1;

  @NonNull
  public final TextView badgeSysTv;

  @NonNull
  public final TextView badgeSysTv1;

  /**
   * The three NeumorphCardView fields (1, 2, 3) and the three LinearLayout fields (11, 22, 33) are
   * distinct views, each resolved by its own id in bind.
   */
  @NonNull
  public final NeumorphCardView notificationTypeLayout1;

  @NonNull
  public final LinearLayout notificationTypeLayout11;

  @NonNull
  public final NeumorphCardView notificationTypeLayout2;

  @NonNull
  public final LinearLayout notificationTypeLayout22;

  @NonNull
  public final NeumorphCardView notificationTypeLayout3;

  @NonNull
  public final LinearLayout notificationTypeLayout33;

  @NonNull
  public final TextView notificationTypeTv1;

  @NonNull
  public final TextView notificationTypeTv2;

  @NonNull
  public final TextView notificationTypeTv3;

  @NonNull
  public final ViewPager2 notificationsVp;

  private FragmentNotificationTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView badgeGroupTv, @NonNull TextView badgeGroupTv1, @NonNull TextView badgeMsgTv,
      @NonNull TextView badgeMsgTv1, @NonNull TextView badgeSysTv, @NonNull TextView badgeSysTv1,
      @NonNull NeumorphCardView notificationTypeLayout1,
      @NonNull LinearLayout notificationTypeLayout11,
      @NonNull NeumorphCardView notificationTypeLayout2,
      @NonNull LinearLayout notificationTypeLayout22,
      @NonNull NeumorphCardView notificationTypeLayout3,
      @NonNull LinearLayout notificationTypeLayout33, @NonNull TextView notificationTypeTv1,
      @NonNull TextView notificationTypeTv2, @NonNull TextView notificationTypeTv3,
      @NonNull ViewPager2 notificationsVp) {
    this.rootView = rootView;
    this.badgeGroupTv = badgeGroupTv;
    this.badgeGroupTv1 = badgeGroupTv1;
    this.badgeMsgTv = badgeMsgTv;
    this.badgeMsgTv1 = badgeMsgTv1;
    this.badgeSysTv = badgeSysTv;
    this.badgeSysTv1 = badgeSysTv1;
    this.notificationTypeLayout1 = notificationTypeLayout1;
    this.notificationTypeLayout11 = notificationTypeLayout11;
    this.notificationTypeLayout2 = notificationTypeLayout2;
    this.notificationTypeLayout22 = notificationTypeLayout22;
    this.notificationTypeLayout3 = notificationTypeLayout3;
    this.notificationTypeLayout33 = notificationTypeLayout33;
    this.notificationTypeTv1 = notificationTypeTv1;
    this.notificationTypeTv2 = notificationTypeTv2;
    this.notificationTypeTv3 = notificationTypeTv3;
    this.notificationsVp = notificationsVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself; a non-null
    // parent only supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_notification_tab, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a lookup fails the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set to the failed lookup; for example, if badge_group_tv and
    // badge_group_tv1 are found but badge_msg_tv is not, id holds R.id.badge_msg_tv and the
    // message names that view.
    missingId: {
      id = R.id.badge_group_tv;
      TextView badgeGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeGroupTv == null) {
        break missingId;
      }

      id = R.id.badge_group_tv1;
      TextView badgeGroupTv1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeGroupTv1 == null) {
        break missingId;
      }

      id = R.id.badge_msg_tv;
      TextView badgeMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeMsgTv == null) {
        break missingId;
      }

      id = R.id.badge_msg_tv1;
      TextView badgeMsgTv1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeMsgTv1 == null) {
        break missingId;
      }

      id = R.id.badge_sys_tv;
      TextView badgeSysTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeSysTv == null) {
        break missingId;
      }

      id = R.id.badge_sys_tv1;
      TextView badgeSysTv1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeSysTv1 == null) {
        break missingId;
      }

      id = R.id.notification_type_layout1;
      NeumorphCardView notificationTypeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeLayout1 == null) {
        break missingId;
      }

      id = R.id.notification_type_layout11;
      LinearLayout notificationTypeLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeLayout11 == null) {
        break missingId;
      }

      id = R.id.notification_type_layout2;
      NeumorphCardView notificationTypeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeLayout2 == null) {
        break missingId;
      }

      id = R.id.notification_type_layout22;
      LinearLayout notificationTypeLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeLayout22 == null) {
        break missingId;
      }

      id = R.id.notification_type_layout3;
      NeumorphCardView notificationTypeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeLayout3 == null) {
        break missingId;
      }

      id = R.id.notification_type_layout33;
      LinearLayout notificationTypeLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeLayout33 == null) {
        break missingId;
      }

      id = R.id.notification_type_tv1;
      TextView notificationTypeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeTv1 == null) {
        break missingId;
      }

      id = R.id.notification_type_tv2;
      TextView notificationTypeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeTv2 == null) {
        break missingId;
      }

      id = R.id.notification_type_tv3;
      TextView notificationTypeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeTv3 == null) {
        break missingId;
      }

      id = R.id.notifications_vp;
      ViewPager2 notificationsVp = ViewBindings.findChildViewById(rootView, id);
      if (notificationsVp == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws a ClassCastException here even
      // after all children were found.
      return new FragmentNotificationTabBinding((LinearLayout) rootView, badgeGroupTv,
          badgeGroupTv1, badgeMsgTv, badgeMsgTv1, badgeSysTv, badgeSysTv1, notificationTypeLayout1,
          notificationTypeLayout11, notificationTypeLayout2, notificationTypeLayout22,
          notificationTypeLayout3, notificationTypeLayout33, notificationTypeTv1,
          notificationTypeTv2, notificationTypeTv3, notificationsVp);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
