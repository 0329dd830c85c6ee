/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding, using the raw bytes of the secret
 * string as the key, and returns the plaintext as a string.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static String decryptAes(String data, String secret) {
        // Null or empty input returns an empty string without touching the cipher.
        if (data != null && !data.equals("")) {// check null == "" data giải mã
            byte[] result = null;
            String finalValue = "";
            try {
                SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(), "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                // Any failure here, such as bad Base64, a key that is not 16, 24 or 32 bytes, or
                // bad padding, is only printed and leaves result null, so the method returns an
                // empty string.
                result = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));

            } catch (Exception e) {
                System.out.println(e.toString());
            }
            if (result != null) {
                try {
                    finalValue = new String(result);
                } catch (Exception e) {
                    finalValue = "";
                }
            }
            return finalValue;
        }
        return "";
    }
}
