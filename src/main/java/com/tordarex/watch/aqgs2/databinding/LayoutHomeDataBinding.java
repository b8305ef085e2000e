/*
 * Binds the home page data layout: alert, call, more and SOS-number function entries, health and
 * location areas, and several text views, all under a LinearLayout root. inflate inflates the
 * layout and passes its root to bind, or a caller binds an existing root directly. bind resolves
 * the children by id in a fixed order and stores the root itself as homeDataLayout. The first
 * child it cannot find aborts the bind with an exception naming that id, so a successful instance
 * has every field non-null.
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

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;

/**
 * 首页数据信息
 */
public final class LayoutHomeDataBinding implements ViewBinding {
    /**
     * Same object as homeDataLayout, because bind assigns both from the one cast of the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView homeAlertMoreTv;

    @NonNull
    public final LinearLayout homeAlertSettingsLayout;

    @NonNull
    public final LinearLayout homeDataLayout;

    /**
     * The four function entry fields use QMUILinearLayout from a shared common widget package, so
     * the matching views in the layout must be of that class.
     */
    @NonNull
    public final QMUILinearLayout homeFunctionAlertLayout;

    @NonNull
    public final QMUILinearLayout homeFunctionCallLayout;

    @NonNull
    public final TextView homeFunctionCallTv;

    @NonNull
    public final QMUILinearLayout homeFunctionMoreLayout;

    @NonNull
    public final QMUILinearLayout homeFunctionSosNumberLayout;

    @NonNull
    public final LinearLayout homeHealthDataLayout;

    @NonNull
    public final TextView homeVitalityTv;

    @NonNull
    public final LinearLayout locationDetailLayout;

    /**
     * Called only from bind, after every lookup has succeeded; the argument order must match the
     * call in bind, because several parameters share a type and a swap would still compile.
     */
    private LayoutHomeDataBinding(@NonNull LinearLayout rootView, @NonNull TextView homeAlertMoreTv,
            @NonNull LinearLayout homeAlertSettingsLayout, @NonNull LinearLayout homeDataLayout,
            @NonNull QMUILinearLayout homeFunctionAlertLayout,
            @NonNull QMUILinearLayout homeFunctionCallLayout, @NonNull TextView homeFunctionCallTv,
            @NonNull QMUILinearLayout homeFunctionMoreLayout,
            @NonNull QMUILinearLayout homeFunctionSosNumberLayout,
            @NonNull LinearLayout homeHealthDataLayout, @NonNull TextView homeVitalityTv,
            @NonNull LinearLayout locationDetailLayout) {
        this.rootView = rootView;
        this.homeAlertMoreTv = homeAlertMoreTv;
        this.homeAlertSettingsLayout = homeAlertSettingsLayout;
        this.homeDataLayout = homeDataLayout;
        this.homeFunctionAlertLayout = homeFunctionAlertLayout;
        this.homeFunctionCallLayout = homeFunctionCallLayout;
        this.homeFunctionCallTv = homeFunctionCallTv;
        this.homeFunctionMoreLayout = homeFunctionMoreLayout;
        this.homeFunctionSosNumberLayout = homeFunctionSosNumberLayout;
        this.homeHealthDataLayout = homeHealthDataLayout;
        this.homeVitalityTv = homeVitalityTv;
        this.locationDetailLayout = locationDetailLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; attaching afterwards
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeDataBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup. A break leaves it on the failing id, which
        // is resolved to a name after the block.
        int id;
        missingId: {
            id = R.id.home_alert_more_tv;
            TextView homeAlertMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (homeAlertMoreTv == null) {
                break missingId;
            }

            id = R.id.home_alert_settings_layout;
            LinearLayout homeAlertSettingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeAlertSettingsLayout == null) {
                break missingId;
            }

            // The root doubles as homeDataLayout and is not searched for, so the layout's root
            // must be a LinearLayout. No id is assigned here, so id still holds
            // home_alert_settings_layout's value.
            LinearLayout homeDataLayout = (LinearLayout) rootView;

            id = R.id.home_function_alert_layout;
            QMUILinearLayout homeFunctionAlertLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeFunctionAlertLayout == null) {
                break missingId;
            }

            id = R.id.home_function_call_layout;
            QMUILinearLayout homeFunctionCallLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeFunctionCallLayout == null) {
                break missingId;
            }

            id = R.id.home_function_call_tv;
            TextView homeFunctionCallTv = ViewBindings.findChildViewById(rootView, id);
            if (homeFunctionCallTv == null) {
                break missingId;
            }

            id = R.id.home_function_more_layout;
            QMUILinearLayout homeFunctionMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeFunctionMoreLayout == null) {
                break missingId;
            }

            id = R.id.home_function_sos_number_layout;
            QMUILinearLayout homeFunctionSosNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeFunctionSosNumberLayout == null) {
                break missingId;
            }

            id = R.id.home_health_data_layout;
            LinearLayout homeHealthDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeHealthDataLayout == null) {
                break missingId;
            }

            id = R.id.home_vitality_tv;
            TextView homeVitalityTv = ViewBindings.findChildViewById(rootView, id);
            if (homeVitalityTv == null) {
                break missingId;
            }

            id = R.id.location_detail_layout;
            LinearLayout locationDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationDetailLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again for the root field,
            // giving the same object already held by homeDataLayout.
            return new LayoutHomeDataBinding((LinearLayout) rootView, homeAlertMoreTv,
                    homeAlertSettingsLayout, homeDataLayout, homeFunctionAlertLayout, homeFunctionCallLayout,
                    homeFunctionCallTv, homeFunctionMoreLayout, homeFunctionSosNumberLayout,
                    homeHealthDataLayout, homeVitalityTv, locationDetailLayout);
        }
        // Example: if home_function_call_tv is missing, the lookups for the more, SOS-number,
        // health, vitality and location views never run, and id still equals
        // R.id.home_function_call_tv. getResourceName turns it into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, so fixing one id may reveal another missing
        // view on the next bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
