/*
 * Shows text or a string resource as a long toast through the utilcode library's ToastUtils.
 */
package com.ralvidor.common.utils;

public class ToastUtils {

    public static void show(String content) {
        com.blankj.utilcode.util.ToastUtils.showLong(content);
    }

    public static void show(int content) {
        com.blankj.utilcode.util.ToastUtils.showLong(content);
    }
}
