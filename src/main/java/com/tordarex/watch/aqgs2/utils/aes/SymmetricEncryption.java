/*
 * Runs raw AES in ECB mode with zero-byte padding over byte arrays, using a new Cipher for each
 * call. encrypt and decrypt differ only in the init mode, and every error propagates to the
 * caller.
 */
package com.tordarex.watch.aqgs2.utils.aes;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SymmetricEncryption {

    public byte[] encrypt(byte[] source, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/ZeroBytePadding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        // ECB takes no IV, so the key alone initialises the cipher; a key that is not 16, 24 or 32
        // bytes long throws here.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        return cipher.doFinal(source);
    }


    public byte[] decrypt(byte[] source, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/ZeroBytePadding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        return cipher.doFinal(source);
    }
}
