/*
 * Builds byte frames from hex command strings and from text. Text is first cut to a byte budget by
 * string2Byte on whole code points, then packed into notification or weather frames. getCrcValue
 * and order2Byte both store the low 8 bits of a byte sum, and getByte does all hex parsing.
 */
package com.ralvidor.ble.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.Queue;

public class StringUtils {
    public static byte[] order2Byte(String order) {
        // Limit -1 keeps trailing empty fields in the count; getByte turns each empty field into
        // 0, and anything other than exactly 15 fields gives null.
        String[] strAry = order.split("\\,", -1);
        if (strAry.length != 15) return null;
        byte[] result = new byte[16];
        int sum = 0;
        for (int i = 0; i < strAry.length; i++) {
            byte tmp = getByte(strAry[i]);
            result[i] = tmp;
            sum += tmp;
        }
        // The checksum keeps the sum's low 8 bits: 15 fields of 0x20 sum to 480 (0x1E0), stored as
        // 0xE0.
        result[15] = (byte) sum;
        return result;
    }

    public static String byte2Hex(byte[] data) {
        if (data == null || data.length <= 0) return "no data";
        StringBuilder sb = new StringBuilder(data.length);
        // Each byte becomes two uppercase hex digits plus a space, so {0x0A, -1} gives "0A FF ".
        for (byte item : data) sb.append(String.format("%02X ", item));

        return sb.toString();
    }

    public static Queue<byte[]> notifyDataQueue(int sign, String content) {
        Queue<byte[]> result = new LinkedList<>();
        byte[] source = string2Byte(content, 24);
        // Ceiling division into 12-byte chunks: 20 bytes give 2 frames carrying 12 and then 8
        // bytes, and empty content gives an empty queue.
        int  notifyCount = source.length % 12 == 0 ? (source.length / 12) : ((source.length / 12) + 1);
        int length = Math.min(notifyCount, 5);
        byte[] data;
        for (int i = 0; i < length; i++) {
            data = new byte[16];
            data[0] = 0x4D;
            // The frame index goes in the high nibble added to sign, so sign 0x01 yields 0x01 and
            // then 0x11.
            data[1] = (byte) (sign + i * 0x10);
            // Every frame carries the total payload length, not its own chunk length, and unused
            // payload bytes stay 0.
            data[2] = (byte) Math.min(source.length, 24);
            System.arraycopy(source, i * 12, data, 3, source.length > ((i + 1) * 12) ? 12 : (source.length - (i * 12)));
            // Byte 15 is the checksum over bytes 0 to 14, so it must be computed after the payload
            // copy.
            data[15] = getCrcValue(data);
            result.offer(data);
        }
        return result;
    }

    public static byte[] notifyData(int sign, String content) {
        // Builds a single variable-length frame: marker, sign, length, then up to 60 text bytes.
        byte[] source = string2Byte(content, 60);
        int length = Math.min(source.length, 60);
        byte[] result = new byte[3 + length];
        result[0] = 0x4D;
        result[1] = (byte) sign;
        result[2] = (byte) length;
        System.arraycopy(source, 0, result, 3, length);
        return result;
    }

    /**
     * 天气数据拼装
     */
    public static byte[] weatherData(int sign, int weather, int todayTemp, int nextTemp, int lpi, String content) {
        byte[] result;
        // These two sign values produce a bare two-byte frame and ignore every other argument.
        if (sign == 0xFE || sign == 0x99) {
            result = new byte[] {0x15,(byte) sign};
            return result;
        }
        byte[] source = string2Byte(content, 32);
        int length = Math.min(source.length, 32);
        result = new byte[8 + length];
        result[0] = 0x15;
        result[1] = (byte) sign;
        result[2] = (byte) weather;
        result[4] = (byte) nextTemp;
        result[3] = (byte) todayTemp;
        // For lpi in 0 to 0xFFFF, it is split low byte first: 0x1234 becomes "1234", so byte 5
        // gets 0x34 and byte 6 gets 0x12.
        String lpiString = String.format("%04X", lpi);
        result[5] = getByte(lpiString.substring(2));
        result[6] = getByte(lpiString.substring(0, 2));
        result[7] = (byte) length;
        System.arraycopy(source, 0, result, 8, length);
        return result;
    }

    /***
     * 剪裁字符串到达指定字节长度，如果传入的content不完整，则返回完整的原始字节。
     * 本方法无法判断比如emoji是被分割后的字节长度，调用者需要注意该问题
     * @param content 需要剪裁的字符串
     * @param byteCount 剪裁的指定长度
     * @return 剪裁后的字节数组
     */
    public static byte[] string2Byte(String content, int byteCount) {
        content = TextUtils.isEmpty(content) ? "" : content;
        byte[] source = null;
        try {
            source = content.getBytes("UTF-8");
            // Shorter input is returned as it is; input of byteCount bytes or more yields exactly
            // byteCount bytes, zero-padded after the last whole code point.
            if (source.length < byteCount) {
                return source;
            }
            byte[] result = new byte[byteCount];
            char[] strAry = content.toCharArray();
            int location = 0;
            for (int i = 0; i < strAry.length; i++) {
                int cpLen = Character.charCount(content.codePointAt(i));
                byte[] oneWord = content.substring(i, i + cpLen).getBytes("UTF-8");
                if ((oneWord.length + location) < byteCount) {
                    location += oneWord.length;
                    // Skips the low surrogate so each pass handles one code point. For example,
                    // byteCount 4 with "中中" keeps the first 3-byte character, then stops because 6
                    // exceeds 4, giving E4 B8 AD 00.
                    i += cpLen - 1;
                } else if ((oneWord.length + location) == byteCount) {
                    System.arraycopy(source, 0, result, 0, byteCount);
                    return result;
                } else {
                    System.arraycopy(source, 0, result, 0, location);
                    return result;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return source;
    }
    /**
     * 获取校验位值
     */
    private static byte getCrcValue(byte[] bytes) {
        // Reads indices 0 to 14, so the array needs at least 15 bytes; the signed bytes are summed
        // and then masked to 8 bits.
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            sum += bytes[i];
        }
        return (byte) (sum & 0xFF);
    }
    /**
     * 将16进制转为byte
     */
    private static byte getByte(String content) {
        if (TextUtils.isEmpty(content)) return 0;
        // Parses base-16 and keeps the low 8 bits, so "1FF" becomes 0xFF; non-hex text throws
        // NumberFormatException.
        return (byte) Integer.parseInt(content, 16);
    }
}
