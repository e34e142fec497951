/*
 * Serves the /sdctl/app endpoints over the injected AppCache table and the package manager. List
 * and search build a greenDAO query with an optional system filter and a raw ORDER BY from
 * sortClause. They map each AppCache to an AppInfo and reply with an AppList. Count, icon, cache
 * status, export, uninstall and install each answer with JSON, bytes or a file. Fields come from
 * injection, so they are set before any handler method runs; AppManager sits behind a Lazy and is
 * only built when an install runs.
 */
package com.brivivan.android.pc.servers.http.handlers;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.servers.http.DaggerHandler;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager;
import com.brivivan.android.pc.servers.http.handlers.beans.AppInfo;
import com.brivivan.android.pc.servers.http.handlers.beans.AppList;
import com.brivivan.common.ApkUtils;
import com.brivivan.common.FileUtils;
import com.brivivan.common.SDResult;
import com.brivivan.common.ServerResponseUtils;
import com.brivivan.db.AppCache;
import com.brivivan.db.AppCacheDao;
import com.brivivan.server.http.handlers.annotation.AnnotationHandler;
import com.brivivan.server.http.handlers.annotation.HMethod;
import com.brivivan.server.http.handlers.annotation.QInt;
import com.brivivan.server.http.handlers.annotation.QString;

import dagger.Lazy;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@DaggerHandler
public class Appv2Handler extends AnnotationHandler {
	
	public static final String BASE_PATH = "/sdctl/app";
	
	/**
	 * Values of the sort query parameter read by sortClause; any other value falls back to
	 * ordering by id.
	 */
	public static final int SORT_BY_ID = 0;
	public static final int SORT_BY_NAME = 1;
	public static final int SORT_BY_SIZE = 2;
	public static final int SORT_BY_DATE = 3;
	
	/**
	 * Only 1 sorts ascending; every other order value, including 0, sorts descending.
	 */
	public static final int ORDER_DESC = 0;
	public static final int ORDER_ASC = 1;
	
	/**
	 * Only 0 and 2 are named: 2 skips the system filter, 0 selects system apps, and any other
	 * value, such as 1, selects non-system apps.
	 */
	public static final int APKTYPE_ALL = 2;
	public static final int APKTYPE_SYSTEM = 0;

    @Inject
    AppCacheDao appCacheDao;
    
    @Inject
    ApkCacheManager apkCacheManager;

    @Inject
    Lazy<AppManager> appManager;

    /**
     * Returns the raw ORDER BY text. For example, sort 1 with order 1 gives the name column, then
     * " COLLATE LOCALIZED ", then " asc", so names follow the device locale's ordering. Sort 3
     * with order 0 gives the date column followed by " desc".
     */
    private static String sortClause(int caseSort, int order) {
        String clause = AppCacheDao.Properties.Id.columnName + " ";
        switch (caseSort) {
            case SORT_BY_NAME: {
                clause = AppCacheDao.Properties.Name.columnName + " COLLATE LOCALIZED ";
                break;
            }
            case SORT_BY_DATE: {
                clause = AppCacheDao.Properties.Date.columnName ;
                break;
            }
            case SORT_BY_SIZE: {
                clause = AppCacheDao.Properties.Size.columnName ;
                break;
            }
        }
        if (order == ORDER_ASC) {
            clause += " asc";
        } else {
            clause += " desc";
        }
        return clause;
    }

    @HMethod(path = "/sdctl/app/list/")
    public void appList(
            @QInt(name = "pcount") int pcount,
            @QInt(name = "page") int page,
            @QInt(name = "listtype") int listtype,
            @QInt(name = "sort") int sort,
            @QInt(name = "order") int order,
            @QInt(name = "apktype") int apktype) {
        // internalCreate starts a query over the DAO with no conditions, so without the filter
        // below every cached app is returned.
        QueryBuilder<AppCache> queryBuilder = QueryBuilder.internalCreate(appCacheDao);
        if (apktype != APKTYPE_ALL) {
            queryBuilder.where(AppCacheDao.Properties.System.eq(apktype == APKTYPE_SYSTEM));
        }
        queryBuilder.orderRaw(sortClause(sort, order));
        // All matching rows are read into one list; count below is that list's size, not a
        // separate count query.
        List<AppCache> list = queryBuilder.build().list();
        AppList appLis = new AppList();
        appLis.list = new ArrayList<AppInfo>(list.size());
        for (AppCache appCache : list) {
            AppInfo info = new AppInfo();
            info.fromAppCache(appCache);
            appLis.list.add(info);
        }
        appLis.apktype = apktype;
        appLis.order = order;
        appLis.sort = sort;
        appLis.count = appLis.list.size();
        sendJson(appLis);
    }

    @HMethod(path = "/sdctl/app/search/")
    public void appSearch(
            @QString(name = "key") String keyword,
            @QInt(name = "sort") int sort,
            @QInt(name = "order") int order,
            @QInt(name = "apktype") int apktype) {
        QueryBuilder<AppCache> queryBuilder = QueryBuilder.internalCreate(appCacheDao);
        // The keyword is embedded in a SQL literal, so its quotes are doubled.
        String escapedKeyword = keyword == null ? null : keyword.replace("'", "''");
        if (apktype != APKTYPE_ALL) {
            queryBuilder.where(AppCacheDao.Properties.System.eq((apktype == APKTYPE_SYSTEM)));
        }
        // The keyword It's becomes the name column followed by like '%It''s%' COLLATE NOCASE,
        // which matches the text anywhere in the name regardless of case.
        queryBuilder.where(
                new WhereCondition.StringCondition(AppCacheDao.Properties.Name.columnName + " like '%" + escapedKeyword + "%' COLLATE NOCASE")
        );
        
        queryBuilder.orderRaw(sortClause(sort, order));
        System.out.println(queryBuilder.toString());
        List<AppCache> list = queryBuilder.build().list();
        AppList appLis = new AppList();
        appLis.list = new ArrayList<AppInfo>(list.size());
        for (AppCache appCache : list) {
            AppInfo info = new AppInfo();
            info.fromAppCache(appCache);
            appLis.list.add(info);
        }
        appLis.apktype = apktype;
        appLis.order = order;
        appLis.sort = sort;
        appLis.count = appLis.list.size();

        sendJson(appLis);
    }

    @HMethod(path = "/sdctl/app/count/")
    public void appCount() {
        // Two count queries run without loading rows: System = true gives sys and System = false
        // gives user.
        Appv2Handler$AppCount appCount = new Appv2Handler$AppCount();
        appCount.sys = QueryBuilder.internalCreate(appCacheDao).where(AppCacheDao.Properties.System.eq(true)).buildCount().count();
        appCount.user = QueryBuilder.internalCreate(appCacheDao).where(AppCacheDao.Properties.System.eq(false)).buildCount().count();
        sendJson(appCount);
    }

    @HMethod(path = "/sdctl/app/appicon/")
    public void appIcon(
            @QString(required = true) String id
    ) {
        // A client may ask for com.example.app.png; the four-character suffix is cut so the lookup
        // uses com.example.app.
        if (id.endsWith(".png")) {
            id = id.substring(0, id.length() - 4);
        }
        byte[] bArr = apkCacheManager.loadAppIcon(id);
        // Only icon bytes that were found get the 864000 max age (10 × 86400) and are sent; a null
        // result sends nothing here.
        if (bArr != null) {
            setMaxAge(10 * 86400);
            sendBytes(bArr);
        }
    }

    @HMethod(path = "/sdctl/app/export/")
    public void appExport(
            @QString(required = true) String appId) {
        if (TextUtils.isEmpty(appId)) {
            sendText(ServerResponseUtils.getErrorResponse("apk id == null"));
            return;
        }
        // "exported" is the download name whenever the package label is missing or empty.
        String fname = "exported";
        PackageManager pm = context.getPackageManager();
        String sourceDir = null;
        try {
            // Flags 0 asks for basic package info only; sourceDir is the installed APK's path. An
            // unknown package throws NameNotFoundException, which leaves sourceDir null, so the
            // check below reports the app as missing.
            PackageInfo packageInfo = pm.getPackageInfo(appId, 0);
            sourceDir = packageInfo.applicationInfo.sourceDir;
            fname = packageInfo.applicationInfo.loadLabel(pm).toString();
            if (TextUtils.isEmpty(fname)) {
                fname = "exported";
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (TextUtils.isEmpty(sourceDir)) {
            sendText(ServerResponseUtils.getErrorResponse("App is not existed"));
            return;
        }
        // Existence and readability are checked before streaming, so a missing or unreadable APK
        // gets an error text instead of a file.
        File file = new File(sourceDir);
        if (!file.exists()) {
            sendText(ServerResponseUtils.getErrorResponse("App is not existed"));
            return;
        }
        if (!file.canRead()) {
            sendText(ServerResponseUtils.getErrorResponse("App is unexportable."));
            return;
        }
        // The download is named after the app label; for example, the label Notes is sent as
        // Notes.apk.
        setAttachmentDisposition(fname + ".apk");
        sendFile(sourceDir);
    }

    @HMethod(path = "/sdctl/app/uninstall/")
    public void uninstall(
            @QString(required = true) String packageName) {
        if (ApkUtils.uninstall(context, packageName)) {
            sendJson(new SDResult(2));
        } else {
            sendJson(new SDResult(0));
        }
    }
    
    @HMethod(path = "/sdctl/app/cache/status/")
    public void appCacheStatus() {
    	Appv2Handler$ApkCacheStatus status = new Appv2Handler$ApkCacheStatus();
    	status.status = apkCacheManager.getState();
        sendJson(status);
    }
    
    @HMethod(path = "/sdctl/app/installapp/")
    public void installApp(
    		@QString(name = "file") String path
    		) {
		// The network-style path is mapped to a local one first; both an empty result and a path
		// that is not a regular file get "File is not existed".
		path = FileUtils.netPathToLocalPath(path);
		if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
			sendJson(new SDResult(0, "File is not existed"));
			return;
		}
		String packageName = ApkUtils.getApkPackageName(context, path);
		// A null package name stops with "Not an apk file" before any install is posted.
		if (packageName == null) {
			sendJson(new SDResult(0, "Not an apk file"));
			return;
		}
		// Final copies so the anonymous Runnable can capture them.
		final String apkPath = path;
		final String apkPackage = packageName;
		// Installed as a finished download is, on the main thread (AppManager and the root queue
		// make their Handlers where they are built): through the root queue unless root install
		// is set but not yet proven, then through the system installer.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Calling Lazy.get on this thread means AppManager, if not yet built, is built on
				// the main thread; later calls return the same instance.
				AppManager manager = appManager.get();
				if (manager.canSilentInstall()) {
					manager.silentInstall(apkPath, apkPackage);
				} else {
					manager.install(apkPath);
				}
			}
		});
		// Sent before the posted Runnable runs, so status 2 means the install was queued, not that
		// it finished.
		sendJson(new SDResult(2));
    }
}
