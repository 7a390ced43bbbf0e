/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 hex characters. One method gives
 * lowercase and the other gives uppercase; the uppercase method leaves its formatting to the
 * shared byte-to-hex helper.
 */
package app.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Md5 摘要
 *
 */
public class Md5Utils {

    // getMessageDigest 小写
    public static String md5Lower(String key) {
        String hex = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(key.getBytes());
            StringBuffer sb = new StringBuffer();
            byte[] byteArray = digest.digest();
            for (int i = 0; i < byteArray.length; ++i) {
                int b = byteArray[i];
                // Java bytes are signed, so adding 256 maps -1 to 255, which is written as ff.
                if (b < 0) b += 256;
                // Values below 16 give a single hex digit, so a zero goes first: 10 becomes 0a,
                // and every byte stays two characters.
                if (b < 16) sb.append("0");
                sb.append(Integer.toHexString(b));
            }
            hex = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Stays empty if MD5 is unavailable.
        return hex;
    }
    // getMessageDigest 大写
    public static String md5Upper(String plainText) {
        String temp = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(plainText.getBytes());
            StringBuffer sb = new StringBuffer();
            try {
                // The empty buffer adds no bytes, so this digest covers only plainText, as fed to
                // update above.
                temp = bytesToHexUpper(md5.digest(sb.toString()
                        .getBytes("UTF-8")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String bytesToHexUpper(byte[] byteArray) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF gives the unsigned value, the same job the +256 step does in
            // md5Lower.
            String temp = Integer.toHexString(byteArray[i] & 0xFF);
            if (temp.length() == 1) {
                buf.append("0").append(temp);
            } else {
                buf.append(temp);
            }
        }
        return buf.toString().toUpperCase(Locale.ENGLISH);
    }
}
