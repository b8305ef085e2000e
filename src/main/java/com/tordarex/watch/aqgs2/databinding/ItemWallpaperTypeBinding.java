/*
 * Binds the item_wallpaper_type layout, whose root is a FrameLayout holding two parallel groups of
 * three views with ids prefixed v3_ and v8_. Each group has two LinearLayouts and one image view,
 * a plain ImageView for v3 and a CircleImageView for v8. inflate creates the tree and passes it to
 * bind. bind resolves all six ids in a fixed order, v3 group first, and builds the object only
 * when every one is found.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWallpaperTypeBinding implements ViewBinding {
  /**
   * Unlike most item bindings, the root is a FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout v3CustomLayout;

  @NonNull
  public final LinearLayout v3Layout;

  @NonNull
  public final ImageView v3TypeImv;

  @NonNull
  public final LinearLayout v8CustomLayout;

  @NonNull
  public final LinearLayout v8Layout;

  @NonNull
  public final CircleImageView v8TypeImv;

  private ItemWallpaperTypeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout v3CustomLayout, @NonNull LinearLayout v3Layout,
      @NonNull ImageView v3TypeImv, @NonNull LinearLayout v8CustomLayout,
      @NonNull LinearLayout v8Layout, @NonNull CircleImageView v8TypeImv) {
    this.rootView = rootView;
    this.v3CustomLayout = v3CustomLayout;
    this.v3Layout = v3Layout;
    this.v3TypeImv = v3TypeImv;
    this.v8CustomLayout = v8CustomLayout;
    this.v8Layout = v8Layout;
    this.v8TypeImv = v8TypeImv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and adding to it is done by addView below. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_wallpaper_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.v3_custom_layout;
      // Checking starts with the v3 group; a missing v3 view is reported even when v8 views are
      // also absent.
      LinearLayout v3CustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (v3CustomLayout == null) {
        break missingId;
      }

      id = R.id.v3_layout;
      LinearLayout v3Layout = ViewBindings.findChildViewById(rootView, id);
      if (v3Layout == null) {
        break missingId;
      }

      id = R.id.v3_type_imv;
      ImageView v3TypeImv = ViewBindings.findChildViewById(rootView, id);
      if (v3TypeImv == null) {
        break missingId;
      }

      id = R.id.v8_custom_layout;
      LinearLayout v8CustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (v8CustomLayout == null) {
        break missingId;
      }

      id = R.id.v8_layout;
      LinearLayout v8Layout = ViewBindings.findChildViewById(rootView, id);
      if (v8Layout == null) {
        break missingId;
      }

      id = R.id.v8_type_imv;
      CircleImageView v8TypeImv = ViewBindings.findChildViewById(rootView, id);
      if (v8TypeImv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new ItemWallpaperTypeBinding((FrameLayout) rootView, v3CustomLayout, v3Layout, v3TypeImv,
          v8CustomLayout, v8Layout, v8TypeImv);
    }
    // Example: if only v8_type_imv is absent, id still holds R.id.v8_type_imv and the message ends
    // with a name of the form package:id/v8_type_imv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
