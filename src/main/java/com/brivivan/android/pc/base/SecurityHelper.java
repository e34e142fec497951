/*
 * Wraps DES encryption and MD5 digests for the client. Every encrypt and decrypt overload takes
 * its key string from BackendSettings, either by mode number or by name. All of them go through
 * des, which builds the cipher and uses the key's first 8 bytes as the IV. des Base64-encodes the
 * result on the way out and decodes Base64 on the way in. encryptWithMode is the one exception: it
 * goes through CryptoDesHelper. Every failure comes out as an unchecked IllegalStateException, and
 * no state is shared between calls.
 */
package com.brivivan.android.pc.base;

import com.brivivan.android.pc.configs.BackendSettings;
import com.brivivan.common.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The DES encryption that the market requests and replies go through (Base64 text outside), and
 * the MD5 digests the client sends. A key is either a mode (1: ids and bodies, 2: device info), whose
 * key is a setting, or a key that the caller passes (looked up as a named setting first, see
 * {@link BackendSettings#namedKey}). The IV is the key's first 8 bytes, as in CryptoDesHelper.
 */
public class SecurityHelper {
    /** Name of the key of the game/board API (a setting, tui.key.game). */
    public static final String KEY = "game";

    /**
     * Key bytes and text bytes both use UTF-8, so encryption and decryption agree and a round trip
     * gives back the same text.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public SecurityHelper() {
    }

    /** Encrypts with the mode-1 key. */
    public static String encrypt(String text) {
        // Mode 1 is the default key for ids and bodies.
        return encrypt(text, 1);
    }

    /** Encrypts with the key of a mode (1 or 2). */
    public static String encrypt(String text, int mode) {
        return des(Cipher.ENCRYPT_MODE, BackendSettings.desKey(mode), text);
    }

    /** Encrypts with a key that the caller names. */
    public static String encrypt(String text, String key) {
        return des(Cipher.ENCRYPT_MODE, BackendSettings.namedKey(key), text);
    }

    /** CryptoDesHelper's form (its Base64 may wrap lines), used for the download-ticket ids. */
    public static String encryptWithMode(String text, int mode) {
        try {
            // CryptoDesHelper declares checked exceptions; they are wrapped here so this method
            // stays unchecked, like the rest of the class.
            return CryptoDesHelper.encrypt(text, mode);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public static String decrypt(String text, int mode) {
        return des(Cipher.DECRYPT_MODE, BackendSettings.desKey(mode), text);
    }

    public static String decrypt(String text, String key) {
        return des(Cipher.DECRYPT_MODE, BackendSettings.namedKey(key), text);
    }

    /** Decrypts text that went through a URL ("+" written as "_@_"). */
    public static String decode(String text, int mode) {
        if (text == null) {
            return null;
        }
        // The text is trimmed and "+" is restored before Base64 decoding, so "ab_@_c" becomes
        // "ab+c"; des then trims again.
        return decrypt(text.trim().replace("_@_", "+"), mode);
    }

    /** An opaque id for a device id: lowercase MD5 hex. */
    public static String encode(String text) {
        return md5Hex(text);
    }

    /** A password as it is sent: lowercase MD5 hex, never the plain text. */
    public static String encodePassword(String password) {
        return md5Hex(password);
    }

    public static String md5Hex(String text) {
        // A null text is hashed as empty input instead of throwing.
        return hex(md5(text == null ? new byte[0] : text.getBytes(UTF8)));
    }

    public static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] md5(File file) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                // For a FileInputStream, read returns -1 at end of file, so the loop stops there;
                // the finally block closes the stream even when a read fails.
                while ((n = in.read(buf)) > 0) {
                    md.update(buf, 0, n);
                }
            } finally {
                in.close();
            }
            return md.digest();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // "b & 0xff" turns a signed byte into 0..255, so (byte) -1 prints as "ff" and every
            // byte gives exactly two digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * A null text passes through as null. The key needs at least 8 bytes, because DESKeySpec and
     * the IV both read the first 8. A short or null key ends up as the IllegalStateException
     * below.
     */
    static String des(int cipherMode, String key, String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] keyBytes = key.getBytes(UTF8);
            // The transformation (mode and padding) comes from settings, so whatever it is, both
            // directions use it.
            Cipher cipher = Cipher.getInstance(BackendSettings.desTransformation());
            cipher.init(cipherMode,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                    new IvParameterSpec(keyBytes, 0, 8));
            if (cipherMode == Cipher.ENCRYPT_MODE) {
                return Base64.encode(cipher.doFinal(text.getBytes(UTF8)));
            }
            // The Base64 input is trimmed before decoding, and the plain bytes are read back as
            // UTF-8.
            return new String(cipher.doFinal(Base64.decodeBytes(text.trim())), UTF8);
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("DES " + (cipherMode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt") + " failed", e);
        }
    }
}
