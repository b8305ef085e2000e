/*
 * Binds the floating tips layout, which has a divider view, a neumorphic card, a neumorphic button
 * and a user name text view under a LinearLayout root. inflate inflates the layout and passes the
 * root to bind. bind looks up each child by id in order, and a single missing child aborts the
 * bind with an exception naming that id.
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

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

/**
 * 悬浮提示框
 */
public final class LayoutFloatTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so a view of any class with the bottom_line id satisfies the lookup.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final NeumorphCardView itemLayout;

    @NonNull
    public final NeumorphButton topRightBtn;

    @NonNull
    public final TextView userNameTv;

    private LayoutFloatTipsBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
            @NonNull NeumorphCardView itemLayout, @NonNull NeumorphButton topRightBtn,
            @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.itemLayout = itemLayout;
        this.topRightBtn = topRightBtn;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the view handed to bind is the layout root; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_float_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatTipsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break, it identifies the child that
        // was not found.
        int id;
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.item_layout;
            NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.top_right_btn;
            NeumorphButton topRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (topRightBtn == null) {
                break missingId;
            }

            id = R.id.user_name_tv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the root cast requires a
            // LinearLayout.
            return new LayoutFloatTipsBinding((LinearLayout) rootView, bottomLine, itemLayout, topRightBtn,
                    userNameTv);
        }
        // Example: if top_right_btn is absent, id still holds R.id.top_right_btn, user_name_tv is
        // never searched, and the message carries top_right_btn's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
