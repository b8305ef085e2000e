/*
 * Gives typed access to a LinearLayout-rooted layout holding a plain View and a TextView, so
 * callers avoid repeated id lookups. Inflation and binding are separate entry points: inflate
 * creates the view tree and then delegates to bind, while bind alone can wrap a view tree the
 * caller already has. bind checks both children before construction and reports the first missing
 * id through a NullPointerException.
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

public final class ItemDialogTextSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView nameTv;

  private ItemDialogTextSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTextSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so layout params come from whichever
    // container the root is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTextSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_text_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTextSelectorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run bottom_line, then name_tv. A null result breaks out at once, so the later
      // lookup is skipped.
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

      return new ItemDialogTextSelectorBinding((LinearLayout) rootView, bottomLine, nameTv);
    }
    // This line is reached only through a break, so id is always the id whose lookup just returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
