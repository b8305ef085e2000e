/*
 * Binds the dialog_sim_select layout, whose root is typed as a plain LinearLayout rather than the
 * QMUILinearLayout used by the other dialog bindings here. It holds eight children: an ImageView,
 * two Buttons, two NeumorphCardViews and three TextViews. inflate creates the tree and passes its
 * root to bind. bind checks each child in field order and returns an immutable binding only when
 * all eight exist; otherwise it throws for the first one missing.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class DialogSimSelectBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot and bind's cast both work at that level.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImv;

  @NonNull
  public final Button bindCardBtn;

  @NonNull
  public final Button myselfCardBtn;

  /**
   * nexLayout and nextLayout come from the separate ids nex_layout and next_layout; both are
   * required and are different views.
   */
  @NonNull
  public final NeumorphCardView nexLayout;

  @NonNull
  public final NeumorphCardView nextLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it supplies references already checked for null.
   */
  private DialogSimSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertImv,
      @NonNull Button bindCardBtn, @NonNull Button myselfCardBtn,
      @NonNull NeumorphCardView nexLayout, @NonNull NeumorphCardView nextLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.alertImv = alertImv;
    this.bindCardBtn = bindCardBtn;
    this.myselfCardBtn = myselfCardBtn;
    this.nexLayout = nexLayout;
    this.nextLayout = nextLayout;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view as the layout root; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_sim_select, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child: if bind_card_btn is absent, the later ids are never checked
   * and the message names bind_card_btn.
   */
  @NonNull
  public static DialogSimSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.alert_imv;
      ImageView alertImv = ViewBindings.findChildViewById(rootView, id);
      if (alertImv == null) {
        break missingId;
      }

      id = R.id.bind_card_btn;
      Button bindCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindCardBtn == null) {
        break missingId;
      }

      // The layout id has a double underscore while the field name does not; renaming the id in
      // the layout also means changing this reference.
      id = R.id.myself_card__btn;
      Button myselfCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (myselfCardBtn == null) {
        break missingId;
      }

      id = R.id.nex_layout;
      NeumorphCardView nexLayout = ViewBindings.findChildViewById(rootView, id);
      if (nexLayout == null) {
        break missingId;
      }

      id = R.id.next_layout;
      NeumorphCardView nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; the cast needs the root to be a LinearLayout.
      return new DialogSimSelectBinding((LinearLayout) rootView, alertImv, bindCardBtn,
          myselfCardBtn, nexLayout, nextLayout, tvAddress, tvTime, tvTitle);
    }
    // The id left from the last assignment is the failed one, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
