/*
 * Answers app-related HTTP requests by looking up the exact request path in a static path-to-type
 * table. finishCollector then switches on the result: it reads query parameters, calls
 * ApkJSONUtils or ApkUtils, and writes a text, byte or file reply through the inherited send
 * methods. The table is filled once in the static initializer and only read afterwards. Whatever
 * branch runs, finishCollector ends by returning getContentLength() for what was written. Paths
 * missing from the table get an error page.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brivivan.common.ApkJSONUtils;
import com.brivivan.common.ApkUtils;
import com.brivivan.common.FileUtils;
import com.brivivan.common.SDResult;
import com.brivivan.common.ServerResponseUtils;

import java.io.File;
import java.util.HashMap;

public class AppHandler extends AbstractHandler {
	/**
	 * Route types for the paths below; unknown is the fallback that getAppUrlType returns for any
	 * path without an entry.
	 */
	enum UrlType {
		appcount,

		appinfo,

		appicon,

		exportapk,

		uninstall,

		app_search,
		app_id_list,
		applist,
		install_pc,
		app_cache_status,
		app_search_id_list,
		instLocal,
		
		unknown
	}

	/**
	 * Keys are exact request paths ending in a slash, so a path such as "/sdctl/app/count" without
	 * the slash is not found and resolves to unknown.
	 */
	static private HashMap<String, UrlType> urlTypes = new HashMap<String, UrlType>();

	static {
		urlTypes.put("/sdctl/app/searchidlist/", UrlType.app_search_id_list);
		urlTypes.put("/sdctl/app/count/", UrlType.appcount);
		urlTypes.put("/sdctl/app/list/", UrlType.applist);
		urlTypes.put("/sdctl/app/idlist/", UrlType.app_id_list);
		urlTypes.put("/sdctl/app/appinfo/", UrlType.appinfo);
		urlTypes.put("/sdctl/app/appicon/", UrlType.appicon);
		urlTypes.put("/sdctl/app/export/", UrlType.exportapk);
		urlTypes.put("/sdctl/app/uninstall/", UrlType.uninstall);
		urlTypes.put("/sdctl/app/cache/status/", UrlType.app_cache_status);
		
		// Both this path and the "/test" variant route to the same search branch with the same
		// parameters.
		urlTypes.put("/sdctl/app/search/", UrlType.app_search);
		urlTypes.put("/sdctl/app/search/test", UrlType.app_search);
	}

	/**
	 * Plain exact-string lookup with no prefix matching or normalisation; a null path is absent
	 * from the map and gives unknown.
	 */
	private static UrlType getAppUrlType(String url) {
		return urlTypes.containsKey(url) ? urlTypes.get(url) : UrlType.unknown;
	}

	/**
	 * Dispatches one request by its path and writes the reply, then returns the content length of
	 * whatever was written.
	 */
	@Override
	public final long finishCollector() {
		Context context = this.context;
		switch (getAppUrlType(query.getPath())) {
		case appcount:
			sendText(ApkJSONUtils.iGetAppCount(context));
			break;
		case applist: // 获取应用的列表
			
	    	// Paging defaults to 10 items on page 1; sort, listtype, order and apktype all default
	    	// to 0.
	    	int pcount = this.getIntParam("pcount", 10);
	    	int page = this.getIntParam("page", 1);
	    	int sort = getIntParam("sort", 0);
	    	int listtype = getIntParam("listtype", 0);
	    	int order = getIntParam("order", 0);
	    	// iGetAppList takes apktype first, then listtype, sort, order, pcount and page, which
	    	// is not the order the locals are read in.
	    	sendText(ApkJSONUtils.iGetAppList(context, this
					.getIntParam("apktype", 0), listtype, sort, order,pcount, page));
	    	 
			break;
		case app_id_list:
			// sort and order were declared in the applist case. A switch body is one scope, so
			// later cases reassign these locals without redeclaring them, and each case sets them
			// before use.
			sort = getIntParam("sort", 0);
			order = getIntParam("order", 0);
			sendText(ApkJSONUtils.iGetAppIdList(context, this
					.getIntParam("apktype", 0), sort, order));
			break;
		case appinfo:	
			checkUrlParam(query.getPathParam());
			sendText(ApkJSONUtils.iGetAppDetail(context, query.getPathParam()));
			break;
		case appicon:
			checkNotEmpty(query.getPathParam(), "apk id == null");
			String id = query.getPathParam();

			// Accepts an id with or without a ".png" suffix by dropping the last 4 characters,
			// e.g. "a.b.png" becomes "a.b", so icon URLs can look like image files.
			if (id.endsWith(".png")) {
				id = id.substring(0, id.length() - 4);
			}
			byte[] bytes = ApkUtils.getAppIcon(context, id);
			if (bytes != null) {
				// 设置最大缓存时间 ->  10天
				int age = 60 * 60 * 24 * 10;
				// 60*60*24*10 is 864000 seconds; the cache age is set only when an icon was found,
				// so a missing icon does not get the ten-day header.
				setMaxAge(age);
			}
			sendBytes(bytes);
			break;
		case app_search:
			String key = getParam("key");
			checkUrlParam(key);
			// Search defaults apktype to 3, whereas the list and id-list routes default it to 0.
			int apktype = getIntParam("apktype", 3);
			sort = getIntParam("sort", 0);
			order = getIntParam("order", 0);
			sendText(ApkJSONUtils.iSearch(context, key, apktype, getIntParam(
					"pcount", 10), getIntParam("page", 1), sort, order));
			break;
		case app_search_id_list:
			key = getParam("key");
			checkUrlParam(key);
			sendText(ApkJSONUtils.iSearchForID(context, key, this
					.getIntParam("apktype", 3), getIntParam("sort", 0),
					getIntParam("order", 0)));
			break;
		case app_cache_status:
			sendText(ApkJSONUtils.iGetAppListCacheStatus(context));
			break;
		case exportapk:
			exportApk(context);
			break;
		case uninstall:
			// The result is reported as SDResult code 2 when ApkUtils.uninstall returns true, and
			// code 0 otherwise.
			if (ApkUtils.uninstall(context, query.getPathParam())) {
				sendText(new SDResult(2).toJson());
			} else {
				sendText(new SDResult(0).toJson());
			}
			break;
		case install_pc:
			break;
		case instLocal:
			try {
				String file = getParam("file");
				FileUtils.netPathToLocalPath(file);
			} catch (Exception e) {
				String s = "{\"result\": -1}";
				sendText(s);
			}
			break;
		default: 
			// Any path with no entry in urlTypes ends here.
			sendError("Page is not existed");
		} return this.getContentLength();
	}

	private void resolveLocalApkPath() {
		try {
			String file = getParam("file");
			FileUtils.netPathToLocalPath(file);
		} catch (Exception e) {
			String s = "{\"result\": -1}";
			sendText(s);
		}
	}

	private void sendAppListCacheStatus(Context context) {
		sendText(ApkJSONUtils.iGetAppListCacheStatus(context));
	}

	private void searchApps(Context context) {
		String key = getParam("key");
		checkUrlParam(key);
		int apktype = getIntParam("apktype", 3);
		int sort = getIntParam("sort", 0);
		int order = getIntParam("order", 0);
		sendText(ApkJSONUtils.iSearch(context, key, apktype, getIntParam(
				"pcount", 10), getIntParam("page", 1), sort, order));
	}

	private void searchAppIds(Context context) {
		String key = getParam("key");
		checkUrlParam(key);
		sendText(ApkJSONUtils.iSearchForID(context, key, this.getIntParam(
				"apktype", 3), getIntParam("sort", 0), getIntParam("order", 0)));
	}

	private void sendAppDetail(Context context) {
		checkUrlParam(query.getPathParam());
		sendText(ApkJSONUtils.iGetAppDetail(context, query.getPathParam()));
	}

	private void sendAppIcon(Context context) {
		checkNotEmpty(query.getPathParam(), "apk id == null");
		String id = query.getPathParam();

		if (id.endsWith(".png")) {
			id = id.substring(0, id.length() - 4);
		}
		byte[] bytes = ApkUtils.getAppIcon(context, id);
		if (bytes != null) {
			// 设置最大缓存时间 -> 10天
			int age = 60 * 60 * 24 * 10;
			setMaxAge(age);
		}
		sendBytes(bytes);
	}

	/**
	 * Sends the installed APK of the package named by the path parameter as a download. Returns
	 * the file length on success. Returns -1 when the file name is empty, the package is unknown,
	 * or the APK is missing or unreadable, and each of these failures writes a JSON error instead
	 * of the file.
	 */
	private long exportApk(Context context) {
		long length = -1; // 导出失败

		// An empty file name stops here, before any package lookup.
		if (TextUtils.isEmpty(getFileName())) {
			sendText(ServerResponseUtils.getErrorResponse("apk id == null"));
			return length;
		}
		
		String name = "exported";
		PackageManager pm = context.getPackageManager();
		String path = null;
		try {
			// Flags 0 ask for no optional package data; only sourceDir and the label are used.
			PackageInfo info = pm.getPackageInfo(query.getPathParam(), 0);
			path = info.applicationInfo.sourceDir;
			name = info.applicationInfo.loadLabel(pm).toString();
			// Falls back to "exported" when the label is empty, so the download is never named
			// just ".apk".
			if (TextUtils.isEmpty(name)) {
				name = "exported";
			}
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package leaves path null, which the check below reports as "App is not
			// existed".
			name = "exported";
		}
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.exists()) {
				if (file.canRead()) {
					// The download is named after the app label, e.g. label "Notes" gives
					// "Notes.apk".
					setAttachmentDisposition(name + ".apk");
					sendFile(path);
					length = file.length(); // 导出成功
				} else {
					sendText(ServerResponseUtils.getErrorResponse(
							"App is unexportable."));
				}
			} else {
				sendText(ServerResponseUtils.getErrorResponse(
						"App is not existed"));
			}
		} else {
			sendText(ServerResponseUtils.getErrorResponse(
					"App is not existed"));
		}
		return length;
	}

	private void uninstallApp(Context context) {
		if (ApkUtils.uninstall(context, query.getPathParam())) {
			sendText(new SDResult(2).toJson());
		} else {
			sendText(new SDResult(0).toJson());
		}
	}

	private void sendAppCount(Context context) {
		sendText(ApkJSONUtils.iGetAppCount(context));
	}

	private void sendAppIdList(Context context) {
		int sort = getIntParam("sort", 0);
		int order = getIntParam("order", 0);
		sendText(ApkJSONUtils.iGetAppIdList(context, this.getIntParam(
				"apktype", 0), sort, order));
	}

	private void sendAppList(Context context) {
		int pcount = this.getIntParam("pcount", 10);
		int page = this.getIntParam("page", 1);
		int sort = getIntParam("sort", 0);
		int listtype = getIntParam("listtype", 0);
		int order = getIntParam("order", 0);
		sendText(ApkJSONUtils.iGetAppList(context, this.getIntParam("apktype",
				0), listtype, sort, order, pcount, page));
	}
}
