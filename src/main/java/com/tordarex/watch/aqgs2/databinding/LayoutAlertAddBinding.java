/*
 * Binds layout_alert_add, whose root LinearLayout holds a NeumorphCardView, alertAddLayout, and
 * the alertAddTv label. inflate creates the tree, and bind finds both children by id and wraps
 * them in a holder whose fields never change.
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

import soup.neumorphism.NeumorphCardView;

public final class LayoutAlertAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be a NeumorphCardView; any other type makes the assignment from
   * findChildViewById throw ClassCastException.
   */
  @NonNull
  public final NeumorphCardView alertAddLayout;

  @NonNull
  public final TextView alertAddTv;

  private LayoutAlertAddBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView alertAddLayout, @NonNull TextView alertAddTv) {
    this.rootView = rootView;
    this.alertAddLayout = alertAddLayout;
    this.alertAddTv = alertAddTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to parent afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alert_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_add_layout;
      NeumorphCardView alertAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertAddLayout == null) {
        break missingId;
      }

      id = R.id.alert_add_tv;
      TextView alertAddTv = ViewBindings.findChildViewById(rootView, id);
      if (alertAddTv == null) {
        break missingId;
      }

      return new LayoutAlertAddBinding((LinearLayout) rootView, alertAddLayout, alertAddTv);
    }
    // Reached only by a break; getResourceName turns the int id held at that moment into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
