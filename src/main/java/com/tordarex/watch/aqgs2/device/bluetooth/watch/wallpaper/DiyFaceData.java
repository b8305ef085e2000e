/*
 * Holds the settings of a DIY watch face as plain fields with getters and setters and no logic.
 * Per-item font settings live in parallel arrays of eleven slots, so index i in every font array
 * describes the same item. Colour is split into separate R, G and B arrays, and each item has two
 * points. Single coordinates place the Bluetooth text, the tmp box and the power box, which also
 * has a width and height, next to six background paths and the device size. Getters hand out the
 * stored arrays themselves, so a caller that edits a returned array changes this object.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.wallpaper;

public class DiyFaceData {
    /**
     * Slot i of fontNameBox, fontSizeBox, fontBoldBox, fontModeBox and the colour and point arrays
     * all describe the same item. A new face starts with null names and zero numbers.
     */
    String[] fontNameBox = new String[11];
    int[] fontSizeBox = new int[11];
    String[] fontBoldBox = new String[11];
    /**
     * One colour channel per array. Item i is drawn with the colour made from fontColorRBox[i],
     * fontColorGBox[i] and fontColorBBox[i].
     */
    int[] fontColorRBox = new int[11];
    int[] fontColorGBox = new int[11];
    int[] fontColorBBox = new int[11];
    /**
     * First point of each item.
     */
    int[] fontPointXBox = new int[11];
    int[] fontPointYBox = new int[11];
    /**
     * Second point of each item, kept apart from the first.
     */
    int[] fontPoint2XBox = new int[11];
    int[] fontPoint2YBox = new int[11];
    int textBleX;
    int textBleY;
    int tmpBoxX;
    int tmpBoxY;
    /**
     * Power box position and size. X, Y, W and H are set independently.
     */
    int textPowerX;
    int textPowerY;
    int textPowerW;
    int textPowerH;
    /**
     * Six background image paths, null until they are set.
     */
    String[] mainBgPath = new String[6];
    String[] fontModeBox = new String[11];

    /**
     * Device size in the units the caller supplies. Nothing here checks it against the
     * coordinates.
     */
    int deviceWidth;
    int deviceHeight;

    public int getDeviceWidth() {
        return deviceWidth;
    }

    public void setDeviceWidth(int deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public int getDeviceHeight() {
        return deviceHeight;
    }

    public void setDeviceHeight(int deviceHeight) {
        this.deviceHeight = deviceHeight;
    }

    public String[] getFontModeBox() {
        return fontModeBox;
    }

    /**
     * Stores the passed reference without a copy or a length check, so after this call the array
     * may no longer have eleven slots.
     */
    public void setFontModeBox(String[] fontModeBox) {
        this.fontModeBox = fontModeBox;
    }

    public String[] getFontNameBox() {
        return fontNameBox;
    }

    public void setFontNameBox(String[] fontNameBox) {
        this.fontNameBox = fontNameBox;
    }

    public int[] getFontSizeBox() {
        return fontSizeBox;
    }

    public void setFontSizeBox(int[] fontSizeBox) {
        this.fontSizeBox = fontSizeBox;
    }

    public String[] getFontBoldBox() {
        return fontBoldBox;
    }

    public void setFontBoldBox(String[] fontBoldBox) {
        this.fontBoldBox = fontBoldBox;
    }

    public int[] getFontColorRBox() {
        return fontColorRBox;
    }

    public void setFontColorRBox(int[] fontColorRBox) {
        this.fontColorRBox = fontColorRBox;
    }

    public int[] getFontColorGBox() {
        return fontColorGBox;
    }

    public void setFontColorGBox(int[] fontColorGBox) {
        this.fontColorGBox = fontColorGBox;
    }

    public int[] getFontColorBBox() {
        return fontColorBBox;
    }

    public void setFontColorBBox(int[] fontColorBBox) {
        this.fontColorBBox = fontColorBBox;
    }

    public int[] getFontPointXBox() {
        return fontPointXBox;
    }

    public void setFontPointXBox(int[] fontPointXBox) {
        this.fontPointXBox = fontPointXBox;
    }

    public int[] getFontPointYBox() {
        return fontPointYBox;
    }

    public void setFontPointYBox(int[] fontPointYBox) {
        this.fontPointYBox = fontPointYBox;
    }

    public int[] getFontPoint2XBox() {
        return fontPoint2XBox;
    }

    public void setFontPoint2XBox(int[] fontPoint2XBox) {
        this.fontPoint2XBox = fontPoint2XBox;
    }

    public int[] getFontPoint2YBox() {
        return fontPoint2YBox;
    }

    public void setFontPoint2YBox(int[] fontPoint2YBox) {
        this.fontPoint2YBox = fontPoint2YBox;
    }

    public int getTextBleX() {
        return textBleX;
    }

    public void setTextBleX(int textBleX) {
        this.textBleX = textBleX;
    }

    public int getTextBleY() {
        return textBleY;
    }

    public void setTextBleY(int textBleY) {
        this.textBleY = textBleY;
    }

    public int getTmpBoxX() {
        return tmpBoxX;
    }

    public void setTmpBoxX(int tmpBoxX) {
        this.tmpBoxX = tmpBoxX;
    }

    public int getTmpBoxY() {
        return tmpBoxY;
    }

    public void setTmpBoxY(int tmpBoxY) {
        this.tmpBoxY = tmpBoxY;
    }

    public int getTextPowerX() {
        return textPowerX;
    }

    public void setTextPowerX(int textPowerX) {
        this.textPowerX = textPowerX;
    }

    public int getTextPowerY() {
        return textPowerY;
    }

    public void setTextPowerY(int textPowerY) {
        this.textPowerY = textPowerY;
    }

    public int getTextPowerW() {
        return textPowerW;
    }

    public void setTextPowerW(int textPowerW) {
        this.textPowerW = textPowerW;
    }

    public int getTextPowerH() {
        return textPowerH;
    }

    public void setTextPowerH(int textPowerH) {
        this.textPowerH = textPowerH;
    }

    public String[] getMainBgPath() {
        return mainBgPath;
    }

    public void setMainBgPath(String[] mainBgPath) {
        this.mainBgPath = mainBgPath;
    }
}
