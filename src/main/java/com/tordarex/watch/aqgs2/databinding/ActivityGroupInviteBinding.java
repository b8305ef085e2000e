/*
 * Wraps the activity_group_invite layout in eleven final fields. They are the included title bar
 * as a nested binding, a ClearEditText, an ImageView, five text views, two LinearLayouts and a
 * NestedScrollView. inflate builds the tree and always routes through bind. bind checks each id in
 * order, title bar first. It either builds the object with all eleven present or throws a
 * NullPointerException naming the first missing id.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;

/**
 * A view binding for the {@code activity_group_invite} layout.
 *
 * <p>This class is <b>generated</b> for you on build time from the file with the same name in the
 * {@code res/layout/} directory.
 */
@SuppressWarnings("all")
public final class ActivityGroupInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the include, not the included view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final LinearLayout inviteCodeLayout;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView qrcodeTv;

  @NonNull
  public final TextView scanCodeTv;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sentInviteLayout;

  @NonNull
  public final TextView sentInviteTv;

  @NonNull
  public final TextView userInviteCodeTv;

  /**
   * Private; bind is its only caller and supplies it only non-null arguments.
   */
  private ActivityGroupInviteBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding headBar, @NonNull LinearLayout inviteCodeLayout,
      @NonNull ClearEditText phoneEt, @NonNull ImageView qrCodeIv, @NonNull TextView qrcodeTv,
      @NonNull TextView scanCodeTv, @NonNull TextView scanTv, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout sentInviteLayout, @NonNull TextView sentInviteTv,
      @NonNull TextView userInviteCodeTv) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.inviteCodeLayout = inviteCodeLayout;
    this.phoneEt = phoneEt;
    this.qrCodeIv = qrCodeIv;
    this.qrcodeTv = qrcodeTv;
    this.scanCodeTv = scanCodeTv;
    this.scanTv = scanTv;
    this.scrollView = scrollView;
    this.sentInviteLayout = sentInviteLayout;
    this.sentInviteTv = sentInviteTv;
    this.userInviteCodeTv = userInviteCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received and cast, so it is the top of the tree these fields sit in.
    return rootView;
  }

  @NonNull
  public static ActivityGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means this call returns the layout's root even when parent is non-null;
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_group_invite, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All eleven lookups share this block; the first null leaves id set to that view's id and
    // exits to the throw.
    missingId: {
      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Because the title bar comes first, an exception from this nested bind happens before any
      // of the other ten ids are checked.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.invite_code_layout;
      LinearLayout inviteCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.phone_et;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.qrcode_tv;
      TextView qrcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTv == null) {
        break missingId;
      }

      id = R.id.scan_code_tv;
      TextView scanCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeTv == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      TextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      // Example: if scrollView is absent, the seven lookups before it succeed and id is
      // R.id.scrollView when the break fires; the three ids after it are never checked.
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

      id = R.id.user_invite_code_tv;
      TextView userInviteCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (userInviteCodeTv == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; any other root throws
      // ClassCastException here.
      return new ActivityGroupInviteBinding((LinearLayout) rootView, binding_headBar,
          inviteCodeLayout, phoneEt, qrCodeIv, qrcodeTv, scanCodeTv, scanTv, scrollView,
          sentInviteLayout, sentInviteTv, userInviteCodeTv);
    }
    // The name is looked up from the root view's Resources only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
