// Stand-in for the app's vendor server (not served here): the AES wrapping of request and answer
// bodies, the same scheme as the app's utils/aes (AES-128/ECB, zero-byte padding, lower-case hex).
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Aes {

    /** The app's key (utils/aes/AES.KEY). */
    static final String KEY = "PLACEHOLDER_KEY!";

    private Aes() {
    }

    /** Pads with zero bytes to whole blocks (a full block is added when the text already fills them). */
    static String encrypt(String plain) {
        try {
            byte[] in = plain.getBytes(StandardCharsets.UTF_8);
            byte[] padded = Arrays.copyOf(in, (in.length / 16 + 1) * 16);
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            StringBuilder sb = new StringBuilder();
            for (byte b : c.doFinal(padded)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Decrypts hex text and drops the trailing zero bytes; null when the text is not valid. */
    static String decrypt(String hex) {
        try {
            String h = hex.replace(" ", "");
            if (h.isEmpty() || h.length() % 32 != 0) {
                return null;
            }
            byte[] in = new byte[h.length() / 2];
            for (int i = 0; i < in.length; i++) {
                in[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] out = c.doFinal(in);
            int n = out.length;
            while (n > 0 && out[n - 1] == 0) {
                n--;
            }
            return new String(out, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
