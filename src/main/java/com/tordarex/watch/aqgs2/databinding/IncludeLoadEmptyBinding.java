/*
 * Binds include_load_empty, the view shown when a load has no data. bind reuses the root
 * LinearLayout as emptyLayout and finds a single text view by id, so callers can change the
 * message or show and hide the whole block through one object.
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

public final class IncludeLoadEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvLoadEmptyText;

  private IncludeLoadEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView tvLoadEmptyText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.tvLoadEmptyText = tvLoadEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.include_load_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup and throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.tv_load_empty_text;
      // This lookup is the only one that can fail. If it does, the method breaks out with id
      // already set to tv_load_empty_text.
      TextView tvLoadEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadEmptyText == null) {
        break missingId;
      }

      return new IncludeLoadEmptyBinding((LinearLayout) rootView, emptyLayout, tvLoadEmptyText);
    }
    // The numeric id is turned into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
