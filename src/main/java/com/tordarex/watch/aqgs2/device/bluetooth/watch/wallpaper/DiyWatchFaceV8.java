/*
 * Gives fixed layout constants for a 227 by 227 face with a battery top margin of 6, bitmap
 * conversion and no text rotation. Unlike the V3 face, each horizontal layout gets its own row
 * arrays, and its middle column differs from the outer two. The constructor builds the tables
 * once, and the getters return those same arrays each time.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper;

public class DiyWatchFaceV8 implements DiyWatchFaceData {

    /**
     * Row 0 is week (77, 184, 291), row 1 is time and date and row 2 is year, both at 93, 201 and
     * 308.
     */
    int[][] verticalAxis = new int[3][3];
    int[][] dataHorizontalAxis;
    int[][] timeAndDateHorizontalAxis;
    int[][] timeHorizontalAxis;

    public DiyWatchFaceV8() {
        int[] dataItemX = getAxisData(97, 57, 97);
        int[] dataItemY = getAxisData(138, 138, 138);
        int[] dataItemH = getAxisData(180, 220, 180);
        // Row 0 is x, row 1 is y and row 2 is h, per item. Item 1 sits at 57, 138 and 220, while
        // items 0 and 2 sit at 97, 138 and 180.
        dataHorizontalAxis = getAxisData(dataItemX, dataItemY, dataItemH);

        int[] timeAndDateItemX = getAxisData(99, 59, 99);
        int[] timeAndDateItemY = getAxisData(156, 156, 156);
        int[] timeAndDateItemH = getAxisData(213, 253, 213);
        // The time-and-date layout sits lower, at y 156, and its middle item has h 253.
        timeAndDateHorizontalAxis = getAxisData(timeAndDateItemX, timeAndDateItemY, timeAndDateItemH);

        int[] timeItemX = getAxisData(99, 62, 99);
        int[] timeItemY = getAxisData(138, 138, 138);
        int[] timeItemH = getAxisData(213, 251, 213);
        // The time-only layout uses y 138, and its middle item is at x 62 with h 251.
        timeHorizontalAxis = getAxisData(timeItemX, timeItemY, timeItemH);

        int[] yearVertical = getAxisData(93, 201, 308);
        int[] weekVertical = getAxisData(77, 184, 291);
        int[] timeAndDateVertical = getAxisData(93, 201, 308);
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
        return new int[]{186, 25};
    }

    // 电池坐标
    @Override
    public int[] getBatteryAxis() {
        return new int[]{224, 29};
    }

    // 图标宽度
    @Override
    public int[] getDeviceIconWidth() {
        // Entry i pairs with entry i of getDeviceIconHeight, so entry 0 is 454 by 454 and entry 3
        // is 240 by 240. Only entry 0 differs from the V3 widths.
        return new int[]{454, 16, 16, 240, 22, 34};
    }

    // 图标高度
    @Override
    public int[] getDeviceIconHeight() {
        return new int[]{454, 29, 29, 240, 36, 19};
    }

    /**
     * Keeps the given rows by reference, with no copying.
     */
    public static int[][] getAxisData(int[] x, int[] y, int[] z) {
        int[][] data = new int[3][3];
        data[0] = x;
        data[1] = y;
        data[2] = z;
        return data;
    }

    int[] getAxisData(int x, int y, int z) {
        int[] data = new int[3];
        data[0] = x;
        data[1] = y;
        data[2] = z;
        return data;
    }

    @Override
    public int getBatteryTopMargin() {
        // 6 here, where the V3 face returns 0.
        return 6;
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }

    @Override
    public int getWatchHeight() {
        return 227;
    }

    @Override
    public int getWatchWidth() {
        return 227;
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
