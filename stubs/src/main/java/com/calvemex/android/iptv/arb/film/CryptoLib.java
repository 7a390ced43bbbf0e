package com.calvemex.android.iptv.arb.film;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's native crypto library (JNI). Real AES in Java, self-consistent only:
 * encodeAES gives IV (from the time) then AES-128-CBC under the MD5 of the key, decodeAES reverses it,
 * get_dev encrypts under a key of its own. Null on failure.
 */
public class CryptoLib {

    static byte[] md5(byte[] data) throws Exception {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(md5(key), "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    public byte[] encodeAES(byte[] key, byte[] time, byte[] plain) {
        try {
            byte[] iv = md5(time);
            byte[] body = aes(Cipher.ENCRYPT_MODE, key, iv, plain);
            byte[] out = Arrays.copyOf(iv, 16 + body.length);
            System.arraycopy(body, 0, out, 16, body.length);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] decodeAES(byte[] key, byte[] data) {
        try {
            return aes(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 16), Arrays.copyOfRange(data, 16, data.length));
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] get_dev(Object context, byte[] data) {
        try {
            byte[] key = "get_dev".getBytes();
            return aes(Cipher.ENCRYPT_MODE, key, md5(key), data);
        } catch (Exception e) {
            return null;
        }
    }
}
