/*
 * Binds the activity_turn_on_bluetooth_tips layout, a LinearLayout root with one required
 * NeumorphCardView, nextLayout. bind checks that single child and throws directly if it is
 * missing, without a labeled block.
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

public final class ActivityTurnOnBluetoothTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NeumorphCardView nextLayout;

    private ActivityTurnOnBluetoothTipsBinding(@NonNull LinearLayout rootView,
            @NonNull NeumorphCardView nextLayout) {
        this.rootView = rootView;
        this.nextLayout = nextLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTurnOnBluetoothTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTurnOnBluetoothTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; it is used for addView only
        // when attachToParent is true, so it must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_turn_on_bluetooth_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTurnOnBluetoothTipsBinding bind(@NonNull View rootView) {
        // Looks for next_layout beneath rootView; the assignment types the result as a
        // NeumorphCardView.
        NeumorphCardView nextLayout = ViewBindings.findChildViewById(rootView, R.id.next_layout);
        if (nextLayout == null) {
            // The resource name is resolved only on this failure path, so a successful bind never
            // touches resources.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.next_layout)));
        }

        // The returned binding assumes the inflated root is a LinearLayout, which the cast
        // enforces.
        return new ActivityTurnOnBluetoothTipsBinding((LinearLayout) rootView, nextLayout);
    }
}
