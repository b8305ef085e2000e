/*
 * Gives typed access to the activity_bind_band layout, including a ClearEditText password field
 * and two card views. bind locates each child by ID beneath the supplied root, in the order
 * confirm_layout, password_edit, reset_password_layout, scroll_view. It constructs the holder only
 * when all four are present. The inflate overloads create the tree and then call bind.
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

import soup.neumorphism.NeumorphCardView;

public final class ActivityBindBandBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a view found beneath this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView confirmLayout;

  @NonNull
  public final ClearEditText passwordEdit;

  @NonNull
  public final NeumorphCardView resetPasswordLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityBindBandBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView confirmLayout, @NonNull ClearEditText passwordEdit,
      @NonNull NeumorphCardView resetPasswordLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.passwordEdit = passwordEdit;
    this.resetPasswordLayout = resetPasswordLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the call reaches parent.addView and throws
   * NullPointerException. With false, parent only informs the inflated root's layout params.
   */
  @NonNull
  public static ActivityBindBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    // Reaching the end of this block means all four views were found; any null breaks out early,
    // skipping the constructor.
    missingId: {
      id = R.id.confirm_layout;
      NeumorphCardView confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.password_edit;
      ClearEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.reset_password_layout;
      NeumorphCardView resetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, since the constructor and getRoot use that type;
      // otherwise the cast throws ClassCastException.
      return new ActivityBindBandBinding((LinearLayout) rootView, confirmLayout, passwordEdit,
          resetPasswordLayout, scrollView);
    }
    // id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
