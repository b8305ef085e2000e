/*
 * Wraps the monitor range settings screen's layout and hands back typed references to its title
 * bar, range row and range text, so callers avoid repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves each child once and fails at the first
 * missing id, so a returned object is immutable and none of its fields is null.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityMonitorRangSettingsU1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final LinearLayout monitorRangLayout;

  @NonNull
  public final TextView monitorRangTv;

  private ActivityMonitorRangSettingsU1Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding headBar, @NonNull LinearLayout monitorRangLayout,
      @NonNull TextView monitorRangTv) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.monitorRangLayout = monitorRangLayout;
    this.monitorRangTv = monitorRangTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorRangSettingsU1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorRangSettingsU1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params while the inflater
    // still returns the inflated root, which is what bind must receive; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_monitor_rang_settings_u1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorRangSettingsU1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The title bar is a nested layout with its own binding, so that nested bind can throw for
      // its own missing children before the range views are checked.
      LayoutTitleBarBinding binding$headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.monitor_rang_layout;
      LinearLayout monitorRangLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorRangLayout == null) {
        break missingId;
      }

      id = R.id.monitor_rang_tv;
      TextView monitorRangTv = ViewBindings.findChildViewById(rootView, id);
      if (monitorRangTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMonitorRangSettingsU1Binding((LinearLayout) rootView, binding$headBar,
          monitorRangLayout, monitorRangTv);
    }
    // id still holds the failed lookup, so a missing monitor_rang_tv gives a message ending in
    // ":id/monitor_rang_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
