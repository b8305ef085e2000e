/*
 * Binds the wallpaper screen's inflated layout to typed fields for its three image views, its list
 * and three card containers. Both inflate overloads build the view tree and hand the root to bind.
 * bind searches for the seven required children in a fixed order and throws as soon as one is
 * missing, naming it. Every field is final and assigned once, in the private constructor that bind
 * alone calls.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

/**
 * ActivityWallPaperBinding：xml布局文件对应的ViewBinding类
 * 1.用于获取真实控件View实例
 * 2.注：
 *  该类对应布局文件 activity_wall_paper.xml
 * getRoot()会返回xml的根View，这里就是LinearLayout
 */
public final class ActivityWallPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imv1 through imv3 and wallPaperLayout1 through wallPaperLayout3 are separate fields, each with
   * its own id; any code that treats them as a group has to index them by hand.
   */
  @NonNull
  public final ImageView imv1;

  @NonNull
  public final ImageView imv2;

  @NonNull
  public final ImageView imv3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NeumorphCardView wallPaperLayout1;

  @NonNull
  public final NeumorphCardView wallPaperLayout2;

  @NonNull
  public final NeumorphCardView wallPaperLayout3;

  /**
   * bind is the only caller; the argument order here must match the order bind passes the
   * looked-up views in.
   */
  private ActivityWallPaperBinding(@NonNull LinearLayout rootView, @NonNull ImageView imv1,
      @NonNull ImageView imv2, @NonNull ImageView imv3, @NonNull RecyclerView recyclerView,
      @NonNull NeumorphCardView wallPaperLayout1, @NonNull NeumorphCardView wallPaperLayout2,
      @NonNull NeumorphCardView wallPaperLayout3) {
    this.rootView = rootView;
    this.imv1 = imv1;
    this.imv2 = imv2;
    this.imv3 = imv3;
    this.recyclerView = recyclerView;
    this.wallPaperLayout1 = wallPaperLayout1;
    this.wallPaperLayout2 = wallPaperLayout2;
    this.wallPaperLayout3 = wallPaperLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container-built layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent is used only for layout params, and attaching, if
    // asked for, happens below.
    View root = inflater.inflate(R.layout.activity_wall_paper, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallPaperBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id equal to the first id with no
    // matching view; for example, if imv1 and imv2 exist but imv3 does not, id ends as R.id.imv3.
    missingId: {
      id = R.id.imv1;
      ImageView imv1 = ViewBindings.findChildViewById(rootView, id);
      if (imv1 == null) {
        break missingId;
      }

      id = R.id.imv2;
      ImageView imv2 = ViewBindings.findChildViewById(rootView, id);
      if (imv2 == null) {
        break missingId;
      }

      id = R.id.imv3;
      ImageView imv3 = ViewBindings.findChildViewById(rootView, id);
      if (imv3 == null) {
        break missingId;
      }

      // This id is camel case, recyclerView, unlike the underscore ids around it; the R.id
      // constant follows the layout's spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The three card containers are checked last, so a missing card is only reported once all
      // image views and the list have been found.
      id = R.id.wall_paper_layout_1;
      NeumorphCardView wallPaperLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (wallPaperLayout1 == null) {
        break missingId;
      }

      id = R.id.wall_paper_layout_2;
      NeumorphCardView wallPaperLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (wallPaperLayout2 == null) {
        break missingId;
      }

      id = R.id.wall_paper_layout_3;
      NeumorphCardView wallPaperLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (wallPaperLayout3 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // here instead of the missing-view error.
      return new ActivityWallPaperBinding((LinearLayout) rootView, imv1, imv2, imv3, recyclerView,
          wallPaperLayout1, wallPaperLayout2, wallPaperLayout3);
    }
    // Runs only after a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
