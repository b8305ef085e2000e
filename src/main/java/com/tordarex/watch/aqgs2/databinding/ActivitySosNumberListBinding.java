/*
 * Gives typed access to the views of the activity_sos_number_list layout, whose root is a
 * LinearLayout. An instance comes either from one of the inflate methods or from bind on a root
 * that is already inflated. Both paths end in bind, which looks up each required child by id and
 * fails on the first one that is absent. Every public field is final, so an instance keeps the
 * views it found at bind time.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphCardView;

/**
 * Only bind can create instances because the constructor is private, so each field refers to a
 * view that was found under the root.
 */
public final class ActivitySosNumberListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addTv;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final SwitchCompat deviceSettingsIncomingRestrictionSwitch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout simCardRecordLayout;

    @NonNull
    public final NeumorphCardView simCardView;

    @NonNull
    public final LinearLayout simCardWhiteListTipLayout;

    @NonNull
    public final TextView simPhoneTv;

    @NonNull
    public final NeumorphCardView sosNumberAddLayout;

    private ActivitySosNumberListBinding(@NonNull LinearLayout rootView, @NonNull TextView addTv,
            @NonNull AppBarLayout appbar, @NonNull SwitchCompat deviceSettingsIncomingRestrictionSwitch,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout simCardRecordLayout, @NonNull NeumorphCardView simCardView,
            @NonNull LinearLayout simCardWhiteListTipLayout, @NonNull TextView simPhoneTv,
            @NonNull NeumorphCardView sosNumberAddLayout) {
        this.rootView = rootView;
        this.addTv = addTv;
        this.appbar = appbar;
        this.deviceSettingsIncomingRestrictionSwitch = deviceSettingsIncomingRestrictionSwitch;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.simCardRecordLayout = simCardRecordLayout;
        this.simCardView = simCardView;
        this.simCardWhiteListTipLayout = simCardWhiteListTipLayout;
        this.simPhoneTv = simPhoneTv;
        this.sosNumberAddLayout = sosNumberAddLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySosNumberListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySosNumberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, even when a parent is given; the parent
        // only shapes the layout parameters, and attaching happens separately below. When
        // attachToParent is true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_sos_number_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a layout that lacks a required view is
        // already in the parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivitySosNumberListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Each lookup leaves this block on the first null, in a fixed order. Only the first
        // missing view is reported: if both sim_card_view and sim_phone_tv are absent, the message
        // names sim_card_view.
        missingId: {
            id = R.id.add_tv;
            TextView addTv = ViewBindings.findChildViewById(rootView, id);
            if (addTv == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.device_settings_incoming_restriction_switch;
            SwitchCompat deviceSettingsIncomingRestrictionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingsIncomingRestrictionSwitch == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.sim_card_record_layout;
            LinearLayout simCardRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (simCardRecordLayout == null) {
                break missingId;
            }

            id = R.id.sim_card_view;
            NeumorphCardView simCardView = ViewBindings.findChildViewById(rootView, id);
            if (simCardView == null) {
                break missingId;
            }

            id = R.id.sim_card_white_list_tip_layout;
            LinearLayout simCardWhiteListTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (simCardWhiteListTipLayout == null) {
                break missingId;
            }

            id = R.id.sim_phone_tv;
            TextView simPhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (simPhoneTv == null) {
                break missingId;
            }

            id = R.id.sos_number_add_layout;
            NeumorphCardView sosNumberAddLayout = ViewBindings.findChildViewById(rootView, id);
            if (sosNumberAddLayout == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root that is not a
            // LinearLayout fails here with a ClassCastException rather than the missing-view
            // message.
            return new ActivitySosNumberListBinding((LinearLayout) rootView, addTv, appbar,
                    deviceSettingsIncomingRestrictionSwitch, recyclerView, refreshLayout, simCardRecordLayout,
                    simCardView, simCardWhiteListTipLayout, simPhoneTv, sosNumberAddLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
