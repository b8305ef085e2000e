/*
 * Exposes the views of the item_terminal layout as typed final fields: eight children, several of
 * them widgets from the soup.neumorphism package, under a LinearLayout root. inflate turns the
 * layout resource into views and passes the root to bind. bind finds each child by ID in a fixed
 * order and either returns a complete binding or throws a NullPointerException for the first ID
 * that is absent.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemTerminalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final NeumorphFloatingActionButton disbandBtn;

  /**
   * Declared as NeumorphCardView, so the view with ID item_layout must be that class, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final NeumorphCardView itemLayout;

  @NonNull
  public final NeumorphButton settingBtn;

  @NonNull
  public final TextView terminalNameTv;

  @NonNull
  public final TextView terminalStatusTv;

  @NonNull
  public final ImageView terminalTypeImv;

  @NonNull
  public final TextView terminalUpdateTimeTv;

  /**
   * Only bind calls this, and only after all eight lookups succeed, which is what keeps each field
   * non-null.
   */
  private ItemTerminalBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull NeumorphFloatingActionButton disbandBtn, @NonNull NeumorphCardView itemLayout,
      @NonNull NeumorphButton settingBtn, @NonNull TextView terminalNameTv,
      @NonNull TextView terminalStatusTv, @NonNull ImageView terminalTypeImv,
      @NonNull TextView terminalUpdateTimeTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.disbandBtn = disbandBtn;
    this.itemLayout = itemLayout;
    this.settingBtn = settingBtn;
    this.terminalNameTv = terminalNameTv;
    this.terminalStatusTv = terminalStatusTv;
    this.terminalTypeImv = terminalTypeImv;
    this.terminalUpdateTimeTv = terminalUpdateTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root, and the explicit addView that
    // follows attaches it only on request. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerminalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Worked case: a layout missing only setting_btn passes the bottom_line, disband_btn and
    // item_layout lookups, breaks on the fourth and reports setting_btn. The four terminal views
    // are never looked up.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.disband_btn;
      NeumorphFloatingActionButton disbandBtn = ViewBindings.findChildViewById(rootView, id);
      if (disbandBtn == null) {
        break missingId;
      }

      id = R.id.item_layout;
      NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      NeumorphButton settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.terminal_name_tv;
      TextView terminalNameTv = ViewBindings.findChildViewById(rootView, id);
      if (terminalNameTv == null) {
        break missingId;
      }

      id = R.id.terminal_status_tv;
      TextView terminalStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (terminalStatusTv == null) {
        break missingId;
      }

      id = R.id.terminal_type_imv;
      ImageView terminalTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (terminalTypeImv == null) {
        break missingId;
      }

      id = R.id.terminal_update_time_tv;
      TextView terminalUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (terminalUpdateTimeTv == null) {
        break missingId;
      }

      // Control reaches here only when no break ran. The root itself is cast rather than looked
      // up, so it needs no ID.
      return new ItemTerminalBinding((LinearLayout) rootView, bottomLine, disbandBtn, itemLayout,
          settingBtn, terminalNameTv, terminalStatusTv, terminalTypeImv, terminalUpdateTimeTv);
    }
    // The resource name comes from the ID of the failed lookup, and the message wording matches
    // the other bindings in this package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
