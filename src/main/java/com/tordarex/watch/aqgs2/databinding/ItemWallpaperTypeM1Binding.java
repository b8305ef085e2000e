/*
 * Binds the item_wallpaper_type_m1 layout, a FrameLayout root holding two ImageViews and a
 * RelativeLayout under wall_paper_layout. The inflate overloads produce the root and hand it to
 * bind. bind requires all three children and names the first missing id in its exception.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ItemWallpaperTypeM1Binding implements ViewBinding {
  /**
   * The root is returned by getRoot as a FrameLayout, the type this layout's root must have.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final ImageView wallPaperIv;

  @NonNull
  public final RelativeLayout wallPaperLayout;

  private ItemWallpaperTypeM1Binding(@NonNull FrameLayout rootView, @NonNull ImageView selectIv,
      @NonNull ImageView wallPaperIv, @NonNull RelativeLayout wallPaperLayout) {
    this.rootView = rootView;
    this.selectIv = selectIv;
    this.wallPaperIv = wallPaperIv;
    this.wallPaperLayout = wallPaperLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperTypeM1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperTypeM1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attachment; if attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_wallpaper_type_m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperTypeM1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.select_iv;
      // select_iv is checked first, then wall_paper_iv, then wall_paper_layout; that order decides
      // which id an error reports.
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.wall_paper_iv;
      ImageView wallPaperIv = ViewBindings.findChildViewById(rootView, id);
      if (wallPaperIv == null) {
        break missingId;
      }

      id = R.id.wall_paper_layout;
      RelativeLayout wallPaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallPaperLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even after all three lookups succeed.
      return new ItemWallpaperTypeM1Binding((FrameLayout) rootView, selectIv, wallPaperIv,
          wallPaperLayout);
    }
    // getResourceName turns the leftover id into a name such as package:id/wall_paper_layout for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
