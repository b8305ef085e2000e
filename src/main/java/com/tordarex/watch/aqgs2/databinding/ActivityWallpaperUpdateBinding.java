/*
 * Holds typed references to the views of the wallpaper update screen: a progress bar, a finish
 * button, two images and two text views. The inflate overloads create the tree and pass the root
 * to bind. bind looks up the six required children in a fixed order, throwing on the first one it
 * cannot find. The fields are final and filled once by the private constructor.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

/**
 * ActivityWallpaperUpdateBinding：xml布局文件对应的ViewBinding类
 * 1.用于获取真实控件View实例
 * 2.注：
 *  该类对应布局文件 activity_wallpaper_update.xml
 * getRoot()会返回xml的根View，这里就是LinearLayout
 */
public final class ActivityWallpaperUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its name with its type; where an expression is expected, as in
   * this.ProgressBar, the name means this field, while in a type position it still means
   * android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final ImageView finishImv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updateTipsTv;

  @NonNull
  public final ImageView updatingImv;

  /**
   * The order of parameters must match the order bind passes the looked-up views; two pairs share
   * a type, so a swap would compile unnoticed.
   */
  private ActivityWallpaperUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull Button finishBtn, @NonNull ImageView finishImv,
      @NonNull TextView titleTv, @NonNull TextView updateTipsTv, @NonNull ImageView updatingImv) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.finishBtn = finishBtn;
    this.finishImv = finishImv;
    this.titleTv = titleTv;
    this.updateTipsTv = updateTipsTv;
    this.updatingImv = updatingImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and any attaching is
    // done below.
    View root = inflater.inflate(R.layout.activity_wallpaper_update, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the first id that found no view.
    missingId: {
      id = R.id.ProgressBar;
      // The local variable also takes its type's name; later in this block, ProgressBar in an
      // expression refers to this variable, not the class.
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.finish_imv;
      ImageView finishImv = ViewBindings.findChildViewById(rootView, id);
      if (finishImv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.update_tips_tv;
      TextView updateTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTipsTv == null) {
        break missingId;
      }

      id = R.id.updating_imv;
      ImageView updatingImv = ViewBindings.findChildViewById(rootView, id);
      if (updatingImv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws a
      // ClassCastException.
      return new ActivityWallpaperUpdateBinding((LinearLayout) rootView, ProgressBar, finishBtn,
          finishImv, titleTv, updateTipsTv, updatingImv);
    }
    // Only reached through a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
