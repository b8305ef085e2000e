/*
 * Holds final references to the views of the activity_disease layout: a Button, a LinearLayout, a
 * RecyclerView and a nested LayoutTitleBarBinding for the head_bar view. bind resolves them by ID
 * in that order and wraps the head_bar view through LayoutTitleBarBinding.bind before constructing
 * the holder. It throws NullPointerException naming the first absent ID. inflate builds the tree
 * and feeds its root into bind.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout diseaseConfirmLayout;

  @NonNull
  public final RecyclerView diseaseRecyview;

  /**
   * A binding rather than a View, so callers reach the title bar's own views through it.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  private ActivityDiseaseBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull LinearLayout diseaseConfirmLayout, @NonNull RecyclerView diseaseRecyview,
      @NonNull LayoutTitleBarBinding headBar) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.diseaseConfirmLayout = diseaseConfirmLayout;
    this.diseaseRecyview = diseaseRecyview;
    this.headBar = headBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. Attaching
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.disease_confirm_layout;
      LinearLayout diseaseConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (diseaseConfirmLayout == null) {
        break missingId;
      }

      id = R.id.disease_recyview;
      RecyclerView diseaseRecyview = ViewBindings.findChildViewById(rootView, id);
      if (diseaseRecyview == null) {
        break missingId;
      }

      id = R.id.head_bar;
      // Looked up as a plain View because only its presence is checked here. Its inner views are
      // resolved by LayoutTitleBarBinding.bind.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Runs after the null check, so anything this call throws leaves bind directly, without the
      // missingId message built below.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityDiseaseBinding((LinearLayout) rootView, confirmBtn, diseaseConfirmLayout,
          diseaseRecyview, binding_headBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
