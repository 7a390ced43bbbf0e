package app.live.crypto;

import org.apache.commons.codec.binary.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5Padding with a 16-byte key and IV; null on failure.
 */
public class AesCipher {

    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        try {
            // A fresh Cipher on each call, so calls on different threads share no cipher state.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            // Always pads: 5 input bytes give 16, and 16 give 32.
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Base64 of the encrypted bytes of text in charsetName. */
    public static String encryptString(String text, String key, String iv, String charsetName) {
        try {
            // key and iv use the platform charset; 16 encrypted bytes give 24 Base64 characters.
            return new String(Base64.encodeBase64(encrypt(text.getBytes(charsetName), key.getBytes(), iv.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
