/*
 * Holds final references to the two views of the activity_device_wifi_net_input layout, a Button
 * and an EditText, plus its LinearLayout root. inflate builds the tree and passes the root to
 * bind, which looks up save_btn and then wifi_name_edit, and throws NullPointerException naming
 * the first one that is absent.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityDeviceWifiNetInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final EditText wifiNameEdit;

  private ActivityDeviceWifiNetInputBinding(@NonNull LinearLayout rootView, @NonNull Button saveBtn,
      @NonNull EditText wifiNameEdit) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.wifiNameEdit = wifiNameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceWifiNetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceWifiNetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind, and attaching is
    // done by hand afterwards. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_device_wifi_net_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWifiNetInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, the message names save_btn, because it is looked up first and the
    // block exits at the first null.
    missingId: {
      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.wifi_name_edit;
      EditText wifiNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameEdit == null) {
        break missingId;
      }

      return new ActivityDeviceWifiNetInputBinding((LinearLayout) rootView, saveBtn, wifiNameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
