/*
 * Binds the activity_test layout, a LinearLayout root with one required CircleProgressBar. Callers
 * inflate through inflate or wrap an existing root with bind, and bind throws if the progress bar
 * is missing.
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
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar;

public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleProgressBar circleProgressBar;

    private ActivityTestBinding(@NonNull LinearLayout rootView,
            @NonNull CircleProgressBar circleProgressBar) {
        this.rootView = rootView;
        this.circleProgressBar = circleProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters here; attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        // The lookup is typed by the assignment, so a view with this id that is not a
        // CircleProgressBar fails with a ClassCastException, not the missing-view message.
        CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, R.id.circleProgressBar);
        if (circleProgressBar == null) {
            // The message carries the full resource name of circleProgressBar, resolved through
            // the root's resources.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.circleProgressBar)));
        }

        // Returns a binding whose root must be a LinearLayout for the cast to succeed.
        return new ActivityTestBinding((LinearLayout) rootView, circleProgressBar);
    }
}
