/*
 * Caches installed-package records in a map keyed by package name and answers install and version
 * queries from it. The listing method turns the cache into App beans sorted by latest install. It
 * leaves out system apps and the app whose package name the stored context reports.
 */
package com.brivivan.android.pc.storage;

import android.content.Context;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.db.AppCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InstalledStorage {
    /**
     * Keyed by package name; putting the same name again replaces the earlier record.
     */
    private HashMap<String, AppCache> appCaches = new HashMap<String, AppCache>();
    private Context context;

    public InstalledStorage(Context context) {
        this.context = context;
    }

    public final void putAppCache(String packageName, AppCache appCache) {
        appCaches.put(packageName, appCache);
    }

    public final void removeAppCache(String packageName) {
        appCaches.remove(packageName);
    }

    public final void add(String packageName, AppCache appCache) {
        putAppCache(packageName, appCache);
    }

    public final void remove(String packageName) {
        removeAppCache(packageName);
    }

    public final boolean isInstalled(String packageName) {
        AppCache appCache = appCaches.get(packageName);
        
        return (appCache != null);
    }

    public final int getVersionCode(String packageName) {
        // A package missing from the cache yields 0 here; use isInstalled to tell it apart from a
        // stored record.
        int versionCode = 0;
        AppCache appCache = appCaches.get(packageName);
        if (appCache != null) {
            versionCode = appCache.getVersionCode();
        }
        return versionCode;
    }

    public final String getVersionName(String packageName) {
        String versionName = "";
        AppCache appCache = appCaches.get(packageName);
        if (appCache != null) {
            versionName = appCache.getVersionName();
        }
        return versionName;
    }

    public final ArrayList<App> getInstalledApps() {
        // Sorting this copy of the entries leaves the map untouched, since a HashMap keeps no
        // order of its own.
        ArrayList<Map.Entry<String, AppCache>> entries =
                new ArrayList<Map.Entry<String, AppCache>>(appCaches.entrySet());

        ArrayList<App> apps = new ArrayList<App>();

        Collections.sort(entries, new InstalledStorage$1(this));

        for (int i = 0; i < entries.size(); i++) {
            AppCache appCache = entries.get(i).getValue();
            if (!appCache.isSystemApp()) {
                // Skips the entry whose package matches the context's own package name.
                if ( !appCache.getPackageName().equals(context.getPackageName())) {
                    App app =  new App();
                    // Only the package name and the two version fields are copied into each App.
                    app.packageName = appCache.getPackageName();
                    app.versionCode = appCache.getVersionCode();
                    app.versionName = appCache.getVersionName();

                    apps.add(app);
                }
            }
        }

        return apps;

    }
}
