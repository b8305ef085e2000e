/*
 * Gives typed, final references to the views of the join-house layout. An instance comes either
 * from inflate, which inflates the layout and passes its root on, or from bind on a root inflated
 * elsewhere. bind finds each required view by id in a fixed order and wraps the included title bar
 * in a LayoutTitleBarBinding. Only then does it call the private constructor, so an instance
 * exists only when every view was found.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.ViewfinderView;

public final class ActivityJoinHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a nested binding, so the title bar's own children are reached through headBar
   * rather than by further lookups.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ClearEditText userInviteCodeEt;

  @NonNull
  public final LinearLayout userJoinLayout;

  @NonNull
  public final LinearLayout userQrIntroLayout;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Reached only from bind after every lookup succeeded, which is what lets each field carry
   * NonNull.
   */
  private ActivityJoinHouseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding headBar, @NonNull FrameLayout rim,
      @NonNull LinearLayout scanLayout, @NonNull TextView scanTv,
      @NonNull NestedScrollView scrollView, @NonNull ClearEditText userInviteCodeEt,
      @NonNull LinearLayout userJoinLayout, @NonNull LinearLayout userQrIntroLayout,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.rim = rim;
    this.scanLayout = scanLayout;
    this.scanTv = scanTv;
    this.scrollView = scrollView;
    this.userInviteCodeEt = userInviteCodeEt;
    this.userJoinLayout = userJoinLayout;
    this.userQrIntroLayout = userQrIntroLayout;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root instead of the parent, while
    // passing the parent still gives the root matching layout params. When attachToParent is true
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_join_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks decides the report: if both rim and scan_tv are absent, the
    // exception names rim.
    missingId: {
      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      TextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.user_invite_code_et;
      ClearEditText userInviteCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (userInviteCodeEt == null) {
        break missingId;
      }

      id = R.id.user_join_layout;
      LinearLayout userJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (userJoinLayout == null) {
        break missingId;
      }

      id = R.id.user_qr_intro_layout;
      LinearLayout userQrIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (userQrIntroLayout == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityJoinHouseBinding((LinearLayout) rootView, binding_headBar, rim, scanLayout,
          scanTv, scrollView, userInviteCodeEt, userJoinLayout, userQrIntroLayout, viewfinderView);
    }
    // getResourceName returns package:type/entry, so a missing rim gives a message ending in
    // com.tordarex.watch.aqgs2:id/rim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
