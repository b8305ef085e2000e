/*
 * Binds the select-label-type layout and exposes its band and sticker choices (each an image
 * inside a rounded layout) plus the save card as typed fields. Both inflate overloads end in bind,
 * which finds every required child once and builds the holder. getRoot then returns the top
 * LinearLayout for the caller to display.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once an object is returned.
 */
public final class ActivitySelectLabelTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView labelTypeBandImv;

  @NonNull
  public final QMUILinearLayout labelTypeBandLayout;

  @NonNull
  public final ImageView labelTypeStickerImv;

  @NonNull
  public final QMUILinearLayout labelTypeStickerLayout;

  @NonNull
  public final NeumorphCardView saveLayout;

  private ActivitySelectLabelTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView labelTypeBandImv, @NonNull QMUILinearLayout labelTypeBandLayout,
      @NonNull ImageView labelTypeStickerImv, @NonNull QMUILinearLayout labelTypeStickerLayout,
      @NonNull NeumorphCardView saveLayout) {
    this.rootView = rootView;
    this.labelTypeBandImv = labelTypeBandImv;
    this.labelTypeBandLayout = labelTypeBandLayout;
    this.labelTypeStickerImv = labelTypeStickerImv;
    this.labelTypeStickerLayout = labelTypeStickerLayout;
    this.saveLayout = saveLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLabelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLabelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get LayoutParams from that container, while attachment is left
    // to the explicit addView below. An attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_label_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLabelTypeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the identifier of the first
    // child that was not found.
    int id;
    missingId: {
      id = R.id.label_type_band_imv;
      ImageView labelTypeBandImv = ViewBindings.findChildViewById(rootView, id);
      if (labelTypeBandImv == null) {
        break missingId;
      }

      id = R.id.label_type_band_layout;
      QMUILinearLayout labelTypeBandLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelTypeBandLayout == null) {
        break missingId;
      }

      id = R.id.label_type_sticker_imv;
      ImageView labelTypeStickerImv = ViewBindings.findChildViewById(rootView, id);
      if (labelTypeStickerImv == null) {
        break missingId;
      }

      id = R.id.label_type_sticker_layout;
      QMUILinearLayout labelTypeStickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelTypeStickerLayout == null) {
        break missingId;
      }

      id = R.id.save_layout;
      NeumorphCardView saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new ActivitySelectLabelTypeBinding((LinearLayout) rootView, labelTypeBandImv,
          labelTypeBandLayout, labelTypeStickerImv, labelTypeStickerLayout, saveLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
