package com.tordarex.watch.aqgs2.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;


import com.tordarex.watch.aqgs2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewBindingInflateTest {

    @Test
    public void inflatesABindingFromTheAppsOwnResources() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        LayoutBadgeViewBinding binding = LayoutBadgeViewBinding.inflate(inflater);
        assertEquals(R.id.badge_tv, binding.badgeTv.getId());
    }
}
