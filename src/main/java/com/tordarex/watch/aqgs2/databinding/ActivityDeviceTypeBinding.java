/*
 * Holds final references to the views of the activity_device_type layout: a NeumorphButton, a
 * RecyclerView, and ten numbered groups. Each group is a LinearLayout, a TextView and a plain
 * View, for the suffixes 1 to 9 and 18. Both inflate overloads build the tree and pass its root to
 * bind, the only place an instance is constructed. bind resolves all 32 child views in a fixed
 * order and throws NullPointerException naming the first ID it cannot find, so a returned holder
 * has every field set.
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

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphButton;

public final class ActivityDeviceTypeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * NeumorphButton comes from the soup.neumorphism library. The view under goto_buy_btn must be
   * that class or a subclass, or the assignment in bind throws ClassCastException instead of
   * giving the missing-ID message.
   */
  @NonNull
  public final NeumorphButton gotoBuyBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The numbered fields run 1, 18, 2 through 9 because the names are ordered as strings, so 18
   * sorts between 1 and 2. The same order repeats for the TextView and View groups, in the
   * constructor and in bind.
   */
  @NonNull
  public final LinearLayout typeLayout1;

  @NonNull
  public final LinearLayout typeLayout18;

  @NonNull
  public final LinearLayout typeLayout2;

  @NonNull
  public final LinearLayout typeLayout3;

  @NonNull
  public final LinearLayout typeLayout4;

  @NonNull
  public final LinearLayout typeLayout5;

  @NonNull
  public final LinearLayout typeLayout6;

  @NonNull
  public final LinearLayout typeLayout7;

  @NonNull
  public final LinearLayout typeLayout8;

  @NonNull
  public final LinearLayout typeLayout9;

  @NonNull
  public final TextView typeTv1;

  @NonNull
  public final TextView typeTv18;

  @NonNull
  public final TextView typeTv2;

  @NonNull
  public final TextView typeTv3;

  @NonNull
  public final TextView typeTv4;

  @NonNull
  public final TextView typeTv5;

  @NonNull
  public final TextView typeTv6;

  @NonNull
  public final TextView typeTv7;

  @NonNull
  public final TextView typeTv8;

  @NonNull
  public final TextView typeTv9;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts a
   * view of any class under these IDs.
   */
  @NonNull
  public final View typeView1;

  @NonNull
  public final View typeView18;

  @NonNull
  public final View typeView2;

  @NonNull
  public final View typeView3;

  @NonNull
  public final View typeView4;

  @NonNull
  public final View typeView5;

  @NonNull
  public final View typeView6;

  @NonNull
  public final View typeView7;

  @NonNull
  public final View typeView8;

  @NonNull
  public final View typeView9;

  /**
   * Takes 33 positional arguments in field order. Many share a type, so swapping two of them, such
   * as typeTv1 and typeTv18, would compile yet bind each field to the other's view.
   */
  private ActivityDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphButton gotoBuyBtn, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout typeLayout1, @NonNull LinearLayout typeLayout18,
      @NonNull LinearLayout typeLayout2, @NonNull LinearLayout typeLayout3,
      @NonNull LinearLayout typeLayout4, @NonNull LinearLayout typeLayout5,
      @NonNull LinearLayout typeLayout6, @NonNull LinearLayout typeLayout7,
      @NonNull LinearLayout typeLayout8, @NonNull LinearLayout typeLayout9,
      @NonNull TextView typeTv1, @NonNull TextView typeTv18, @NonNull TextView typeTv2,
      @NonNull TextView typeTv3, @NonNull TextView typeTv4, @NonNull TextView typeTv5,
      @NonNull TextView typeTv6, @NonNull TextView typeTv7, @NonNull TextView typeTv8,
      @NonNull TextView typeTv9, @NonNull View typeView1, @NonNull View typeView18,
      @NonNull View typeView2, @NonNull View typeView3, @NonNull View typeView4,
      @NonNull View typeView5, @NonNull View typeView6, @NonNull View typeView7,
      @NonNull View typeView8, @NonNull View typeView9) {
    this.rootView = rootView;
    this.gotoBuyBtn = gotoBuyBtn;
    this.recyclerView = recyclerView;
    this.typeLayout1 = typeLayout1;
    this.typeLayout18 = typeLayout18;
    this.typeLayout2 = typeLayout2;
    this.typeLayout3 = typeLayout3;
    this.typeLayout4 = typeLayout4;
    this.typeLayout5 = typeLayout5;
    this.typeLayout6 = typeLayout6;
    this.typeLayout7 = typeLayout7;
    this.typeLayout8 = typeLayout8;
    this.typeLayout9 = typeLayout9;
    this.typeTv1 = typeTv1;
    this.typeTv18 = typeTv18;
    this.typeTv2 = typeTv2;
    this.typeTv3 = typeTv3;
    this.typeTv4 = typeTv4;
    this.typeTv5 = typeTv5;
    this.typeTv6 = typeTv6;
    this.typeTv7 = typeTv7;
    this.typeTv8 = typeTv8;
    this.typeTv9 = typeTv9;
    this.typeView1 = typeView1;
    this.typeView18 = typeView18;
    this.typeView2 = typeView2;
    this.typeView3 = typeView3;
    this.typeView4 = typeView4;
    this.typeView5 = typeView5;
    this.typeView6 = typeView6;
    this.typeView7 = typeView7;
    this.typeView8 = typeView8;
    this.typeView9 = typeView9;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached, and LayoutInflater drops the root
    // element's layout_ parameters, which need a parent to be generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With true, LayoutInflater returns the parent, and
    // bind would then search and cast the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_device_type, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere, as long as it is a
   * LinearLayout holding every required ID among its descendants.
   */
  @NonNull
  public static ActivityDeviceTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any lookup jump straight to the error code below, with id still
    // holding the ID just tried. For example, if type_tv3 and type_view5 are both absent, the
    // checks pass through type_tv2, stop at type_tv3, and the message names type_tv3.
    missingId: {
      // Lookups run button, recycler, layouts, text views, then plain views. This order, not the
      // layout file's, decides which missing ID is reported first.
      id = R.id.goto_buy_btn;
      NeumorphButton gotoBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoBuyBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not rootView itself, so every ID
      // must sit below the root.
      id = R.id.type_layout1;
      LinearLayout typeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout1 == null) {
        break missingId;
      }

      id = R.id.type_layout18;
      LinearLayout typeLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout18 == null) {
        break missingId;
      }

      id = R.id.type_layout2;
      LinearLayout typeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout2 == null) {
        break missingId;
      }

      id = R.id.type_layout3;
      LinearLayout typeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout3 == null) {
        break missingId;
      }

      id = R.id.type_layout4;
      LinearLayout typeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout4 == null) {
        break missingId;
      }

      id = R.id.type_layout5;
      LinearLayout typeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout5 == null) {
        break missingId;
      }

      id = R.id.type_layout6;
      LinearLayout typeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout6 == null) {
        break missingId;
      }

      id = R.id.type_layout7;
      LinearLayout typeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout7 == null) {
        break missingId;
      }

      id = R.id.type_layout8;
      LinearLayout typeLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout8 == null) {
        break missingId;
      }

      id = R.id.type_layout9;
      LinearLayout typeLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout9 == null) {
        break missingId;
      }

      id = R.id.type_tv1;
      TextView typeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv1 == null) {
        break missingId;
      }

      id = R.id.type_tv18;
      TextView typeTv18 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv18 == null) {
        break missingId;
      }

      id = R.id.type_tv2;
      TextView typeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv2 == null) {
        break missingId;
      }

      id = R.id.type_tv3;
      TextView typeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv3 == null) {
        break missingId;
      }

      id = R.id.type_tv4;
      TextView typeTv4 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv4 == null) {
        break missingId;
      }

      id = R.id.type_tv5;
      TextView typeTv5 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv5 == null) {
        break missingId;
      }

      id = R.id.type_tv6;
      TextView typeTv6 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv6 == null) {
        break missingId;
      }

      id = R.id.type_tv7;
      TextView typeTv7 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv7 == null) {
        break missingId;
      }

      id = R.id.type_tv8;
      TextView typeTv8 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv8 == null) {
        break missingId;
      }

      id = R.id.type_tv9;
      TextView typeTv9 = ViewBindings.findChildViewById(rootView, id);
      if (typeTv9 == null) {
        break missingId;
      }

      id = R.id.type_view1;
      View typeView1 = ViewBindings.findChildViewById(rootView, id);
      if (typeView1 == null) {
        break missingId;
      }

      id = R.id.type_view18;
      View typeView18 = ViewBindings.findChildViewById(rootView, id);
      if (typeView18 == null) {
        break missingId;
      }

      id = R.id.type_view2;
      View typeView2 = ViewBindings.findChildViewById(rootView, id);
      if (typeView2 == null) {
        break missingId;
      }

      id = R.id.type_view3;
      View typeView3 = ViewBindings.findChildViewById(rootView, id);
      if (typeView3 == null) {
        break missingId;
      }

      id = R.id.type_view4;
      View typeView4 = ViewBindings.findChildViewById(rootView, id);
      if (typeView4 == null) {
        break missingId;
      }

      id = R.id.type_view5;
      View typeView5 = ViewBindings.findChildViewById(rootView, id);
      if (typeView5 == null) {
        break missingId;
      }

      id = R.id.type_view6;
      View typeView6 = ViewBindings.findChildViewById(rootView, id);
      if (typeView6 == null) {
        break missingId;
      }

      id = R.id.type_view7;
      View typeView7 = ViewBindings.findChildViewById(rootView, id);
      if (typeView7 == null) {
        break missingId;
      }

      id = R.id.type_view8;
      View typeView8 = ViewBindings.findChildViewById(rootView, id);
      if (typeView8 == null) {
        break missingId;
      }

      // Last check: reaching the constructor means all 32 lookups returned non-null views.
      id = R.id.type_view9;
      View typeView9 = ViewBindings.findChildViewById(rootView, id);
      if (typeView9 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout, even when every child
      // was found.
      return new ActivityDeviceTypeBinding((LinearLayout) rootView, gotoBuyBtn, recyclerView,
          typeLayout1, typeLayout18, typeLayout2, typeLayout3, typeLayout4, typeLayout5, typeLayout6,
          typeLayout7, typeLayout8, typeLayout9, typeTv1, typeTv18, typeTv2, typeTv3, typeTv4,
          typeTv5, typeTv6, typeTv7, typeTv8, typeTv9, typeView1, typeView18, typeView2, typeView3,
          typeView4, typeView5, typeView6, typeView7, typeView8, typeView9);
    }
    // getResourceName gives the full name in the form package:id/entry, which makes the failing ID
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
