/*
 * Binds the dialog_select_week layout: a QMUILinearLayout root, eight CheckBoxes and three
 * TextViews. inflate creates the tree and passes its root to bind, which resolves the eleven
 * children one by one and builds the binding only when all are present. The class adds no
 * listeners or logic between the boxes; any link between remindModeAll and the day boxes has to be
 * wired by whoever uses the binding. Every reference is final after construction.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;

public final class DialogSelectWeekBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Exposed as a plain CheckBox; nothing in this binding checks or clears the day boxes when it
   * changes.
   */
  @NonNull
  public final CheckBox remindModeAll;

  @NonNull
  public final CheckBox remindModeFri;

  @NonNull
  public final CheckBox remindModeMon;

  @NonNull
  public final CheckBox remindModeSat;

  @NonNull
  public final CheckBox remindModeSun;

  @NonNull
  public final CheckBox remindModeThurs;

  @NonNull
  public final CheckBox remindModeTue;

  @NonNull
  public final CheckBox remindModeWed;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The eight CheckBox parameters are positional and share one type, so the compiler cannot catch
   * a swapped pair; bind's new call must list them in exactly this order.
   */
  private DialogSelectWeekBinding(@NonNull QMUILinearLayout rootView,
      @NonNull CheckBox remindModeAll, @NonNull CheckBox remindModeFri,
      @NonNull CheckBox remindModeMon, @NonNull CheckBox remindModeSat,
      @NonNull CheckBox remindModeSun, @NonNull CheckBox remindModeThurs,
      @NonNull CheckBox remindModeTue, @NonNull CheckBox remindModeWed, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.remindModeAll = remindModeAll;
    this.remindModeFri = remindModeFri;
    this.remindModeMon = remindModeMon;
    this.remindModeSat = remindModeSat;
    this.remindModeSun = remindModeSun;
    this.remindModeThurs = remindModeThurs;
    this.remindModeTue = remindModeTue;
    this.remindModeWed = remindModeWed;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as QMUILinearLayout, avoiding a cast at call sites.
   */
  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root has no parent layout params until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false at inflation so the view returned is the layout root; bind depends on
    // that.
    View root = inflater.inflate(R.layout.dialog_select_week, parent, false);
    // A true flag needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, not weekday order: all, fri, mon, sat, sun, thurs, tue, wed, then
   * the three TextViews. So with mon and fri both missing, the exception reports fri, since fri is
   * checked before mon.
   */
  @NonNull
  public static DialogSelectWeekBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block know which view failed.
      id = R.id.remind_mode_all;
      CheckBox remindModeAll = ViewBindings.findChildViewById(rootView, id);
      if (remindModeAll == null) {
        break missingId;
      }

      id = R.id.remind_mode_fri;
      CheckBox remindModeFri = ViewBindings.findChildViewById(rootView, id);
      if (remindModeFri == null) {
        break missingId;
      }

      id = R.id.remind_mode_mon;
      CheckBox remindModeMon = ViewBindings.findChildViewById(rootView, id);
      if (remindModeMon == null) {
        break missingId;
      }

      id = R.id.remind_mode_sat;
      CheckBox remindModeSat = ViewBindings.findChildViewById(rootView, id);
      if (remindModeSat == null) {
        break missingId;
      }

      id = R.id.remind_mode_sun;
      CheckBox remindModeSun = ViewBindings.findChildViewById(rootView, id);
      if (remindModeSun == null) {
        break missingId;
      }

      id = R.id.remind_mode_thurs;
      CheckBox remindModeThurs = ViewBindings.findChildViewById(rootView, id);
      if (remindModeThurs == null) {
        break missingId;
      }

      id = R.id.remind_mode_tue;
      CheckBox remindModeTue = ViewBindings.findChildViewById(rootView, id);
      if (remindModeTue == null) {
        break missingId;
      }

      id = R.id.remind_mode_wed;
      CheckBox remindModeWed = ViewBindings.findChildViewById(rootView, id);
      if (remindModeWed == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast throws ClassCastException
      // for a root that is not a QMUILinearLayout.
      return new DialogSelectWeekBinding((QMUILinearLayout) rootView, remindModeAll, remindModeFri,
          remindModeMon, remindModeSat, remindModeSun, remindModeThurs, remindModeTue,
          remindModeWed, tvCancel, tvSure, tvTitle);
    }
    // Resolves the failed id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
