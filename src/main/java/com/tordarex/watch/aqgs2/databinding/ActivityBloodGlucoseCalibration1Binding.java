/*
 * Holds typed references to the views of a calibration step screen: a title bar binding, a scroll
 * view, a paired yes and no choice each with its own image, and a next control. inflate builds the
 * tree from R.layout.activity_blood_glucose_calibration_1 and passes it to bind. bind checks seven
 * entries in a fixed order and throws on the first one missing, so a built instance never holds a
 * null view.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityBloodGlucoseCalibration1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding headerBar;

  /**
   * Uses the same R.id.next_layout as the calibrating screen's binding, but is typed
   * NeumorphCardView here, since each layout declares its own view under that id.
   */
  @NonNull
  public final NeumorphCardView nextLayout;

  @NonNull
  public final ImageView noImv;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView yesImv;

  @NonNull
  public final LinearLayout yesLayout;

  /**
   * Private, so instances come only from bind or inflate, which null-check every argument first.
   */
  private ActivityBloodGlucoseCalibration1Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding headerBar, @NonNull NeumorphCardView nextLayout,
      @NonNull ImageView noImv, @NonNull LinearLayout noLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageView yesImv, @NonNull LinearLayout yesLayout) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.nextLayout = nextLayout;
    this.noImv = noImv;
    this.noLayout = noLayout;
    this.scrollView = scrollView;
    this.yesImv = yesImv;
    this.yesLayout = yesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseCalibration1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseCalibration1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens just below, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_glucose_calibration_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseCalibration1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_bar;
      // Found as a plain View and wrapped just below, so callers reach the title bar's views
      // through headerBar.
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_headerBar = LayoutTitleBarBinding.bind(headerBar);

      // Order matters for the message: with both no_imv and yes_layout missing, the exception
      // names no_imv.
      id = R.id.next_layout;
      NeumorphCardView nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.no_imv;
      ImageView noImv = ViewBindings.findChildViewById(rootView, id);
      if (noImv == null) {
        break missingId;
      }

      id = R.id.no_layout;
      LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.yes_imv;
      ImageView yesImv = ViewBindings.findChildViewById(rootView, id);
      if (yesImv == null) {
        break missingId;
      }

      id = R.id.yes_layout;
      LinearLayout yesLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or ClassCastException is
      // thrown here.
      return new ActivityBloodGlucoseCalibration1Binding((LinearLayout) rootView, binding_headerBar,
          nextLayout, noImv, noLayout, scrollView, yesImv, yesLayout);
    }
    // id still holds the id of the view not found, for example com.tordarex.watch.aqgs2:id/yes_imv
    // when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
