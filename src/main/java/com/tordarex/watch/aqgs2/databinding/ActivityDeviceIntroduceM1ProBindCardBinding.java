/*
 * Binds the two views of the activity_device_introduce_m1_pro_bind_card layout, a Button and a
 * WebView, under a LinearLayout root. The inflate methods build the tree and pass it to bind,
 * which verifies both views exist and otherwise throws NullPointerException with the first missing
 * id's resource name.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityDeviceIntroduceM1ProBindCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final WebView webView;

  private ActivityDeviceIntroduceM1ProBindCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIntroduceM1ProBindCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIntroduceM1ProBindCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout params; attachToParent true with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_device_introduce_m1_pro_bind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIntroduceM1ProBindCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // next_btn is checked before webView, so with both absent only it is reported, as "Missing
      // required view with ID: com.tordarex.watch.aqgs2:id/next_btn".
      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityDeviceIntroduceM1ProBindCardBinding((LinearLayout) rootView, nextBtn,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
