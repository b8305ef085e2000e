package com.tordarex.watch.aqgs2.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic (through BigDecimal) for values shown to the user, with rounding half
 * up to the given number of decimals.
 */
public class ArithmeticUtils {

    /** Decimals kept by a division without a scale. */
    private static final int DEF_DIV_SCALE = 10;

    private ArithmeticUtils() {
    }

    private static BigDecimal decimal(Number value) {
        return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
    }

    private static BigDecimal decimal(String value) {
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /** v1 - v2. */
    public static double sub(Number v1, Number v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    /** v1 * v2. */
    public static double mul(Number v1, Number v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /** v1 * v2, rounded to scale decimals. */
    public static double mul(Number v1, Number v2, int scale) {
        return decimal(v1).multiply(decimal(v2)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** v1 * v2 for decimal texts (null or empty counts as 0). */
    public static BigDecimal mul(String v1, String v2) {
        return decimal(v1).multiply(decimal(v2));
    }

    /** v1 * v2 for decimal texts, rounded to scale decimals, as text ("36" for scale 0). */
    public static String mul(String v1, String v2, int scale) {
        return mul(v1, v2).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** v1 / v2 to 10 decimals. Throws ArithmeticException when v2 is 0. */
    public static double div(Number v1, Number v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /** v1 / v2, rounded to scale decimals. Throws ArithmeticException when v2 is 0. */
    public static double div(Number v1, Number v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale must be >= 0");
        }
        return decimal(v1).divide(decimal(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
