/*
 * Binds the activity_select_call_type layout, exposing two LinearLayout children, one for video
 * and one for voice, beneath a LinearLayout root. inflate creates the tree and passes it to bind.
 * bind finds both children by ID and returns a binding, or throws a NullPointerException with the
 * resource name of whichever is missing first.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivitySelectCallTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the root's LinearLayout type, but bind searches only the root's descendants, so this
   * field is never the root itself.
   */
  @NonNull
  public final LinearLayout videoCallLayout;

  @NonNull
  public final LinearLayout voiceCallLayout;

  /**
   * Private, so an instance can only come from inflate or bind.
   */
  private ActivitySelectCallTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoCallLayout, @NonNull LinearLayout voiceCallLayout) {
    this.rootView = rootView;
    this.videoCallLayout = videoCallLayout;
    this.voiceCallLayout = voiceCallLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCallTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCallTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false; when attaching is requested, the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_call_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCallTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // video_call_layout is checked first, so if both IDs are absent the video ID is the one
      // reported.
      id = R.id.video_call_layout;
      LinearLayout videoCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCallLayout == null) {
        break missingId;
      }

      id = R.id.voice_call_layout;
      LinearLayout voiceCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallLayout == null) {
        break missingId;
      }

      return new ActivitySelectCallTypeBinding((LinearLayout) rootView, videoCallLayout,
          voiceCallLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
