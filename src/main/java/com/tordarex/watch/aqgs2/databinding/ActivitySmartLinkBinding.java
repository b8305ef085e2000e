/*
 * Binds the activity_smart_link layout: an ImageView, three LinearLayouts, two NeumorphCardViews,
 * two EditTexts and a CheckBox. inflate creates the tree and passes it to bind, which looks up the
 * nine ids one after another and constructs the binding only when all are present. The fields are
 * final and public, so callers read and change the views directly but cannot replace them.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivitySmartLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView configWifiImv;

  /**
   * layout1 to layout3 are bound as three separate LinearLayouts; bind requires all three to exist
   * in the layout at once.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final NeumorphCardView nextLayout1;

  @NonNull
  public final NeumorphCardView nextLayout3;

  /**
   * Plain EditText; the view at password_edit must be an EditText or a subclass for the cast in
   * bind to succeed.
   */
  @NonNull
  public final EditText passwordEdit;

  /**
   * Must be a CheckBox or subclass at show_psd_checkbox, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox showPsdCheckbox;

  @NonNull
  public final EditText ssidEdit;

  /**
   * Private; only bind calls it, after each of the nine views has been found non-null.
   */
  private ActivitySmartLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView configWifiImv, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull NeumorphCardView nextLayout1, @NonNull NeumorphCardView nextLayout3,
      @NonNull EditText passwordEdit, @NonNull CheckBox showPsdCheckbox,
      @NonNull EditText ssidEdit) {
    this.rootView = rootView;
    this.configWifiImv = configWifiImv;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.nextLayout1 = nextLayout1;
    this.nextLayout3 = nextLayout3;
    this.passwordEdit = passwordEdit;
    this.showPsdCheckbox = showPsdCheckbox;
    this.ssidEdit = ssidEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is the layout itself; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.activity_smart_link, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout and contains all nine ids below with views of the
   * declared types.
   */
  @NonNull
  public static ActivitySmartLinkBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.config_wifi_imv;
      ImageView configWifiImv = ViewBindings.findChildViewById(rootView, id);
      if (configWifiImv == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.next_layout1;
      NeumorphCardView nextLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout1 == null) {
        break missingId;
      }

      id = R.id.next_layout3;
      NeumorphCardView nextLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout3 == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.show_psd_checkbox;
      CheckBox showPsdCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showPsdCheckbox == null) {
        break missingId;
      }

      id = R.id.ssid_edit;
      EditText ssidEdit = ViewBindings.findChildViewById(rootView, id);
      if (ssidEdit == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned a view; the root cast throws
      // ClassCastException if it is not a LinearLayout.
      return new ActivitySmartLinkBinding((LinearLayout) rootView, configWifiImv, layout1, layout2,
          layout3, nextLayout1, nextLayout3, passwordEdit, showPsdCheckbox, ssidEdit);
    }
    // id is whichever lookup failed first, e.g. layout2 when config_wifi_imv and layout1 were
    // found, so only that first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
