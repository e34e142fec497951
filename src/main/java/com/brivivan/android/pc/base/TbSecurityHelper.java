/*
 * A static facade for the account channel. Encryption and decryption reuse SecurityHelper.des with
 * the TB key, which BackendSettings.require looks up on every call. Signing, digest and password
 * encoding all come down to SecurityHelper.md5Hex.
 */
package com.brivivan.android.pc.base;

import com.brivivan.android.pc.configs.BackendSettings;

import javax.crypto.Cipher;

/**
 * Encryption and signing of the account (TB) channel: bodies are DES-encrypted with the TB key
 * (a setting, tui.tb.key) and sent with a sign, the lowercase MD5 hex of what is signed.
 */
public class TbSecurityHelper {

    public TbSecurityHelper() {
    }

    public static String encrypt(String text) {
        return SecurityHelper.des(Cipher.ENCRYPT_MODE, BackendSettings.require(BackendSettings.TB_KEY), text);
    }

    public static String decrypt(String text) {
        if (text == null) {
            return null;
        }
        // Works like SecurityHelper.decode: null passes through, then the text is trimmed and
        // "_@_" is turned back into "+" before decoding. encrypt does no reverse replacement.
        return SecurityHelper.des(Cipher.DECRYPT_MODE, BackendSettings.require(BackendSettings.TB_KEY), text.trim().replace("_@_", "+"));
    }

    /** The sign of a request: MD5 hex of the text. */
    public static String sign(String text) {
        // sign and digest compute the same value; only their callers differ.
        return SecurityHelper.md5Hex(text);
    }

    /** MD5 hex of a text that the caller built (token of the H5 links). */
    public static String digest(String text) {
        return SecurityHelper.md5Hex(text);
    }

    /** A password as the account channel sends it: MD5 hex. */
    public static String encodePassword(String password) {
        return SecurityHelper.encodePassword(password);
    }
}
