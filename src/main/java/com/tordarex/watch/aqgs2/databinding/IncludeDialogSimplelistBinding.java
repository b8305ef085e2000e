/*
 * Binds a LinearLayout root holding one required list view, dialogSimplelistList. The inflate
 * overloads build the tree from the layout resource and pass it to bind. bind either returns an
 * instance with the list non-null or throws an exception naming the missing ID.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class IncludeDialogSimplelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dialogSimplelistList;

  private IncludeDialogSimplelistBinding(@NonNull LinearLayout rootView,
      @NonNull ListView dialogSimplelistList) {
    this.rootView = rootView;
    this.dialogSimplelistList = dialogSimplelistList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogSimplelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogSimplelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_dialog_simplelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogSimplelistBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A missing dialog_simplelist_list throws NullPointerException, and a root that is not a
    // LinearLayout throws ClassCastException.
    missingId: {
      id = R.id.dialog_simplelist_list;
      ListView dialogSimplelistList = ViewBindings.findChildViewById(rootView, id);
      if (dialogSimplelistList == null) {
        break missingId;
      }

      return new IncludeDialogSimplelistBinding((LinearLayout) rootView, dialogSimplelistList);
    }
    // Reached only through the break, so the message always names dialog_simplelist_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
