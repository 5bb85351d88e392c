/*
 * Each call makes its own Cipher, so calls share no state and may run side by side.
 */
package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the common request parameters into the `code` field: AES/CBC/PKCS5Padding with the
 * UTF-8 bytes of key and IV, the result in standard Base64 without line breaks.
 */
public class AesCipher {
    public static String encrypt(String plain, String key, String iv) throws Exception {
        // The key's UTF-8 bytes must number 16, 24 or 32 and the IV's 16, else init throws and the
        // exception reaches the caller.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
