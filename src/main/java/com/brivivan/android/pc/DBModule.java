/*
 * Builds the database access chain for the object graph. A Context yields an open helper for
 * app.db, the helper's writable database yields a DaoMaster, the DaoMaster opens one DaoSession,
 * and each DAO is taken from that session. Every provider is @Singleton, so within one graph all
 * DAOs share the same session and database.
 */
package com.brivivan.android.pc;

import android.content.Context;

import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.db.AppCacheDao;
import com.brivivan.db.AppUpdateIgnoreDao;
import com.brivivan.db.DaoMaster;
import com.brivivan.db.DaoSession;
import com.brivivan.db.DataPackDao;
import com.brivivan.db.EmotionDao;
import com.brivivan.db.ViewStatDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets the module depend on a Context binding supplied by another module in the
 * same graph.
 */
@Module(complete = false, injects = { AppCacheDao.class, MyApplication_.class, MyDownloadManager.class,
                AppUpdateIgnoreDao.class, EmotionDao.class, ViewStatDao.class })
public class DBModule {
    @Provides
    @Singleton
    DaoMaster.DevOpenHelper provideDevOpenHelper(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "app.db");
        return helper;
    }

    @Provides
    @Singleton
    DaoMaster provideDaoMaster(DaoMaster.DevOpenHelper helper) {
        // The database is opened here, on whichever thread first asks for a DaoMaster or anything
        // built on it.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        return daoMaster;
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession(DaoMaster daoMaster) {
        return daoMaster.newSession();
    }

    @Provides @Singleton AppCacheDao getAppDap(DaoSession daoSession) {
        return daoSession.getAppCacheDao();
    }

    @Provides @Singleton DataPackDao getDataPackDao(DaoSession daoSession) {
        return daoSession.getDataPackDao();
    }

    @Provides @Singleton AppUpdateIgnoreDao getAppUpdateIgnoreDao(DaoSession daoSession) {
        return daoSession.getAppUpdateIgnoreDao();
    }

    @Provides @Singleton EmotionDao getEmotionDao(DaoSession daoSession) {
        return daoSession.getEmotionDao();
    }

    @Provides @Singleton ViewStatDao getViewStatDao(DaoSession daoSession) {
        return daoSession.getViewStatDao();
    }
}
