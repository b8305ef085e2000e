/*
 * Gives typed, final references to the children of the item_device layout so callers need no
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind, which
 * may also be called on a tree inflated elsewhere. bind looks up thirteen children by id in a
 * fixed order and throws at the first one that is absent. Otherwise it hands all of them, with the
 * root, to the private constructor, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphFloatingActionButton;
import soup.neumorphism.NeumorphImageView;

/**
 * Only bind creates instances, through the private constructor, and every field is final, so one
 * binding stays tied to the single view tree it was built from.
 */
public final class ItemDeviceBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the View return type of ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the two after it are typed as plain View, so the lookup accepts any view class
   * under their ids.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomLine1;

  @NonNull
  public final View bottomLine2;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final LinearLayout deviceItemLayout;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final NeumorphFloatingActionButton disbandBtn;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NeumorphImageView userImv;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userNameTv;

  /**
   * Just stores references; bind has already rejected every null before calling this.
   */
  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull View bottomLine1, @NonNull View bottomLine2, @NonNull TextView deviceIdTv,
      @NonNull LinearLayout deviceItemLayout, @NonNull ImageView deviceTypeImv,
      @NonNull TextView deviceTypeNameTv, @NonNull NeumorphFloatingActionButton disbandBtn,
      @NonNull LinearLayout itemLayout, @NonNull RecyclerView recyclerView,
      @NonNull NeumorphImageView userImv, @NonNull LinearLayout userInfoLayout,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLine1 = bottomLine1;
    this.bottomLine2 = bottomLine2;
    this.deviceIdTv = deviceIdTv;
    this.deviceItemLayout = deviceItemLayout;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.disbandBtn = disbandBtn;
    this.itemLayout = itemLayout;
    this.recyclerView = recyclerView;
    this.userImv = userImv;
    this.userInfoLayout = userInfoLayout;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes are not resolved against any container, and
   * the view is left unattached.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root; any
    // attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A found view of the wrong class fails with ClassCastException at its assignment, not with the
   * missing-view exception at the end.
   */
  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so control reaches the code after it only through one of the
    // breaks. For example, if bottom_line and bottom_line1 exist but bottom_line2 does not, the
    // third check breaks with id at bottom_line2 and the ten later lookups are skipped.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_line1;
      View bottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.bottom_line2;
      View bottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine2 == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_item_layout;
      LinearLayout deviceItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemLayout == null) {
        break missingId;
      }

      id = R.id.device_type_imv;
      ImageView deviceTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeImv == null) {
        break missingId;
      }

      id = R.id.device_type_name_tv;
      TextView deviceTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeNameTv == null) {
        break missingId;
      }

      id = R.id.disband_btn;
      NeumorphFloatingActionButton disbandBtn = ViewBindings.findChildViewById(rootView, id);
      if (disbandBtn == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.user_imv;
      NeumorphImageView userImv = ViewBindings.findChildViewById(rootView, id);
      if (userImv == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout and is made only after all thirteen
      // lookups have succeeded.
      return new ItemDeviceBinding((LinearLayout) rootView, bottomLine, bottomLine1, bottomLine2,
          deviceIdTv, deviceItemLayout, deviceTypeImv, deviceTypeNameTv, disbandBtn, itemLayout,
          recyclerView, userImv, userInfoLayout, userNameTv);
    }
    // id still holds the failed lookup, so the message names it in full, e.g.
    // "com.tordarex.watch.aqgs2:id/user_name_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets every caller treat the result and
    // its fields as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
