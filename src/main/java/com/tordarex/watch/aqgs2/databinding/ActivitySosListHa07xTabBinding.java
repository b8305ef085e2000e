/*
 * Binds the activity_sos_list_ha07x_tab layout, a LinearLayout root with twelve required children:
 * five TextViews, three NeumorphCardViews, three LinearLayouts and one ViewPager2. inflate builds
 * the tree without attaching it, optionally adds it to a parent, and always finishes by calling
 * bind. bind finds every child by id in a fixed order. It returns a holder whose public fields are
 * all non-null, or throws on the first id it cannot find, so callers never see a partly filled
 * binding.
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

public final class ActivitySosListHa07xTabBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, handed out by getRoot for setContentView or for adding to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeSysTv;

  @NonNull
  public final TextView badgeSysTv1;

  @NonNull
  public final NeumorphCardView hostTypeLayout1;

  @NonNull
  public final LinearLayout hostTypeLayout11;

  @NonNull
  public final TextView hostTypeTv1;

  @NonNull
  public final NeumorphCardView notificationTypeLayout3;

  @NonNull
  public final LinearLayout notificationTypeLayout33;

  @NonNull
  public final TextView notificationTypeTv3;

  /**
   * bind only locates the pager and sets no adapter or page, so it shows nothing until the caller
   * supplies an adapter.
   */
  @NonNull
  public final ViewPager2 sosListVp;

  @NonNull
  public final NeumorphCardView terminalTypeLayout2;

  @NonNull
  public final LinearLayout terminalTypeLayout22;

  @NonNull
  public final TextView terminalTypeTv2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySosListHa07xTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView badgeSysTv, @NonNull TextView badgeSysTv1,
      @NonNull NeumorphCardView hostTypeLayout1, @NonNull LinearLayout hostTypeLayout11,
      @NonNull TextView hostTypeTv1, @NonNull NeumorphCardView notificationTypeLayout3,
      @NonNull LinearLayout notificationTypeLayout33, @NonNull TextView notificationTypeTv3,
      @NonNull ViewPager2 sosListVp, @NonNull NeumorphCardView terminalTypeLayout2,
      @NonNull LinearLayout terminalTypeLayout22, @NonNull TextView terminalTypeTv2) {
    this.rootView = rootView;
    this.badgeSysTv = badgeSysTv;
    this.badgeSysTv1 = badgeSysTv1;
    this.hostTypeLayout1 = hostTypeLayout1;
    this.hostTypeLayout11 = hostTypeLayout11;
    this.hostTypeTv1 = hostTypeTv1;
    this.notificationTypeLayout3 = notificationTypeLayout3;
    this.notificationTypeLayout33 = notificationTypeLayout33;
    this.notificationTypeTv3 = notificationTypeTv3;
    this.sosListVp = sosListVp;
    this.terminalTypeLayout2 = terminalTypeLayout2;
    this.terminalTypeLayout22 = terminalTypeLayout22;
    this.terminalTypeTv2 = terminalTypeTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosListHa07xTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosListHa07xTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate returns the layout root instead of parent, which bind requires for
    // its cast; parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.activity_sos_list_ha07x_tab, parent, false);
    // attachToParent true with a null parent fails at addView, so callers passing true must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosListHa07xTabBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup overwrites id before the null test, so after a break id holds the failing view;
    // if badge_sys_tv exists but badge_sys_tv1 does not, the message names badge_sys_tv1.
    missingId: {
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

      // host_type_layout1 and host_type_layout11 are separate ids, each looked up on its own and
      // each required.
      id = R.id.host_type_layout1;
      NeumorphCardView hostTypeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (hostTypeLayout1 == null) {
        break missingId;
      }

      id = R.id.host_type_layout11;
      LinearLayout hostTypeLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (hostTypeLayout11 == null) {
        break missingId;
      }

      id = R.id.host_type_tv1;
      TextView hostTypeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (hostTypeTv1 == null) {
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

      id = R.id.notification_type_tv3;
      TextView notificationTypeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeTv3 == null) {
        break missingId;
      }

      id = R.id.sos_list_vp;
      ViewPager2 sosListVp = ViewBindings.findChildViewById(rootView, id);
      if (sosListVp == null) {
        break missingId;
      }

      id = R.id.terminal_type_layout2;
      NeumorphCardView terminalTypeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (terminalTypeLayout2 == null) {
        break missingId;
      }

      id = R.id.terminal_type_layout22;
      LinearLayout terminalTypeLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (terminalTypeLayout22 == null) {
        break missingId;
      }

      id = R.id.terminal_type_tv2;
      TextView terminalTypeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (terminalTypeTv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, for instance if
      // bind is given a child view instead of the layout root.
      return new ActivitySosListHa07xTabBinding((LinearLayout) rootView, badgeSysTv, badgeSysTv1,
          hostTypeLayout1, hostTypeLayout11, hostTypeTv1, notificationTypeLayout3,
          notificationTypeLayout33, notificationTypeTv3, sosListVp, terminalTypeLayout2,
          terminalTypeLayout22, terminalTypeTv2);
    }
    // getResourceName returns the full "package:id/name" form, e.g. one ending in id/sos_list_vp
    // when the pager is missing, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
