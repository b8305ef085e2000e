/*
 * Binds the activity_track layout, whose root is a RelativeLayout rather than the LinearLayout
 * used by the other bindings. It exposes sixteen required children: a map view, start and end time
 * rows, two check boxes, a seek bar, a list, and slide-status and speed panels. inflate and bind
 * cooperate as in the other bindings: inflation produces a root, and bind resolves every child by
 * id in a fixed order. Any one missing child stops the whole binding, so no instance ever exists
 * with some of these fields unset.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.amap.api.maps.MapView;
import com.tordarex.watch.aqgs2.R;

public final class ActivityTrackBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomSheetLayout;

    @NonNull
    public final CheckBox checkBox1;

    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final LinearLayout endTimeLayout;

    @NonNull
    public final TextView endTimeTv;

    /**
     * MapView here is the AMap map widget imported from com.amap.api.maps. It is held like any
     * other view and is only looked up by bind.
     */
    @NonNull
    public final MapView map;

    @NonNull
    public final LinearLayout queryLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final ImageView slideStatusImv;

    /**
     * slideStatusLayout and speedLayout are QMUILinearLayout, so bind looks them up with that
     * type, not as a plain LinearLayout.
     */
    @NonNull
    public final QMUILinearLayout slideStatusLayout;

    @NonNull
    public final TextView slideStatusTv;

    @NonNull
    public final QMUILinearLayout speedLayout;

    @NonNull
    public final LinearLayout startTimeLayout;

    @NonNull
    public final TextView startTimeTv;

    @NonNull
    public final FrameLayout topLayout;

    /**
     * Parameters follow the order bind uses for its lookups, which is alphabetical by id; any new
     * child must be inserted in the same place here and in the call to this constructor.
     */
    private ActivityTrackBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomSheetLayout, @NonNull CheckBox checkBox1,
            @NonNull CheckBox checkBox2, @NonNull LinearLayout endTimeLayout,
            @NonNull TextView endTimeTv, @NonNull MapView map, @NonNull LinearLayout queryLayout,
            @NonNull RecyclerView recyclerView, @NonNull SeekBar seekbar,
            @NonNull ImageView slideStatusImv, @NonNull QMUILinearLayout slideStatusLayout,
            @NonNull TextView slideStatusTv, @NonNull QMUILinearLayout speedLayout,
            @NonNull LinearLayout startTimeLayout, @NonNull TextView startTimeTv,
            @NonNull FrameLayout topLayout) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.endTimeLayout = endTimeLayout;
        this.endTimeTv = endTimeTv;
        this.map = map;
        this.queryLayout = queryLayout;
        this.recyclerView = recyclerView;
        this.seekbar = seekbar;
        this.slideStatusImv = slideStatusImv;
        this.slideStatusLayout = slideStatusLayout;
        this.slideStatusTv = slideStatusTv;
        this.speedLayout = speedLayout;
        this.startTimeLayout = startTimeLayout;
        this.startTimeTv = startTimeTv;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; a given parent only shapes layout parameters unless
        // attachToParent is true, which also requires that parent to be non-null.
        View root = inflater.inflate(R.layout.activity_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrackBinding bind(@NonNull View rootView) {
        int id;
        // With sixteen lookups, id always ends at the first one to fail. For example, if map and
        // seekbar are both absent, the search stops at map and seekbar is never looked up.
        missingId: {
            id = R.id.bottom_sheet_layout;
            LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLayout == null) {
                break missingId;
            }

            id = R.id.checkBox1;
            CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }

            id = R.id.checkBox2;
            CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = R.id.end_time_layout;
            LinearLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (endTimeLayout == null) {
                break missingId;
            }

            id = R.id.end_time_tv;
            TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.query_layout;
            LinearLayout queryLayout = ViewBindings.findChildViewById(rootView, id);
            if (queryLayout == null) {
                break missingId;
            }

            // The same recycler_view id is also used in activity_sos_number_list; the lookup is
            // scoped to this root, so the two layouts do not interfere.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.slide_status_imv;
            ImageView slideStatusImv = ViewBindings.findChildViewById(rootView, id);
            if (slideStatusImv == null) {
                break missingId;
            }

            id = R.id.slide_status_layout;
            QMUILinearLayout slideStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (slideStatusLayout == null) {
                break missingId;
            }

            id = R.id.slide_status_tv;
            TextView slideStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (slideStatusTv == null) {
                break missingId;
            }

            id = R.id.speed_layout;
            QMUILinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
            if (speedLayout == null) {
                break missingId;
            }

            id = R.id.start_time_layout;
            LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (startTimeLayout == null) {
                break missingId;
            }

            id = R.id.start_time_tv;
            TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTv == null) {
                break missingId;
            }

            id = R.id.top_layout;
            FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // All sixteen lookups passed; the root must be a RelativeLayout for this cast, which
            // matches the layout's declared root.
            return new ActivityTrackBinding((RelativeLayout) rootView, bottomSheetLayout, checkBox1,
                    checkBox2, endTimeLayout, endTimeTv, map, queryLayout, recyclerView, seekbar,
                    slideStatusImv, slideStatusLayout, slideStatusTv, speedLayout, startTimeLayout,
                    startTimeTv, topLayout);
        }
        // The message names the id that broke out, such as the full name of top_layout when only
        // the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
