/*
 * Binds the activity_sedentary_4g layout, exposing a SwitchCompat, a LinearLayout row and a
 * TextView beneath a LinearLayout root. The inflate overloads create the tree and pass its root to
 * bind. bind finds the three views in order and throws a NullPointerException naming the first one
 * it cannot find, so a returned binding has every field set.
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

public final class ActivitySedentary4gBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat deviceSedentaryEnableSwitch;

  /**
   * A LinearLayout distinct from the root, since bind finds it by the time_layout ID among the
   * root's descendants.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTv;

  /**
   * Private; reached only from bind after all three lookups succeed.
   */
  private ActivitySedentary4gBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat deviceSedentaryEnableSwitch, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.deviceSedentaryEnableSwitch = deviceSedentaryEnableSwitch;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySedentary4gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivitySedentary4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sedentary_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySedentary4gBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for the error: if both the switch and time_tv are missing, the
      // switch's ID is the one reported.
      id = R.id.device_sedentary_enable_switch;
      SwitchCompat deviceSedentaryEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSedentaryEnableSwitch == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ActivitySedentary4gBinding((LinearLayout) rootView, deviceSedentaryEnableSwitch,
          timeLayout, timeTv);
    }
    // getResourceName resolves the int ID through the root's Resources to a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
