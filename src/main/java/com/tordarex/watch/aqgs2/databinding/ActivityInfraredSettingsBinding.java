/*
 * Binds the views of the activity_infrared_settings layout to typed, non-null fields, so callers
 * reach them without separate findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind can also be given a tree that already exists. bind looks up each
 * required child in a fixed order and builds the binding only when every one is found; the first
 * absent view ends the lookups with a NullPointerException that names its resource id. Fields are
 * final and set only by the private constructor, so a binding never changes which views it points
 * at.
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

import com.ralvidor.common.widget.expandablelayout.ExpandableLayout;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

/**
 * Meets the ViewBinding contract with a LinearLayout root, the same type bind casts the root view
 * to before constructing an instance.
 */
public final class ActivityInfraredSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exactly as passed to bind and narrowed to LinearLayout there. It stays
   * private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the descendant of rootView with the matching R.id, found once by
   * bind. The declared types must match the classes in the layout, because a mismatch fails with a
   * ClassCastException during the lookup, not at this field.
   */
  @NonNull
  public final LinearLayout deviceAlertModeLayout;

  @NonNull
  public final TextView deviceAlertModeTv;

  @NonNull
  public final LinearLayout deviceReceiveSwitchLayout;

  /**
   * Like the other SwitchCompat fields, this one is only exposed here; the binding never reads or
   * sets its checked state, so callers own that.
   */
  @NonNull
  public final SwitchCompat deviceRecieveSwitch;

  @NonNull
  public final LinearLayout deviceSosNumberLayout;

  @NonNull
  public final TextView deviceSosNumberTv;

  @NonNull
  public final LinearLayout doorMagnetSettings;

  /**
   * Declared as the library's ExpandableLayout, so bind needs the view with id expand_layout to be
   * that class or a subclass.
   */
  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final LinearLayout frequencyInfraredLayout;

  @NonNull
  public final TextView frequencyInfraredTv;

  @NonNull
  public final LinearLayout humanLeaveAlarmTimeLayout;

  @NonNull
  public final TextView humanLeaveAlarmTimeTv;

  @NonNull
  public final LinearLayout infraredLayout;

  @NonNull
  public final LinearLayout infraredTimeLayout;

  @NonNull
  public final TextView infraredTimeTv;

  @NonNull
  public final SwitchCompat infraredToggle;

  /**
   * Both warn type data layouts are required. If both are absent, bind reports
   * infrared_warn_type_0_data_layout, because it is looked up first.
   */
  @NonNull
  public final LinearLayout infraredWarnType0DataLayout;

  @NonNull
  public final LinearLayout infraredWarnType1DataLayout;

  @NonNull
  public final LinearLayout infraredWarnTypeLayout;

  @NonNull
  public final TextView infraredWarnTypeTv;

  @NonNull
  public final LinearLayout nobodyDuringLayout;

  @NonNull
  public final TextView nobodyDuringTimeTv;

  @NonNull
  public final LinearLayout nobodyLayout;

  @NonNull
  public final TextView nobodyTimeTv;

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
   * saveBtn is declared as a NeumorphCardView while searchBtn is a TextView. Any click handling on
   * them is attached by callers, not here.
   */
  @NonNull
  public final NeumorphCardView saveBtn;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final NeumorphCardView setgingha0205Layout;

  @NonNull
  public final TextView setgingha0205Tv;

  @NonNull
  public final NeumorphCardView sosNumberCardView;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it is
   * non-null. The parameter order follows bind's lookup order.
   */
  private ActivityInfraredSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceAlertModeLayout, @NonNull TextView deviceAlertModeTv,
      @NonNull LinearLayout deviceReceiveSwitchLayout,
      @NonNull SwitchCompat deviceRecieveSwitch, @NonNull LinearLayout deviceSosNumberLayout,
      @NonNull TextView deviceSosNumberTv, @NonNull LinearLayout doorMagnetSettings,
      @NonNull ExpandableLayout expandLayout, @NonNull LinearLayout frequencyInfraredLayout,
      @NonNull TextView frequencyInfraredTv, @NonNull LinearLayout humanLeaveAlarmTimeLayout,
      @NonNull TextView humanLeaveAlarmTimeTv, @NonNull LinearLayout infraredLayout,
      @NonNull LinearLayout infraredTimeLayout, @NonNull TextView infraredTimeTv,
      @NonNull SwitchCompat infraredToggle, @NonNull LinearLayout infraredWarnType0DataLayout,
      @NonNull LinearLayout infraredWarnType1DataLayout,
      @NonNull LinearLayout infraredWarnTypeLayout, @NonNull TextView infraredWarnTypeTv,
      @NonNull LinearLayout nobodyDuringLayout, @NonNull TextView nobodyDuringTimeTv,
      @NonNull LinearLayout nobodyLayout, @NonNull TextView nobodyTimeTv,
      @NonNull SwitchCompat nobodyToggle, @NonNull LinearLayout notCloseDoorLayout,
      @NonNull TextView notCloseDoorTimeTv, @NonNull SwitchCompat notCloseDoorToggle,
      @NonNull LinearLayout notOpenDoorLayout, @NonNull TextView notOpenDoorTimeTv,
      @NonNull SwitchCompat notOpenDoorToggle, @NonNull LinearLayout openDoorLayout,
      @NonNull TextView openDoorTimeTv, @NonNull SwitchCompat openDoorToggle,
      @NonNull SwitchCompat peopleToggle, @NonNull NeumorphCardView saveBtn,
      @NonNull TextView searchBtn, @NonNull NeumorphCardView setgingha0205Layout,
      @NonNull TextView setgingha0205Tv, @NonNull NeumorphCardView sosNumberCardView) {
    // Plain reference assignments: the binding keeps the live views themselves, so anything set
    // through a field acts on the views in the tree.
    this.rootView = rootView;
    this.deviceAlertModeLayout = deviceAlertModeLayout;
    this.deviceAlertModeTv = deviceAlertModeTv;
    this.deviceReceiveSwitchLayout = deviceReceiveSwitchLayout;
    this.deviceRecieveSwitch = deviceRecieveSwitch;
    this.deviceSosNumberLayout = deviceSosNumberLayout;
    this.deviceSosNumberTv = deviceSosNumberTv;
    this.doorMagnetSettings = doorMagnetSettings;
    this.expandLayout = expandLayout;
    this.frequencyInfraredLayout = frequencyInfraredLayout;
    this.frequencyInfraredTv = frequencyInfraredTv;
    this.humanLeaveAlarmTimeLayout = humanLeaveAlarmTimeLayout;
    this.humanLeaveAlarmTimeTv = humanLeaveAlarmTimeTv;
    this.infraredLayout = infraredLayout;
    this.infraredTimeLayout = infraredTimeLayout;
    this.infraredTimeTv = infraredTimeTv;
    this.infraredToggle = infraredToggle;
    this.infraredWarnType0DataLayout = infraredWarnType0DataLayout;
    this.infraredWarnType1DataLayout = infraredWarnType1DataLayout;
    this.infraredWarnTypeLayout = infraredWarnTypeLayout;
    this.infraredWarnTypeTv = infraredWarnTypeTv;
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
    this.saveBtn = saveBtn;
    this.searchBtn = searchBtn;
    this.setgingha0205Layout = setgingha0205Layout;
    this.setgingha0205Tv = setgingha0205Tv;
    this.sosNumberCardView = sosNumberCardView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast. It returns the same object that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no LayoutParams from a container, and its own
   * layout_* attributes have no effect until it is added somewhere that assigns params.
   */
  @NonNull
  public static ActivityInfraredSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams for the root from its
    // layout_* attributes. attachToRoot is false so the inflater returns the layout's own root
    // rather than parent, which matters because bind must receive that root.
    View root = inflater.inflate(R.layout.activity_infrared_settings, parent, false);
    // Attaching happens here, after the params are set. parent must be non-null when
    // attachToParent is true; otherwise addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing the exception is thrown while the
    // root remains a child of parent.
    return bind(root);
  }

  /**
   * Works on freshly inflated trees and on trees already built from this layout. rootView must be
   * a ViewGroup for any lookup to succeed, and it must be a LinearLayout because the final step
   * casts it.
   */
  @NonNull
  public static ActivityInfraredSettingsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id still in "id".
    int id;
    // The labeled block lets every failed lookup share the single error path after it. The block
    // only finishes normally by returning, so reaching the code below it means a view was missing.
    missingId: {
      id = R.id.device_alert_mode_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup. Its generic result is cast to the assigned type
      // here, so a view of another class with this id raises ClassCastException instead of
      // reaching the null check.
      LinearLayout deviceAlertModeLayout = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant has this id. id still holds R.id.device_alert_mode_layout, so the
      // error message names this view.
      if (deviceAlertModeLayout == null) {
        break missingId;
      }

      id = R.id.device_alert_mode_tv;
      // If several descendants share an id, the search returns the match found under the
      // lowest-indexed child of rootView, checking that child's subtree depth-first.
      TextView deviceAlertModeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceAlertModeTv == null) {
        break missingId;
      }

      id = R.id.device_receive_switch_layout;
      LinearLayout deviceReceiveSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceReceiveSwitchLayout == null) {
        break missingId;
      }

      id = R.id.device_recieve_switch;
      SwitchCompat deviceRecieveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecieveSwitch == null) {
        break missingId;
      }

      id = R.id.device_sos_number_layout;
      LinearLayout deviceSosNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSosNumberLayout == null) {
        break missingId;
      }

      id = R.id.device_sos_number_tv;
      TextView deviceSosNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSosNumberTv == null) {
        break missingId;
      }

      id = R.id.door_magnet_settings;
      LinearLayout doorMagnetSettings = ViewBindings.findChildViewById(rootView, id);
      if (doorMagnetSettings == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.frequency_infrared_layout;
      LinearLayout frequencyInfraredLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequencyInfraredLayout == null) {
        break missingId;
      }

      id = R.id.frequency_infrared_tv;
      TextView frequencyInfraredTv = ViewBindings.findChildViewById(rootView, id);
      if (frequencyInfraredTv == null) {
        break missingId;
      }

      id = R.id.human_leave_alarm_time_layout;
      LinearLayout humanLeaveAlarmTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (humanLeaveAlarmTimeLayout == null) {
        break missingId;
      }

      id = R.id.human_leave_alarm_time_tv;
      TextView humanLeaveAlarmTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (humanLeaveAlarmTimeTv == null) {
        break missingId;
      }

      id = R.id.infrared_layout;
      LinearLayout infraredLayout = ViewBindings.findChildViewById(rootView, id);
      if (infraredLayout == null) {
        break missingId;
      }

      id = R.id.infrared_time_layout;
      LinearLayout infraredTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (infraredTimeLayout == null) {
        break missingId;
      }

      id = R.id.infrared_time_tv;
      TextView infraredTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (infraredTimeTv == null) {
        break missingId;
      }

      id = R.id.infrared_toggle;
      SwitchCompat infraredToggle = ViewBindings.findChildViewById(rootView, id);
      if (infraredToggle == null) {
        break missingId;
      }

      // Worked order example: if infrared_warn_type_0_data_layout,
      // infrared_warn_type_1_data_layout and save_btn are all missing, only the first is reported,
      // because lookups stop at the first null.
      id = R.id.infrared_warn_type_0_data_layout;
      LinearLayout infraredWarnType0DataLayout = ViewBindings.findChildViewById(rootView, id);
      if (infraredWarnType0DataLayout == null) {
        break missingId;
      }

      id = R.id.infrared_warn_type_1_data_layout;
      LinearLayout infraredWarnType1DataLayout = ViewBindings.findChildViewById(rootView, id);
      if (infraredWarnType1DataLayout == null) {
        break missingId;
      }

      id = R.id.infrared_warn_type_layout;
      LinearLayout infraredWarnTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (infraredWarnTypeLayout == null) {
        break missingId;
      }

      id = R.id.infrared_warn_type_tv;
      TextView infraredWarnTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (infraredWarnTypeTv == null) {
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

      id = R.id.people_toggle;
      SwitchCompat peopleToggle = ViewBindings.findChildViewById(rootView, id);
      if (peopleToggle == null) {
        break missingId;
      }

      id = R.id.save_btn;
      NeumorphCardView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.setgingha0205_layout;
      NeumorphCardView setgingha0205Layout = ViewBindings.findChildViewById(rootView, id);
      if (setgingha0205Layout == null) {
        break missingId;
      }

      id = R.id.setgingha0205_tv;
      TextView setgingha0205Tv = ViewBindings.findChildViewById(rootView, id);
      if (setgingha0205Tv == null) {
        break missingId;
      }

      // Last lookup. Only when it succeeds does control reach the constructor call, which is why a
      // binding never holds a null field.
      id = R.id.sos_number_card_view;
      NeumorphCardView sosNumberCardView = ViewBindings.findChildViewById(rootView, id);
      if (sosNumberCardView == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. Any other ViewGroup that contains every id
      // passes all the lookups and then throws ClassCastException here.
      return new ActivityInfraredSettingsBinding((LinearLayout) rootView, deviceAlertModeLayout,
          deviceAlertModeTv, deviceReceiveSwitchLayout, deviceRecieveSwitch,
          deviceSosNumberLayout, deviceSosNumberTv, doorMagnetSettings, expandLayout,
          frequencyInfraredLayout, frequencyInfraredTv, humanLeaveAlarmTimeLayout,
          humanLeaveAlarmTimeTv, infraredLayout, infraredTimeLayout, infraredTimeTv,
          infraredToggle, infraredWarnType0DataLayout, infraredWarnType1DataLayout,
          infraredWarnTypeLayout, infraredWarnTypeTv, nobodyDuringLayout, nobodyDuringTimeTv,
          nobodyLayout, nobodyTimeTv, nobodyToggle, notCloseDoorLayout, notCloseDoorTimeTv,
          notCloseDoorToggle, notOpenDoorLayout, notOpenDoorTimeTv, notOpenDoorToggle,
          openDoorLayout, openDoorTimeTv, openDoorToggle, peopleToggle, saveBtn, searchBtn,
          setgingha0205Layout, setgingha0205Tv, sosNumberCardView);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, a missing
    // save_btn produces a name ending in id/save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the @NonNull return contract
    // holds. The message is the fixed prefix joined with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
