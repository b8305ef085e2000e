/*
 * Binds a circular progress layout with a RelativeLayout root that holds a CircleProgressBar, an
 * icon image and two text views. inflate inflates the layout and passes the root to bind. bind
 * resolves each child by id in order and either constructs the binding or throws with the resource
 * name of the first id it did not find.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar;

public final class LayoutCircleViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Custom progress widget from the app's own widget package. Like every other field, it is
     * non-null once bind succeeds.
     */
    @NonNull
    public final CircleProgressBar circleProgressBar;

    @NonNull
    public final ImageView iconImv;

    @NonNull
    public final TextView unitTv;

    @NonNull
    public final TextView valueTv;

    private LayoutCircleViewBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleProgressBar circleProgressBar, @NonNull ImageView iconImv, @NonNull TextView unitTv,
            @NonNull TextView valueTv) {
        this.rootView = rootView;
        this.circleProgressBar = circleProgressBar;
        this.iconImv = iconImv;
        this.unitTv = unitTv;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCircleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, bind receives the layout root rather than parent. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_circle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCircleViewBinding bind(@NonNull View rootView) {
        // id records the lookup in progress so that, after a break, it names the failing view. For
        // example, a missing unit_tv leaves id at R.id.unit_tv and skips the value_tv lookup
        // entirely.
        int id;
        missingId: {
            id = R.id.circleProgressBar;
            CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circleProgressBar == null) {
                break missingId;
            }

            id = R.id.icon_imv;
            ImageView iconImv = ViewBindings.findChildViewById(rootView, id);
            if (iconImv == null) {
                break missingId;
            }

            id = R.id.unit_tv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            id = R.id.value_tv;
            TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; the cast throws otherwise.
            return new LayoutCircleViewBinding((RelativeLayout) rootView, circleProgressBar, iconImv, unitTv,
                    valueTv);
        }
        // getResourceName converts the failing integer id into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
