/*
 * Binds the activity_sos_data_location layout, whose RelativeLayout root holds a warn-level
 * LinearLayout, an AMap MapView and two TextViews for address and content. inflate builds the tree
 * detached, adds it to a parent if asked, then hands it to bind. bind resolves each required child
 * by id and either returns a holder with all four references non-null or throws, naming the first
 * missing id.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.tordarex.watch.aqgs2.R;

public final class ActivitySosDataLocationBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which is typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout labelWarnLevelLayout;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView sosDataAddressTv;

  @NonNull
  public final TextView sosDataContentTv;

  private ActivitySosDataLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout labelWarnLevelLayout, @NonNull MapView map,
      @NonNull TextView sosDataAddressTv, @NonNull TextView sosDataContentTv) {
    this.rootView = rootView;
    this.labelWarnLevelLayout = labelWarnLevelLayout;
    this.map = map;
    this.sosDataAddressTv = sosDataAddressTv;
    this.sosDataContentTv = sosDataContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosDataLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosDataLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards makes root the layout's own root, not
    // the parent, so the RelativeLayout cast in bind holds. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_sos_data_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosDataLocationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error message.
    int id;
    // Children are checked in the order below, and the first null stops the search with id left on
    // that view; a layout missing both map and sos_data_address_tv reports map.
    missingId: {
      id = R.id.label_warn_level_layout;
      LinearLayout labelWarnLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelWarnLevelLayout == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.sos_data_address_tv;
      TextView sosDataAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (sosDataAddressTv == null) {
        break missingId;
      }

      id = R.id.sos_data_content_tv;
      TextView sosDataContentTv = ViewBindings.findChildViewById(rootView, id);
      if (sosDataContentTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind fits only
      // the root of this layout.
      return new ActivitySosDataLocationBinding((RelativeLayout) rootView, labelWarnLevelLayout,
          map, sosDataAddressTv, sosDataContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
