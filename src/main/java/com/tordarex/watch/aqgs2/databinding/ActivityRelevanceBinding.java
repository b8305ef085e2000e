/*
 * Holds typed references to the views of the activity_relevance layout: two ClearEditText inputs,
 * two NeumorphButtons and a NestedScrollView under a LinearLayout root. Both inflate overloads end
 * in bind, and a caller with an already inflated root can call bind directly. bind looks up every
 * required view once, in a fixed order, and either returns a fully populated instance or throws,
 * so a constructed binding never holds a null field.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphButton;

public final class ActivityRelevanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText code;

  @NonNull
  public final NeumorphButton confirmBtn;

  @NonNull
  public final NeumorphButton requestSmsBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ClearEditText username;

  /**
   * Private, so instances come only from bind, after each lookup has succeeded.
   */
  private ActivityRelevanceBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText code,
      @NonNull NeumorphButton confirmBtn, @NonNull NeumorphButton requestSmsBtn,
      @NonNull NestedScrollView scrollView, @NonNull ClearEditText username) {
    this.rootView = rootView;
    this.code = code;
    this.confirmBtn = confirmBtn;
    this.requestSmsBtn = requestSmsBtn;
    this.scrollView = scrollView;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root takes no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityRelevanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelevanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so bind still receives the layout's
    // own root rather than the parent; parent must be non-null when attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_relevance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself; the LinearLayout
   * cast throws ClassCastException for a root of another type.
   */
  @NonNull
  public static ActivityRelevanceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up. A break therefore reports the first absent view,
    // e.g. "com.tordarex.watch.aqgs2:id/code" if code is missing.
    missingId: {
      id = R.id.code;
      ClearEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      NeumorphButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.request_sms_btn;
      NeumorphButton requestSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestSmsBtn == null) {
        break missingId;
      }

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

      return new ActivityRelevanceBinding((LinearLayout) rootView, code, confirmBtn,
          requestSmsBtn, scrollView, username);
    }
    // Reached only through a break; getResourceName turns the failing int ID into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
