/*
 * Wraps DES encryption and decryption of strings, reading the key, IV source and cipher
 * transformation from BackendSettings on every call. encrypt picks one of two keys by its mode
 * argument, builds both the DES key and the IV from that key string, and returns Base64 text.
 * decrypt Base64-decodes its input and decrypts with key 1 and an IV taken from a separate desIv
 * setting.
 */
package com.brivivan.android.pc.base;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.brivivan.android.pc.configs.BackendSettings;

import org.apache.log4j.Logger;

public class CryptoDesHelper {
	/**
	 * These mirror the Cipher constants so callers can pass them to encrypt as key selectors
	 * without importing Cipher.
	 */
	public static final int ENCRYPT_MODE = Cipher.ENCRYPT_MODE;
	public static final int DECRYPT_MODE = Cipher.DECRYPT_MODE;
	private static final String DES_ALGORITHM = "DES";

	private static Logger logger = Logger.getLogger("");

	// The key, IV and transformation are settings shared with the backend (see BackendSettings);
	// the code holds none of them.
	
	/**
	 * The mode only selects the key; the cipher always encrypts.
	 */
	public static String encrypt(String srcString, int encryptModel) 
			throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		
		String secretKey = BackendSettings.desKey(1);
		
		if (encryptModel == Cipher.DECRYPT_MODE) {
			secretKey = BackendSettings.desKey(2);
		}
		
		// The key and the IV both come from the first 8 bytes of the selected key string in the
		// platform default charset. A key shorter than 8 bytes makes this IV constructor throw
		// IllegalArgumentException before DESKeySpec is reached.
		IvParameterSpec zeroIv = new IvParameterSpec(secretKey.getBytes(), 0, 8);
		DESKeySpec keySpec = new DESKeySpec(secretKey.getBytes());
		// SecretKeyFactory turns the spec into a DES key object that Cipher.init accepts.
		SecretKey key = SecretKeyFactory.getInstance(DES_ALGORITHM).generateSecret(keySpec);
		Cipher cipher = Cipher.getInstance(BackendSettings.desTransformation());
		cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
		byte[] dataBytes = cipher.doFinal(srcString.getBytes());
		// Base64.DEFAULT wraps long output and ends with a newline, so a caller that puts the
		// result into a URL has to encode those characters as well.
		return Base64.encodeToString(dataBytes, Base64.DEFAULT);
	}
	
	public static String decrypt(String srcString) 
			throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		// Unlike encrypt, the IV here comes from desIv, and the key is the first 8 bytes of key 1
		// used directly through SecretKeySpec, without SecretKeyFactory.
		IvParameterSpec zeroIv = new IvParameterSpec(BackendSettings.desIv().getBytes(), 0, 8);
		SecretKeySpec keySpec = new SecretKeySpec(BackendSettings.desKey(1).getBytes(), 0, 8, DES_ALGORITHM);
    	Cipher cipher = Cipher.getInstance(BackendSettings.desTransformation());
		cipher.init(Cipher.DECRYPT_MODE, keySpec, zeroIv);
		// The plaintext is rebuilt with the platform default charset. A wrong key or IV usually
		// surfaces as BadPaddingException from doFinal.
		return new String(cipher.doFinal(Base64.decode(
				srcString,Base64.DEFAULT)));
	}

}
