/*
 * Supplies the Android pieces the app cache code needs under Robolectric. The context and the
 * package manager both come from the Robolectric application, so packages installed through its
 * shadow are the ones the code under test sees. The module is incomplete, so other modules must
 * supply the rest of a full graph.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brivivan.android.pc.servers.http.handlers.Appv2Handler;
import com.brivivan.android.pc.servers.http.handlers.CommonNewHandler;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheThread;
import com.brivivan.db.AppCacheDao;
import com.brivivan.db.DaoMaster;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.robolectric.RuntimeEnvironment;

/**
 * The bindings that MyApplication's AppModule and DBModule give the app cache and Appv2Handler,
 * for a graph of their own with the app's StorageModule, BaseModule and ConfigModule (its adapter
 * is AppCacheTestModule$$ModuleAdapter).
 */
@Module(injects = {ApkCacheManager.class, ApkCacheThread.class, Appv2Handler.class, CommonNewHandler.class}, library = true, complete = false)
public class AppCacheTestModule {
    @Provides
    Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Provides
    PackageManager packageManager() {
        return RuntimeEnvironment.getApplication().getPackageManager();
    }

    @Provides
    @Singleton
    AppCacheDao appCacheDao() {
        // Opens "app.db" in the Robolectric application and returns the AppCacheDao of a new
        // session; because the method is a singleton, every injection within one graph shares this
        // DAO.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "app.db");
        return new DaoMaster(helper.getWritableDatabase()).newSession().getAppCacheDao();
    }
}
