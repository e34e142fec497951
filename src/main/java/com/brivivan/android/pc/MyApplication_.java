/*
 * An Application subclass that keeps the running instance in a static field, so code without a
 * Context can reach it through getInstance. getInstance returns null until onCreate has run.
 */
package com.brivivan.android.pc;

import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(
                formKey = "",
                formUri = "http://crash-reports.example:6984/acra-tui/_design/acra-storage/_update/report",
                formUriBasicAuthLogin = "YOUR_ACRA_LOGIN",
                formUriBasicAuthPassword = "YOUR_ACRA_PASSWORD",
                httpMethod = org.acra.sender.HttpSender.Method.PUT,
                reportType = org.acra.sender.HttpSender.Type.JSON)
public final class MyApplication_ extends MyApplication {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    private static void init() {
    }

    private static void setInstance(MyApplication app) {
        instance = app;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so code that runs during the parent's start-up can already
        // call getInstance.
        instance = this;
        super.onCreate();
    }
}
