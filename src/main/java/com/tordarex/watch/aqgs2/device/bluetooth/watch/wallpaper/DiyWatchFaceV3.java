/*
 * Gives fixed layout constants for a 174 by 221 face that needs bitmap conversion but no text
 * rotation, and has zero margins. The constructor builds the coordinate tables once, and later
 * calls return those same arrays. Icon positions and sizes are made fresh on every call.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper;

public class DiyWatchFaceV3 implements DiyWatchFaceData {

    /**
     * Row 0 is week, row 1 is time and date, and row 2 is year. Each row has three values, for
     * example week at 80, 188 and 295.
     */
    int[][] verticalAxis = new int[3][3];
    int[][] dataHorizontalAxis;
    int[][] timeAndDateHorizontalAxis;
    int[][] timeHorizontalAxis;

    public DiyWatchFaceV3() {
        int[] dataItemX = getAxisData(45, 45, 45);
        int[] dataItemY = getAxisData(92, 92, 92);
        int[] dataItemH = getAxisData(118, 118, 118);
        // Each horizontal table is 3 by 3: row 0 is x, row 1 is y and row 2 is h, and column j
        // belongs to item j. Here every item gets 45, 92 and 118.
        dataHorizontalAxis = getAxisData(dataItemX, dataItemY, dataItemH);

        // all three horizontal layouts share the same row arrays
        timeAndDateHorizontalAxis = getAxisData(dataItemX, dataItemY, dataItemH);

        timeHorizontalAxis = getAxisData(dataItemX, dataItemY, dataItemH);

        int[] yearVertical = getAxisData(115, 222, 330);
        int[] weekVertical = getAxisData(80, 188, 295);
        int[] timeAndDateVertical = getAxisData(115, 222, 330);
        verticalAxis[0] = weekVertical;
        verticalAxis[1] = timeAndDateVertical;
        verticalAxis[2] = yearVertical;
    }

    @Override
    public int[][] getVerticalAxis() {
        return verticalAxis;
    }

    @Override
    public int[][] getDataHorizontalAxis() {
        return dataHorizontalAxis;
    }

    @Override
    public int[][] getTimeAndDateHorizontalAxis() {
        return timeAndDateHorizontalAxis;
    }

    @Override
    public int[][] getTimeHorizontalAxis() {
        return timeHorizontalAxis;
    }

    // 蓝牙图标坐标
    @Override
    public int[] getBlueToothAxis() {
        // A new array on each call, so a caller that edits it cannot alter later results.
        return new int[]{238, 30};
    }

    // 电池坐标
    @Override
    public int[] getBatteryAxis() {
        return new int[]{271, 34};
    }

    // 图标宽度
    @Override
    public int[] getDeviceIconWidth() {
        // Entry i pairs with entry i of getDeviceIconHeight. For example, entry 3 is 189 by 240
        // and entry 0 is 348 by 442.
        return new int[]{348, 16, 16, 189, 22, 34};
    }

    // 图标高度
    @Override
    public int[] getDeviceIconHeight() {
        return new int[]{442, 29, 29, 240, 36, 19};
    }

    /**
     * Stores the three given rows by reference. The inner arrays created by new int[3][3] are
     * simply replaced.
     */
    public static int[][] getAxisData(int[] x, int[] y, int[] z) {
        int[][] data = new int[3][3];
        data[0] = x;
        data[1] = y;
        data[2] = z;
        return data;
    }

    /**
     * Builds a fresh three-value row for each call.
     */
    int[] getAxisData(int x, int y, int z) {
        int[] data = new int[3];
        data[0] = x;
        data[1] = y;
        data[2] = z;
        return data;
    }

    @Override
    public int getBatteryTopMargin() {
        return 0;
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }

    @Override
    public int getWatchHeight() {
        return 221;
    }

    @Override
    public int getWatchWidth() {
        return 174;
    }

    @Override
    public boolean needConvertBitmap() {
        return true;
    }

    @Override
    public boolean needTextRotate() {
        return false;
    }
}
