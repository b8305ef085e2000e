/*
 * Binds the group add layout, which has two neumorphic cards, one for adding and one for joining,
 * under a LinearLayout root. inflate inflates the layout and forwards the root to bind. bind
 * requires both cards, checked in order, and throws naming the first missing id.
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

public final class LayoutGroupAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NeumorphCardView addLayout;

    @NonNull
    public final NeumorphCardView joinLayout;

    private LayoutGroupAddBinding(@NonNull LinearLayout rootView, @NonNull NeumorphCardView addLayout,
            @NonNull NeumorphCardView joinLayout) {
        this.rootView = rootView;
        this.addLayout = addLayout;
        this.joinLayout = joinLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGroupAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root; the explicit addView needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_group_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGroupAddBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the code after the labeled block can name the failing
        // view.
        int id;
        missingId: {
            id = R.id.add_layout;
            NeumorphCardView addLayout = ViewBindings.findChildViewById(rootView, id);
            if (addLayout == null) {
                break missingId;
            }

            id = R.id.join_layout;
            NeumorphCardView joinLayout = ViewBindings.findChildViewById(rootView, id);
            if (joinLayout == null) {
                break missingId;
            }

            // Built only when both cards were found; the root must be a LinearLayout for this
            // cast.
            return new LayoutGroupAddBinding((LinearLayout) rootView, addLayout, joinLayout);
        }
        // Example: if add_layout is absent, the block exits before join_layout is searched, and id
        // still holds R.id.add_layout for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
