/*
 * Binds the views of the home blood glucose status layout to typed final fields so callers can
 * reach them without repeated lookups. A caller either uses inflate, which inflates the layout and
 * passes its root to bind, or calls bind on a root that is already inflated. bind resolves each
 * required child by id, in a fixed order, and then either builds the instance or throws an
 * exception that names the first id it could not find.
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

import soup.neumorphism.NeumorphCardView;

/**
 * 首页血糖数据
 */
public final class LayoutBloodGlucoseStatusBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind passes the same cast object
     * as bloodGlucoseLayout, so the two fields refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bloodGlucoseEmptyLayout;

    @NonNull
    public final LinearLayout bloodGlucoseLayout;

    @NonNull
    public final LinearLayout bloodGlucoseStatusLayout;

    @NonNull
    public final TextView bloodGlucoseStatusTv1;

    @NonNull
    public final TextView bloodGlucoseStatusTv2;

    @NonNull
    public final TextView bloodGlucoseStatusTv3;

    @NonNull
    public final TextView bloodGlucoseStatusTv4;

    @NonNull
    public final NeumorphCardView homeBloodGlucoseDataLayout;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so each
     * argument is non-null.
     */
    private LayoutBloodGlucoseStatusBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bloodGlucoseEmptyLayout, @NonNull LinearLayout bloodGlucoseLayout,
            @NonNull LinearLayout bloodGlucoseStatusLayout, @NonNull TextView bloodGlucoseStatusTv1,
            @NonNull TextView bloodGlucoseStatusTv2, @NonNull TextView bloodGlucoseStatusTv3,
            @NonNull TextView bloodGlucoseStatusTv4,
            @NonNull NeumorphCardView homeBloodGlucoseDataLayout) {
        this.rootView = rootView;
        this.bloodGlucoseEmptyLayout = bloodGlucoseEmptyLayout;
        this.bloodGlucoseLayout = bloodGlucoseLayout;
        this.bloodGlucoseStatusLayout = bloodGlucoseStatusLayout;
        this.bloodGlucoseStatusTv1 = bloodGlucoseStatusTv1;
        this.bloodGlucoseStatusTv2 = bloodGlucoseStatusTv2;
        this.bloodGlucoseStatusTv3 = bloodGlucoseStatusTv3;
        this.bloodGlucoseStatusTv4 = bloodGlucoseStatusTv4;
        this.homeBloodGlucoseDataLayout = homeBloodGlucoseDataLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container; this is the
     * same as calling inflate(inflater, null, false).
     */
    @NonNull
    public static LayoutBloodGlucoseStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBloodGlucoseStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the layout's own root
        // rather than parent, while a non-null parent still supplies the root's layout params.
        // Attaching then happens explicitly below.
        View root = inflater.inflate(R.layout.layout_blood_glucose_status, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBloodGlucoseStatusBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. A failed lookup leaves the labeled block with id
        // still set to the failing id, and the code after the block reports that id.
        int id;
        missingId: {
            id = R.id.blood_glucose_empty_layout;
            LinearLayout bloodGlucoseEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseEmptyLayout == null) {
                break missingId;
            }

            // The root itself serves as bloodGlucoseLayout instead of a looked-up child, so the
            // layout's root must be a LinearLayout or this cast throws.
            LinearLayout bloodGlucoseLayout = (LinearLayout) rootView;

            id = R.id.blood_glucose_status_layout;
            LinearLayout bloodGlucoseStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseStatusLayout == null) {
                break missingId;
            }

            id = R.id.blood_glucose_status_tv1;
            TextView bloodGlucoseStatusTv1 = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseStatusTv1 == null) {
                break missingId;
            }

            id = R.id.blood_glucose_status_tv2;
            TextView bloodGlucoseStatusTv2 = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseStatusTv2 == null) {
                break missingId;
            }

            id = R.id.blood_glucose_status_tv3;
            TextView bloodGlucoseStatusTv3 = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseStatusTv3 == null) {
                break missingId;
            }

            id = R.id.blood_glucose_status_tv4;
            TextView bloodGlucoseStatusTv4 = ViewBindings.findChildViewById(rootView, id);
            if (bloodGlucoseStatusTv4 == null) {
                break missingId;
            }

            id = R.id.home_blood_glucose_data_layout;
            NeumorphCardView homeBloodGlucoseDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeBloodGlucoseDataLayout == null) {
                break missingId;
            }

            return new LayoutBloodGlucoseStatusBinding((LinearLayout) rootView, bloodGlucoseEmptyLayout,
                    bloodGlucoseLayout, bloodGlucoseStatusLayout, bloodGlucoseStatusTv1, bloodGlucoseStatusTv2,
                    bloodGlucoseStatusTv3, bloodGlucoseStatusTv4, homeBloodGlucoseDataLayout);
        }
        // Example: if blood_glucose_status_tv3 is absent, the block exits with id equal to
        // R.id.blood_glucose_status_tv3, and getResourceName turns that integer into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first failure, so only that view is reported, even if later views
        // are also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
