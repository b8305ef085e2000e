/*
 * Binds the dialog_renew layout: a QMUILinearLayout root, two NeumorphCardView fields and three
 * TextViews. inflate builds the view tree and hands its root to bind, which looks up the five
 * children in a fixed order. The immutable binding is built only when every child is found;
 * otherwise bind throws, naming the first id that is absent.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class DialogRenewBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final NeumorphCardView cancelLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final NeumorphCardView sureLayout;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller, and it passes references already checked for null.
   */
  private DialogRenewBinding(@NonNull QMUILinearLayout rootView,
      @NonNull NeumorphCardView cancelLayout, @NonNull TextView cancelTv,
      @NonNull NeumorphCardView sureLayout, @NonNull TextView sureTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.cancelTv = cancelTv;
    this.sureLayout = sureLayout;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the returned root stands alone until a dialog or
   * container adopts it.
   */
  @NonNull
  public static DialogRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching by hand below keeps the returned view
    // as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_renew, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first failed lookup. If cancel_tv and title_tv were both absent, id would still
   * be R.id.cancel_tv at the break, so the message reports cancel_tv alone.
   */
  @NonNull
  public static DialogRenewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_layout;
      NeumorphCardView cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.sure_layout;
      NeumorphCardView sureLayout = ViewBindings.findChildViewById(rootView, id);
      if (sureLayout == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a QMUILinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogRenewBinding((QMUILinearLayout) rootView, cancelLayout, cancelTv,
          sureLayout, sureTv, titleTv);
    }
    // Converts the failed id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
