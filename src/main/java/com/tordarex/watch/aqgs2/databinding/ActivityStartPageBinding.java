/*
 * Binds the activity_start_page layout, a LinearLayout root with a count-down container, its text
 * view and an image view. The inflate methods route through bind, which checks the three children
 * in order and throws on the first one that is missing.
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

public final class ActivityStartPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout countDownLayout;

    @NonNull
    public final TextView countDownTv;

    @NonNull
    public final ImageView startPageImv;

    private ActivityStartPageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout countDownLayout, @NonNull TextView countDownTv,
            @NonNull ImageView startPageImv) {
        this.rootView = rootView;
        this.countDownLayout = countDownLayout;
        this.countDownTv = countDownTv;
        this.startPageImv = startPageImv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so a given parent only shapes layout
        // parameters unless attachToParent is true, in which case it must be non-null.
        View root = inflater.inflate(R.layout.activity_start_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartPageBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run count_down_layout, count_down_tv, then start_page_imv; the first null
        // breaks out with id still set to that view's id.
        missingId: {
            id = R.id.count_down_layout;
            LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
            if (countDownLayout == null) {
                break missingId;
            }

            id = R.id.count_down_tv;
            TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
            if (countDownTv == null) {
                break missingId;
            }

            id = R.id.start_page_imv;
            ImageView startPageImv = ViewBindings.findChildViewById(rootView, id);
            if (startPageImv == null) {
                break missingId;
            }

            // Casting to LinearLayout assumes the layout's root type; another root type would fail
            // here even though all three children were found.
            return new ActivityStartPageBinding((LinearLayout) rootView, countDownLayout,
                    countDownTv, startPageImv);
        }
        // The full resource name of the missing id becomes the text of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
