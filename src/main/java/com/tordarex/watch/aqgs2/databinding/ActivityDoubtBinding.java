/*
 * Inflates activity_doubt and binds its single required child, confirm_layout, which is typed as a
 * NeumorphCardView under a LinearLayout root. Both inflate overloads end in bind, which throws if
 * that child is absent.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityDoubtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once the binding exists, because bind refuses to build the object without it.
   */
  @NonNull
  public final NeumorphCardView confirmLayout;

  private ActivityDoubtBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView confirmLayout) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only contributes layout params. Attaching happens
    // afterwards, and only on request.
    View root = inflater.inflate(R.layout.activity_doubt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubtBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports R.id.confirm_layout.
    missingId: {
      id = R.id.confirm_layout;
      NeumorphCardView confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      return new ActivityDoubtBinding((LinearLayout) rootView, confirmLayout);
    }
    // Only reached after the break. Turns the ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
