/*
 * Gives typed access to the views of the fragment_home_ha11_device layout. The inflate methods
 * build the tree from that resource and pass its root to bind. bind finds eleven child views by
 * ID, wraps the two included layouts in their own binding classes and stores everything in final
 * fields. Callers bind once and then read the public fields, which stay tied to that one view
 * tree; getRoot returns the LinearLayout to attach or to return as a fragment's view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphCardView;

public final class FragmentHomeHa11DeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout rather than a view, so that layout's children are
   * reached through its fields.
   */
  @NonNull
  public final LayoutRecommendBinding adInclude;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceStatusIv;

  @NonNull
  public final NeumorphCardView deviceWarmLayout;

  @NonNull
  public final LinearLayout dismissAlertLayout;

  @NonNull
  public final RecyclerView funRecyclerView;

  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final NeumorphCardView mainDeviceLayout;

  @NonNull
  public final TextView promptMessageTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView updateTimeTv;

  /**
   * Private, so instances come only from bind. Several parameters share a type, such as the three
   * TextViews, so swapping arguments in the call would still compile but put views in the wrong
   * fields.
   */
  private FragmentHomeHa11DeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecommendBinding adInclude, @NonNull TextView deviceName,
      @NonNull ImageView deviceStatusIv, @NonNull NeumorphCardView deviceWarmLayout,
      @NonNull LinearLayout dismissAlertLayout, @NonNull RecyclerView funRecyclerView,
      @NonNull LayoutTitleBarBinding headBar, @NonNull NeumorphCardView mainDeviceLayout,
      @NonNull TextView promptMessageTv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.adInclude = adInclude;
    this.deviceName = deviceName;
    this.deviceStatusIv = deviceStatusIv;
    this.deviceWarmLayout = deviceWarmLayout;
    this.dismissAlertLayout = dismissAlertLayout;
    this.funRecyclerView = funRecyclerView;
    this.headBar = headBar;
    this.mainDeviceLayout = mainDeviceLayout;
    this.promptMessageTv = promptMessageTv;
    this.refreshLayout = refreshLayout;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHa11DeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHa11DeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attachToParent is forced to false. The
    // addView below does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_home_ha11_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHa11DeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the first view not found.
      // For example, if only device_name is absent, id is R.id.device_name and the throw below
      // reports it.
      id = R.id.ad_include;
      View adInclude = ViewBindings.findChildViewById(rootView, id);
      if (adInclude == null) {
        break missingId;
      }
      // Binding the included layout checks that layout's own required children, and it can throw
      // before the remaining lookups run.
      LayoutRecommendBinding binding_adInclude = LayoutRecommendBinding.bind(adInclude);

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_status_iv;
      ImageView deviceStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusIv == null) {
        break missingId;
      }

      id = R.id.device_warm_layout;
      NeumorphCardView deviceWarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceWarmLayout == null) {
        break missingId;
      }

      id = R.id.dismiss_alert_layout;
      LinearLayout dismissAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (dismissAlertLayout == null) {
        break missingId;
      }

      id = R.id.fun_recycler_view;
      RecyclerView funRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (funRecyclerView == null) {
        break missingId;
      }

      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.main_device_layout;
      NeumorphCardView mainDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDeviceLayout == null) {
        break missingId;
      }

      id = R.id.prompt_message_tv;
      TextView promptMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (promptMessageTv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout, even after every
      // child was found.
      return new FragmentHomeHa11DeviceBinding((LinearLayout) rootView, binding_adInclude,
          deviceName, deviceStatusIv, deviceWarmLayout, dismissAlertLayout, funRecyclerView,
          binding_headBar, mainDeviceLayout, promptMessageTv, refreshLayout, updateTimeTv);
    }
    // Reached only by a break; getResourceName gives the readable package:type/entry name for the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
