package com.garlator.stubs.backend;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Stand-in for the market server's side of the client's encryption (the real server can't be
 * had): the same DES (key from the shared settings file, IV = the key's first 8 bytes, Base64
 * outside) and MD5 signs that com.brivivan.android.pc.base.SecurityHelper / TbSecurityHelper /
 * CryptoDesHelper use, read from the same settings.
 */
final class BackendCrypto {
    static final Charset UTF8 = Charset.forName("UTF-8");
    private final Properties settings;

    BackendCrypto(Properties settings) {
        this.settings = settings;
    }

    private String setting(String name) {
        String v = settings.getProperty(name);
        if (v == null || v.isEmpty()) {
            throw new IllegalStateException("backend setting " + name + " missing");
        }
        return v;
    }

    String modeKey(int mode) {
        return setting(mode == 2 ? "tui.des.key2" : "tui.des.key");
    }

    String tbKey() {
        return setting("tui.tb.key");
    }

    /** A key that the client names (e.g. CHANGEME): the setting tui.key.NAME, else the name. */
    String namedKey(String name) {
        String v = settings.getProperty("tui.key." + name);
        return v != null && !v.isEmpty() ? v : name;
    }

    String encrypt(String key, String text) {
        return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, key, text.getBytes(UTF8)));
    }

    /**
     * Decrypts Base64 text as the client sends it: line breaks allowed, "+" possibly written as
     * "_@_" (ids in URLs) or turned into a space by URL decoding.
     */
    String decrypt(String key, String text) {
        String clean = text.trim().replace("_@_", "+").replace(' ', '+');
        return new String(des(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(clean)), UTF8);
    }

    /** Like decrypt, or null when the text does not decrypt with that key. */
    String tryDecrypt(String key, String text) {
        try {
            return decrypt(key, text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] des(int mode, String key, byte[] data) {
        try {
            byte[] k = key.getBytes(UTF8);
            Cipher cipher = Cipher.getInstance(settings.getProperty("tui.des.transformation", "DES/CBC/PKCS5Padding"));
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)),
                    new IvParameterSpec(k, 0, 8));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("DES failed: " + e.getMessage(), e);
        }
    }

    static String md5Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
