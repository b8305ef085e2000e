/*
 * Binds item_wifi_net_select, holding wifiMacTv and wifiNameTv next to the LinearLayout root.
 * inflate produces the views and bind resolves the two children by id, throwing if either is
 * missing.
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

import com.tordarex.watch.aqgs2.R;

public final class ItemWifiNetSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wifiMacTv;

  @NonNull
  public final TextView wifiNameTv;

  /**
   * Reached only from bind after both lookups succeed, so neither field is ever null.
   */
  private ItemWifiNetSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView wifiMacTv,
      @NonNull TextView wifiNameTv) {
    this.rootView = rootView;
    this.wifiMacTv = wifiMacTv;
    this.wifiNameTv = wifiNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiNetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiNetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params compatible with
    // parent; addView below attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_wifi_net_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiNetSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a jump to the shared error path, where id
    // names the missing view: wifi_name_tv, for example, when only the MAC view exists.
    missingId: {
      id = R.id.wifi_mac_tv;
      TextView wifiMacTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiMacTv == null) {
        break missingId;
      }

      id = R.id.wifi_name_tv;
      TextView wifiNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameTv == null) {
        break missingId;
      }

      return new ItemWifiNetSelectBinding((LinearLayout) rootView, wifiMacTv, wifiNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
