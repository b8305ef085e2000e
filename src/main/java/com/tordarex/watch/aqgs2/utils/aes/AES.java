/*
 * Turns text into lowercase hex ciphertext and back, using the shared KEY with
 * SymmetricEncryption. encrypt takes the UTF-8 bytes, encrypts them and hex-encodes the result.
 * decrypt parses the hex, decrypts it and rebuilds a string. Both catch every exception and return
 * an empty string instead.
 */
package com.tordarex.watch.aqgs2.utils.aes;

import java.nio.charset.StandardCharsets;

public class AES {

    /**
     * Both directions read this as UTF-8 bytes at call time, so they agree only while it stays
     * unchanged; its byte length must be a valid AES key size.
     */
    public static String KEY = "PLACEHOLDER_KEY!";

    public static String encrypt(String plaintext) {
        SymmetricEncryption encryption = new SymmetricEncryption();
        byte[] result = new byte[0];
        try {
            result = encryption.encrypt(plaintext.getBytes(StandardCharsets.UTF_8), KEY.getBytes(StandardCharsets.UTF_8));
            return byte2Hex(result);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String encryptedText) {
        SymmetricEncryption encryption = new SymmetricEncryption();
        try {
            byte[] result = encryption.decrypt(hex2Byte(encryptedText), KEY.getBytes(StandardCharsets.UTF_8));
            return new String(result);
        } catch (Exception e) {
            // Bad hex, a wrong key or a cipher error all land here, so an empty string can mean
            // failure as well as empty plaintext.
            return "";
        }
    }

    /**
     * Each byte is masked to 0–255 and written as two digits: -1 becomes 255, "ff", and 5 becomes
     * "5", padded to "05". The output is always twice the input length.
     */
    private static String byte2Hex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        String tmp = null;
        for (int i = 0; i < bytes.length; i++) {
            // 整数转成十六进制表示
            tmp = Integer.toHexString(bytes[i] & 0xFF);
            if (tmp.length() == 1) {// 每个字节8为，转成16进制标识，需要2个16进制的数
                sb.append("0");
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    private static byte[] hex2Byte(String hex) {
        // Spaces are removed first, so "0a 1b" reads as "0a1b". An odd trailing digit is dropped
        // by the halving below.
        String hex1 = hex.replaceAll(" ", "");
        byte[] bytes = new byte[hex1.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            String target = "0x" + hex1.substring(i * 2, i * 2 + 1) + hex1.substring(i * 2 + 1, i * 2 + 2);
            try {
                // Byte.decode rejects values above 0x7f, such as "0xff" (255). The fallback parses
                // it as an int and the cast wraps it to -1. A non-hex pair throws from the
                // fallback and ends in decrypt's catch.
                Byte byte1 = Byte.decode(target);
                bytes[i] = byte1.byteValue();
            } catch (Exception e) {
                // 超出 byte 范围的值按 int 解析后截断
                bytes[i] = (byte) Integer.decode(target).intValue();
            }
        }
        return bytes;
    }
}
