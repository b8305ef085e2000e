/*
 * Maps the four child views of the item_reply_record layout onto final typed fields. Three are
 * text views and one is a plain View divider. Callers use one of the inflate overloads or bind,
 * and bind either returns a fully filled binding or throws for the first missing id. getRoot
 * returns the LinearLayout that bind was given.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ItemReplyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertNameTv;

  @NonNull
  public final TextView alertResultTv;

  @NonNull
  public final TextView alertTimeBeginTv;

  @NonNull
  public final View bottomLine;

  private ItemReplyRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView alertNameTv,
      @NonNull TextView alertResultTv, @NonNull TextView alertTimeBeginTv,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.alertNameTv = alertNameTv;
    this.alertResultTv = alertResultTv;
    this.alertTimeBeginTv = alertTimeBeginTv;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for placing getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Letting the inflater attach would make it return
    // the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_reply_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.alert_name_tv;
      TextView alertNameTv = ViewBindings.findChildViewById(rootView, id);
      if (alertNameTv == null) {
        break missingId;
      }

      id = R.id.alert_result_tv;
      TextView alertResultTv = ViewBindings.findChildViewById(rootView, id);
      if (alertResultTv == null) {
        break missingId;
      }

      id = R.id.alert_time_begin_tv;
      TextView alertTimeBeginTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeBeginTv == null) {
        break missingId;
      }

      // bottom_line is the last lookup here, so it is reported only if all three text views were
      // found.
      id = R.id.bottom_line;
      // The divider is typed as plain View, so only View methods are available on it through this
      // binding.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other root type throws ClassCastException even when all
      // four ids are found.
      return new ItemReplyRecordBinding((LinearLayout) rootView, alertNameTv, alertResultTv,
          alertTimeBeginTv, bottomLine);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
