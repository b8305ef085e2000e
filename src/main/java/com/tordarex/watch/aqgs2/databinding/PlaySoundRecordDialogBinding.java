/*
 * Binds the sound-record playback dialog layout: a LinearLayout root with the dialogPlayCancleBtn
 * ImageButton, an inner LinearLayout, a state ImageView, a state TextView and a title TextView.
 * Unlike the row bindings, bind casts the root before any lookup and also exposes it as
 * dialogGenericLayoutRoot. It then checks the five children in order and builds the instance
 * through the private constructor, and both inflate overloads end in bind.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class PlaySoundRecordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field refers to the same object as rootView, the layout's root, not to a separate child.
   * It is a public field, while rootView is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout dialogGenericLayoutRoot;

  @NonNull
  public final ImageButton dialogPlayCancleBtn;

  @NonNull
  public final LinearLayout dialogPlayLayout;

  @NonNull
  public final ImageView dialogPlayStateImg;

  @NonNull
  public final TextView dialogPlayStateTv;

  @NonNull
  public final TextView dialogTitleTv;

  private PlaySoundRecordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogGenericLayoutRoot,
      @NonNull ImageButton dialogPlayCancleBtn,
      @NonNull LinearLayout dialogPlayLayout,
      @NonNull ImageView dialogPlayStateImg,
      @NonNull TextView dialogPlayStateTv,
      @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogGenericLayoutRoot = dialogGenericLayoutRoot;
    this.dialogPlayCancleBtn = dialogPlayCancleBtn;
    this.dialogPlayLayout = dialogPlayLayout;
    this.dialogPlayStateImg = dialogPlayStateImg;
    this.dialogPlayStateTv = dialogPlayStateTv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaySoundRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This parentless form is the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaySoundRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the addView below attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.play_sound_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaySoundRecordDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is looked up. No id lookup is needed because this view is the root
      // itself.
      LinearLayout dialogGenericLayoutRoot = (LinearLayout) rootView;

      // The child order is the Cancle button, inner layout, state image, state text, then title,
      // and id keeps the first one missing. For example, with only the title absent, the message
      // names dialog_title_tv.
      id = R.id.dialog_play_cancle_btn;
      ImageButton dialogPlayCancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayCancleBtn == null) {
        break missingId;
      }

      id = R.id.dialog_play_layout;
      LinearLayout dialogPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayLayout == null) {
        break missingId;
      }

      id = R.id.dialog_play_state_img;
      ImageView dialogPlayStateImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayStateImg == null) {
        break missingId;
      }

      id = R.id.dialog_play_state_tv;
      TextView dialogPlayStateTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlayStateTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // rootView is cast again here, but the cast at the top of the block has already succeeded on
      // the same object, so this one cannot fail.
      return new PlaySoundRecordDialogBinding((LinearLayout) rootView, dialogGenericLayoutRoot,
          dialogPlayCancleBtn, dialogPlayLayout, dialogPlayStateImg, dialogPlayStateTv,
          dialogTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
