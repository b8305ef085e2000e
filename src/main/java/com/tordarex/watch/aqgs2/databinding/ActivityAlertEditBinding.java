/*
 * Binds the activity_alert_edit layout to a holder of twenty-two views under a LinearLayout root.
 * All of them are widgets or library views with no nested bindings, so each can be used straight
 * from its field. bind walks the twenty-two ids one at a time in alphabetical order, stops at the
 * first id with no view, and throws naming it. Only when all are present does it call the private
 * constructor, whose argument order must match that walk and the field list. Both inflate
 * overloads end in bind, so every instance is complete.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import de.hdodenhof.circleimageview.CircleImageView;

import soup.neumorphism.NeumorphCardView;

public final class ActivityAlertEditBinding implements ViewBinding {
  /**
   * The layout root itself, which bind takes as given and casts instead of looking it up by id;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView alertDeviceAvatarImv;

  @NonNull
  public final TextView alertDeviceNameTv;

  @NonNull
  public final LinearLayout alertModeLayout;

  @NonNull
  public final TextView alertModeTv;

  @NonNull
  public final TextView alertNameTv;

  @NonNull
  public final SwitchCompat alertReplyEnableSwitch;

  @NonNull
  public final LinearLayout alertReplyLayout;

  @NonNull
  public final LinearLayout alertTimeLayout;

  @NonNull
  public final TextView alertTimeTv;

  @NonNull
  public final CheckBox alertVoiceCustomCheckBox;

  @NonNull
  public final CheckBox alertVoiceDefaultCheckBox;

  /**
   * checkBox1 through checkBox8 carry the same numbers as their ids checkBox1 to checkBox8, and
   * bind fills them in that order.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final CheckBox checkBox6;

  @NonNull
  public final CheckBox checkBox7;

  @NonNull
  public final CheckBox checkBox8;

  @NonNull
  public final LinearLayout normalCheckLayout;

  @NonNull
  public final LinearLayout replyCheckLayout;

  @NonNull
  public final NeumorphCardView saveLayout;

  /**
   * Twenty-three arguments: the root first, then each view in field order. Many neighbours share a
   * type (TextView, LinearLayout, CheckBox), so swapping two of them still compiles but puts views
   * in the wrong fields. Keep the call in bind in step with this list.
   */
  private ActivityAlertEditBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView alertDeviceAvatarImv, @NonNull TextView alertDeviceNameTv,
      @NonNull LinearLayout alertModeLayout, @NonNull TextView alertModeTv,
      @NonNull TextView alertNameTv, @NonNull SwitchCompat alertReplyEnableSwitch,
      @NonNull LinearLayout alertReplyLayout, @NonNull LinearLayout alertTimeLayout,
      @NonNull TextView alertTimeTv, @NonNull CheckBox alertVoiceCustomCheckBox,
      @NonNull CheckBox alertVoiceDefaultCheckBox, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4,
      @NonNull CheckBox checkBox5, @NonNull CheckBox checkBox6, @NonNull CheckBox checkBox7,
      @NonNull CheckBox checkBox8, @NonNull LinearLayout normalCheckLayout,
      @NonNull LinearLayout replyCheckLayout, @NonNull NeumorphCardView saveLayout) {
    this.rootView = rootView;
    this.alertDeviceAvatarImv = alertDeviceAvatarImv;
    this.alertDeviceNameTv = alertDeviceNameTv;
    this.alertModeLayout = alertModeLayout;
    this.alertModeTv = alertModeTv;
    this.alertNameTv = alertNameTv;
    this.alertReplyEnableSwitch = alertReplyEnableSwitch;
    this.alertReplyLayout = alertReplyLayout;
    this.alertTimeLayout = alertTimeLayout;
    this.alertTimeTv = alertTimeTv;
    this.alertVoiceCustomCheckBox = alertVoiceCustomCheckBox;
    this.alertVoiceDefaultCheckBox = alertVoiceDefaultCheckBox;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.checkBox8 = checkBox8;
    this.normalCheckLayout = normalCheckLayout;
    this.replyCheckLayout = replyCheckLayout;
    this.saveLayout = saveLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a root with no parent layout params, attached
    // nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means root is always the layout's own root
    // view, which bind needs both to search and to cast. With attach true, the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_alert_edit, parent, false);
    // attachToParent true needs a non-null parent, because the add goes through it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertEditBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    // The lookups run in alphabetical id order. Views found before a miss are simply dropped, so a
    // partial layout produces no instance at all.
    missingId: {
      id = R.id.alert_device_avatar_imv;
      CircleImageView alertDeviceAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (alertDeviceAvatarImv == null) {
        break missingId;
      }

      id = R.id.alert_device_name_tv;
      TextView alertDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (alertDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.alert_mode_layout;
      LinearLayout alertModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertModeLayout == null) {
        break missingId;
      }

      id = R.id.alert_mode_tv;
      TextView alertModeTv = ViewBindings.findChildViewById(rootView, id);
      if (alertModeTv == null) {
        break missingId;
      }

      id = R.id.alert_name_tv;
      TextView alertNameTv = ViewBindings.findChildViewById(rootView, id);
      if (alertNameTv == null) {
        break missingId;
      }

      id = R.id.alert_reply_enable_switch;
      SwitchCompat alertReplyEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertReplyEnableSwitch == null) {
        break missingId;
      }

      id = R.id.alert_reply_layout;
      LinearLayout alertReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertReplyLayout == null) {
        break missingId;
      }

      id = R.id.alert_time_layout;
      LinearLayout alertTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeLayout == null) {
        break missingId;
      }

      id = R.id.alert_time_tv;
      TextView alertTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeTv == null) {
        break missingId;
      }

      // The lookup uses the id exactly as spelled, with its mixed-case checkBox suffix, and the
      // same holds for alert_voice_default_checkBox below.
      id = R.id.alert_voice_custom_checkBox;
      CheckBox alertVoiceCustomCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (alertVoiceCustomCheckBox == null) {
        break missingId;
      }

      id = R.id.alert_voice_default_checkBox;
      CheckBox alertVoiceDefaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (alertVoiceDefaultCheckBox == null) {
        break missingId;
      }

      // The eight numbered boxes are looked up one by one with no loop. A gap such as a missing
      // checkBox5 is reported by its own id, while checkBox1 to checkBox4 are already found and
      // then discarded.
      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.checkBox6;
      CheckBox checkBox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.checkBox7;
      CheckBox checkBox7 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox7 == null) {
        break missingId;
      }

      id = R.id.checkBox8;
      CheckBox checkBox8 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox8 == null) {
        break missingId;
      }

      // Three container lookups follow the boxes, and save_layout, a card view, comes last of all
      // twenty-two.
      id = R.id.normal_check_layout;
      LinearLayout normalCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalCheckLayout == null) {
        break missingId;
      }

      id = R.id.reply_check_layout;
      LinearLayout replyCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyCheckLayout == null) {
        break missingId;
      }

      id = R.id.save_layout;
      NeumorphCardView saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      // Argument order here must mirror the constructor's parameter list exactly. The cast to
      // LinearLayout fails with ClassCastException if the layout's root is another type, even when
      // every id was found.
      return new ActivityAlertEditBinding((LinearLayout) rootView, alertDeviceAvatarImv,
          alertDeviceNameTv, alertModeLayout, alertModeTv, alertNameTv, alertReplyEnableSwitch,
          alertReplyLayout, alertTimeLayout, alertTimeTv, alertVoiceCustomCheckBox,
          alertVoiceDefaultCheckBox, checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
          checkBox6, checkBox7, checkBox8, normalCheckLayout, replyCheckLayout, saveLayout);
    }
    // Example: if save_layout, the last of the twenty-two, is missing, all twenty-one earlier
    // lookups succeed and id is R.id.save_layout at the break. The thrown NullPointerException
    // message is then the fixed prefix plus that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
