/*
 * Binds the drawer-based main screen: inflate expands the layout and bind collects a
 * BottomNavigationView, a NavigationView and a ViewPager2 under a DrawerLayout root. The root
 * itself serves as the drawer, so only three views are looked up by ID, and the first missing one
 * ends bind with a NullPointerException.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tordarex.watch.aqgs2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Always the same object as rootView and getRoot(), since bind takes the root as the drawer
   * instead of searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView leftNavigationView;

  @NonNull
  public final ViewPager2 vpHome;

  private ActivityMain2Binding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView leftNavigationView, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.leftNavigationView = leftNavigationView;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used for layout params during inflation; it must be non-null if attachToParent
   * is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // DrawerLayout throws ClassCastException here, after bottom_navigation_view was found but
      // before the other two lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_navigation_view;
      NavigationView leftNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (leftNavigationView == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // Both the root and the drawerLayout arguments are the one cast rootView.
      return new ActivityMain2Binding((DrawerLayout) rootView, bottomNavigationView, drawerLayout,
          leftNavigationView, vpHome);
    }
    // e.g. "com.tordarex.watch.aqgs2:id/left_navigation_view" when the side menu is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
