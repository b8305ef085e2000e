/*
 * Inflates the activity_diy_wallpaper layout and keeps typed references to nine of its child
 * views, each found by ID. Both inflate overloads end in bind, which looks the views up one at a
 * time and stops at the first ID it cannot find. A binding object therefore exists only when every
 * view is present. Callers use getRoot as the content view and reach the children through the
 * public final fields.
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
import com.tordarex.watch.aqgs2.widget.DiyView;

import soup.neumorphism.NeumorphCardView;

public final class ActivityDiyWallpaperBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the inflated root to LinearLayout, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final LinearLayout changeBgLayout;

  /**
   * Resolved from R.id.diy_view as a DiyView. If the element under that ID is another view type,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DiyView diyView;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final TextView middleTv;

  /**
   * Typed as a NeumorphCardView rather than a LinearLayout. The save_layout element must be that
   * card view, or bind fails on the cast.
   */
  @NonNull
  public final NeumorphCardView saveLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView topTv;

  private ActivityDiyWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView bottomTv,
      @NonNull LinearLayout changeBgLayout, @NonNull DiyView diyView,
      @NonNull LinearLayout middleLayout, @NonNull TextView middleTv,
      @NonNull NeumorphCardView saveLayout, @NonNull LinearLayout topLayout,
      @NonNull TextView topTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomTv = bottomTv;
    this.changeBgLayout = changeBgLayout;
    this.diyView = diyView;
    this.middleLayout = middleLayout;
    this.middleTv = middleTv;
    this.saveLayout = saveLayout;
    this.topLayout = topLayout;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params, and attaching
    // happens below, so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.activity_diy_wallpaper, parent, false);
    // When the flag is true, parent.addView is called, so a parent must be given whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyWallpaperBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // absent.
    int id;
    // Any null lookup breaks out of this block and skips the constructor. For example, if
    // bottom_tv is missing, id is still R.id.bottom_tv when control reaches the throw, and the
    // later views are never searched.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_tv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.change_bg_layout;
      LinearLayout changeBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeBgLayout == null) {
        break missingId;
      }

      id = R.id.diy_view;
      DiyView diyView = ViewBindings.findChildViewById(rootView, id);
      if (diyView == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.middle_tv;
      TextView middleTv = ViewBindings.findChildViewById(rootView, id);
      if (middleTv == null) {
        break missingId;
      }

      id = R.id.save_layout;
      NeumorphCardView saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityDiyWallpaperBinding((LinearLayout) rootView, bottomLayout, bottomTv,
          changeBgLayout, diyView, middleLayout, middleTv, saveLayout, topLayout, topTv);
    }
    // Converts the numeric ID into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
