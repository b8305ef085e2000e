/*
 * Binds a layout whose root is a RelativeLayout to typed fields for one ImageView and two
 * TextViews. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated view to bind. Both paths end in bind, which looks up each child by id and is
 * the only caller of the private constructor. A missing child ends in a NullPointerException
 * naming the absent id, so a returned binding has every field set.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ItemDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the root view for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout deviceTypeLayout;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final TextView typeTv;

  private ItemDeviceTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceTypeLayout, @NonNull ImageView typeImg,
      @NonNull TextView typeNameTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.deviceTypeLayout = deviceTypeLayout;
    this.typeImg = typeImg;
    this.typeNameTv = typeNameTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as deviceTypeLayout. Because this cast runs first, a root that is
      // not a RelativeLayout fails with ClassCastException before any child lookup.
      RelativeLayout deviceTypeLayout = (RelativeLayout) rootView;

      id = R.id.type_img;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new ItemDeviceTypeBinding((RelativeLayout) rootView, deviceTypeLayout, typeImg,
          typeNameTv, typeTv);
    }
    // Example: if type_img and type_name_tv are found but type_tv is not, id still holds
    // R.id.type_tv, and the message ends with that id's full resource name in package:id/type_tv
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
