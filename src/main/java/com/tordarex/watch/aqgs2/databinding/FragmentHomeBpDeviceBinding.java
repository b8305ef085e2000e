/*
 * Binds the views of the fragment_home_bp_device layout to typed final fields, so callers reach
 * each child without their own findViewById calls. Both inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind looks up eighteen child ids beneath that root
 * and hands them, with the root, to the private constructor. It returns a binding only when every
 * id is found and the root is a LinearLayout; otherwise it throws before any instance exists, so a
 * caller holding a binding can read every field without null checks.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import soup.neumorphism.NeumorphButton;

public final class FragmentHomeBpDeviceBinding implements ViewBinding {
  /**
   * The top-level view of the inflated tree, reachable only through getRoot; bind casts whatever
   * view it is given to LinearLayout, so a layout whose root element is another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIcIv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final ImageView itemImv;

  @NonNull
  public final TextView itemName;

  /**
   * The memberA and memberB fields form two parallel sets of six views each (avatar, nickname,
   * pressure value, pressure time, info button and enclosing layout), so code that fills one
   * member's slot has a matching field for the other.
   */
  @NonNull
  public final CircleImageView memberAAvatarImv;

  @NonNull
  public final TextView memberABloodPressureTimeTv;

  @NonNull
  public final TextView memberABloodPressureValueTv;

  @NonNull
  public final NeumorphButton memberAInfoBtn;

  @NonNull
  public final LinearLayout memberALayout;

  @NonNull
  public final TextView memberANickNameTv;

  @NonNull
  public final CircleImageView memberBAvatarImv;

  @NonNull
  public final TextView memberBBloodPressureTimeTv;

  @NonNull
  public final TextView memberBBloodPressureValueTv;

  @NonNull
  public final NeumorphButton memberBInfoBtn;

  @NonNull
  public final LinearLayout memberBLayout;

  @NonNull
  public final TextView memberBNickNameTv;

  /**
   * Found by id inside the tree like the other fields, so it is a descendant of the root rather
   * than the root itself, which is always the LinearLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NeumorphButton settingsBtn;

  private FragmentHomeBpDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceIcIv,
      @NonNull TextView deviceTypeNameTv, @NonNull ImageView itemImv, @NonNull TextView itemName,
      @NonNull CircleImageView memberAAvatarImv, @NonNull TextView memberABloodPressureTimeTv,
      @NonNull TextView memberABloodPressureValueTv, @NonNull NeumorphButton memberAInfoBtn,
      @NonNull LinearLayout memberALayout, @NonNull TextView memberANickNameTv,
      @NonNull CircleImageView memberBAvatarImv, @NonNull TextView memberBBloodPressureTimeTv,
      @NonNull TextView memberBBloodPressureValueTv, @NonNull NeumorphButton memberBInfoBtn,
      @NonNull LinearLayout memberBLayout, @NonNull TextView memberBNickNameTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NeumorphButton settingsBtn) {
    this.rootView = rootView;
    this.deviceIcIv = deviceIcIv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.itemImv = itemImv;
    this.itemName = itemName;
    this.memberAAvatarImv = memberAAvatarImv;
    this.memberABloodPressureTimeTv = memberABloodPressureTimeTv;
    this.memberABloodPressureValueTv = memberABloodPressureValueTv;
    this.memberAInfoBtn = memberAInfoBtn;
    this.memberALayout = memberALayout;
    this.memberANickNameTv = memberANickNameTv;
    this.memberBAvatarImv = memberBAvatarImv;
    this.memberBBloodPressureTimeTv = memberBBloodPressureTimeTv;
    this.memberBBloodPressureValueTv = memberBBloodPressureValueTv;
    this.memberBInfoBtn = memberBInfoBtn;
    this.memberBLayout = memberBLayout;
    this.memberBNickNameTv = memberBNickNameTv;
    this.refreshLayout = refreshLayout;
    this.settingsBtn = settingsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, so the tree and the fields always refer to one
    // inflated instance.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBpDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the root element are ignored and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBpDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent;
    // the parent only supplies LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_home_bp_device, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException,
    // so a non-null parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one that is absent; for example, if both
   * item_name and settings_btn are missing, the exception names only item_name, because the search
   * never reaches settings_btn.
   */
  @NonNull
  public static FragmentHomeBpDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The return at the end of this block is its only normal exit; every break skips that return
    // and falls through to the code that builds the error message.
    missingId: {
      // Each step assigns id before its lookup, so the value is already in place if that lookup
      // breaks out.
      id = R.id.device_ic_iv;
      ImageView deviceIcIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcIv == null) {
        break missingId;
      }

      id = R.id.device_type_name_tv;
      TextView deviceTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeNameTv == null) {
        break missingId;
      }

      id = R.id.item_imv;
      ImageView itemImv = ViewBindings.findChildViewById(rootView, id);
      if (itemImv == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.member_a_avatar_imv;
      CircleImageView memberAAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (memberAAvatarImv == null) {
        break missingId;
      }

      id = R.id.member_a_blood_pressure_time_tv;
      TextView memberABloodPressureTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (memberABloodPressureTimeTv == null) {
        break missingId;
      }

      id = R.id.member_a_blood_pressure_value_tv;
      TextView memberABloodPressureValueTv = ViewBindings.findChildViewById(rootView, id);
      if (memberABloodPressureValueTv == null) {
        break missingId;
      }

      id = R.id.member_a_info_btn;
      NeumorphButton memberAInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberAInfoBtn == null) {
        break missingId;
      }

      id = R.id.member_a_layout;
      LinearLayout memberALayout = ViewBindings.findChildViewById(rootView, id);
      if (memberALayout == null) {
        break missingId;
      }

      id = R.id.member_a_nick_name_tv;
      TextView memberANickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberANickNameTv == null) {
        break missingId;
      }

      id = R.id.member_b_avatar_imv;
      CircleImageView memberBAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (memberBAvatarImv == null) {
        break missingId;
      }

      id = R.id.member_b_blood_pressure_time_tv;
      TextView memberBBloodPressureTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBBloodPressureTimeTv == null) {
        break missingId;
      }

      id = R.id.member_b_blood_pressure_value_tv;
      TextView memberBBloodPressureValueTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBBloodPressureValueTv == null) {
        break missingId;
      }

      id = R.id.member_b_info_btn;
      NeumorphButton memberBInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberBInfoBtn == null) {
        break missingId;
      }

      id = R.id.member_b_layout;
      LinearLayout memberBLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberBLayout == null) {
        break missingId;
      }

      id = R.id.member_b_nick_name_tv;
      TextView memberBNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBNickNameTv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      NeumorphButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      // All eighteen locals are non-null here because each null check above would otherwise have
      // broken out; the cast is what enforces a LinearLayout root.
      return new FragmentHomeBpDeviceBinding((LinearLayout) rootView, deviceIcIv, deviceTypeNameTv,
          itemImv, itemName, memberAAvatarImv, memberABloodPressureTimeTv,
          memberABloodPressureValueTv, memberAInfoBtn, memberALayout, memberANickNameTv,
          memberBAvatarImv, memberBBloodPressureTimeTv, memberBBloodPressureValueTv, memberBInfoBtn,
          memberBLayout, memberBNickNameTv, refreshLayout, settingsBtn);
    }
    // getResourceName turns the numeric id back into its full resource name, which is more
    // readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException naming that one view, rather than as a binding whose
    // field is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
