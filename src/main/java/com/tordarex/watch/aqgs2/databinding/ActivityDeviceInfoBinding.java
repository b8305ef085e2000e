/*
 * Holds typed references to the views of the activity_device_info layout, so callers never look
 * them up by id again. Callers get an instance from one of the two inflate methods, which inflate
 * the layout and pass its root to bind, or they call bind directly on a view tree they already
 * have. bind checks that all thirteen required views exist under the root and fails fast with the
 * resource name of the first absent one. The fields are final, so an instance stays tied to the
 * one tree it was built from, and getRoot hands back that tree's LinearLayout top.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so a root of any other class fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceIdTypeTv;

  @NonNull
  public final TextView deviceImeiTv;

  @NonNull
  public final LinearLayout deviceNameLayout;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView devicePhoneTv;

  @NonNull
  public final ImageView deviceQrCodeImv;

  @NonNull
  public final LinearLayout deviceSimPhoneLayout;

  @NonNull
  public final TextView deviceSimPhoneTv;

  @NonNull
  public final TextView deviceTypeTv;

  /**
   * Typed as NeumorphCardView from the soup.neumorphism library, so the view with id
   * device_unbind_layout must be of that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NeumorphCardView deviceUnbindLayout;

  @NonNull
  public final TextView deviceVersionTv;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final TextView viewQrcodeTv;

  /**
   * Private, so every instance comes through bind, which has already null-checked each argument.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceIdTypeTv, @NonNull TextView deviceImeiTv,
      @NonNull LinearLayout deviceNameLayout, @NonNull TextView deviceNameTv,
      @NonNull TextView devicePhoneTv, @NonNull ImageView deviceQrCodeImv,
      @NonNull LinearLayout deviceSimPhoneLayout, @NonNull TextView deviceSimPhoneTv,
      @NonNull TextView deviceTypeTv, @NonNull NeumorphCardView deviceUnbindLayout,
      @NonNull TextView deviceVersionTv, @NonNull LinearLayout idLayout,
      @NonNull TextView viewQrcodeTv) {
    this.rootView = rootView;
    this.deviceIdTypeTv = deviceIdTypeTv;
    this.deviceImeiTv = deviceImeiTv;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceNameTv = deviceNameTv;
    this.devicePhoneTv = devicePhoneTv;
    this.deviceQrCodeImv = deviceQrCodeImv;
    this.deviceSimPhoneLayout = deviceSimPhoneLayout;
    this.deviceSimPhoneTv = deviceSimPhoneTv;
    this.deviceTypeTv = deviceTypeTv;
    this.deviceUnbindLayout = deviceUnbindLayout;
    this.deviceVersionTv = deviceVersionTv;
    this.idLayout = idLayout;
    this.viewQrcodeTv = viewQrcodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so a given parent still
    // supplies layout params while the returned view stays the inflated root rather than the
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and returns a binding only if all
   * are found; otherwise it throws NullPointerException naming the first absent id in that order,
   * so if both device_imei_tv and view_qrcode_tv are absent only device_imei_tv is reported.
   */
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label missingId and the String of the same name below do not clash, because Java keeps
    // statement labels in their own namespace.
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still holds the one that
      // failed; reversing the two steps would report the previous view's name.
      id = R.id.device_id_type_tv;
      TextView deviceIdTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTypeTv == null) {
        break missingId;
      }

      id = R.id.device_imei_tv;
      TextView deviceImeiTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceImeiTv == null) {
        break missingId;
      }

      id = R.id.device_name_layout;
      LinearLayout deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLayout == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_phone_tv;
      TextView devicePhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (devicePhoneTv == null) {
        break missingId;
      }

      id = R.id.device_qr_code_imv;
      ImageView deviceQrCodeImv = ViewBindings.findChildViewById(rootView, id);
      if (deviceQrCodeImv == null) {
        break missingId;
      }

      id = R.id.device_sim_phone_layout;
      LinearLayout deviceSimPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSimPhoneLayout == null) {
        break missingId;
      }

      id = R.id.device_sim_phone_tv;
      TextView deviceSimPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSimPhoneTv == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      TextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.device_unbind_layout;
      NeumorphCardView deviceUnbindLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceUnbindLayout == null) {
        break missingId;
      }

      id = R.id.device_version_tv;
      TextView deviceVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionTv == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.view_qrcode_tv;
      TextView viewQrcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (viewQrcodeTv == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument here is non-null, as the
      // constructor requires.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, deviceIdTypeTv, deviceImeiTv,
          deviceNameLayout, deviceNameTv, devicePhoneTv, deviceQrCodeImv, deviceSimPhoneLayout,
          deviceSimPhoneTv, deviceTypeTv, deviceUnbindLayout, deviceVersionTv, idLayout,
          viewQrcodeTv);
    }
    // The name has the form package:type/entry, e.g. "com.tordarex.watch.aqgs2:id/device_imei_tv"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so inflate and bind need no
    // try block, and a caller that wants to recover must catch it itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
