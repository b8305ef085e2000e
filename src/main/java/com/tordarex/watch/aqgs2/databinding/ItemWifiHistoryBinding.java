/*
 * Binds item_wifi_history to a holder exposing passwordTv and ssidTv. inflate creates the view
 * tree and passes the root to bind, which finds both TextViews under the root and throws if either
 * is absent.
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

public final class ItemWifiHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final TextView ssidTv;

  private ItemWifiHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView passwordTv,
      @NonNull TextView ssidTv) {
    this.rootView = rootView;
    this.passwordTv = passwordTv;
    this.ssidTv = ssidTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent gives a detached root without layout params taken from a parent.
   */
  @NonNull
  public static ItemWifiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order, password_tv then ssid_tv, and id keeps the one being searched, so
    // the error names the first missing view.
    missingId: {
      id = R.id.password_tv;
      TextView passwordTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTv == null) {
        break missingId;
      }

      id = R.id.ssid_tv;
      TextView ssidTv = ViewBindings.findChildViewById(rootView, id);
      if (ssidTv == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException.
      return new ItemWifiHistoryBinding((LinearLayout) rootView, passwordTv, ssidTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
