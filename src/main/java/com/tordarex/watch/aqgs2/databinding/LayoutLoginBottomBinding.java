/*
 * Wraps the login bottom layout, whose root is a LinearLayout holding two neumorphic image views,
 * so callers get typed references instead of doing their own lookups. Both inflate overloads end
 * in bind. bind either returns a binding with every field set or throws an exception naming the
 * first child it could not find.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphImageView;

public final class LayoutLoginBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: bind stores the root LinearLayout here, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final LinearLayout loginBottomLayout;

  @NonNull
  public final NeumorphImageView loginQqImv;

  @NonNull
  public final NeumorphImageView loginWechatImv;

  private LayoutLoginBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginBottomLayout, @NonNull NeumorphImageView loginQqImv,
      @NonNull NeumorphImageView loginWechatImv) {
    this.rootView = rootView;
    this.loginBottomLayout = loginBottomLayout;
    this.loginQqImv = loginQqImv;
    this.loginWechatImv = loginWechatImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root rather than parent, which
    // is the view bind needs. Attaching by hand below keeps that true when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_login_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBottomBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    LinearLayout loginBottomLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.login_qq_imv;
      NeumorphImageView loginQqImv = ViewBindings.findChildViewById(rootView, id);
      if (loginQqImv == null) {
        break missingId;
      }

      id = R.id.login_wechat_imv;
      NeumorphImageView loginWechatImv = ViewBindings.findChildViewById(rootView, id);
      if (loginWechatImv == null) {
        break missingId;
      }

      return new LayoutLoginBottomBinding((LinearLayout) rootView, loginBottomLayout, loginQqImv,
          loginWechatImv);
    }
    // This is reached only through a break. id still holds the lookup that failed, e.g.
    // R.id.login_wechat_imv when the QQ view was found but the WeChat one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
