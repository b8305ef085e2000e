/*
 * Wraps one inflated dialog list row, a LinearLayout root holding an icon ImageView and a
 * TextView, and exposes both children as typed final fields. Both inflate overloads end in bind,
 * which is the only caller of the private constructor, so every instance has passed bind's check
 * that each child exists.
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

public final class ListitemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listitemDialogIcon;

  @NonNull
  public final TextView listitemDialogText;

  private ListitemDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listitemDialogIcon, @NonNull TextView listitemDialogText) {
    this.rootView = rootView;
    this.listitemDialogIcon = listitemDialogIcon;
    this.listitemDialogText = listitemDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout params. The addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // The icon is looked up before the text, and a break leaves id at the first view not found, so
    // if both are missing the message names the icon.
    missingId: {
      id = R.id.listitem_dialog_icon;
      ImageView listitemDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (listitemDialogIcon == null) {
        break missingId;
      }

      id = R.id.listitem_dialog_text;
      TextView listitemDialogText = ViewBindings.findChildViewById(rootView, id);
      if (listitemDialogText == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found, so a root that is not a
      // LinearLayout raises ClassCastException rather than the missing-view error.
      return new ListitemDialogBinding((LinearLayout) rootView, listitemDialogIcon,
          listitemDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
