/*
 * Wraps the views of the item_ambient_recording layout: a LinearLayout root holding a plain View
 * (bottom_line), two text views and a NeumorphFloatingActionButton. Callers get an instance from
 * either inflate overload, which create the view tree and pass it to bind, or they call bind
 * directly on a tree they already have. bind resolves each child by id and hands them all to the
 * private constructor, so a returned binding always has every field set.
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

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemAmbientRecordingBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final NeumorphFloatingActionButton playBtn;

  @NonNull
  public final TextView timeTv;

  private ItemAmbientRecordingBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView nameTv, @NonNull NeumorphFloatingActionButton playBtn,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.nameTv = nameTv;
    this.playBtn = playBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmbientRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the inflater returns the layout's own root, which
   * bind needs, while parent still supplies layout params. When attachToParent is true the root is
   * then added to parent by hand, so parent must be non-null in that case or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemAmbientRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ambient_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmbientRecordingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.play_btn;
      NeumorphFloatingActionButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemAmbientRecordingBinding((LinearLayout) rootView, bottomLine, nameTv, playBtn,
          timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
