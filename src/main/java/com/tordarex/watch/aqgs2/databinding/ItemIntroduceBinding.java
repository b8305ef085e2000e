/*
 * Binds the item_introduce layout, whose root is a RelativeLayout, and exposes one ImageView and
 * two TextViews as final fields. Views come from inflate or from bind on an existing root. bind
 * will not build the object unless all three ids are found under that root.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ItemIntroduceBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other item bindings; getRoot's
   * covariant return keeps that type for callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guidePageBgImv;

  @NonNull
  public final TextView guidePageContentTv;

  @NonNull
  public final TextView guidePageSubTv;

  private ItemIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guidePageBgImv, @NonNull TextView guidePageContentTv,
      @NonNull TextView guidePageSubTv) {
    this.rootView = rootView;
    this.guidePageBgImv = guidePageBgImv;
    this.guidePageContentTv = guidePageContentTv;
    this.guidePageSubTv = guidePageSubTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each null check jump straight to the error path; the last id
    // assigned before the jump is the one reported.
    missingId: {
      id = R.id.guide_page_bg_imv;
      ImageView guidePageBgImv = ViewBindings.findChildViewById(rootView, id);
      if (guidePageBgImv == null) {
        break missingId;
      }

      id = R.id.guide_page_content_tv;
      TextView guidePageContentTv = ViewBindings.findChildViewById(rootView, id);
      if (guidePageContentTv == null) {
        break missingId;
      }

      id = R.id.guide_page_sub_tv;
      TextView guidePageSubTv = ViewBindings.findChildViewById(rootView, id);
      if (guidePageSubTv == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated root really is a RelativeLayout; otherwise it
      // throws ClassCastException.
      return new ItemIntroduceBinding((RelativeLayout) rootView, guidePageBgImv, guidePageContentTv,
          guidePageSubTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
