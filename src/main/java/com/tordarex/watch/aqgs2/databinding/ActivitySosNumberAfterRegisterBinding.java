/*
 * Binds the activity_sos_number_after_register layout, a LinearLayout root whose thirteen required
 * children include an included title bar, name and number rows, a protocol checkbox, an SOS
 * switch, two NeumorphCardView buttons and a circular avatar image. inflate builds the tree
 * without attaching it, adds it to a parent if requested, and passes the root to bind. bind
 * resolves each child by id in a fixed order and wraps the title bar in its own
 * LayoutTitleBarBinding. It returns a holder with every field non-null, or throws naming the first
 * missing id.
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

public final class ActivitySosNumberAfterRegisterBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; every public field below lies within it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarLayout;

  /**
   * A nested binding built from the view whose id is headBar, so the include in this layout must
   * carry exactly that id.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView numberTv;

  /**
   * bind only locates the checkbox; it sets no listener and no checked state, so the initial state
   * is whatever the layout declares.
   */
  @NonNull
  public final CheckBox protocolCheck;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final NeumorphCardView selectContactsLayout;

  @NonNull
  public final LinearLayout sosLayout;

  @NonNull
  public final NeumorphCardView sosNumberSaveLayout;

  /**
   * Like protocolCheck, found but not configured here; callers attach any change listener after
   * binding.
   */
  @NonNull
  public final SwitchCompat sosSwitch;

  @NonNull
  public final CircleImageView userAvatarImv;

  /**
   * Private, so the only route to an instance is bind, which has verified each argument is
   * non-null.
   */
  private ActivitySosNumberAfterRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarLayout, @NonNull LayoutTitleBarBinding headBar,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTv,
      @NonNull LinearLayout numberLayout, @NonNull TextView numberTv,
      @NonNull CheckBox protocolCheck, @NonNull TextView protocolTv,
      @NonNull NeumorphCardView selectContactsLayout, @NonNull LinearLayout sosLayout,
      @NonNull NeumorphCardView sosNumberSaveLayout, @NonNull SwitchCompat sosSwitch,
      @NonNull CircleImageView userAvatarImv) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.headBar = headBar;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.numberLayout = numberLayout;
    this.numberTv = numberTv;
    this.protocolCheck = protocolCheck;
    this.protocolTv = protocolTv;
    this.selectContactsLayout = selectContactsLayout;
    this.sosLayout = sosLayout;
    this.sosNumberSaveLayout = sosNumberSaveLayout;
    this.sosSwitch = sosSwitch;
    this.userAvatarImv = userAvatarImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosNumberAfterRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosNumberAfterRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which the LinearLayout cast
    // in bind depends on; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_sos_number_after_register, parent, false);
    // addView runs on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosNumberAfterRegisterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups follow the order below and stop at the first null, leaving id on it; with
    // avatar_layout present but headBar absent, the error names headBar.
    missingId: {
      id = R.id.avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.headBar;
      // Taken as a plain View because the included layout defines its concrete type.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Runs before name_layout and the later lookups, so anything the nested bind throws surfaces
      // before those views are checked.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_layout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.protocol_check;
      CheckBox protocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheck == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.select_contacts_layout;
      NeumorphCardView selectContactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsLayout == null) {
        break missingId;
      }

      id = R.id.sos_layout;
      LinearLayout sosLayout = ViewBindings.findChildViewById(rootView, id);
      if (sosLayout == null) {
        break missingId;
      }

      id = R.id.sos_number_save_layout;
      NeumorphCardView sosNumberSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (sosNumberSaveLayout == null) {
        break missingId;
      }

      id = R.id.sos_switch;
      SwitchCompat sosSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sosSwitch == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv;
      CircleImageView userAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's LinearLayout root, so
      // bind must receive the root, not a child.
      return new ActivitySosNumberAfterRegisterBinding((LinearLayout) rootView, avatarLayout,
          binding_headBar, nameLayout, nameTv, numberLayout, numberTv, protocolCheck, protocolTv,
          selectContactsLayout, sosLayout, sosNumberSaveLayout, sosSwitch, userAvatarImv);
    }
    // id is the last one assigned before the break, so the message names exactly one view in the
    // "package:id/name" form, e.g. ending in id/user_avatar_imv when only the avatar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
