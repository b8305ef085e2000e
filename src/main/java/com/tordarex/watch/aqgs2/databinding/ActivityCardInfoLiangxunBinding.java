/*
 * Binds the card info screen laid out in R.layout.activity_card_info_liangxun. inflate builds the
 * hierarchy, and bind looks up seventeen views beneath the LinearLayout root in a fixed order and
 * stores them in final fields. One entry, header_bar, is an included layout: its view is wrapped
 * in its own LayoutTitleBarBinding and exposed as that binding rather than as a view. The first
 * absent id ends bind with a NullPointerException carrying that id's resource name, so no
 * half-filled binding is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCardInfoLiangxunBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout activedDateLayout;

  @NonNull
  public final TextView activedStatusTv;

  @NonNull
  public final TextView cardOwnerTv;

  @NonNull
  public final TextView cardStatusTv;

  @NonNull
  public final RecyclerView funcRecyclerView;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  /**
   * Holds the nested binding built from the header_bar view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding headerBar;

  @NonNull
  public final TextView iccidTv;

  @NonNull
  public final ImageView operatorIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final TextView remainFlowTv;

  @NonNull
  public final TextView remainVoiceTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout simCardRecordLayout;

  @NonNull
  public final TextView switchPhoneTv;

  /**
   * Private; bind is the only caller and passes the header as an already built binding.
   */
  private ActivityCardInfoLiangxunBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout activedDateLayout, @NonNull TextView activedStatusTv,
      @NonNull TextView cardOwnerTv, @NonNull TextView cardStatusTv,
      @NonNull RecyclerView funcRecyclerView, @NonNull RecyclerView goodsRecyclerView,
      @NonNull LayoutTitleBarBinding headerBar, @NonNull TextView iccidTv,
      @NonNull ImageView operatorIv, @NonNull TextView phoneTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshTv,
      @NonNull TextView remainFlowTv, @NonNull TextView remainVoiceTv,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout simCardRecordLayout,
      @NonNull TextView switchPhoneTv) {
    this.rootView = rootView;
    this.activedDateLayout = activedDateLayout;
    this.activedStatusTv = activedStatusTv;
    this.cardOwnerTv = cardOwnerTv;
    this.cardStatusTv = cardStatusTv;
    this.funcRecyclerView = funcRecyclerView;
    this.goodsRecyclerView = goodsRecyclerView;
    this.headerBar = headerBar;
    this.iccidTv = iccidTv;
    this.operatorIv = operatorIv;
    this.phoneTv = phoneTv;
    this.refreshLayout = refreshLayout;
    this.refreshTv = refreshTv;
    this.remainFlowTv = remainFlowTv;
    this.remainVoiceTv = remainVoiceTv;
    this.scrollView = scrollView;
    this.simCardRecordLayout = simCardRecordLayout;
    this.switchPhoneTv = switchPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardInfoLiangxunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without parent layout params and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardInfoLiangxunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets its layout params from parent.
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_card_info_liangxun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardInfoLiangxunBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.actived_date_layout;
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so bind fails on this
      // first id, actived_date_layout.
      QMUILinearLayout activedDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (activedDateLayout == null) {
        break missingId;
      }

      id = R.id.actived_status_tv;
      TextView activedStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (activedStatusTv == null) {
        break missingId;
      }

      id = R.id.card_owner_tv;
      TextView cardOwnerTv = ViewBindings.findChildViewById(rootView, id);
      if (cardOwnerTv == null) {
        break missingId;
      }

      id = R.id.card_status_tv;
      TextView cardStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusTv == null) {
        break missingId;
      }

      id = R.id.func_recycler_view;
      RecyclerView funcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funcRecyclerView == null) {
        break missingId;
      }

      id = R.id.goods_recycler_view;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_bar;
      // Looked up as a plain View because only the nested binding needs its type; a null here
      // breaks out like any other lookup.
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // Built right away, before iccid_tv and the later ids are checked, so any exception from the
      // nested bind surfaces ahead of a missing later view in this layout.
      LayoutTitleBarBinding binding_headerBar = LayoutTitleBarBinding.bind(headerBar);

      id = R.id.iccid_tv;
      TextView iccidTv = ViewBindings.findChildViewById(rootView, id);
      if (iccidTv == null) {
        break missingId;
      }

      id = R.id.operator_iv;
      ImageView operatorIv = ViewBindings.findChildViewById(rootView, id);
      if (operatorIv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.remain_flow_tv;
      TextView remainFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (remainFlowTv == null) {
        break missingId;
      }

      id = R.id.remain_voice_tv;
      TextView remainVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (remainVoiceTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sim_card_record_layout;
      LinearLayout simCardRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (simCardRecordLayout == null) {
        break missingId;
      }

      id = R.id.switch_phone_tv;
      TextView switchPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (switchPhoneTv == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of a class other than LinearLayout throws
      // ClassCastException, and only after all seventeen children were found.
      return new ActivityCardInfoLiangxunBinding((LinearLayout) rootView, activedDateLayout,
          activedStatusTv, cardOwnerTv, cardStatusTv, funcRecyclerView, goodsRecyclerView,
          binding_headerBar, iccidTv, operatorIv, phoneTv, refreshLayout, refreshTv, remainFlowTv,
          remainVoiceTv, scrollView, simCardRecordLayout, switchPhoneTv);
    }
    // For example, a layout without switch_phone_tv passes sixteen checks and then reports a name
    // ending in id/switch_phone_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
