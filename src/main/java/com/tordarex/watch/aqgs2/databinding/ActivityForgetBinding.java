/*
 * Wraps the activity_forget layout and exposes as final fields two ClearEditText inputs, two
 * buttons, a subtitle, a card and the included title bar. bind is public and can also be called on
 * its own with a view tree inflated elsewhere. bind checks the seven ids in declaration order and
 * wraps the title bar in its own binding. It throws a NullPointerException naming the first id it
 * could not find.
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

import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphTextView;

/**
 * A view binding for the {@code activity_forget} layout.
 *
 * <p>This class is <b>generated</b> for you on build time from the file with the same name in the
 * {@code res/layout/} directory.
 */
@SuppressWarnings("all")
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText code;

  /**
   * Nested binding for the included title bar rather than the include's root view.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final NeumorphButton requestSmsBtn;

  @NonNull
  public final NeumorphTextView subtitle;

  @NonNull
  public final NeumorphButton verificationBtn;

  @NonNull
  public final NeumorphCardView verificationLayout;

  /**
   * Private; bind passes it the root cast to LinearLayout, six found views and the nested
   * title-bar binding.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText code,
      @NonNull LayoutTitleBarBinding headBar, @NonNull ClearEditText phoneEt,
      @NonNull NeumorphButton requestSmsBtn, @NonNull NeumorphTextView subtitle,
      @NonNull NeumorphButton verificationBtn, @NonNull NeumorphCardView verificationLayout) {
    this.rootView = rootView;
    this.code = code;
    this.headBar = headBar;
    this.phoneEt = phoneEt;
    this.requestSmsBtn = requestSmsBtn;
    this.subtitle = subtitle;
    this.verificationBtn = verificationBtn;
    this.verificationLayout = verificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is always the layout's own top view; the manual addView
    // afterwards puts it in parent just as attaching in the inflater would.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, carrying the id assigned just before the
    // failed lookup.
    missingId: {
      id = R.id.code;
      ClearEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Wrapping happens straight after the presence check and before phone_et is looked up, so a
      // failure inside it stops bind early.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.phone_et;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.request_sms_btn;
      NeumorphButton requestSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestSmsBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      NeumorphTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Example: with verification_btn absent, five views and the title bar are found and the
      // break fires here; verification_layout is never looked up.
      id = R.id.verification_btn;
      NeumorphButton verificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (verificationBtn == null) {
        break missingId;
      }

      id = R.id.verification_layout;
      NeumorphCardView verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view message.
      return new ActivityForgetBinding((LinearLayout) rootView, code, binding_headBar, phoneEt,
          requestSmsBtn, subtitle, verificationBtn, verificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
