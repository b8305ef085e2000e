/*
 * Binds the fragment_notification layout, whose root is a RelativeLayout, to seven typed fields.
 * inflate builds the tree from the resource and passes the root to bind. bind finds each child by
 * ID in field order and only then calls the private constructor. Callers read the public fields
 * after binding once. A missing view, or a root of another type, makes bind throw instead of
 * returning a partial binding.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphButton;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout deleteReadLayout;

  @NonNull
  public final NeumorphButton deletetBtn;

  @NonNull
  public final NeumorphButton readBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectAllBtn;

  @NonNull
  public final ImageView selectIv;

  /**
   * The two NeumorphButtons are adjacent parameters of one type, so swapping deletetBtn and
   * readBtn in bind's call would compile and attach each to the wrong field.
   */
  private FragmentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deleteReadLayout, @NonNull NeumorphButton deletetBtn,
      @NonNull NeumorphButton readBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView selectAllBtn,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.deleteReadLayout = deleteReadLayout;
    this.deletetBtn = deletetBtn;
    this.readBtn = readBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectAllBtn = selectAllBtn;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout parameters, and the
    // addView below does the attaching. Because bind runs after it, a failed lookup leaves the
    // root already added.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the first missing view. With
      // read_btn absent, id is R.id.read_btn and the message names it.
      id = R.id.delete_read_layout;
      LinearLayout deleteReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteReadLayout == null) {
        break missingId;
      }

      id = R.id.deletet_btn;
      NeumorphButton deletetBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletetBtn == null) {
        break missingId;
      }

      id = R.id.read_btn;
      NeumorphButton readBtn = ViewBindings.findChildViewById(rootView, id);
      if (readBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.select_all_btn;
      TextView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a RelativeLayout.
      return new FragmentNotificationBinding((RelativeLayout) rootView, deleteReadLayout, deletetBtn,
          readBtn, recyclerView, refreshLayout, selectAllBtn, selectIv);
    }
    // Reached only through a break; getResourceName converts id to its readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
