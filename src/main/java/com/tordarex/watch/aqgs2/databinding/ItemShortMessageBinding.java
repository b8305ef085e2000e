/*
 * Binds the item_short_message layout: a LinearLayout root holding a bottom line, left and right
 * content layouts each with a TextView, a phone TextView, a selection ImageView and a time
 * TextView. inflate creates the root and passes it to bind. bind then resolves the eight children
 * by id in a fixed order and stops at the first one missing. Only a fully resolved set reaches the
 * private constructor, so callers never see a partly bound row. getRoot hands back the same
 * LinearLayout that bind received.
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

public final class ItemShortMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout leftContentLayout;

  @NonNull
  public final TextView leftContentTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final TextView rightContentTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView timeTv;

  private ItemShortMessageBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout leftContentLayout, @NonNull TextView leftContentTv,
      @NonNull TextView phoneTv, @NonNull LinearLayout rightContentLayout,
      @NonNull TextView rightContentTv, @NonNull ImageView selectIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.leftContentLayout = leftContentLayout;
    this.leftContentTv = leftContentTv;
    this.phoneTv = phoneTv;
    this.rightContentLayout = rightContentLayout;
    this.rightContentTv = rightContentTv;
    this.selectIv = selectIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated unattached so that the inflater returns it to bind rather than
    // returning the parent. The parent, if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_short_message, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first failure wins. If both phone_tv and time_tv are
      // absent, only phone_tv is reported, because the break comes before time_tv is tried.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.left_content_layout;
      LinearLayout leftContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftContentLayout == null) {
        break missingId;
      }

      id = R.id.left_content_tv;
      TextView leftContentTv = ViewBindings.findChildViewById(rootView, id);
      if (leftContentTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.right_content_layout;
      LinearLayout rightContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.right_content_tv;
      TextView rightContentTv = ViewBindings.findChildViewById(rootView, id);
      if (rightContentTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemShortMessageBinding((LinearLayout) rootView, bottomLine, leftContentLayout,
          leftContentTv, phoneTv, rightContentLayout, rightContentTv, selectIv, timeTv);
    }
    // getResourceName turns the recorded id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
