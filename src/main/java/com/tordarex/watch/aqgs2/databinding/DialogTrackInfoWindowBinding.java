/*
 * Binds the dialog_track_info_window layout, whose root is a QMUILinearLayout, to typed final
 * fields: a switch, three custom radio buttons, a radio group, and cancel, confirm and title text
 * views. inflate creates the tree and hands it to bind. bind resolves the eight children by id in
 * a fixed order and returns a binding only if every one is found. The first missing id aborts
 * binding with a NullPointerException carrying that id's resource name.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.CustomRadioButton;

public final class DialogTrackInfoWindowBinding implements ViewBinding {
  /**
   * getRoot returns this field with its QMUILinearLayout type, so callers can use it as that class
   * without casting.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final SwitchCompat infoToggle;

  @NonNull
  public final CustomRadioButton rb1;

  @NonNull
  public final CustomRadioButton rb2;

  @NonNull
  public final CustomRadioButton rb3;

  @NonNull
  public final RadioGroup rgShow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogTrackInfoWindowBinding(@NonNull QMUILinearLayout rootView,
      @NonNull SwitchCompat infoToggle, @NonNull CustomRadioButton rb1,
      @NonNull CustomRadioButton rb2, @NonNull CustomRadioButton rb3, @NonNull RadioGroup rgShow,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoToggle = infoToggle;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgShow = rgShow;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the call returns the inflated root rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_track_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackInfoWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info_toggle;
      SwitchCompat infoToggle = ViewBindings.findChildViewById(rootView, id);
      if (infoToggle == null) {
        break missingId;
      }

      id = R.id.rb_1;
      CustomRadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      CustomRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      // Worked case: if rb_3 alone is missing, info_toggle, rb_1 and rb_2 resolve, the check below
      // breaks out with id equal to R.id.rb_3, and the message names rb_3.
      id = R.id.rb_3;
      CustomRadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg_show;
      RadioGroup rgShow = ViewBindings.findChildViewById(rootView, id);
      if (rgShow == null) {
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

      // The cast assumes the root view is a QMUILinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new DialogTrackInfoWindowBinding((QMUILinearLayout) rootView, infoToggle, rb1, rb2,
          rb3, rgShow, tvCancel, tvSure, tvTitle);
    }
    // getResourceName maps the numeric id back to its full resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
