/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using the raw bytes of a
 * key string and carrying ciphertext as Base64 text. Decrypt reverses encrypt only when it is
 * given the same key.
 */
package app.common.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AesCrypto {
	
    public static final Logger log = Logger.getInstance();
	
	public static String encrypt(String str, String key) {
		byte[] encrypted = null;
		try {
			// The key must be 16, 24 or 32 bytes long, or init throws and the method returns null.
			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			encrypted = cipher.doFinal(str.getBytes());
		} catch (Exception e) {
            log.error(e.toString());
			return null;
		}
		
		return new String(Base64.encodeBase64(encrypted));
	}
 
	public static String decrypt(String str, String key) {
		byte[] decrypted = null;
		try {
			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			decrypted = cipher.doFinal(Base64.decodeBase64(str.getBytes()));
		} catch (Exception e) {
			return null;
		}
		
		return new String(decrypted);
	}
  
	
}
