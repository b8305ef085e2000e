package com.tordarex.watch.aqgs2.db;

import static org.junit.Assert.assertEquals;

import com.ralvidor.ble.entity.BloodPressureData;
import com.tordarex.watch.aqgs2.utils.DataUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own database, opened by MyApplication at start, as the Bluetooth sync writes to it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private static final String MAC = "C1:00:00:00:00:0A";

    @Test
    public void aBandKeepsOneBloodPressureRecordPerTimeNewestFirst() {
        DataUtils.insertOrUpdateBloodPressureData(MAC, reading("20261214080000", 80, 120));
        DataUtils.insertOrUpdateBloodPressureData(MAC, reading("20261215080000", 85, 130));
        DataUtils.insertOrUpdateBloodPressureData(MAC, reading("20261215080000", 70, 110));

        List<BloodPressureData> read = DataUtils.getBloodPressureDataList(MAC, null, null);
        assertEquals(2, read.size());
        assertEquals(110, read.get(0).getSysValue());
        assertEquals(120, read.get(1).getSysValue());
        assertEquals(2, DBManager.get().getBloodPressureDataDBDao().count());
    }

    private static BloodPressureData reading(String date, int diastolic, int systolic) {
        BloodPressureData data = new BloodPressureData();
        data.setDate(date);
        data.setDiasValue(diastolic);
        data.setSysValue(systolic);
        return data;
    }
}
