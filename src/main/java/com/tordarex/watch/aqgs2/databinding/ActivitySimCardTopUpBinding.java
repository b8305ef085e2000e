/*
 * Binds the SIM top-up layout. inflate builds R.layout.activity_sim_card_top_up, and bind looks up
 * five children in declaration order: a Button, a NeumorphCardView, two TextViews and a
 * LinearLayout. It then passes them, with the root, to the constructor. Any absent child stops
 * binding with an exception naming it, so an instance holds all five views.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivitySimCardTopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final Button backBtn;

  @Nullable
  public final NeumorphCardView backCardview;

  @Nullable
  public final TextView contentTv;

  /**
   * Typed as TextView, so the element under search_btn may be any TextView subclass, Button
   * included.
   */
  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final LinearLayout topUpLayout;

  private ActivitySimCardTopUpBinding(@NonNull LinearLayout rootView, @Nullable Button backBtn,
      @Nullable NeumorphCardView backCardview, @Nullable TextView contentTv,
      @NonNull TextView searchBtn, @NonNull LinearLayout topUpLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backCardview = backCardview;
    this.contentTv = contentTv;
    this.searchBtn = searchBtn;
    this.topUpLayout = topUpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimCardTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimCardTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sim_card_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimCardTopUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The step order decides the reported id. For example, if both content_tv and top_up_layout
    // are missing, the block stops at content_tv and only that name reaches the message.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_cardview;
      NeumorphCardView backCardview = ViewBindings.findChildViewById(rootView, id);
      if (backCardview == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.top_up_layout;
      LinearLayout topUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySimCardTopUpBinding((LinearLayout) rootView, backBtn, backCardview,
          contentTv, searchBtn, topUpLayout);
    }
    // getResourceName converts the failed numeric id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
