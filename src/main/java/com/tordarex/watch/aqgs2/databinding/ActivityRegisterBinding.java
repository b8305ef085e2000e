/*
 * Binds the activity_register layout to typed references for its fifteen named views:
 * ClearEditText inputs, NeumorphButton and NeumorphCardView widgets from the soup.neumorphism
 * library, a CheckBox, text views, a LinearLayout and a NestedScrollView. Both inflate overloads
 * expand the layout and pass its root to bind, which finds each view by ID in a fixed order and
 * returns one immutable instance, or throws a NullPointerException naming the first ID it could
 * not find. Every view is required, so a layout missing any one of them cannot be bound by this
 * class.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as LinearLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphButton areaCodeBtn;

  @NonNull
  public final TextView areaCodeTv;

  /**
   * bind only checks that a view with this ID exists; assigning the generic lookup result to a
   * ClearEditText throws ClassCastException if the layout puts a different view class under that
   * ID.
   */
  @NonNull
  public final ClearEditText code;

  @NonNull
  public final ClearEditText email;

  @NonNull
  public final NeumorphCardView emailView;

  @NonNull
  public final ClearEditText password;

  @NonNull
  public final NeumorphCardView passwordLayout;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final NeumorphButton register;

  @NonNull
  public final TextView registerType;

  @NonNull
  public final NeumorphButton requestSmsBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ClearEditText username;

  @NonNull
  public final NeumorphCardView verificationView;

  /**
   * Private so instances come only from bind, which has already found every argument in the same
   * view tree.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphButton areaCodeBtn, @NonNull TextView areaCodeTv,
      @NonNull ClearEditText code, @NonNull ClearEditText email,
      @NonNull NeumorphCardView emailView, @NonNull ClearEditText password,
      @NonNull NeumorphCardView passwordLayout, @NonNull CheckBox privacyCheck,
      @NonNull LinearLayout privacyLayout, @NonNull NeumorphButton register,
      @NonNull TextView registerType, @NonNull NeumorphButton requestSmsBtn,
      @NonNull NestedScrollView scrollView, @NonNull ClearEditText username,
      @NonNull NeumorphCardView verificationView) {
    this.rootView = rootView;
    this.areaCodeBtn = areaCodeBtn;
    this.areaCodeTv = areaCodeTv;
    this.code = code;
    this.email = email;
    this.emailView = emailView;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.privacyCheck = privacyCheck;
    this.privacyLayout = privacyLayout;
    this.register = register;
    this.registerType = registerType;
    this.requestSmsBtn = requestSmsBtn;
    this.scrollView = scrollView;
    this.username = username;
    this.verificationView = verificationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent-dependent layout_ attributes on the root are not resolved
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes LayoutInflater return the layout's own root rather
    // than parent, which bind must receive; attachment is then done by hand. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the missing
    // view. For example, if every view up to username is found but verification_view is not, id
    // holds R.id.verification_view when control leaves the block. The block is left normally only
    // through the return.
    missingId: {
      id = R.id.area_code_btn;
      NeumorphButton areaCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeBtn == null) {
        break missingId;
      }

      id = R.id.area_code_tv;
      TextView areaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTv == null) {
        break missingId;
      }

      id = R.id.code;
      ClearEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.email;
      ClearEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_view;
      NeumorphCardView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.password;
      ClearEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      NeumorphCardView passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.privacy_check;
      CheckBox privacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.register;
      NeumorphButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_type;
      TextView registerType = ViewBindings.findChildViewById(rootView, id);
      if (registerType == null) {
        break missingId;
      }

      id = R.id.request_sms_btn;
      NeumorphButton requestSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestSmsBtn == null) {
        break missingId;
      }

      // The scroll view is looked up under the camel-case ID scrollView; if the layout uses a
      // different ID for it, bind reports scrollView as missing.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.username;
      ClearEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.verification_view;
      NeumorphCardView verificationView = ViewBindings.findChildViewById(rootView, id);
      if (verificationView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root class throws
      // ClassCastException here rather than the missing-view exception below.
      return new ActivityRegisterBinding((LinearLayout) rootView, areaCodeBtn, areaCodeTv, code,
          email, emailView, password, passwordLayout, privacyCheck, privacyLayout, register,
          registerType, requestSmsBtn, scrollView, username, verificationView);
    }
    // Reached only after a break; getResourceName turns the saved numeric ID into its
    // package:type/entry name, so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
