/*
 * Binds the fragment_tab_package layout, whose fields and lookup order match FragmentTabBinding: a
 * LinearLayout root, an included title bar exposed as a LayoutTitleBarBinding, three
 * RelativeLayout tab containers, three NeumorphCardView cards, six TextViews and a ViewPager2.
 * Each inflate overload inflates the layout detached, adds it to the parent only when asked, then
 * calls bind. bind resolves fourteen ids in a fixed order, wraps the header view in its own
 * binding as soon as it is found, and throws a NullPointerException naming the first id that is
 * missing. Only a complete lookup reaches the private constructor, which fills every final field
 * once.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class FragmentTabPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deviceInfoTabLayout;

  /**
   * The title bar's views live inside this nested binding, built from the view found under
   * R.id.header_bar, not as fields of this class.
   */
  @NonNull
  public final LayoutTitleBarBinding headerBar;

  @NonNull
  public final RelativeLayout notificationTabLayout;

  @NonNull
  public final RelativeLayout settingsTabLayout;

  @NonNull
  public final TextView tab11Tv;

  @NonNull
  public final NeumorphCardView tab1Layout;

  @NonNull
  public final TextView tab1Tv;

  @NonNull
  public final TextView tab22Tv;

  @NonNull
  public final NeumorphCardView tab2Layout;

  @NonNull
  public final TextView tab2Tv;

  @NonNull
  public final TextView tab33Tv;

  @NonNull
  public final NeumorphCardView tab3Layout;

  @NonNull
  public final TextView tab3Tv;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private FragmentTabPackageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceInfoTabLayout, @NonNull LayoutTitleBarBinding headerBar,
      @NonNull RelativeLayout notificationTabLayout, @NonNull RelativeLayout settingsTabLayout,
      @NonNull TextView tab11Tv, @NonNull NeumorphCardView tab1Layout, @NonNull TextView tab1Tv,
      @NonNull TextView tab22Tv, @NonNull NeumorphCardView tab2Layout, @NonNull TextView tab2Tv,
      @NonNull TextView tab33Tv, @NonNull NeumorphCardView tab3Layout, @NonNull TextView tab3Tv,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.deviceInfoTabLayout = deviceInfoTabLayout;
    this.headerBar = headerBar;
    this.notificationTabLayout = notificationTabLayout;
    this.settingsTabLayout = settingsTabLayout;
    this.tab11Tv = tab11Tv;
    this.tab1Layout = tab1Layout;
    this.tab1Tv = tab1Tv;
    this.tab22Tv = tab22Tv;
    this.tab2Layout = tab2Layout;
    this.tab2Tv = tab2Tv;
    this.tab33Tv = tab33Tv;
    this.tab3Layout = tab3Layout;
    this.tab3Tv = tab3Tv;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the parent, if any, only supplies
    // that root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tab_package, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null result breaks out with id still naming that lookup; for example, if
    // everything up to tab1_tv resolves but tab22_tv does not, the exception names R.id.tab22_tv
    // and no later id is checked.
    missingId: {
      id = R.id.device_info_tab_layout;
      RelativeLayout deviceInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTabLayout == null) {
        break missingId;
      }

      id = R.id.header_bar;
      // Found as a plain View and then handed to LayoutTitleBarBinding.bind, which resolves the
      // included bar's own views before the next id here is looked up.
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_headerBar = LayoutTitleBarBinding.bind(headerBar);

      id = R.id.notification_tab_layout;
      RelativeLayout notificationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationTabLayout == null) {
        break missingId;
      }

      id = R.id.settings_tab_layout;
      RelativeLayout settingsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsTabLayout == null) {
        break missingId;
      }

      id = R.id.tab11_tv;
      TextView tab11Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab11Tv == null) {
        break missingId;
      }

      id = R.id.tab1_layout;
      NeumorphCardView tab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab1Layout == null) {
        break missingId;
      }

      id = R.id.tab1_tv;
      TextView tab1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab1Tv == null) {
        break missingId;
      }

      id = R.id.tab22_tv;
      TextView tab22Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab22Tv == null) {
        break missingId;
      }

      id = R.id.tab2_layout;
      NeumorphCardView tab2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab2Layout == null) {
        break missingId;
      }

      id = R.id.tab2_tv;
      TextView tab2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab2Tv == null) {
        break missingId;
      }

      id = R.id.tab33_tv;
      TextView tab33Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab33Tv == null) {
        break missingId;
      }

      id = R.id.tab3_layout;
      NeumorphCardView tab3Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab3Layout == null) {
        break missingId;
      }

      id = R.id.tab3_tv;
      TextView tab3Tv = ViewBindings.findChildViewById(rootView, id);
      if (tab3Tv == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type throws a ClassCastException here.
      return new FragmentTabPackageBinding((LinearLayout) rootView, deviceInfoTabLayout,
          binding_headerBar, notificationTabLayout, settingsTabLayout, tab11Tv, tab1Layout, tab1Tv,
          tab22Tv, tab2Layout, tab2Tv, tab33Tv, tab3Layout, tab3Tv, vp);
    }
    // getResourceName gives the full resource name of the failed id, so the message shows the
    // missing view's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
