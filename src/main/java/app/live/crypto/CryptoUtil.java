/*
 * Encrypts request parameters and local text with AES, and derives the keys for it. Keys come from
 * two sources. One is the cipherKeys table, read at a random index from 1 to 7; that index is
 * returned with the result so the server can pick the same entry. The other is a hash of six MAC
 * characters, a fixed salt and a device or model string, cut to 16 characters. Table-based AES
 * runs in the application's crypto library, and hash-keyed AES runs in AesCipher. decryptParams
 * reverses encryptParams when given the same index.
 */
package app.live.crypto;

import android.os.Build;
import android.util.Base64;
import android.util.Pair;

import app.device.common.util.CpuUtil;
import app.device.common.util.HashUtil;
import app.device.common.util.MacUtil;
import app.live.net.AppConfig;

import cn.dolit.utils.common.Debuger;

import com.calvemex.android.iptv.arb.film.MyApplication;

public class CryptoUtil {

    /**
     * encryptParams and buildKeyParams only pick indices 1 to 7, so entries 0 and 8 are reached
     * only through decryptParams with an index its caller supplies.
     */
    public static String[] cipherKeys = new String[]{
            "<key-0>",
            "<key-1>",
            "<key-2>",
            "<key-3>",
            "<key-4>",
            "<key-5>",
            "<key-6>",
            "<key-7>",
            "<key-8>"};

    public static String encryptText(String text, String device) {
        // The 16-character derived key is also passed as the IV, so the same text and device
        // string always give the same ciphertext.
        String key = deriveKey(device);
        byte[] cipher = AesCipher.encrypt(text.getBytes(), key.getBytes(), key.getBytes());
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(cipher));
    }

    public static Pair<String, Integer> encryptParams(String params, String timestamp) {
        // Math.random() is in [0,1), so scaling by 7 and truncating gives 0..6, and adding 1 gives
        // 1..7. For example, 0.95 becomes 6.65, then 6, then index 7.
        int keyIndex = (int) (Math.random() * 7) + 1;
        Debuger.printfError("getEncryptionParamsN t", String.valueOf(keyIndex));
        // Decryption needs both the same timestamp and the returned index, because the timestamp
        // bytes are handed to encodeAES alongside the table key.
        byte[] cipher = MyApplication.getInstance().getCryptoLib().encodeAES(cipherKeys[keyIndex].getBytes(), timestamp.getBytes(), params.getBytes());
        String b64 = Base64.encodeToString(cipher, Base64.NO_WRAP);
        Debuger.printfError("getEncryptionParamsN  params", params);
        Debuger.printfError("getEncryptionParamsN  model", AppConfig.AppInfo.MODEL);
        Debuger.printfError("getEncryptionParamsN  utctime", timestamp);
        Debuger.printfError("getEncryptionParamsN  ciphertextStr", b64);
        return new Pair<>(b64, keyIndex);
    }

    public static String encryptLocal(String text) {
        return AesCipher.encryptString(text, deviceKey(), deviceKey(), "utf8");
    }

    public static Pair<Integer, String> buildKeyParams(String timestamp) {
        int keyIndex = (int) (Math.random() * 7) + 1;
        String macStr = MacUtil.getMac();
        Debuger.printfError("getEncryptionParamsN macString :" + macStr);
        String cipherKey = cipherKeys[keyIndex];
        // The server must rebuild this exact concatenation (MAC, CPU key, table entry, timestamp)
        // to check the key. substring(8, 24) keeps 16 characters, so the digest must be at least
        // 24 characters long.
        String keyData = HashUtil.digest(macStr + CpuUtil.getCpuKey() + cipherKey + timestamp);
        String key = keyData.substring(8, 24);
        return new Pair<>(keyIndex, key);
    }

    public static String deriveKey(String device) {
        // substring(4, 10) takes six characters, so the MAC string must be at least 10 characters
        // long or this throws StringIndexOutOfBoundsException.
        return HashUtil.digest(MacUtil.getMac().substring(4, 10) + "<salt>" + device).substring(8, 24);
    }

    public static String deviceKey() {
        // Gives the same result as deriveKey(Build.MODEL).
        return HashUtil.digest(MacUtil.getMac().substring(4, 10) + "<salt>" + Build.MODEL).substring(8, 24);
    }

    public static String encodeDevice(String input) {
        // Trimming means leading or trailing whitespace in the input does not change the result.
        byte[] bytes = input.trim().getBytes();
        byte[] cipher = MyApplication.getInstance().getCryptoLib().get_dev(null, bytes);
        return new String(Base64.encode(cipher, Base64.NO_WRAP));
    }

    public static String decryptParams(String input, Integer index) {
        byte[] decoded = Base64.decode(input.getBytes(), Base64.NO_WRAP);
        // The index is not range-checked, so any value outside 0..8 throws
        // ArrayIndexOutOfBoundsException.
        byte[] plain = MyApplication.getInstance().getCryptoLib().decodeAES(cipherKeys[index].getBytes(), decoded);
        String result;
        try {
            // Decodes with the platform default charset, matching the getBytes() used in
            // encryptParams.
            result = new String(plain);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
}
