/*
 * Binds the activity_alarm_to_watch_config layout into a holder of nine views under a LinearLayout
 * root, one of which is the included title bar wrapped in its own binding. Both inflate overloads
 * end in bind, which resolves ids in a fixed order and either returns the fully filled holder or
 * throws. No caller ever sees a partly bound instance. Every field is final and is set once in the
 * private constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public final class ActivityAlarmToWatchConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addWatchBtn;

  @NonNull
  public final NeumorphCardView addWatchLayout;

  @NonNull
  public final LinearLayout deviceIdLayout;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final LinearLayout deviceSettingsPowerDownLayout;

  /**
   * Unlike its neighbours, this is a nested binding made from the head_bar view, not a widget.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final SwitchCompat pushMessageToWatchSwitch;

  @NonNull
  public final NeumorphButton unbindPushBtn;

  @NonNull
  public final TextView unbindPushTv;

  /**
   * Parameters follow field order; several share a type, so only the order in bind's call keeps
   * each view in its own field.
   */
  private ActivityAlarmToWatchConfigBinding(@NonNull LinearLayout rootView,
      @NonNull Button addWatchBtn, @NonNull NeumorphCardView addWatchLayout,
      @NonNull LinearLayout deviceIdLayout, @NonNull TextView deviceIdTv,
      @NonNull LinearLayout deviceSettingsPowerDownLayout, @NonNull LayoutTitleBarBinding headBar,
      @NonNull SwitchCompat pushMessageToWatchSwitch, @NonNull NeumorphButton unbindPushBtn,
      @NonNull TextView unbindPushTv) {
    this.rootView = rootView;
    this.addWatchBtn = addWatchBtn;
    this.addWatchLayout = addWatchLayout;
    this.deviceIdLayout = deviceIdLayout;
    this.deviceIdTv = deviceIdTv;
    this.deviceSettingsPowerDownLayout = deviceSettingsPowerDownLayout;
    this.headBar = headBar;
    this.pushMessageToWatchSwitch = pushMessageToWatchSwitch;
    this.unbindPushBtn = unbindPushBtn;
    this.unbindPushTv = unbindPushTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmToWatchConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmToWatchConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still goes to the inflater for layout params, but attachment is left to addView, so
    // bind receives the layout root in both cases; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_to_watch_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmToWatchConfigBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    // Ids are checked in alphabetical order. The first one without a view ends the search, and
    // views already found are dropped.
    missingId: {
      id = R.id.add_watch_btn;
      Button addWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (addWatchBtn == null) {
        break missingId;
      }

      id = R.id.add_watch_layout;
      NeumorphCardView addWatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWatchLayout == null) {
        break missingId;
      }

      id = R.id.device_id_layout;
      LinearLayout deviceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLayout == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_settings_power_down_layout;
      LinearLayout deviceSettingsPowerDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsPowerDownLayout == null) {
        break missingId;
      }

      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.push_message_to_watch_switch;
      SwitchCompat pushMessageToWatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushMessageToWatchSwitch == null) {
        break missingId;
      }

      id = R.id.unbind_push_btn;
      NeumorphButton unbindPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindPushBtn == null) {
        break missingId;
      }

      id = R.id.unbind_push_tv;
      TextView unbindPushTv = ViewBindings.findChildViewById(rootView, id);
      if (unbindPushTv == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; the compiler checks only types, and two
      // LinearLayouts and two TextViews could be swapped unnoticed.
      return new ActivityAlarmToWatchConfigBinding((LinearLayout) rootView, addWatchBtn,
          addWatchLayout, deviceIdLayout, deviceIdTv, deviceSettingsPowerDownLayout, binding_headBar,
          pushMessageToWatchSwitch, unbindPushBtn, unbindPushTv);
    }
    // Example: if a layout lacks only unbind_push_tv, all eight earlier lookups succeed, the last
    // one breaks out with id equal to R.id.unbind_push_tv, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
