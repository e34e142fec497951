/*
 * Tracks whether the installed apps have been cached and starts the background thread that caches
 * them. startCaching moves state from idle to caching, and markFinished moves it to done and
 * persists it. syncInstalledApps restores the saved state. When the database row count matches the
 * installed package count, it rebuilds the in-memory records and posts ApkCacheFinishEvent.
 */
package com.brivivan.android.pc.servers.http.handlers.apk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.brivivan.android.pc.otto.ApkCacheFinishEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.common.OSUtils;
import com.brivivan.common.Pref;
import com.brivivan.db.AppCache;
import com.brivivan.db.AppCacheDao;
import com.brivivan.media.image.ImageUtils;

import dagger.Lazy;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class ApkCacheManager {
    /**
     * The state codes are 1 idle, 2 caching and 3 done, and these numbers are what gets saved
     * under CACHE_STATE_KEY.
     */
    public static final int STATE_CACHING = 2;
    public static final int STATE_DONE = 0x3;
    public static final int STATE_IDLE = 1;
    public static final String CACHE_STATE_KEY = "cache_state";

    public static Logger logger = Logger.getLogger("ApkCacheManager");

    @Inject
    PackageManager packageManager;
    @Inject
    AppCacheDao appCacheDao;
    @Inject
    ApkCacheHelper apkCacheHelper;
    @Inject
    Context context;
    @Inject
    Lazy<ApkCacheThread> cacheThread;
    @Inject
    InstalledStorage installedStorage;
    int state = STATE_IDLE;

    public final boolean isDone() {
        return state == STATE_DONE;
    }

    private boolean isCaching() {
        return state == STATE_CACHING;
    }

    private void markCaching() {
        state = STATE_CACHING;
    }

    public final void markFinished() {
        state = STATE_DONE;
        // Saving is posted to the main thread, so the stored value can briefly lag state.
        OSUtils.runInMainThread(new ApkCacheManager$1(this));
    }

    private void markIdle() {
        state = STATE_IDLE;
    }

    public final int getState() {
        return state;
    }

    private ApkCacheThread getCacheThread() {
        return cacheThread.get();
    }

    public final void syncInstalledApps() {
        // A new process starts from the saved state, or idle if nothing was saved.
        state = Pref.iGetInt(CACHE_STATE_KEY, context, STATE_IDLE);
        List packageInfos = packageManager.getInstalledPackages(0);
        // 先检验是不是和数据库当中保存的数据一样，一样的话再去获取真正的AppCache
        if (QueryBuilder.internalCreate(appCacheDao).buildCount().count() != packageInfos.size()) {
            // Example: 120 rows saved but 121 packages installed marks idle and returns with no
            // event, leaving the rebuild to startCaching.
            markIdle();
            return;
        }
        Iterator iterator = packageInfos.iterator();
        while (iterator.hasNext()) {
            PackageInfo info = (PackageInfo) iterator.next();
            // Records are rebuilt from PackageManager rather than read from the database, which
            // only serves the count check.
            AppCache cache = ApkCacheHelper.buildAppCache(packageManager, info);
            installedStorage.putAppCache(cache.getPackageName(), cache);
        }
        EventBusProvider.getBus().post(new ApkCacheFinishEvent());
    }

    public final void startCaching() {
        // Both guards keep the thread from being started twice: a finished cache never restarts,
        // and a second call while caching does nothing.
        if (isDone()) {
            return;
        }

        if (isCaching()) {
            return;
        }

        markCaching();
        logger.debug("startCaching");
        cacheThread.get().start();
    }

    public final byte[] loadAppIcon(String packageName) {
        byte[] bytes = null;
        try {
            Drawable drawable = packageManager.getApplicationIcon(packageName);
            if (drawable != null) {
                bytes = ImageUtils.drawableToBytes(drawable);
            }
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder("App: ").append(packageName).append("is not exit.");
        }

        return bytes;
    }
}
