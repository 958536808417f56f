/*
 * Encrypts and decrypts strings with a password. The AES key is the 16-byte MD5 digest of the
 * password, which gives a 128-bit key. encrypt returns the ciphertext as single-line Base64, and
 * decrypt reverses that. Any exception, such as bad Base64, a wrong password or null input, is
 * printed and the method returns null.
 */
package app.chat;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    public static String decrypt(String input, String password) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(password.getBytes());
            byte[] keyBytes = digest.digest();
            // Flag 2 is Base64.NO_WRAP, which matches encrypt's output without line breaks.
            byte[] decode = android.util.Base64.decode(input, 2);
            Cipher instance = Cipher.getInstance("AES");
            // Mode 2 is Cipher.DECRYPT_MODE; encrypt uses 1, ENCRYPT_MODE.
            instance.init(2, new SecretKeySpec(keyBytes, "AES"));
            result = new String(instance.doFinal(decode), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static String encrypt(String input, String password) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(password.getBytes());
            byte[] keyBytes = digest.digest();
            byte[] bytes = input.getBytes();
            Cipher instance = Cipher.getInstance("AES");
            instance.init(1, new SecretKeySpec(keyBytes, "AES"));
            result = android.util.Base64.encodeToString(instance.doFinal(bytes), 2);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
