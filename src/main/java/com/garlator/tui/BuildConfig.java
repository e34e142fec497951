package com.garlator.tui;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.garlator.tui";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tui";
    public static final int VERSION_CODE = 108;
    public static final String VERSION_NAME = "1.1.4";
    public static final String BUILD_TIME_INFO = "Build on 2015-01-27 18:20:16";
}
