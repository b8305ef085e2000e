/*
 * Binds the activity_user_close layout, a LinearLayout root with an agreement check image, its
 * container, a card for the delete action and a nested scroll view. The inflate methods inflate
 * the layout and pass the root to bind. bind checks the four children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityUserCloseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView agreeCheckImv;

    @NonNull
    public final LinearLayout agreeCheckLayout;

    @NonNull
    public final NeumorphCardView deleteLayout;

    @NonNull
    public final NestedScrollView scrollView;

    private ActivityUserCloseBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView agreeCheckImv, @NonNull LinearLayout agreeCheckLayout,
            @NonNull NeumorphCardView deleteLayout, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.agreeCheckImv = agreeCheckImv;
        this.agreeCheckLayout = agreeCheckLayout;
        this.deleteLayout = deleteLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is a separate step after inflation; a non-null parent is required whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_user_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserCloseBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run agree_check_imv, agree_check_layout, delete_layout, then scrollView; a break
        // leaves id on the first one that was null.
        missingId: {
            id = R.id.agree_check_imv;
            ImageView agreeCheckImv = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckImv == null) {
                break missingId;
            }

            id = R.id.agree_check_layout;
            LinearLayout agreeCheckLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckLayout == null) {
                break missingId;
            }

            id = R.id.delete_layout;
            NeumorphCardView deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // The scrollView id uses camel case, unlike the other ids here, so any rename in the
            // layout must keep the R.id.scrollView name in step.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only when all four children exist; the root is cast to LinearLayout, which
            // fails if the layout's root is of another type.
            return new ActivityUserCloseBinding((LinearLayout) rootView, agreeCheckImv,
                    agreeCheckLayout, deleteLayout, scrollView);
        }
        // The numeric id left by the failed lookup is turned into its full resource name to build
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
