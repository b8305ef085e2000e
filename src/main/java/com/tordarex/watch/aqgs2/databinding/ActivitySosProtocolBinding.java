/*
 * Binds the activity_sos_protocol layout, a LinearLayout root holding a title bar and a detail
 * text view. The title bar is exposed as its own LayoutTitleBarBinding rather than as a raw view.
 * The inflate methods funnel into bind, which checks both children in order.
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

public final class ActivitySosProtocolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutTitleBarBinding headBar;

    @NonNull
    public final TextView protocolDetailTv;

    private ActivitySosProtocolBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTitleBarBinding headBar, @NonNull TextView protocolDetailTv) {
        this.rootView = rootView;
        this.headBar = headBar;
        this.protocolDetailTv = protocolDetailTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySosProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySosProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; attaching is a separate
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_sos_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySosProtocolBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headBar;
            // The title bar is looked up as a plain View because its type does not matter here;
            // only its presence is checked before it is wrapped.
            View headBar = ViewBindings.findChildViewById(rootView, id);
            if (headBar == null) {
                break missingId;
            }
            // Wrapping happens before protocol_detail_tv is looked up, so the nested bind runs
            // even if the later lookup then fails.
            LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

            id = R.id.protocol_detail_tv;
            TextView protocolDetailTv = ViewBindings.findChildViewById(rootView, id);
            if (protocolDetailTv == null) {
                break missingId;
            }

            return new ActivitySosProtocolBinding((LinearLayout) rootView, binding_headBar,
                    protocolDetailTv);
        }
        // The id variable still holds whichever lookup broke out, so the message names headBar or
        // protocol_detail_tv accordingly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
