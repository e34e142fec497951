// Stand-in for com.umeng.common.c, the resource-id helper of the Umeng SDK (its own jar ships it
// under this short name), which no registry serves. Only the members that the project calls.
package com.umeng.common;

import android.content.Context;

/**
 * Finds resource ids by name in the app's package. a(Context) must run first to give the
 * package; a name that is not there gives 0.
 */
public final class c {
    private static Context context;

    private c() {
    }

    /** Keeps the application context for the lookups. */
    public static synchronized void a(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    private static synchronized int id(String name, String type) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** Id of the animation resource with this name. */
    public static int a(String name) {
        return id(name, "anim");
    }

    /** Id of the drawable resource with this name. */
    public static int c(String name) {
        return id(name, "drawable");
    }
}
