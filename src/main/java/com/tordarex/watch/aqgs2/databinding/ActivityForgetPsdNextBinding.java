/*
 * Wraps the activity_forget_psd_next layout: a reset button, two ClearEditText fields and the
 * included title bar. bind looks up the four ids under the root in order and wraps the title bar
 * in its own binding. It throws a NullPointerException naming the first absent id, so an instance
 * exists only when all four were found.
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

/**
 * A view binding for the {@code activity_forget_psd_next} layout.
 *
 * <p>This class is <b>generated</b> for you on build time from the file with the same name in the
 * {@code res/layout/} directory.
 */
@SuppressWarnings("all")
public final class ActivityForgetPsdNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphButton forgetPsdResetBtn;

  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final ClearEditText newConfrimPsdEdit;

  @NonNull
  public final ClearEditText newPsdEdit;

  /**
   * Only bind calls this, after every lookup has passed.
   */
  private ActivityForgetPsdNextBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphButton forgetPsdResetBtn, @NonNull LayoutTitleBarBinding headBar,
      @NonNull ClearEditText newConfrimPsdEdit, @NonNull ClearEditText newPsdEdit) {
    this.rootView = rootView;
    this.forgetPsdResetBtn = forgetPsdResetBtn;
    this.headBar = headBar;
    this.newConfrimPsdEdit = newConfrimPsdEdit;
    this.newPsdEdit = newPsdEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPsdNextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPsdNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always this layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.activity_forget_psd_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPsdNextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the most recently tried id, which is the failing one after a break.
    missingId: {
      id = R.id.forget_psd_reset_btn;
      NeumorphButton forgetPsdResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPsdResetBtn == null) {
        break missingId;
      }

      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // If this nested bind throws, neither password field is looked up.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.new_confrim_psd_edit;
      ClearEditText newConfrimPsdEdit = ViewBindings.findChildViewById(rootView, id);
      if (newConfrimPsdEdit == null) {
        break missingId;
      }

      id = R.id.new_psd_edit;
      ClearEditText newPsdEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPsdEdit == null) {
        break missingId;
      }

      return new ActivityForgetPsdNextBinding((LinearLayout) rootView, forgetPsdResetBtn,
          binding_headBar, newConfrimPsdEdit, newPsdEdit);
    }
    // Example: with new_psd_edit absent, three lookups pass, id ends as R.id.new_psd_edit, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
