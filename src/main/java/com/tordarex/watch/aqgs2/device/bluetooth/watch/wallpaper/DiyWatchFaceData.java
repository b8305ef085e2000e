/*
 * Describes one watch model's DIY face layout: pixel size, margins, whether bitmaps need
 * converting or text rotating, coordinate tables for three horizontal layouts and the vertical
 * one, and icon positions and sizes, each supplied by an implementing class.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper;

public interface DiyWatchFaceData {

    boolean needTextRotate();

    boolean needConvertBitmap();

    int getWatchWidth();
    int getWatchHeight();

    int getBottomMargin();

    int getBatteryTopMargin();

    int[][] getVerticalAxis();

    int[][] getDataHorizontalAxis();

    int[][] getTimeAndDateHorizontalAxis();

    int[][] getTimeHorizontalAxis();

    // 蓝牙图标坐标
    int[] getBlueToothAxis();

    // 电池坐标
    int[] getBatteryAxis();

    // 图标宽度
    int[] getDeviceIconWidth();

    // 图标高度
    int[] getDeviceIconHeight();
}
