/*
 * Keeps one context in a static field, filled by init or looked up lazily, and uses it to send the
 * user to the accessibility settings.
 */
package com.garlator.autoinstaller;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Process-wide context of the auto installer (the accessibility service that confirms install
 * dialogs). The user turns the service on in the system's accessibility settings, which
 * openAccessibilitySettings opens.
 */
public class AutoInstallerContext {
    private static Context context;

    private AutoInstallerContext() {
    }

    public static void init(Context c) {
        // The application context is stored so that a passed Activity is not held by the static
        // field. The context passed in is the fallback when it has no application context.
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    /** The context given to init, else the running application. */
    public static Context getContext() {
        if (context == null) {
            try {
                // Reflective lookup of the process's application. Any failure leaves context null,
                // and the lookup is tried again on the next call.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Exception e) {
                // no application in this process yet
            }
        }
        return context;
    }

    /** Opens the system accessibility settings in a new task; false when there is no context. */
    public static boolean openAccessibilitySettings() {
        Context c = getContext();
        if (c == null) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // Starting an activity from a non-activity context, such as the application, requires a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
        return true;
    }
}
