/*
 * A plain mutable holder for the web-server handler settings, with no logic beyond getters and
 * setters. Every field starts with a usable default, so a fresh instance works before any setter
 * runs. Nothing here synchronizes access, so readers and writers on different threads rely on
 * whatever ordering the callers provide.
 */
package com.brivivan.airdroid.configs;

/**
 * Settings of the HTTP handlers: where the web pages, uploads and saved media go, and how
 * responses are encoded and cached. ServerCustomIniter fills it for the device.
 */
public class HandlerConfig {

    /**
     * Empty until set. Per its getter's contract it only matters while useAssetsWeb is false.
     */
    private String rootPath = "";
    private String pAIndex = "index.html";
    private boolean useAssetsWeb = false;
    /**
     * This switch is separate from the tag value: isETag reports this flag and getETag returns the
     * tag.
     */
    private boolean eTagEnabled = true;
    /**
     * Stored with its surrounding double quotes, which is the quoted form an HTTP entity tag takes
     * on the wire, so it can go into a header unchanged.
     */
    private String eTag = "\"0\"";
    private boolean maxAge = true;
    private boolean gzipText = true;
    private boolean base64 = false;
    /**
     * Holds the name of the query parameter, not the callback function itself.
     */
    private String pACallback = "callback";
    /**
     * These three defaults are absolute folders on external storage, used until setup replaces
     * them.
     */
    private String upfileTempPath = "/sdcard/upload";
    private String zipEncoding = "UTF-8";
    private String imagePath = "/sdcard/Pictures";
    private String defaultVideoPath = "/sdcard/Movies";

    /** The folder the static web pages are served from, when they are not in the assets. */
    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        // Unlike setETag, this setter and the other plain setters store null as given, so their
        // getters can return null after such a call.
        this.rootPath = rootPath;
    }

    /** The page served for "/". */
    public String getPAIndex() {
        return pAIndex;
    }

    public void setPAIndex(String pAIndex) {
        this.pAIndex = pAIndex;
    }

    /** Whether the web pages come from the app's assets instead of {@link #getRootPath()}. */
    public boolean isUseAssetsWeb() {
        return useAssetsWeb;
    }

    public void setUseAssetsWeb(boolean useAssetsWeb) {
        this.useAssetsWeb = useAssetsWeb;
    }

    public boolean isETag() {
        return eTagEnabled;
    }

    public void setETagEnabled(boolean enabled) {
        this.eTagEnabled = enabled;
    }

    /** The entity tag of the web pages; it changes with the app version. */
    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        // Null becomes an empty string, and the initial value is non-null, so getETag never
        // returns null.
        this.eTag = eTag == null ? "" : eTag;
    }

    public boolean isMaxAge() {
        return maxAge;
    }

    public void setMaxAge(boolean maxAge) {
        this.maxAge = maxAge;
    }

    public boolean isGzipText() {
        return gzipText;
    }

    public void setGzipText(boolean gzipText) {
        this.gzipText = gzipText;
    }

    /** Whether JSON answers are sent base64-encoded. */
    public boolean isBase64() {
        return base64;
    }

    public void setBase64(boolean base64) {
        this.base64 = base64;
    }

    /** The name of the JSONP callback parameter. */
    public String getPACallback() {
        return pACallback;
    }

    public void setPACallback(String pACallback) {
        this.pACallback = pACallback;
    }

    /** Where uploads go when the request names no folder. */
    public String getUpfileTempPath() {
        return upfileTempPath;
    }

    public void setUpfileTempPath(String upfileTempPath) {
        this.upfileTempPath = upfileTempPath;
    }

    public String getZipEncoding() {
        return zipEncoding;
    }

    public void setZipEncoding(String zipEncoding) {
        this.zipEncoding = zipEncoding;
    }

    /** Where edited images are saved. */
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getDefaultVideoPath() {
        return defaultVideoPath;
    }

    public void setDefaultVideoPath(String defaultVideoPath) {
        this.defaultVideoPath = defaultVideoPath;
    }
}
