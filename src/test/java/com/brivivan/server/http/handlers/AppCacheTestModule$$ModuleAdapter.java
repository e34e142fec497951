/*
 * Registers AppCacheTestModule with Dagger 1 without reflection. The constructor gives the base
 * class the injectable member keys and the module flags. newModule creates the module, and
 * getBindings adds one ProvidesBinding per provider method. Each binding's get calls the matching
 * method on the module instance passed in, so AppCacheTestModule alone decides what is returned.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brivivan.db.AppCacheDao;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * Dagger 1 adapter of AppCacheTestModule, written as dagger-compiler lays them out.
 */
public final class AppCacheTestModule$$ModuleAdapter extends ModuleAdapter<AppCacheTestModule> {
    /**
     * Keys in "members/" form name the classes whose fields this graph may inject, and they match
     * the injects list on AppCacheTestModule's annotation.
     */
    private static final String[] INJECTS = {
            "members/com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager",
            "members/com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheThread",
            "members/com.brivivan.android.pc.servers.http.handlers.Appv2Handler",
            "members/com.brivivan.android.pc.servers.http.handlers.CommonNewHandler"};
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public AppCacheTestModule$$ModuleAdapter() {
        // In Dagger 1's argument order, this means no overrides, not complete and library,
        // matching complete = false and library = true on the module.
        super(AppCacheTestModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public AppCacheTestModule newModule() {
        return new AppCacheTestModule();
    }

    @Override
    public void getBindings(BindingsGroup map, final AppCacheTestModule module) {
        map.contributeProvidesBinding("android.content.Context",
                new ProvidesBinding<Context>("android.content.Context", false, AppCacheTestModule.class.getName(), "context") {
                    @Override
                    public Context get() {
                        return module.context();
                    }
                });
        map.contributeProvidesBinding("android.content.pm.PackageManager",
                new ProvidesBinding<PackageManager>("android.content.pm.PackageManager", false,
                        AppCacheTestModule.class.getName(), "packageManager") {
                    @Override
                    public PackageManager get() {
                        return module.packageManager();
                    }
                });
        map.contributeProvidesBinding("com.brivivan.db.AppCacheDao",
                new ProvidesBinding<AppCacheDao>("com.brivivan.db.AppCacheDao", true, AppCacheTestModule.class.getName(),
                        "appCacheDao") {
                    @Override
                    public AppCacheDao get() {
                        return module.appCacheDao();
                    }
                });
    }
}
