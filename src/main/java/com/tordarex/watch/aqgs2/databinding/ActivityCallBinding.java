/*
 * Holds typed references to the call screen's views so callers need not look each one up by id. An
 * instance comes from either inflate overload, which inflates R.layout.activity_call and hands the
 * root to bind, or from bind called on a root that is already inflated. bind resolves nineteen
 * child views in a fixed order and throws at the first one that is absent, so a binding that
 * exists has every field set. The binding shares its view objects with the hierarchy it was bound
 * to and keeps no other state.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Every view reference is final and is assigned once in the private constructor, so a binding
 * stays tied to the one hierarchy it was created from; binding another hierarchy means calling
 * bind or inflate again.
 */
public final class ActivityCallBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). It is typed ConstraintLayout because bind casts the root to
   * that class, and the cast fails with ClassCastException if the layout's top element is anything
   * else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clControlPanel;

  @NonNull
  public final FrameLayout flVideoPanel;

  @NonNull
  public final QMUIRadiusImageView icSwitchCamera;

  @NonNull
  public final QMUIRadiusImageView ivAudioMute;

  @NonNull
  public final QMUIRadiusImageView ivAudioSpeaker;

  @NonNull
  public final QMUIRadiusImageView ivAudioUnMute;

  @NonNull
  public final QMUIRadiusImageView ivAudioUnSpeaker;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivNetState;

  @NonNull
  public final QMUIRadiusImageView ivVideoMute;

  @NonNull
  public final QMUIRadiusImageView ivVideoSpeaker;

  @NonNull
  public final QMUIRadiusImageView ivVideoUnMute;

  @NonNull
  public final QMUIRadiusImageView ivVideoUnSpeaker;

  @NonNull
  public final LinearLayout llAudioIn;

  @NonNull
  public final LinearLayout llAudioIncoming;

  @NonNull
  public final LinearLayout llVideoIn;

  @NonNull
  public final LinearLayout llVideoIncoming;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private, so bind is the only way in; it calls this right after every lookup has returned a
   * non-null view, passing the arguments in lookup order.
   */
  private ActivityCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clControlPanel, @NonNull FrameLayout flVideoPanel,
      @NonNull QMUIRadiusImageView icSwitchCamera, @NonNull QMUIRadiusImageView ivAudioMute,
      @NonNull QMUIRadiusImageView ivAudioSpeaker, @NonNull QMUIRadiusImageView ivAudioUnMute,
      @NonNull QMUIRadiusImageView ivAudioUnSpeaker, @NonNull ImageView ivHead,
      @NonNull ImageView ivNetState, @NonNull QMUIRadiusImageView ivVideoMute,
      @NonNull QMUIRadiusImageView ivVideoSpeaker, @NonNull QMUIRadiusImageView ivVideoUnMute,
      @NonNull QMUIRadiusImageView ivVideoUnSpeaker, @NonNull LinearLayout llAudioIn,
      @NonNull LinearLayout llAudioIncoming, @NonNull LinearLayout llVideoIn,
      @NonNull LinearLayout llVideoIncoming, @NonNull TextView tvDisplayName,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.clControlPanel = clControlPanel;
    this.flVideoPanel = flVideoPanel;
    this.icSwitchCamera = icSwitchCamera;
    this.ivAudioMute = ivAudioMute;
    this.ivAudioSpeaker = ivAudioSpeaker;
    this.ivAudioUnMute = ivAudioUnMute;
    this.ivAudioUnSpeaker = ivAudioUnSpeaker;
    this.ivHead = ivHead;
    this.ivNetState = ivNetState;
    this.ivVideoMute = ivVideoMute;
    this.ivVideoSpeaker = ivVideoSpeaker;
    this.ivVideoUnMute = ivVideoUnMute;
    this.ivVideoUnSpeaker = ivVideoUnSpeaker;
    this.llAudioIn = llAudioIn;
    this.llAudioIncoming = llAudioIncoming;
    this.llVideoIn = llVideoIn;
    this.llVideoIncoming = llVideoIncoming;
    this.tvDisplayName = tvDisplayName;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent and the caller
    // must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it; attachment, when asked for, happens on the next line. If
    // attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view; id then names that view.
    int id;
    // The labelled block is the only path to the constructor; any break out of it falls through to
    // the throw below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.clControlPanel;
      // findChildViewById searches the views beneath rootView and returns null instead of throwing
      // when the id is absent, which is why a null test is the only failure check needed.
      ConstraintLayout clControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (clControlPanel == null) {
        break missingId;
      }

      id = R.id.flVideoPanel;
      FrameLayout flVideoPanel = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPanel == null) {
        break missingId;
      }

      id = R.id.icSwitchCamera;
      QMUIRadiusImageView icSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (icSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivAudioMute;
      QMUIRadiusImageView ivAudioMute = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioMute == null) {
        break missingId;
      }

      id = R.id.ivAudioSpeaker;
      QMUIRadiusImageView ivAudioSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioSpeaker == null) {
        break missingId;
      }

      id = R.id.ivAudioUnMute;
      QMUIRadiusImageView ivAudioUnMute = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioUnMute == null) {
        break missingId;
      }

      id = R.id.ivAudioUnSpeaker;
      QMUIRadiusImageView ivAudioUnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioUnSpeaker == null) {
        break missingId;
      }

      // Order decides which id is reported: if both ivHead and tvInfo were absent, the break here
      // fires first and the message names ivHead.
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivNetState;
      ImageView ivNetState = ViewBindings.findChildViewById(rootView, id);
      if (ivNetState == null) {
        break missingId;
      }

      id = R.id.ivVideoMute;
      QMUIRadiusImageView ivVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMute == null) {
        break missingId;
      }

      id = R.id.ivVideoSpeaker;
      QMUIRadiusImageView ivVideoSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSpeaker == null) {
        break missingId;
      }

      id = R.id.ivVideoUnMute;
      QMUIRadiusImageView ivVideoUnMute = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoUnMute == null) {
        break missingId;
      }

      id = R.id.ivVideoUnSpeaker;
      QMUIRadiusImageView ivVideoUnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoUnSpeaker == null) {
        break missingId;
      }

      id = R.id.llAudioIn;
      LinearLayout llAudioIn = ViewBindings.findChildViewById(rootView, id);
      if (llAudioIn == null) {
        break missingId;
      }

      id = R.id.llAudioIncoming;
      LinearLayout llAudioIncoming = ViewBindings.findChildViewById(rootView, id);
      if (llAudioIncoming == null) {
        break missingId;
      }

      id = R.id.llVideoIn;
      LinearLayout llVideoIn = ViewBindings.findChildViewById(rootView, id);
      if (llVideoIn == null) {
        break missingId;
      }

      id = R.id.llVideoIncoming;
      LinearLayout llVideoIncoming = ViewBindings.findChildViewById(rootView, id);
      if (llVideoIncoming == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast of rootView is unchecked, so
      // a root of another class throws ClassCastException instead of the missing-view error.
      return new ActivityCallBinding((ConstraintLayout) rootView, clControlPanel, flVideoPanel,
          icSwitchCamera, ivAudioMute, ivAudioSpeaker, ivAudioUnMute, ivAudioUnSpeaker, ivHead,
          ivNetState, ivVideoMute, ivVideoSpeaker, ivVideoUnMute, ivVideoUnSpeaker, llAudioIn,
          llAudioIncoming, llVideoIn, llVideoIncoming, tvDisplayName, tvInfo);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing
    // ivNetState gives a message ending in id/ivNetState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
