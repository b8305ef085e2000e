/*
 * Binds the reply record header layout, which exposes only its root, so bind performs no child
 * lookups. inflate inflates the layout and hands the root to bind, which rejects null and casts
 * it.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordarex.watch.aqgs2.R;

/**
 * 回复记录标题
 */
public final class LayoutHeaderReplyRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutHeaderReplyRecordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderReplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderReplyRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root rather than parent; when attaching is requested, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.layout_header_reply_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderReplyRecordBinding bind(@NonNull View rootView) {
        // This explicit check throws with the message rootView before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a LinearLayout.
        return new LayoutHeaderReplyRecordBinding((LinearLayout) rootView);
    }
}
