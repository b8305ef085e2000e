/*
 * Gives typed access to the four child views of the item_room_in_house layout: a divider, edit and
 * delete text views, and the room name. bind resolves each id in turn and throws for the first
 * missing one, so a returned binding always has all four views. Both inflate overloads inflate the
 * layout and hand the root to bind.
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

public final class ItemRoomInHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView roomNameTv;

  private ItemRoomInHouseBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView deleteTv, @NonNull TextView editTv, @NonNull TextView roomNameTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.deleteTv = deleteTv;
    this.editTv = editTv;
    this.roomNameTv = roomNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomInHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomInHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets the parent's layout params
    // but is not yet added. When attachToParent is true, the next lines add it, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_room_in_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomInHouseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // deleteTv and editTv are TextView lookups. If either id points to a view of another class,
      // the generic result fails its cast here.
      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The cast requires the root of the bound view
      // to be a LinearLayout.
      return new ItemRoomInHouseBinding((LinearLayout) rootView, bottomLine, deleteTv, editTv,
          roomNameTv);
    }
    // If edit_tv and room_name_tv are both absent, id is edit_tv here, because lookups stop at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
