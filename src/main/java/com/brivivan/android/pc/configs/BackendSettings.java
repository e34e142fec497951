/*
 * Every backend setting is a Java system property, and an empty property counts as unset. Optional
 * settings fall back through get(name, def), while keys go through require, which throws
 * IllegalStateException when they are absent. The URL helpers build on baseUrl, and the DES IV
 * falls back to the mode-1 key when it has no setting of its own.
 */
package com.brivivan.android.pc.configs;

/**
 * The settings that point the client at its market backend and hold the shared DES/sign keys.
 * They are read from Java system properties (a run or a test sets them, e.g. from the stand-in
 * backend's settings file stubs/backend/backend.properties), so no key is written in the code and
 * no run calls a host that the code names: without a setting every base URL is the loopback.
 */
public final class BackendSettings {
    /** Base URL of the market backend, e.g. http://127.0.0.1:PORT. */
    public static final String BASE_URL = "tui.backend.url";
    /** DES key for mode 1 (ids and request bodies). */
    public static final String DES_KEY = "tui.des.key";
    /** DES key for mode 2 (device/version info). */
    public static final String DES_KEY2 = "tui.des.key2";
    /** DES IV used by CryptoDesHelper.decrypt. */
    public static final String DES_IV = "tui.des.iv";
    /** Cipher transformation, e.g. DES/CBC/PKCS5Padding. */
    public static final String DES_TRANSFORMATION = "tui.des.transformation";
    /** Key of the TB (account) channel. */
    public static final String TB_KEY = "tui.tb.key";
    /** Prefix of named keys: a key name the code passes (e.g. "CHANGEME") is looked up as tui.key.NAME. */
    public static final String NAMED_KEY_PREFIX = "tui.key.";

    private static final String LOOPBACK = "http://127.0.0.1:8909";

    private BackendSettings() {
    }

    /**
     * Null and the empty string both give null, so callers test only for null.
     */
    public static String get(String name) {
        String v = System.getProperty(name);
        return v == null || v.length() == 0 ? null : v;
    }

    public static String get(String name, String def) {
        String v = get(name);
        return v == null ? def : v;
    }

    /** A setting that must be present (keys): fails loudly instead of using a made-up value. */
    public static String require(String name) {
        String v = get(name);
        if (v == null) {
            throw new IllegalStateException("Setting " + name + " is not set");
        }
        return v;
    }

    /** The backend base URL without a trailing slash. */
    public static String baseUrl() {
        String url = get(BASE_URL, LOOPBACK);
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /** baseUrl() + path. */
    public static String url(String path) {
        // Nothing is put between the two parts, so the path must start with a slash;
        // "/game/Upload.ashx" is appended as it is.
        return baseUrl() + path;
    }

    /** The DES key of a mode (1 or 2). */
    public static String desKey(int mode) {
        // Any mode other than 2 selects the mode-1 key.
        return require(mode == 2 ? DES_KEY2 : DES_KEY);
    }

    public static String desIv() {
        // When the IV has no setting, the IV is the text of the mode-1 key.
        return get(DES_IV, desKey(1));
    }

    public static String desTransformation() {
        return get(DES_TRANSFORMATION, "DES/CBC/PKCS5Padding");
    }

    /**
     * Resolves a key that a caller passes: the setting tui.key.NAME when set, else the passed
     * string itself is the key.
     */
    public static String namedKey(String name) {
        // For example, namedKey("abc") returns the property tui.key.abc when it is set and
        // non-empty, and otherwise "abc" itself.
        String v = get(NAMED_KEY_PREFIX + name);
        return v != null ? v : name;
    }
}
