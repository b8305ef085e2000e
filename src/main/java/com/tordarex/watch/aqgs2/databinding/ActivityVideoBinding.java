/*
 * Wraps the inflated video-call screen so callers reach its controls and video containers as typed
 * fields instead of repeated lookups. The inflate overloads build the tree and then call bind,
 * which searches for nine required child views in a fixed order and throws on the first one
 * absent. The last field is not searched for at all: bind reuses the root itself for it. All
 * fields are final and set once in the private constructor.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUIRadiusImageView;
import com.tordarex.watch.aqgs2.R;

/**
 * ActivityVideoBinding：xml布局文件对应的ViewBinding类
 * 1.用于获取真实控件View实例
 * 2.注：
 *  该类对应布局文件 activity_video.xml
 * getRoot()会返回xml的根View，这里就是ConstraintLayout
 */
public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Holds the same object as videoMain, because bind passes its one root view into both
   * constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flSmallVideo;

  @NonNull
  public final QMUIRadiusImageView icMeetingEnd;

  @NonNull
  public final QMUIRadiusImageView icMeetingSpeakerOff;

  @NonNull
  public final QMUIRadiusImageView icMeetingSpeakerOn;

  @NonNull
  public final QMUIRadiusImageView icMeetingSwitch;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llLocalVideo;

  @NonNull
  public final ConstraintLayout operationView;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final ConstraintLayout videoMain;

  /**
   * Parameters must arrive in the exact order bind passes them; several share a type, so swapping
   * two of them would still compile but bind the wrong views.
   */
  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flSmallVideo, @NonNull QMUIRadiusImageView icMeetingEnd,
      @NonNull QMUIRadiusImageView icMeetingSpeakerOff,
      @NonNull QMUIRadiusImageView icMeetingSpeakerOn,
      @NonNull QMUIRadiusImageView icMeetingSwitch, @NonNull LinearLayout llControl,
      @NonNull LinearLayout llLocalVideo, @NonNull ConstraintLayout operationView,
      @NonNull TextView tvRoom, @NonNull ConstraintLayout videoMain) {
    this.rootView = rootView;
    this.flSmallVideo = flSmallVideo;
    this.icMeetingEnd = icMeetingEnd;
    this.icMeetingSpeakerOff = icMeetingSpeakerOff;
    this.icMeetingSpeakerOn = icMeetingSpeakerOn;
    this.icMeetingSwitch = icMeetingSwitch;
    this.llControl = llControl;
    this.llLocalVideo = llLocalVideo;
    this.operationView = operationView;
    this.tvRoom = tvRoom;
    this.videoMain = videoMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built for the root from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a parent, when given, only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the first view that was not
    // found under the root.
    missingId: {
      id = R.id.fl_small_video;
      LinearLayout flSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (flSmallVideo == null) {
        break missingId;
      }

      id = R.id.ic_meeting_end;
      QMUIRadiusImageView icMeetingEnd = ViewBindings.findChildViewById(rootView, id);
      if (icMeetingEnd == null) {
        break missingId;
      }

      // The speaker-off and speaker-on images are looked up separately, and both must be present
      // for bind to succeed.
      id = R.id.ic_meeting_speaker_off;
      QMUIRadiusImageView icMeetingSpeakerOff = ViewBindings.findChildViewById(rootView, id);
      if (icMeetingSpeakerOff == null) {
        break missingId;
      }

      id = R.id.ic_meeting_speaker_on;
      QMUIRadiusImageView icMeetingSpeakerOn = ViewBindings.findChildViewById(rootView, id);
      if (icMeetingSpeakerOn == null) {
        break missingId;
      }

      id = R.id.ic_meeting_switch;
      QMUIRadiusImageView icMeetingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (icMeetingSwitch == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      // The id keeps its mixed case, ll_local_Video; the R.id constant mirrors the id exactly as
      // declared in the layout.
      id = R.id.ll_local_Video;
      LinearLayout llLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (llLocalVideo == null) {
        break missingId;
      }

      id = R.id.operation_view;
      ConstraintLayout operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      // videoMain is the root layout itself
      ConstraintLayout videoMain = (ConstraintLayout) rootView;

      // The root is passed both as the root and as videoMain, so getRoot() and videoMain return
      // the same ConstraintLayout; because videoMain has no lookup of its own, it can never be the
      // view reported as missing. The cast throws a ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityVideoBinding((ConstraintLayout) rootView, flSmallVideo, icMeetingEnd,
          icMeetingSpeakerOff, icMeetingSpeakerOn, icMeetingSwitch, llControl, llLocalVideo,
          operationView, tvRoom, videoMain);
    }
    // Only reached after a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
