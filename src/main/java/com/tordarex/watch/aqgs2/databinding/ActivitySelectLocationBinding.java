/*
 * Binds the select-location layout under a RelativeLayout root: an address field, a map view, a
 * bottom area with phone- and device-location choices, and a save card. inflate builds the view
 * tree and delegates to bind. bind checks each required child in turn and throws on the first
 * absent one; otherwise it returns a holder of fixed references.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.amap.api.maps.MapView;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final QMUILinearLayout bottomLayout;

  @NonNull
  public final QMUILinearLayout deviceLocationLayout;

  /**
   * Only the view reference is held; the binding itself makes no calls on the map.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final QMUILinearLayout phoneLocationLayout;

  @NonNull
  public final NeumorphCardView saveLayout;

  private ActivitySelectLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addressEdit, @NonNull QMUILinearLayout bottomLayout,
      @NonNull QMUILinearLayout deviceLocationLayout, @NonNull MapView map,
      @NonNull QMUILinearLayout phoneLocationLayout, @NonNull NeumorphCardView saveLayout) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.bottomLayout = bottomLayout;
    this.deviceLocationLayout = deviceLocationLayout;
    this.map = map;
    this.phoneLocationLayout = phoneLocationLayout;
    this.saveLayout = saveLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is created detached and its LayoutParams are
    // not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    // The inflater never attaches, so the root is added here exactly once. This call needs parent
    // to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave with one break, and id then holds the failing
    // identifier. For example, a missing map after a found address field, bottom layout and
    // device-location layout reports map.
    missingId: {
      id = R.id.address_edit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      QMUILinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.device_location_layout;
      QMUILinearLayout deviceLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationLayout == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.phone_location_layout;
      QMUILinearLayout phoneLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLocationLayout == null) {
        break missingId;
      }

      id = R.id.save_layout;
      NeumorphCardView saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type raises
      // ClassCastException.
      return new ActivitySelectLocationBinding((RelativeLayout) rootView, addressEdit, bottomLayout,
          deviceLocationLayout, map, phoneLocationLayout, saveLayout);
    }
    // Turns the remembered numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
