/*
 * Binds the select-SIM-card layout: three buttons and an included title bar. The title bar is
 * exposed as its own LayoutTitleBarBinding rather than as a raw view. inflate leads to bind, which
 * finds each child in a fixed order, wraps the title bar, and throws on the first missing id.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivitySelectSimCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bindCardBtn;

  @NonNull
  public final Button gotoBuyBtn;

  /**
   * Holds the nested binding built from the head_bar view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final Button myselfCardBtn;

  private ActivitySelectSimCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button bindCardBtn, @NonNull Button gotoBuyBtn, @NonNull LayoutTitleBarBinding headBar,
      @NonNull Button myselfCardBtn) {
    this.rootView = rootView;
    this.bindCardBtn = bindCardBtn;
    this.gotoBuyBtn = gotoBuyBtn;
    this.headBar = headBar;
    this.myselfCardBtn = myselfCardBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSimCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSimCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below and never by the inflater, so an attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_sim_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSimCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bind_card_btn;
      Button bindCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindCardBtn == null) {
        break missingId;
      }

      id = R.id.goto_buy_btn;
      Button gotoBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoBuyBtn == null) {
        break missingId;
      }

      id = R.id.head_bar;
      // head_bar is fetched as a plain View because it is only passed on to
      // LayoutTitleBarBinding.bind to build the nested binding.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // This runs before myself_card__btn is checked, so the nested bind happens even if that
      // later lookup then fails.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.myself_card__btn;
      Button myselfCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (myselfCardBtn == null) {
        break missingId;
      }

      return new ActivitySelectSimCardBinding((LinearLayout) rootView, bindCardBtn, gotoBuyBtn,
          binding_headBar, myselfCardBtn);
    }
    // id still holds the failing identifier here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
