/*
 * Binds the activity_sim_number_list layout to typed fields, so callers reach its views without
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up
 * fifteen views by id in a fixed order and throws at the first one that is absent. Otherwise it
 * hands all of them, plus the root, to the private constructor. Every field is final, so the set
 * of views is fixed once the object is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds one reference per bound view plus the root; instances come only from bind, so every field
 * is non-null after construction.
 */
public final class ActivitySimNumberListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed through getRoot, and bind requires it to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView ccidTv;

  @NonNull
  public final TextView changeSearchNumberTv;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView listNumTv;

  @NonNull
  public final TextView phoneListNumTv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selectableIv;

  @NonNull
  public final LinearLayout simCardRecordLayout;

  @NonNull
  public final LinearLayout subtitleLayout;

  @NonNull
  public final TextView unselectableTv;

  /**
   * Private so that the only caller is bind, which has already null-checked each argument; the
   * constructor just stores them.
   */
  private ActivitySimNumberListBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull LinearLayout addLayout, @NonNull TextView ccidTv,
      @NonNull TextView changeSearchNumberTv, @NonNull Button deleteBtn,
      @NonNull LinearLayout deleteLayout, @NonNull TextView listNumTv,
      @NonNull TextView phoneListNumTv, @NonNull TextView phoneNumberTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView selectableIv, @NonNull LinearLayout simCardRecordLayout,
      @NonNull LinearLayout subtitleLayout, @NonNull TextView unselectableTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addLayout = addLayout;
    this.ccidTv = ccidTv;
    this.changeSearchNumberTv = changeSearchNumberTv;
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.listNumTv = listNumTv;
    this.phoneListNumTv = phoneListNumTv;
    this.phoneNumberTv = phoneNumberTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectableIv = selectableIv;
    this.simCardRecordLayout = simCardRecordLayout;
    this.subtitleLayout = subtitleLayout;
    this.unselectableTv = unselectableTv;
  }

  /**
   * Returns the same root instance on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it still builds layout params from parent but
    // returns the layout root rather than parent itself; attaching, if asked for, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_sim_number_list, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and direct callers end here, so the same lookups and checks apply however
    // the view tree was created.
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of this layout, a LinearLayout containing all fifteen ids
   * below; each found view must also match its declared type, since the generic lookup result is
   * cast on assignment.
   */
  @NonNull
  public static ActivitySimNumberListBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id for the error message.
    int id;
    // Every failed check jumps past the return to the single throw after the block; the block
    // itself can only be left by that jump or by the return.
    missingId: {
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_layout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.ccid_tv;
      TextView ccidTv = ViewBindings.findChildViewById(rootView, id);
      if (ccidTv == null) {
        break missingId;
      }

      id = R.id.change_search_number_tv;
      TextView changeSearchNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (changeSearchNumberTv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.list_num_tv;
      TextView listNumTv = ViewBindings.findChildViewById(rootView, id);
      if (listNumTv == null) {
        break missingId;
      }

      id = R.id.phone_list_num_tv;
      TextView phoneListNumTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneListNumTv == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      // This layout's list uses the id recyclerView, unlike the recycler_view id used by the other
      // list layouts in this package.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectable_iv;
      ImageView selectableIv = ViewBindings.findChildViewById(rootView, id);
      if (selectableIv == null) {
        break missingId;
      }

      id = R.id.sim_card_record_layout;
      LinearLayout simCardRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (simCardRecordLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_layout;
      LinearLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.unselectable_tv;
      TextView unselectableTv = ViewBindings.findChildViewById(rootView, id);
      if (unselectableTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySimNumberListBinding((LinearLayout) rootView, addBtn, addLayout, ccidTv,
          changeSearchNumberTv, deleteBtn, deleteLayout, listNumTv, phoneListNumTv, phoneNumberTv,
          recyclerView, refreshLayout, selectableIv, simCardRecordLayout, subtitleLayout,
          unselectableTv);
    }
    // id still holds the last id tried, which is the one that was absent, so getResourceName turns
    // it into a readable name in package:type/entry form, for example ending in id/add_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
