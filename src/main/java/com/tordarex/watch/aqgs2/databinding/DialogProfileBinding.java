/*
 * Holds typed references to the views of the dialog_profile layout so callers can reach them
 * without repeated lookups. Callers get an instance from one of the inflate methods, or from bind
 * when the layout is already inflated. Both inflate paths end in bind, which resolves every
 * required child id and only then calls the private constructor. The root must be a
 * QMUILinearLayout and all thirteen child views must be found, otherwise bind throws before any
 * binding exists. After construction every field is final, so an instance never changes which
 * views it points at.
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

import com.ralvidor.common.widget.StatusBarView;
import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public final class DialogProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete
   * QMUILinearLayout type.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final NeumorphFloatingActionButton backBtn;

  @NonNull
  public final ImageView imv1;

  @NonNull
  public final ImageView imv2;

  @NonNull
  public final ImageView imv3;

  @NonNull
  public final ImageView imv4;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final StatusBarView statusBarFixView;

  @NonNull
  public final NeumorphCardView sureLayout;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that bind is the only way to create a binding; it copies references without
   * checking them and relies on bind having already rejected nulls.
   */
  private DialogProfileBinding(@NonNull QMUILinearLayout rootView,
      @NonNull NeumorphFloatingActionButton backBtn, @NonNull ImageView imv1,
      @NonNull ImageView imv2, @NonNull ImageView imv3, @NonNull ImageView imv4,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull StatusBarView statusBarFixView,
      @NonNull NeumorphCardView sureLayout, @NonNull TextView sureTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.imv1 = imv1;
    this.imv2 = imv2;
    this.imv3 = imv3;
    this.imv4 = imv4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.statusBarFixView = statusBarFixView;
    this.sureLayout = sureLayout;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  /**
   * Narrows ViewBinding's View return type, so callers can use QMUILinearLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from a parent
   * and is attached to nothing, ready to be set as a dialog's content.
   */
  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attachment is
    // always false here and done by hand below, so bind receives the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_profile, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated dialog_profile root. Lookups run in field order and stop at the
   * first missing view, so with both imv2 and layout3 absent the exception names only imv2 and
   * later ids are never checked.
   */
  @NonNull
  public static DialogProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Assigning id before each lookup means that after a break, id still holds the id that
      // failed.
      id = R.id.back_btn;
      NeumorphFloatingActionButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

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

      id = R.id.imv4;
      ImageView imv4 = ViewBindings.findChildViewById(rootView, id);
      if (imv4 == null) {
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

      id = R.id.status_bar_fix_view;
      StatusBarView statusBarFixView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFixView == null) {
        break missingId;
      }

      id = R.id.sure_layout;
      NeumorphCardView sureLayout = ViewBindings.findChildViewById(rootView, id);
      if (sureLayout == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a QMUILinearLayout.
      return new DialogProfileBinding((QMUILinearLayout) rootView, backBtn, imv1, imv2, imv3, imv4,
          layout1, layout2, layout3, layout4, statusBarFixView, sureLayout, sureTv, titleTv);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
