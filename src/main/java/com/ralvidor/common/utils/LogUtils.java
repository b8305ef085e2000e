/*
 * Logging methods that take a tag and a message; every body is empty, so calls produce no output.
 */
package com.ralvidor.common.utils;

public class LogUtils {

    public static void v(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }
}
