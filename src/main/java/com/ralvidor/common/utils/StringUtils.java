/*
 * Lenient converters from text to numbers, plus two display formatters. The converters catch every
 * parse failure and return zero or null, depending on the variant.
 */
package com.ralvidor.common.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * Returns 0 for null or unparseable input, so a real "0" and bad input look the same.
     */
    public static int string2Int(String string) {
        int integer = 0;
        try {
            integer = Integer.valueOf(string);
        } catch (Exception ignore) {
        }
        return integer;
    }

    public static long string2Long(String string) {
        long longvalue = 0L;
        try {
            longvalue = Long.valueOf(string);
        } catch (Exception ignore) {
        }
        return longvalue;
    }

    /**
     * Returns null on failure, whereas string2double below returns 0.0; the two Float variants
     * differ in the same way.
     */
    public static Double string2Double(String string) {
        Double value = null;
        try {
            value = Double.valueOf(string);
        } catch (Exception ignore) {
        }
        return value;
    }

    public static Double string2double(String string) {
        Double value = 0.0;
        try {
            value = Double.valueOf(string);
        } catch (Exception ignore) {
        }
        return value;
    }

    public static Float string2Float(String string) {
        Float value = null;
        try {
            value = Float.valueOf(string);
        } catch (Exception ignore) {
        }
        return value;
    }

    public static Float string2Float2(String string) {
        Float value = 0.0f;
        try {
            value = Float.valueOf(string);
        } catch (Exception ignore) {
        }
        return value;
    }

    /**
     * Chooses 0, 1 or 2 decimals from the rounded hundredths. For 3.50 the hundredths are 50, so
     * it prints 3.5; 3.456 gives 46 and prints 3.46; 2.999 rounds to 100 and prints 3. Unparseable
     * input throws from Float.valueOf, since nothing here catches it.
     */
    public static String getFloatValue(String value) {
        Float floatValue = Float.valueOf(value);
        int decimal = Math.round((floatValue-floatValue.intValue())*100);  //小数点后两位
        String numStr = "";
        if (decimal%100 == 0) {
            numStr = String.format("%.0f", floatValue);
        } else if (decimal%10 == 0) {
            numStr = String.format("%.1f", floatValue);
        } else {
            numStr = String.format("%.2f", floatValue);
        }
        return numStr;
    }

    /**
     * 字符串换行
     * @param str
     */
    public static String strLineFeed(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.length() > 1) {
                StringBuffer stringBuffer = new StringBuffer(str);
                // Each insert lengthens the buffer by one, so stepping by two lands after the next
                // original character; abc becomes a, newline, b, newline, c.
                for (int i = 1;i < stringBuffer.length();i = i + 2) {
                    stringBuffer.insert(i, "\n");
                }

                str = stringBuffer.toString();
            }

            return str;
        }

        return "";
    }
}
