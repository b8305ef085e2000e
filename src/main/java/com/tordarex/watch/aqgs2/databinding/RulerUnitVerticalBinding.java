/*
 * Binds one vertical ruler unit, a RelativeLayout whose only tracked child is the number TextView.
 * Its inflate and bind steps match the horizontal unit, but it reads the vertical layout resource.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class RulerUnitVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rulerNum;

  private RulerUnitVerticalBinding(@NonNull RelativeLayout rootView, @NonNull TextView rulerNum) {
    this.rootView = rootView;
    this.rulerNum = rulerNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulerUnitVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates a detached view with no parent layout params, leaving the
    // caller to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulerUnitVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ruler_unit_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulerUnitVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ruler_num;
      TextView rulerNum = ViewBindings.findChildViewById(rootView, id);
      if (rulerNum == null) {
        break missingId;
      }

      return new RulerUnitVerticalBinding((RelativeLayout) rootView, rulerNum);
    }
    // Turns the numeric ID into its resource name, in package:id/name form, so the exception
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
