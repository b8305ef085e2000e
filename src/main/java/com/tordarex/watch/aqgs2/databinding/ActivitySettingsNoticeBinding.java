/*
 * Binds R.layout.activity_settings_notice to its LinearLayout root, four SwitchCompat toggles and
 * one TextView. inflate produces the tree and passes it to bind, which looks up and null-checks
 * every view before the private constructor stores it, so no field of a built binding is null.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivitySettingsNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat callSwitch;

  @NonNull
  public final SwitchCompat qqSwitch;

  @NonNull
  public final TextView smsDoubtTv;

  @NonNull
  public final SwitchCompat smsSwitch;

  @NonNull
  public final SwitchCompat weixinSwitch;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private ActivitySettingsNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat callSwitch, @NonNull SwitchCompat qqSwitch,
      @NonNull TextView smsDoubtTv, @NonNull SwitchCompat smsSwitch,
      @NonNull SwitchCompat weixinSwitch) {
    this.rootView = rootView;
    this.callSwitch = callSwitch;
    this.qqSwitch = qqSwitch;
    this.smsDoubtTv = smsDoubtTv;
    this.smsSwitch = smsSwitch;
    this.weixinSwitch = weixinSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent only supplies layout params. Attaching, when requested,
   * is done by addView and needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingsNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order call_switch, qq_switch, sms_doubt_tv, sms_switch, weixin_switch. If
   * both qq_switch and sms_switch are absent, id still holds R.id.qq_switch at the break, so only
   * that first one is named in the exception.
   */
  @NonNull
  public static ActivitySettingsNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_switch;
      SwitchCompat callSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callSwitch == null) {
        break missingId;
      }

      id = R.id.qq_switch;
      SwitchCompat qqSwitch = ViewBindings.findChildViewById(rootView, id);
      if (qqSwitch == null) {
        break missingId;
      }

      id = R.id.sms_doubt_tv;
      TextView smsDoubtTv = ViewBindings.findChildViewById(rootView, id);
      if (smsDoubtTv == null) {
        break missingId;
      }

      id = R.id.sms_switch;
      SwitchCompat smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.weixin_switch;
      SwitchCompat weixinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (weixinSwitch == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed. A non-LinearLayout root
      // throws ClassCastException even when all IDs are present.
      return new ActivitySettingsNoticeBinding((LinearLayout) rootView, callSwitch, qqSwitch,
          smsDoubtTv, smsSwitch, weixinSwitch);
    }
    // Runs only after a break. The failing ID is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
