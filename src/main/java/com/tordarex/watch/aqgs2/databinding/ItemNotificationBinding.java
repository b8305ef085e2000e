/*
 * Binds the twelve child views of the item_notification layout to typed final fields. Instances
 * are built only by bind, which both inflate overloads call after inflating. bind checks ids in
 * alphabetical order and stops at the first one it cannot find, so a partly resolved binding is
 * never returned. getRoot hands back the LinearLayout that was passed to bind, which lets an
 * adapter or holder use that view as its item view.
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

import com.ralvidor.common.widget.qmui.QMUIRadiusImageView;
import com.tordarex.watch.aqgs2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressDialLayout;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final QMUIRadiusImageView dialIv;

  /**
   * This is a separate LinearLayout found by id under the root, so it is not the same object as
   * the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView notificationIsCleared;

  @NonNull
  public final TextView readStatusTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CircleImageView typeImv;

  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressDialLayout, @NonNull TextView addressTv,
      @NonNull View bottomLine, @NonNull TextView contentTv, @NonNull QMUIRadiusImageView dialIv,
      @NonNull LinearLayout itemLayout, @NonNull TextView notificationIsCleared,
      @NonNull TextView readStatusTv, @NonNull ImageView selectIv, @NonNull TextView timeTv,
      @NonNull TextView titleTv, @NonNull CircleImageView typeImv) {
    this.rootView = rootView;
    this.addressDialLayout = addressDialLayout;
    this.addressTv = addressTv;
    this.bottomLine = bottomLine;
    this.contentTv = contentTv;
    this.dialIv = dialIv;
    this.itemLayout = itemLayout;
    this.notificationIsCleared = notificationIsCleared;
    this.readStatusTv = readStatusTv;
    this.selectIv = selectIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.typeImv = typeImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The result then has no
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here even when the caller asks to attach. bind then receives the item
    // root, which an attaching inflate would have replaced with the parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call, since nothing checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // The lookup order matters only for error reporting. For example, if both address_tv and
      // type_imv are absent, the exception names address_tv, because it is checked earlier.
      id = R.id.address_dial_layout;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // with this id but a different class fails here with ClassCastException instead of being
      // reported as missing.
      LinearLayout addressDialLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDialLayout == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dial_iv;
      QMUIRadiusImageView dialIv = ViewBindings.findChildViewById(rootView, id);
      if (dialIv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.notification_is_cleared;
      TextView notificationIsCleared = ViewBindings.findChildViewById(rootView, id);
      if (notificationIsCleared == null) {
        break missingId;
      }

      id = R.id.read_status_tv;
      TextView readStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (readStatusTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_imv;
      CircleImageView typeImv = ViewBindings.findChildViewById(rootView, id);
      if (typeImv == null) {
        break missingId;
      }

      // All twelve views are known to be non-null at this point, which keeps the @NonNull promise
      // on every public field.
      return new ItemNotificationBinding((LinearLayout) rootView, addressDialLayout, addressTv,
          bottomLine, contentTv, dialIv, itemLayout, notificationIsCleared, readStatusTv, selectIv,
          timeTv, titleTv, typeImv);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // exception message names the layout id and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
