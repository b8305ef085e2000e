/*
 * Binds the activity_sim_search layout, giving typed access to seven views: two NeumorphCardViews,
 * a ClearEditText, a RecyclerView, a LinearLayout and two TextViews. Callers go through inflate,
 * which always ends in bind, or call bind directly on an existing root. bind resolves the ids in
 * declaration order and either builds the object with all of them or throws naming the first one
 * missing.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivitySimSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView manualLayout;

  /**
   * Typed as ClearEditText, so the view at phone_search_et must be that class or a subclass.
   */
  @NonNull
  public final ClearEditText phoneSearchEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final TextView scanTv;

  /**
   * Declared as a TextView; the view at search_btn must be a TextView or a subclass, such as a
   * Button, else the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final NeumorphCardView searchCardview;

  private ActivitySimSearchBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView manualLayout, @NonNull ClearEditText phoneSearchEt,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scanLayout,
      @NonNull TextView scanTv, @NonNull TextView searchBtn,
      @NonNull NeumorphCardView searchCardview) {
    this.rootView = rootView;
    this.manualLayout = manualLayout;
    this.phoneSearchEt = phoneSearchEt;
    this.recyclerView = recyclerView;
    this.scanLayout = scanLayout;
    this.scanTv = scanTv;
    this.searchBtn = searchBtn;
    this.searchCardview = searchCardview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_sim_search, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout whose descendants carry all seven ids below with
   * matching view types.
   */
  @NonNull
  public static ActivitySimSearchBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.manual_layout;
      NeumorphCardView manualLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualLayout == null) {
        break missingId;
      }

      id = R.id.phone_search_et;
      ClearEditText phoneSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneSearchEt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      TextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_cardview;
      NeumorphCardView searchCardview = ViewBindings.findChildViewById(rootView, id);
      if (searchCardview == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root cast throws
      // ClassCastException if it is not a LinearLayout.
      return new ActivitySimSearchBinding((LinearLayout) rootView, manualLayout, phoneSearchEt,
          recyclerView, scanLayout, scanTv, searchBtn, searchCardview);
    }
    // id is the last one assigned, which is the one whose lookup came back null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
