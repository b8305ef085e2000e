/*
 * Gives typed, non-null references to seventeen views of the activity_ha07x_terminal_settings
 * layout, whose root must be a LinearLayout. The views are five SwitchCompat toggles, five
 * TextViews and seven LinearLayouts. inflate builds the tree and passes its root to bind. bind
 * looks up each ID in alphabetical order, which is also the order of the constructor's parameters,
 * and stops at the first one missing with a NullPointerException naming it. All fields are final
 * and set once by the private constructor, so a binding always refers to the same view objects.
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

/**
 * 终端参数设置
 */
public final class ActivityHa07xTerminalSettingsBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot, which keeps its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout doorMagnetSettings;

  @NonNull
  public final LinearLayout infraredLayout;

  @NonNull
  public final LinearLayout nobodyDuringLayout;

  /**
   * The TextView fields are looked up only by ID; this binding neither reads nor sets their text.
   */
  @NonNull
  public final TextView nobodyDuringTimeTv;

  @NonNull
  public final LinearLayout nobodyLayout;

  @NonNull
  public final TextView nobodyTimeTv;

  /**
   * The SwitchCompat fields are plain references; this binding registers no listeners and sets no
   * checked state on them.
   */
  @NonNull
  public final SwitchCompat nobodyToggle;

  @NonNull
  public final LinearLayout notCloseDoorLayout;

  @NonNull
  public final TextView notCloseDoorTimeTv;

  @NonNull
  public final SwitchCompat notCloseDoorToggle;

  @NonNull
  public final LinearLayout notOpenDoorLayout;

  @NonNull
  public final TextView notOpenDoorTimeTv;

  @NonNull
  public final SwitchCompat notOpenDoorToggle;

  @NonNull
  public final LinearLayout openDoorLayout;

  @NonNull
  public final TextView openDoorTimeTv;

  @NonNull
  public final SwitchCompat openDoorToggle;

  @NonNull
  public final SwitchCompat peopleToggle;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   * Adding a view means keeping the parameter list, the field assignments and the argument order
   * in bind in step.
   */
  private ActivityHa07xTerminalSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout doorMagnetSettings, @NonNull LinearLayout infraredLayout,
      @NonNull LinearLayout nobodyDuringLayout, @NonNull TextView nobodyDuringTimeTv,
      @NonNull LinearLayout nobodyLayout, @NonNull TextView nobodyTimeTv,
      @NonNull SwitchCompat nobodyToggle, @NonNull LinearLayout notCloseDoorLayout,
      @NonNull TextView notCloseDoorTimeTv, @NonNull SwitchCompat notCloseDoorToggle,
      @NonNull LinearLayout notOpenDoorLayout, @NonNull TextView notOpenDoorTimeTv,
      @NonNull SwitchCompat notOpenDoorToggle, @NonNull LinearLayout openDoorLayout,
      @NonNull TextView openDoorTimeTv, @NonNull SwitchCompat openDoorToggle,
      @NonNull SwitchCompat peopleToggle) {
    this.rootView = rootView;
    this.doorMagnetSettings = doorMagnetSettings;
    this.infraredLayout = infraredLayout;
    this.nobodyDuringLayout = nobodyDuringLayout;
    this.nobodyDuringTimeTv = nobodyDuringTimeTv;
    this.nobodyLayout = nobodyLayout;
    this.nobodyTimeTv = nobodyTimeTv;
    this.nobodyToggle = nobodyToggle;
    this.notCloseDoorLayout = notCloseDoorLayout;
    this.notCloseDoorTimeTv = notCloseDoorTimeTv;
    this.notCloseDoorToggle = notCloseDoorToggle;
    this.notOpenDoorLayout = notOpenDoorLayout;
    this.notOpenDoorTimeTv = notOpenDoorTimeTv;
    this.notOpenDoorToggle = notOpenDoorToggle;
    this.openDoorLayout = openDoorLayout;
    this.openDoorTimeTv = openDoorTimeTv;
    this.openDoorToggle = openDoorToggle;
    this.peopleToggle = peopleToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHa07xTerminalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHa07xTerminalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns this layout's root and not the parent; bind below
    // needs that root to search its children.
    View root = inflater.inflate(R.layout.activity_ha07x_terminal_settings, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHa07xTerminalSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, then breaks out of this labeled block on null. The
    // shared code after the block therefore names the failing view: if not_open_door_toggle is
    // missing while all earlier IDs were found, the message ends with "id/not_open_door_toggle".
    missingId: {
      // Lookups run in alphabetical order of ID and stop at the first null. A layout missing
      // several views reports only the earliest of them in this order.
      id = R.id.door_magnet_settings;
      LinearLayout doorMagnetSettings = ViewBindings.findChildViewById(rootView, id);
      if (doorMagnetSettings == null) {
        break missingId;
      }

      id = R.id.infrared_layout;
      LinearLayout infraredLayout = ViewBindings.findChildViewById(rootView, id);
      if (infraredLayout == null) {
        break missingId;
      }

      id = R.id.nobody_during_layout;
      LinearLayout nobodyDuringLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobodyDuringLayout == null) {
        break missingId;
      }

      id = R.id.nobody_during_time_tv;
      TextView nobodyDuringTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (nobodyDuringTimeTv == null) {
        break missingId;
      }

      id = R.id.nobody_layout;
      LinearLayout nobodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobodyLayout == null) {
        break missingId;
      }

      id = R.id.nobody_time_tv;
      TextView nobodyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (nobodyTimeTv == null) {
        break missingId;
      }

      id = R.id.nobody_toggle;
      // Each SwitchCompat lookup returns null only when no child has the ID; a child with the ID
      // but another view type fails at the assignment with a ClassCastException instead.
      SwitchCompat nobodyToggle = ViewBindings.findChildViewById(rootView, id);
      if (nobodyToggle == null) {
        break missingId;
      }

      id = R.id.not_close_door_layout;
      LinearLayout notCloseDoorLayout = ViewBindings.findChildViewById(rootView, id);
      if (notCloseDoorLayout == null) {
        break missingId;
      }

      id = R.id.not_close_door_time_tv;
      TextView notCloseDoorTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (notCloseDoorTimeTv == null) {
        break missingId;
      }

      id = R.id.not_close_door_toggle;
      SwitchCompat notCloseDoorToggle = ViewBindings.findChildViewById(rootView, id);
      if (notCloseDoorToggle == null) {
        break missingId;
      }

      id = R.id.not_open_door_layout;
      LinearLayout notOpenDoorLayout = ViewBindings.findChildViewById(rootView, id);
      if (notOpenDoorLayout == null) {
        break missingId;
      }

      id = R.id.not_open_door_time_tv;
      TextView notOpenDoorTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (notOpenDoorTimeTv == null) {
        break missingId;
      }

      id = R.id.not_open_door_toggle;
      SwitchCompat notOpenDoorToggle = ViewBindings.findChildViewById(rootView, id);
      if (notOpenDoorToggle == null) {
        break missingId;
      }

      id = R.id.open_door_layout;
      LinearLayout openDoorLayout = ViewBindings.findChildViewById(rootView, id);
      if (openDoorLayout == null) {
        break missingId;
      }

      id = R.id.open_door_time_tv;
      TextView openDoorTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (openDoorTimeTv == null) {
        break missingId;
      }

      id = R.id.open_door_toggle;
      SwitchCompat openDoorToggle = ViewBindings.findChildViewById(rootView, id);
      if (openDoorToggle == null) {
        break missingId;
      }

      // Last lookup; the ID people_toggle has no matching layout or time text field in this
      // binding.
      id = R.id.people_toggle;
      SwitchCompat peopleToggle = ViewBindings.findChildViewById(rootView, id);
      if (peopleToggle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. Casting rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHa07xTerminalSettingsBinding((LinearLayout) rootView, doorMagnetSettings,
          infraredLayout, nobodyDuringLayout, nobodyDuringTimeTv, nobodyLayout, nobodyTimeTv,
          nobodyToggle, notCloseDoorLayout, notCloseDoorTimeTv, notCloseDoorToggle,
          notOpenDoorLayout, notOpenDoorTimeTv, notOpenDoorToggle, openDoorLayout, openDoorTimeTv,
          openDoorToggle, peopleToggle);
    }
    // getResourceName maps the numeric ID to its "package:type/entry" name so the exception
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
