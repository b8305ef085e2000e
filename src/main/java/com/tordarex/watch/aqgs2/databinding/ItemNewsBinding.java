/*
 * Gives typed access to the eight child views of the item_news layout. Both inflate overloads end
 * in bind, and a view that is already inflated can be passed to bind directly. bind looks up each
 * id in a fixed order and builds the object only when all of them are found; otherwise it throws.
 * A binding that exists therefore never holds a null view, and its final fields keep the same
 * references for its whole lifetime.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final QMUILinearLayout imageLayout;

  @NonNull
  public final ImageView newsImv;

  @NonNull
  public final TextView newsSourceTv;

  @NonNull
  public final TextView newsTagTv;

  @NonNull
  public final TextView newsTimeTv;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final TextView readCountTv;

  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull QMUILinearLayout imageLayout, @NonNull ImageView newsImv,
      @NonNull TextView newsSourceTv, @NonNull TextView newsTagTv, @NonNull TextView newsTimeTv,
      @NonNull TextView newsTitleTv, @NonNull TextView readCountTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imageLayout = imageLayout;
    this.newsImv = newsImv;
    this.newsSourceTv = newsSourceTv;
    this.newsTagTv = newsTagTv;
    this.newsTimeTv = newsTimeTv;
    this.newsTitleTv = newsTitleTv;
    this.readCountTv = readCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attach is forced to false. If the
    // inflater did the attaching, it would return the parent, and bind would then search the wrong
    // root.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.image_layout;
      QMUILinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.news_imv;
      ImageView newsImv = ViewBindings.findChildViewById(rootView, id);
      if (newsImv == null) {
        break missingId;
      }

      id = R.id.news_source_tv;
      TextView newsSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (newsSourceTv == null) {
        break missingId;
      }

      id = R.id.news_tag_tv;
      TextView newsTagTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTagTv == null) {
        break missingId;
      }

      id = R.id.news_time_tv;
      TextView newsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTimeTv == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.read_count_tv;
      TextView readCountTv = ViewBindings.findChildViewById(rootView, id);
      if (readCountTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the inflated root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemNewsBinding((LinearLayout) rootView, bottomLine, imageLayout, newsImv,
          newsSourceTv, newsTagTv, newsTimeTv, newsTitleTv, readCountTv);
    }
    // Reached only through a break, so id is the first missing view in lookup order. If several
    // views are missing, only the first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
