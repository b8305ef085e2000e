/*
 * Binds the inflated Wi-Fi settings screen to typed fields: an address text view, a list, two
 * buttons and two ClearEditText inputs. The inflate overloads create the tree and pass its root to
 * bind. bind checks all six children in a fixed order and throws at the first one missing, naming
 * its id. The fields are final and set once through the private constructor.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;

public final class ActivityWifiSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ipTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveBtn;

  /**
   * saveBtn and selectWifiBtn share a type, as do the two ClearEditText fields, so their
   * constructor order is what keeps each view on the right field.
   */
  @NonNull
  public final Button selectWifiBtn;

  @NonNull
  public final ClearEditText wifiNameEdit;

  @NonNull
  public final ClearEditText wifiPasswordEdit;

  private ActivityWifiSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView ipTv,
      @NonNull RecyclerView recyclerView, @NonNull Button saveBtn, @NonNull Button selectWifiBtn,
      @NonNull ClearEditText wifiNameEdit, @NonNull ClearEditText wifiPasswordEdit) {
    this.rootView = rootView;
    this.ipTv = ipTv;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.selectWifiBtn = selectWifiBtn;
    this.wifiNameEdit = wifiNameEdit;
    this.wifiPasswordEdit = wifiPasswordEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-built layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_wifi_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first missing view; for
    // example, if only wifi_password_edit is absent, the message names that id.
    missingId: {
      id = R.id.ip_tv;
      TextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_wifi_btn;
      Button selectWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiBtn == null) {
        break missingId;
      }

      id = R.id.wifi_name_edit;
      ClearEditText wifiNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameEdit == null) {
        break missingId;
      }

      id = R.id.wifi_password_edit;
      ClearEditText wifiPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEdit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise a ClassCastException is thrown here
      // instead of the missing-view error.
      return new ActivityWifiSettingsBinding((LinearLayout) rootView, ipTv, recyclerView, saveBtn,
          selectWifiBtn, wifiNameEdit, wifiPasswordEdit);
    }
    // Runs only after a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
