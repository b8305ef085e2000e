/*
 * Gives typed, non-null access to the views of the item_sos_number_m1_b layout. Both inflate
 * overloads turn the layout into a view tree and hand its root to bind. bind looks up six children
 * by ID and builds the binding only when all of them are present; otherwise it throws, naming the
 * first missing ID. Callers then read the child views from the final fields and the root from
 * getRoot.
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

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemSosNumberM1BBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberAvatarTv;

  @NonNull
  public final TextView sosLogoTv;

  @NonNull
  public final TextView sosNameTv;

  @NonNull
  public final NeumorphFloatingActionButton sosNumberDeleteBtn;

  @NonNull
  public final NeumorphFloatingActionButton sosNumberEditBtn;

  @NonNull
  public final TextView sosNumberTv;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private ItemSosNumberM1BBinding(@NonNull LinearLayout rootView, @NonNull TextView memberAvatarTv,
      @NonNull TextView sosLogoTv, @NonNull TextView sosNameTv,
      @NonNull NeumorphFloatingActionButton sosNumberDeleteBtn,
      @NonNull NeumorphFloatingActionButton sosNumberEditBtn, @NonNull TextView sosNumberTv) {
    this.rootView = rootView;
    this.memberAvatarTv = memberAvatarTv;
    this.sosLogoTv = sosLogoTv;
    this.sosNameTv = sosNameTv;
    this.sosNumberDeleteBtn = sosNumberDeleteBtn;
    this.sosNumberEditBtn = sosNumberEditBtn;
    this.sosNumberTv = sosNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosNumberM1BBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosNumberM1BBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from the parent and
    // still return the inflated root rather than the parent. The parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_sos_number_m1_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosNumberM1BBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is declared before the block so that, after any break, it still holds the ID of the
    // failed lookup. The lookups stop at the first miss, so later children are never checked.
    missingId: {
      id = R.id.member_avatar_tv;
      TextView memberAvatarTv = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatarTv == null) {
        break missingId;
      }

      id = R.id.sos_logo_tv;
      TextView sosLogoTv = ViewBindings.findChildViewById(rootView, id);
      if (sosLogoTv == null) {
        break missingId;
      }

      id = R.id.sos_name_tv;
      TextView sosNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sosNameTv == null) {
        break missingId;
      }

      id = R.id.sos_number_delete_btn;
      NeumorphFloatingActionButton sosNumberDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (sosNumberDeleteBtn == null) {
        break missingId;
      }

      id = R.id.sos_number_edit_btn;
      NeumorphFloatingActionButton sosNumberEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (sosNumberEditBtn == null) {
        break missingId;
      }

      id = R.id.sos_number_tv;
      TextView sosNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (sosNumberTv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ItemSosNumberM1BBinding((LinearLayout) rootView, memberAvatarTv, sosLogoTv,
          sosNameTv, sosNumberDeleteBtn, sosNumberEditBtn, sosNumberTv);
    }
    // The message carries the full resource name, for example
    // "com.tordarex.watch.aqgs2:id/sos_logo_tv" when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
