/*
 * Binds the main bottom item layout. Its LinearLayout root holds five numbered sets: ImageViews
 * iv1–iv5, LinearLayouts layout1–layout5, ImageViews selectedIv1–selectedIv5 and TextViews
 * tv1–tv5. It also holds raGroup and unreadTv. Inflation hands the root to bind, which searches
 * for all 22 children by ID, in a fixed order, before building the binding. Callers then reach
 * each child through the public final fields, which are set once in the private constructor and
 * never reassigned.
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

public final class LayoutMainBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first of the ImageViews iv1–iv5, each bound from the ID of the same name. bind
   * returns nothing unless all five exist.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  /**
   * This is the first of the LinearLayouts layout1–layout5, looked up by ID like the image views.
   * None of them is the root, unlike the layout fields in some sibling bindings.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  /**
   * Unlike the root-aliasing layout fields in sibling bindings, this LinearLayout is found by
   * R.id.ra_group among the root's descendants. It is a distinct child view.
   */
  @NonNull
  public final LinearLayout raGroup;

  /**
   * This is the first of selectedIv1–selectedIv5, a second set of five ImageViews bound from the
   * selected_iv IDs. Their lookups follow ra_group in bind.
   */
  @NonNull
  public final ImageView selectedIv1;

  @NonNull
  public final ImageView selectedIv2;

  @NonNull
  public final ImageView selectedIv3;

  @NonNull
  public final ImageView selectedIv4;

  @NonNull
  public final ImageView selectedIv5;

  /**
   * This is the first of the TextViews tv1–tv5, looked up after all the ImageViews and
   * LinearLayouts.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * This TextView is looked up last in bind. If every other child is present and this one is
   * absent, the exception names R.id.unread_tv.
   */
  @NonNull
  public final TextView unreadTv;

  /**
   * The constructor is private, so every instance comes from bind after all 22 lookups succeed.
   * The references are stored as given.
   */
  private LayoutMainBottomItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout raGroup, @NonNull ImageView selectedIv1,
      @NonNull ImageView selectedIv2, @NonNull ImageView selectedIv3,
      @NonNull ImageView selectedIv4, @NonNull ImageView selectedIv5, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView unreadTv) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.raGroup = raGroup;
    this.selectedIv1 = selectedIv1;
    this.selectedIv2 = selectedIv2;
    this.selectedIv3 = selectedIv3;
    this.selectedIv4 = selectedIv4;
    this.selectedIv5 = selectedIv5;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the new root. Keeping attachToRoot false
    // makes inflate return the item's own root, which bind requires.
    View root = inflater.inflate(R.layout.layout_main_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw. id keeps the last ID that was tried.
    missingId: {
      // The lookup order is iv1–iv5, layout1–layout5, ra_group, selected_iv1–selected_iv5,
      // tv1–tv5, then unread_tv. Only the first missing child in this order is reported. If both
      // iv2 and tv3 are absent, the message names iv2.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.ra_group;
      LinearLayout raGroup = ViewBindings.findChildViewById(rootView, id);
      if (raGroup == null) {
        break missingId;
      }

      id = R.id.selected_iv1;
      ImageView selectedIv1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv1 == null) {
        break missingId;
      }

      id = R.id.selected_iv2;
      ImageView selectedIv2 = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv2 == null) {
        break missingId;
      }

      id = R.id.selected_iv3;
      ImageView selectedIv3 = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv3 == null) {
        break missingId;
      }

      id = R.id.selected_iv4;
      ImageView selectedIv4 = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv4 == null) {
        break missingId;
      }

      id = R.id.selected_iv5;
      ImageView selectedIv5 = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv5 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.unread_tv;
      TextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type therefore passes
      // all lookups and then fails here with ClassCastException.
      return new LayoutMainBottomItemBinding((LinearLayout) rootView, iv1, iv2, iv3, iv4, iv5,
          layout1, layout2, layout3, layout4, layout5, raGroup, selectedIv1, selectedIv2,
          selectedIv3, selectedIv4, selectedIv5, tv1, tv2, tv3, tv4, tv5, unreadTv);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
