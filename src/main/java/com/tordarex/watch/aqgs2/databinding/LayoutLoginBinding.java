/*
 * Binds layout_login, exposing the login form's input fields, buttons, checkbox and text views as
 * final fields. inflate builds the tree and calls bind, which resolves each required child by ID
 * in a fixed order and passes them to the private constructor. The first ID not found stops the
 * lookups and is reported in a NullPointerException, so a binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphButton;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final NeumorphButton areaCodeBtn;

  @NonNull
  public final TextView areaCodeTv;

  @NonNull
  public final TextView forgetPwTv;

  @NonNull
  public final NeumorphButton login;

  /**
   * Holds the root itself, the same object getRoot returns, not a separately found child.
   */
  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Typed as ClearEditText, so the elements with the password and username IDs must be that class
   * for the assignments in bind to succeed.
   */
  @NonNull
  public final ClearEditText password;

  /**
   * Four privacy TextViews numbered 0 to 3, each found under its own ID; bind requires all four.
   */
  @NonNull
  public final TextView privacy0Tv;

  @NonNull
  public final TextView privacy1Tv;

  @NonNull
  public final TextView privacy2Tv;

  @NonNull
  public final TextView privacy3Tv;

  @NonNull
  public final ClearEditText username;

  /**
   * Stores the views exactly as bind found them; being private, it cannot be handed nulls from
   * outside this class.
   */
  private LayoutLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheck,
      @NonNull NeumorphButton areaCodeBtn, @NonNull TextView areaCodeTv,
      @NonNull TextView forgetPwTv, @NonNull NeumorphButton login, @NonNull LinearLayout loginLayout,
      @NonNull ClearEditText password, @NonNull TextView privacy0Tv, @NonNull TextView privacy1Tv,
      @NonNull TextView privacy2Tv, @NonNull TextView privacy3Tv,
      @NonNull ClearEditText username) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.areaCodeBtn = areaCodeBtn;
    this.areaCodeTv = areaCodeTv;
    this.forgetPwTv = forgetPwTv;
    this.login = login;
    this.loginLayout = loginLayout;
    this.password = password;
    this.privacy0Tv = privacy0Tv;
    this.privacy1Tv = privacy1Tv;
    this.privacy2Tv = privacy2Tv;
    this.privacy3Tv = privacy3Tv;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built; adding to it happens below so
    // that bind always gets the layout's root.
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so with agree_check present but area_code_btn absent, id is
      // left at R.id.area_code_btn and the error names that ID.
      id = R.id.agree_check;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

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

      id = R.id.forget_pw_tv;
      TextView forgetPwTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwTv == null) {
        break missingId;
      }

      id = R.id.login;
      NeumorphButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, because findChildViewById searches only
      // the root's children; it therefore needs no null check.
      LinearLayout loginLayout = (LinearLayout) rootView;

      id = R.id.password;
      ClearEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.privacy_0_tv;
      TextView privacy0Tv = ViewBindings.findChildViewById(rootView, id);
      if (privacy0Tv == null) {
        break missingId;
      }

      id = R.id.privacy_1_tv;
      TextView privacy1Tv = ViewBindings.findChildViewById(rootView, id);
      if (privacy1Tv == null) {
        break missingId;
      }

      id = R.id.privacy_2_tv;
      TextView privacy2Tv = ViewBindings.findChildViewById(rootView, id);
      if (privacy2Tv == null) {
        break missingId;
      }

      id = R.id.privacy_3_tv;
      TextView privacy3Tv = ViewBindings.findChildViewById(rootView, id);
      if (privacy3Tv == null) {
        break missingId;
      }

      id = R.id.username;
      ClearEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView is cast again for the root field,
      // so it and loginLayout are the same object.
      return new LayoutLoginBinding((LinearLayout) rootView, agreeCheck, areaCodeBtn, areaCodeTv,
          forgetPwTv, login, loginLayout, password, privacy0Tv, privacy1Tv, privacy2Tv, privacy3Tv,
          username);
    }
    // Converts the failing numeric ID to its resource name so the exception message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
