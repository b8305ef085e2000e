/*
 * Binds the my-package screen: a title bar and an empty-state block, each reached through its own
 * nested binding, plus a buy button, package name, price and price-tips text, a list and its
 * refresh container. Callers go through inflate or bind. bind finds each nested layout's container
 * view and binds it in turn, then looks up the plain views. It builds the immutable holder only
 * when all eight are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyNowBtn;

  @NonNull
  public final IncludeLoadEmptyBinding emptyInclude;

  @NonNull
  public final LayoutTitleBarBinding headerBar;

  @NonNull
  public final TextView packageNameTv;

  @NonNull
  public final TextView priceTipsTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes the nested bindings rather than their root views, so callers reach the nested layouts'
   * children through emptyInclude and headerBar.
   */
  private ActivityMyPackageBinding(@NonNull LinearLayout rootView, @NonNull Button buyNowBtn,
      @NonNull IncludeLoadEmptyBinding emptyInclude, @NonNull LayoutTitleBarBinding headerBar,
      @NonNull TextView packageNameTv, @NonNull TextView priceTipsTv, @NonNull TextView priceTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.buyNowBtn = buyNowBtn;
    this.emptyInclude = emptyInclude;
    this.headerBar = headerBar;
    this.packageNameTv = packageNameTv;
    this.priceTipsTv = priceTipsTv;
    this.priceTv = priceTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPackageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buy_now_btn;
      Button buyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = R.id.empty_include;
      // Nested layouts are looked up as plain View, since only the nested binding's bind needs a
      // concrete type.
      View emptyInclude = ViewBindings.findChildViewById(rootView, id);
      if (emptyInclude == null) {
        break missingId;
      }
      // Binding right after the lookup means a missing view inside the empty-state layout throws
      // from IncludeLoadEmptyBinding.bind before header_bar or any later id is checked.
      IncludeLoadEmptyBinding binding$emptyInclude = IncludeLoadEmptyBinding.bind(emptyInclude);

      id = R.id.header_bar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // The id here is header_bar, while the order list screen's title bar uses head_bar; each
      // field name follows its own layout's id.
      LayoutTitleBarBinding binding$headerBar = LayoutTitleBarBinding.bind(headerBar);

      id = R.id.package_name_tv;
      TextView packageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (packageNameTv == null) {
        break missingId;
      }

      id = R.id.price_tips_tv;
      TextView priceTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTipsTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast requires activity_my_package to have a LinearLayout at its top, otherwise
      // ClassCastException is thrown.
      return new ActivityMyPackageBinding((LinearLayout) rootView, buyNowBtn,
          binding$emptyInclude, binding$headerBar, packageNameTv, priceTipsTv, priceTv,
          recyclerView, refreshLayout);
    }
    // For example, a missing price_tv is reported as ":id/price_tv" even if recycler_view is also
    // absent, since price_tv is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
