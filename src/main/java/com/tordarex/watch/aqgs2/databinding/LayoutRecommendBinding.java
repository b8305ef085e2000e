/*
 * Binds the recommend layout: a NeumorphCardView root holding an ImageView and two TextViews. bind
 * looks up the image, then the time text, then the title text, and throws an exception naming the
 * first ID it cannot find. The root also appears as the recommendLayout field, so callers can
 * reach it by name or through getRoot.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class LayoutRecommendBinding implements ViewBinding {
  @NonNull
  private final NeumorphCardView rootView;

  @NonNull
  public final ImageView recommendImv;

  /**
   * This is the root card cast in bind, not a separate child, so it and getRoot refer to one
   * object.
   */
  @NonNull
  public final NeumorphCardView recommendLayout;

  @NonNull
  public final TextView recommendTimeTv;

  @NonNull
  public final TextView recommendTitleTv;

  private LayoutRecommendBinding(@NonNull NeumorphCardView rootView,
      @NonNull ImageView recommendImv, @NonNull NeumorphCardView recommendLayout,
      @NonNull TextView recommendTimeTv, @NonNull TextView recommendTitleTv) {
    this.rootView = rootView;
    this.recommendImv = recommendImv;
    this.recommendLayout = recommendLayout;
    this.recommendTimeTv = recommendTimeTv;
    this.recommendTitleTv = recommendTitleTv;
  }

  @Override
  @NonNull
  public NeumorphCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card root because attachToRoot is false. Attachment to parent
    // happens afterwards only when requested.
    View root = inflater.inflate(R.layout.layout_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the ID whose lookup returned null. The throw below
    // reports it.
    missingId: {
      id = R.id.recommend_imv;
      ImageView recommendImv = ViewBindings.findChildViewById(rootView, id);
      if (recommendImv == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing recommend_imv is reported before the root type
      // is checked. With the image present, a non-card root throws ClassCastException before the
      // time and title views are checked.
      NeumorphCardView recommendLayout = (NeumorphCardView) rootView;

      id = R.id.recommend_time_tv;
      TextView recommendTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTimeTv == null) {
        break missingId;
      }

      // The title view is looked up last, so it is named only when both the image and time views
      // were found.
      id = R.id.recommend_title_tv;
      TextView recommendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleTv == null) {
        break missingId;
      }

      return new LayoutRecommendBinding((NeumorphCardView) rootView, recommendImv, recommendLayout,
          recommendTimeTv, recommendTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
