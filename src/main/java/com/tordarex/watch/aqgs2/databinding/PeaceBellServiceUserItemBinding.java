/*
 * Binds a service-user list row: a LinearLayout root holding a NeumorphCardView card and three
 * TextViews, looked up by the expiration date, service status and user name ids. bind checks the
 * card and then the three TextViews, and builds the instance through the private constructor only
 * when all four exist. Both inflate overloads end in bind.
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

import soup.neumorphism.NeumorphCardView;

public final class PeaceBellServiceUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card shares R.id.item_layout with PeaceBellDeviceSelectItemBinding, so a message naming
   * item_layout does not by itself say which row layout failed.
   */
  @NonNull
  public final NeumorphCardView itemLayout;

  @NonNull
  public final TextView peaceBellServiceExpirationDateTextView;

  @NonNull
  public final TextView peaceBellServiceStatusTextView;

  @NonNull
  public final TextView peaceBellServiceUserNameTextView;

  private PeaceBellServiceUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView itemLayout,
      @NonNull TextView peaceBellServiceExpirationDateTextView,
      @NonNull TextView peaceBellServiceStatusTextView,
      @NonNull TextView peaceBellServiceUserNameTextView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.peaceBellServiceExpirationDateTextView = peaceBellServiceExpirationDateTextView;
    this.peaceBellServiceStatusTextView = peaceBellServiceStatusTextView;
    this.peaceBellServiceUserNameTextView = peaceBellServiceUserNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeaceBellServiceUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This parentless form is equivalent to inflate(inflater, null, false): no container layout
    // params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeaceBellServiceUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the addView below attaches it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.peace_bell_service_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeaceBellServiceUserItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // The lookup order is card, expiration date, status, then user name, and id holds the first of
    // these not found. For example, with only the user name view absent, the three earlier checks
    // pass and the message names peace_bell_service_user_name_text_view.
    missingId: {
      id = R.id.item_layout;
      NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_service_expiration_date_text_view;
      TextView peaceBellServiceExpirationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellServiceExpirationDateTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_service_status_text_view;
      TextView peaceBellServiceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellServiceStatusTextView == null) {
        break missingId;
      }

      id = R.id.peace_bell_service_user_name_text_view;
      TextView peaceBellServiceUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellServiceUserNameTextView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all four lookups succeed.
      return new PeaceBellServiceUserItemBinding((LinearLayout) rootView, itemLayout,
          peaceBellServiceExpirationDateTextView, peaceBellServiceStatusTextView,
          peaceBellServiceUserNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
