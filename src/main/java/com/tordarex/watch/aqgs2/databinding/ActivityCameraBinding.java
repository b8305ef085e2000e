/*
 * Binds the camera screen. Either inflate overload builds R.layout.activity_camera and passes its
 * root to bind, which finds the preview container, the cancel, capture and switch-camera layouts
 * and the capture image, then wraps them together with the LinearLayout root. The lookups run in a
 * fixed order and the first absent one ends binding with a NullPointerException naming that id, so
 * a returned binding has no null field.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUIRadiusImageView;
import com.tordarex.watch.aqgs2.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cameraPreviewLayout;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout captureLayout;

  @NonNull
  public final QMUIRadiusImageView capturePhotoImv;

  @NonNull
  public final LinearLayout switchCameraLayout;

  /**
   * Only bind calls this, after each of the five lookups has succeeded.
   */
  private ActivityCameraBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cameraPreviewLayout, @NonNull LinearLayout cancelLayout,
      @NonNull LinearLayout captureLayout, @NonNull QMUIRadiusImageView capturePhotoImv,
      @NonNull LinearLayout switchCameraLayout) {
    this.rootView = rootView;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.cancelLayout = cancelLayout;
    this.captureLayout = captureLayout;
    this.capturePhotoImv = capturePhotoImv;
    this.switchCameraLayout = switchCameraLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout params, but the inflater does not
    // attach it. When attachToParent is true the code adds it itself, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view; id then names that view.
    int id;
    missingId: {
      // The ids use the layout's underscore names while the fields use camel case, so a missing
      // preview container is reported as camera_preview_layout, not as cameraPreviewLayout.
      id = R.id.camera_preview_layout;
      FrameLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.capture_layout;
      LinearLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.capture_photo_imv;
      QMUIRadiusImageView capturePhotoImv = ViewBindings.findChildViewById(rootView, id);
      if (capturePhotoImv == null) {
        break missingId;
      }

      id = R.id.switch_camera_layout;
      LinearLayout switchCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
      // all five children were found.
      return new ActivityCameraBinding((LinearLayout) rootView, cameraPreviewLayout, cancelLayout,
          captureLayout, capturePhotoImv, switchCameraLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
