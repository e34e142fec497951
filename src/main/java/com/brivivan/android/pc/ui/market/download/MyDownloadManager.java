/*
 * Wraps SupportDownloadManager for app downloads. downloadFromUrl, downloadApk and the batch path
 * build a file name with a .apk or .patch extension, get a request from createRequest and enqueue
 * it. They then record a DownloadInfo row in DownloadStorage through saveDownloadInfo, which also
 * posts the row to the event bus through the Handler. The query methods turn download-manager
 * cursor rows into DownloadInfo objects with readDownloadInfo and filter them by status or by the
 * auto-download flag. The mobile-data limit comes from CommonPrefsHelper.getMaxSize and is checked
 * in createRequest, showSizeWarning and isRemainingOverMobileLimit.
 */
package com.brivivan.android.pc.ui.market.download;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.ApkFile;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.common.FileHelper;
import com.garlator.downloads.SupportDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class MyDownloadManager {
	public static Logger log = Logger.getLogger("MyDownloadManager");

	/**
	 * These fields are set by the inject adapter after construction, so every method that uses
	 * them needs injection to have finished first.
	 */
	@Inject
	public SupportDownloadManager downloadManager;
	@Inject
	DownloadStorage downloadStorage;
	@Inject
	Context context;
	@Inject
	DownLoadStatHttpHandler statHandler;
	@Inject
	PackageManager packageManager;
	@Inject
	DeviceHelper deviceHelper;
	@Inject
	FormatHelper formatHelper;
	@Inject
	ConfigHelper configHelper;
	@Inject
	AppManager appManager;
	@Inject
	UpdateStorage updateStorage;
	@Inject
	CommonPrefsHelper prefsHelper;

	/**
	 * Relays each DownloadInfo sent by saveDownloadInfo to the event bus as a DownloadToTaskEvent.
	 * A Handler built with no arguments uses the looper of the thread that created this object, so
	 * the post runs there and not on the caller's thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			DownloadInfo info = (DownloadInfo) msg.obj;
			EventBusProvider.getBus().post(new DownloadToTaskEvent(info));

		}
	};

	/**
	 * Skips null or empty text, so no blank toast is shown.
	 */
	private void showToast(String text) {
		if (!TextUtils.isEmpty(text)) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Enqueues one download from a raw url and records it. Returns false when space is short, the
	 * url is empty or anything throws, and true once the request is enqueued. The name is the
	 * stripped package name, a dash and the current time in milliseconds, so two downloads of one
	 * package get different names. For example, package foo at 12345 ms becomes foo-12345.apk.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public boolean downloadFromUrl(App app, String uri) {
		try {
			// The space check runs only when latestApk is set. Without it the download goes ahead
			// unchecked.
			if (app.latestApk != null) {
                // check space
				if (!DeviceHelper.hasEnoughSpace(app.latestApk.bytes)) {
					showToast(context.getString(R.string.t_insufficient_space));
					return false;
				}
			}

			if (TextUtils.isEmpty(uri)) {
				return false;
			}
			String pName = FormatHelper.stripInvalidChars(app.packageName) + "-" + System.currentTimeMillis();
			// Replaces the caller's app with the matching entry from the update list, if there is
			// one, so that entry's patch decides the extension and the request size. The
			// replacement object, not the caller's, receives downloadApkName. The package name is
			// the same either way because it is the match key.
			if (updateStorage.getActiveApps().size() > 0) {
				for (int j = 0; j < updateStorage.getActiveApps().size(); j++) {
					if (updateStorage.getActiveApps().get(j).packageName.equals(app.packageName)) {
						app = updateStorage.getActiveApps().get(j);
						break;
					}
				}
			}

			// Uses .patch only when a non-empty patch url exists. saveDownloadInfo later reads
			// this extension to choose between the patch and the full apk for size and url.
			if (app.patch != null && !TextUtils.isEmpty(app.patch.patch)) {
				pName = pName + ".patch";
			} else {
				pName = pName + ".apk";
			}
			app.downloadApkName = pName;
			SupportDownloadManager.Request request = createRequest(app, uri, pName);

			// The row is saved after enqueue returns its id, and that id ties the DownloadStorage
			// row to the manager's task.
			long id = downloadManager.enqueue(request);
			{
				saveDownloadInfo(app, id);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

    /**
     * Follows the same flow as downloadFromUrl, with three differences. The url comes from
     * downloadUrl, the extension comes from loadid instead of the patch field, and an
     * auto-download is enqueued without a DownloadStorage row or a bus event.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public boolean downloadApk(App app, DownloadUrl downloadUrl) {
        try {
            if (app.latestApk != null) {
                // check space
                if (!DeviceHelper.hasEnoughSpace(app.latestApk.bytes)) {
                    showToast(context.getString(R.string.t_insufficient_space));
                    return false;
                }
            }

            if (TextUtils.isEmpty(downloadUrl.url)) {
                return false;
            }
            String pName = FormatHelper.stripInvalidChars(app.packageName) + "-" + System.currentTimeMillis();
            if (updateStorage.getActiveApps().size() > 0) {
                for (int j = 0; j < updateStorage.getActiveApps().size(); j++) {
                    if (updateStorage.getActiveApps().get(j).packageName.equals(app.packageName)) {
                        app = updateStorage.getActiveApps().get(j);
                        break;
                    }
                }
            }
            // A non-numeric loadid makes Integer.valueOf throw, and the catch turns that into
            // false. Only values above 100000000 select .patch: 100000001 gives .patch and
            // 100000000 gives .apk.
            if (Integer.valueOf(downloadUrl.loadid) > 100000000) {
                pName = pName + ".patch";
            } else {
                pName = pName + ".apk";
            }
            app.downloadApkName = pName;
            SupportDownloadManager.Request request = createRequest(app, downloadUrl.url, pName);

            long id = downloadManager.enqueue(request);
            {
                if (!app.isAutoDownload) {
                 saveDownloadInfo(app, id);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

	/**
	 * Builds a request for every app and url pair whose package names match, so an app with two
	 * matching urls gets two requests. All requests are enqueued in one call. Ids are then read
	 * back from getAllDownloads, and a row is saved for every unfinished download whose package
	 * matches one of the apps, including downloads enqueued earlier.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private boolean enqueueDownloadAll(ArrayList<App> apps, ArrayList<DownloadUrl> downloadUrls) {
		try {
			List<SupportDownloadManager.Request> requests = new ArrayList<SupportDownloadManager.Request>();

				for (int i = 0; i < apps.size(); i++) {
						if (downloadUrls.size() > 0) {
				for (int j = 0; j < downloadUrls.size(); j++) {
					if (apps.get(i).packageName.equals(downloadUrls.get(j).packageName)) {
						SupportDownloadManager.Request request = buildRequest(apps.get(i), downloadUrls.get(j));
						requests.add(request);
					}
				}
			}
		}
			downloadManager.enqueueAll(requests);
			ArrayList<DownloadInfo> infos = getAllDownloads();
			for (int i = 0; i < infos.size(); i++) {
				for (int j = 0; j < apps.size(); j++) {
					if (infos.get(i).package_name.equals(apps.get(j).packageName)) {
						StringBuilder s = new StringBuilder();
						s.append("enqueueDownloadAll keepDownloadStorage ");
						s.append(apps.get(j).packageName);
						s.append(infos.get(i).id);
						saveDownloadInfo(apps.get(j), infos.get(i).id);
					}
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Builds a download request for the app; returns null when there is not
	 * enough space or the url is empty.
	 * */
	private SupportDownloadManager.Request buildRequest(App app, DownloadUrl info) {
		if (app.latestApk != null) {
			// check space
			if (!DeviceHelper.hasEnoughSpace(app.latestApk.bytes)) {
				showToast(context.getString(R.string.t_insufficient_space));
				return null;
			}
		}

		if (TextUtils.isEmpty(info.url)) {
			return null;
		}

		String pName = FormatHelper.stripInvalidChars(app.packageName) + "-" + System.currentTimeMillis();
		// Uses the same update-list swap and naming rules as downloadApk. A non-numeric loadid
		// throws here, and the exception reaches enqueueDownloadAll's catch.
		if (updateStorage.getActiveApps().size() > 0) {
			for (int j = 0; j < updateStorage.getActiveApps().size(); j++) {
				if (updateStorage.getActiveApps().get(j).packageName.equals(app.packageName)) {
					app = updateStorage.getActiveApps().get(j);
					break;
				}
			}
		}

		if (Integer.valueOf(info.loadid) > 100000000) {
			pName = pName + ".patch";
		} else {
			pName = pName + ".apk";
		}
		app.downloadApkName = pName;
		return createRequest(app, info.url, pName);
	}

    /**
     * Turns an App into a request. Title and icon are set only when present. When latestApk
     * exists, the version and total size come from the patch if there is a patch url, otherwise
     * from the full apk. The file goes into the configured download dir under downloadApkName.
     * totalSize stays 0 without latestApk, so such a request never exceeds the mobile limit.
     */
    private SupportDownloadManager.Request createRequest(App app, String uri, String downloadApkName) {
        SupportDownloadManager.Request request = new SupportDownloadManager.Request(Uri.parse(uri));
        File dir = new File(configHelper.getDownloadDir());
        if (!dir.exists()) {
            dir.mkdir();
        }
        if (!TextUtils.isEmpty(app.title)) {
            request.setTitle(app.title);
        }
        if (app.icons != null && !TextUtils.isEmpty(app.icons.px78)) {
            request.setIconUrl(app.icons.px78);
        }
        long totalSize = 0;
        if (app.latestApk != null) {
            request.setVersionCode(app.latestApk.versionCode);
            if (app.patch != null && !TextUtils.isEmpty(app.patch.patch)) {
                request.setTotalSize(app.patch.bytes);
                totalSize = app.patch.bytes;
            } else {
                request.setTotalSize(app.latestApk.bytes);
                totalSize = app.latestApk.bytes;
            }
        }
        request.setIsAutoDownload(app.isAutoDownload);
        request.setDestinationFromBase(dir, downloadApkName);

        request.setVisibleInDownloadsUi(true);
        request.setDownloadApkName(downloadApkName);
        request.setPackageName(app.packageName);
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        long maxSize = prefsHelper.getMaxSize(context);
        boolean setStop = false;
        // On a mobile network, a size above the saved limit gives the request status 195 instead
        // of 192, unless the limit equals 104857600. For example, a limit of 50000000 and a
        // 60000000-byte patch gives 195. On Wi-Fi, or with no active network, the status is 192.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            StringBuilder s = new StringBuilder();
            s.append("setStopDownload:");
            s.append(totalSize);
            s.append(" | ");
            s.append(maxSize);
            if (totalSize > maxSize && maxSize != 104857600L) {
                setStop = true;
            }
        }
        if (setStop) {
            request.setDownloadStatus(195);
        } else {
            request.setDownloadStatus(192);
        }
        return request;
    }

    /**
     * Applies the same test as the end of createRequest to any size. Returns true only on mobile,
     * with the size above the limit and the limit not equal to 104857600.
     */
    private boolean isSizeOverMobileLimit(long fileSize) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        long maxSize = prefsHelper.getMaxSize(context);
        boolean setStop = false;
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            StringBuilder s = new StringBuilder();
            s.append("setStopDownload:");
            s.append(fileSize);
            s.append(" | ");
            s.append(maxSize);
            if (fileSize > maxSize && maxSize != 104857600L) {
                setStop = true;
            }
        }
        return setStop;
    }


    /**
     * Records a started row under the url and notifies listeners through the Handler. When
     * latestApk is set, app.downloadApkName must already be set. A name ending in .patch also
     * needs app.patch, or the size lookup throws. Every caller sets the name just before calling
     * this.
     */
    private void saveDownloadInfo(App app, long id) {
		DownloadInfo info = new DownloadInfo();
		info.id = id;
		info.name = app.title;
		info.package_name = app.packageName;
		info.version_code = app.versionCode;
		info.downloadApkName = app.downloadApkName;
		info.status = DownloadStorage.STATUS_STARTED;
		info.downloadStatus = 2;
		info.isAutoDownload = app.isAutoDownload;
		if (app.icons != null && !TextUtils.isEmpty(app.icons.px78)) {
			info.icon = app.icons.px78;
		}

		// version_code starts as the app's own and is replaced by latestApk's. Without latestApk,
		// size, url and isPatch keep the defaults of a new DownloadInfo.
		if (app.latestApk != null) {
			info.version_code = app.latestApk.versionCode;
			if (app.downloadApkName.endsWith(".patch")) {
				info.size = app.patch.bytes;
				info.url = app.patch.patch;
				info.isPatch = true;
			} else {
				info.size = app.latestApk.bytes;
				info.url = app.latestApk.downloadUrl;
				info.isPatch = false;
			}
		}
		// Joins dir and name with no separator, so getDownloadDir must return a string ending in
		// one for this path to match the file createRequest places in that dir.
		info.local_path = configHelper.getDownloadDir() + info.downloadApkName;
		downloadStorage.putDownload(info.url, info);

		// Sent through the Handler so the bus post runs on the Handler's looper.
		Message msg = new Message();
		msg.obj = info;
		handler.sendMessage(msg);
	}

	/** Downloads a row's app again from the row's own url; returns the toast to show. */
	public String redownload(DownloadInfo info) {
		// Builds a minimal App from the row with no patch and no icons, so downloadFromUrl names
		// the file .apk unless an active update for the package supplies a patch. Setting
		// latestApk.bytes to the row size gives the space check a real value.
		App app = new App();
		app.packageName = info.package_name;
		app.title = info.name;
		app.versionCode = info.version_code;
		app.latestApk = new ApkFile();
		app.latestApk.downloadUrl = info.url;
		app.latestApk.bytes = info.size;
		app.latestApk.versionCode = info.version_code;
		if (downloadFromUrl(app, info.url)) {
			return context.getString(R.string.app_start_download_non_wifi) + info.name;
		}
		return context.getString(R.string.cannot_down_title);
	}

	/**
	 * Shows a toast only on mobile, with a limit other than 104857600 and a latestApk present. The
	 * over-limit text is used when the patch size, or the apk size when there is no patch, exceeds
	 * the limit; otherwise the mobile-disabled text is used. With a patch under the limit, the
	 * full apk size is never checked. The title is appended to the message.
	 */
	public void showSizeWarning(App entity) {
		long maxSize = prefsHelper.getMaxSize(context);
		int type = getActiveNetworkType();
		String msg;
		if (type == ConnectivityManager.TYPE_MOBILE && maxSize != 104857600L) {
			if (entity.latestApk != null) {
				if (entity.patch != null && entity.patch.bytes > maxSize) {
					msg = context.getResources().getString(R.string.m_mobile_over_limit);
					showToast(msg + entity.title);
				} else if (entity.patch == null && entity.latestApk.bytes > maxSize) {
					msg = context.getResources().getString(R.string.m_mobile_over_limit);
					showToast(msg + entity.title);
				} else {
					msg = context.getResources().getString(R.string.m_mobile_disabled);
					showToast(msg + entity.title);
				}
			}
		}
	}

	/**
	 * Stores a placeholder row under the apk url with id -1 and status 64. Requires latestApk to
	 * be non-null.
	 */
	public void addPendingDownload(App entity) {
		DownloadInfo info = new DownloadInfo();
		info.id = -1;
		info.package_name = entity.packageName;
		info.url = entity.latestApk.downloadUrl;
		info.status = 64;
		downloadStorage.putDownload(info.url, info);
	}

	public void cancelPendingDownload(App entity) {
		String url = entity.latestApk.downloadUrl;
		DownloadInfo download = downloadStorage.getByUrl(entity.latestApk.downloadUrl);
		// Removes the row only while both placeholder markers still hold, so a row that has since
		// received another id or status stays.
		if (download != null && download.status == 64 && download.id == -1) {
			downloadStorage.removeByUrl(url);
		}
	}

	/**
	 * Returns null when no task has that title, an empty string when the recorded file is gone,
	 * and the path otherwise.
	 */
	public String getLocalFilePath(String originFilePath) {
		// The title query passes the title as a parameter, so quotes in it need no escaping.
		String localFile = null;
		localFile = queryLocalFileByTitle(originFilePath);
		if (!TextUtils.isEmpty(localFile)) {
			File file = new File(localFile);
			if (!file.exists()) {
				localFile = "";
			}
		}
		return localFile;
	}

	/**
	 * Returns the id of the first unfinished download, in getAllDownloads order, whose package
	 * matches; otherwise -1. Finished downloads are never found because that list leaves them out.
	 */
	public long getDownloadId(App app) {
		ArrayList<DownloadInfo> datas = getAllDownloads();
		if (datas.size() > 0) {
			for (int i = 0; i < datas.size(); i++) {
				DownloadInfo info = datas.get(i);
				if (info.package_name.equals(app.packageName)) {
					return info.id;
				}
			}
		}
		return -1;
	}
	/**
	 * Uses the same scan as getDownloadId, so a package with only finished downloads returns
	 * false.
	 */
	public boolean hasDownloadTask(App app) {
		ArrayList<DownloadInfo> datas = getAllDownloads();
		if (datas.size() > 0) {
			for (int i = 0; i < datas.size(); i++) {
				DownloadInfo info = datas.get(i);
				if (info.package_name.equals(app.packageName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Sets status 8 on the stored row object before removing the task. Returns true only when
	 * remove reports more than 0; false also when remove throws.
	 */
	public boolean cancelDownload(long id) {
		DownloadInfo info = downloadStorage.getById(id);
		if (info != null) {
			info.status = 8;
		}
		long ret = 0;
		try {
			ret = downloadManager.remove(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret > 0;
	}

	/**
	 * Returns the first non-empty local_filename among rows with this title. Returns null when
	 * there is none, when the cursor is null or when reading throws. The cursor is closed in
	 * finally either way.
	 */
	public String queryLocalFileByTitle(String title) {
		Cursor cursor = downloadManager.queryByTitle(title);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					int fileNameIdx = cursor.getColumnIndexOrThrow("local_filename");
					String filePath = cursor.getString(fileNameIdx);
					if (!TextUtils.isEmpty(filePath)) {
						return filePath;
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Same scan as queryLocalFileByTitle, but rows are matched by title and version code string.
	 */
	public String queryLocalFileByInfo(String title, String vc) {
		Cursor cursor = downloadManager.queryByInfo(title, vc);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					int fileNameIdx = cursor.getColumnIndexOrThrow("local_filename");
					String filePath = cursor.getString(fileNameIdx);
					if (!TextUtils.isEmpty(filePath)) {
						return filePath;
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Returns the first matching row whose isAutoStart is 1. A row that fails to read ends the
	 * scan with null.
	 */
	public DownloadInfo queryAutoDownloadInfo(String title, String vc) {
		Cursor cursor = downloadManager.queryByInfo(title, vc);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					DownloadInfo info = readDownloadInfo(cursor);
					if (info.isAutoDownload) {
						return info;
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Mirror of queryAutoDownloadInfo: returns the first matching row whose isAutoStart is not 1.
	 */
	public DownloadInfo queryManualDownloadInfo(String title, String vc) {
		Cursor cursor = downloadManager.queryByInfo(title, vc);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					DownloadInfo info = readDownloadInfo(cursor);
					if (!info.isAutoDownload) {
						return info;
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Returns the row for one id, or null when the id is absent or the read fails.
	 */
	public DownloadInfo queryDownloadInfo(long downloadId) {
		SupportDownloadManager.Query query = new SupportDownloadManager.Query().setFilterById(downloadId);
		Cursor cursor = null;
		DownloadInfo info = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				info = readDownloadInfo(cursor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return info;
	}

	/**
	 * Returns five ints: bytes so far, total size, status, downloadStatus and current speed. The
	 * first two are clamped at 0. All five are 0 for an unknown id. If a column read throws
	 * partway through, the entries read before it keep their values and the rest stay 0.
	 */
	public int[] getDownloadProgress(long downloadId) {
		int[] bytesAndStatus = new int[] { 0, 0, 0, 0, 0 };
		SupportDownloadManager.Query query = new SupportDownloadManager.Query().setFilterById(downloadId);
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow("bytes_so_far"));
				if (bytesAndStatus[0] < 0)
					bytesAndStatus[0] = 0;
				bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow("total_size"));
				if (bytesAndStatus[1] < 0)
					bytesAndStatus[1] = 0;
				bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex("status"));
				bytesAndStatus[3] = cursor.getInt(cursor.getColumnIndex("downloadStatus"));
				bytesAndStatus[4] = cursor.getInt(cursor.getColumnIndexOrThrow("current_speed"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return bytesAndStatus;
	}

	/**
	 * Returns the formatted current speed and time remaining. Both entries stay null when no row
	 * matches or the read fails.
	 */
	private String[] getDownloadSpeedAndTime(long downloadId) {
		String[] speedAndTime = new String[2];
		SupportDownloadManager.Query query = new SupportDownloadManager.Query().setFilterById(downloadId);
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				speedAndTime[0] = FormatHelper.formatSpeed(cursor.getInt(cursor.getColumnIndexOrThrow("current_speed")));
				speedAndTime[1] = FormatHelper
						.formatDuration(cursor.getInt(cursor.getColumnIndexOrThrow("time_remaining")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return speedAndTime;
	}

	public int getDownloadTaskCount() {
		int count = 0;
		Cursor cursor = null;
		try {
			// Counts rows only after moveToFirst succeeds, so both an empty cursor and a null
			// cursor give 0.
			cursor = downloadManager.queryDownloadTaskCount();
			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getCount();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Returns every row whose status is not STATUS_SUCCESSFUL, ordered on _id. A row that fails to
	 * read stops the scan, and the rows gathered so far are returned.
	 */
	public ArrayList<DownloadInfo> getAllDownloads() {
		ArrayList<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
		SupportDownloadManager.Query query = new SupportDownloadManager.Query();
		query.orderBy("_id", 1);
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					DownloadInfo downloadEntity = readDownloadInfo(cursor);
					if (downloadEntity.status != SupportDownloadManager.STATUS_SUCCESSFUL) {
						downloads.add(downloadEntity);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return downloads;
	}

	/**
	 * Same as getAllDownloads, but also requires isAutoStart to be 1.
	 */
	public ArrayList<DownloadInfo> getAutoDownloads() {
		ArrayList<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
		SupportDownloadManager.Query query = new SupportDownloadManager.Query();
		query.orderBy("_id", 1);
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					DownloadInfo downloadEntity = readDownloadInfo(cursor);
					if (downloadEntity.status != SupportDownloadManager.STATUS_SUCCESSFUL && downloadEntity.isAutoDownload) {
						downloads.add(downloadEntity);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return downloads;
	}

	/**
	 * Returns rows under status filter 8, ordered on last_modified_timestamp. This method has no
	 * catch, so query and read errors reach the caller, but the cursor is still closed.
	 */
	public ArrayList<DownloadInfo> getCompletedDownloads() {
		ArrayList<DownloadInfo> results = new ArrayList<DownloadInfo>();
		SupportDownloadManager.Query query = new SupportDownloadManager.Query();
		query.setFilterByStatus(8);
		query.orderBy("last_modified_timestamp", 2);
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					results.add(readDownloadInfo(cursor));
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return results;
	}

	/**
	 * Maps one cursor row. Columns read through getColumnIndexOrThrow must exist, or an
	 * IllegalArgumentException reaches the caller's catch. Negative byte counts become 0.
	 * isAutoDownload is true only when isAutoStart is exactly 1.
	 */
	private static DownloadInfo readDownloadInfo(Cursor cursor) {
		DownloadInfo item = new DownloadInfo();
		item.id = cursor.getInt(cursor.getColumnIndex("_id"));
		item.progress_size = cursor.getInt(cursor.getColumnIndexOrThrow("bytes_so_far"));
		if (item.progress_size < 0)
			item.progress_size = 0;
		item.size = cursor.getInt(cursor.getColumnIndexOrThrow("total_size"));
		if (item.size < 0)
			item.size = 0;
		item.status = cursor.getInt(cursor.getColumnIndex("status"));
		item.name = cursor.getString(cursor.getColumnIndex("title"));
		item.icon = cursor.getString(cursor.getColumnIndex("icon_url"));
		item.downloadApkName = cursor.getString(cursor.getColumnIndex("downloadApkName"));
		item.url = cursor.getString(cursor.getColumnIndex("uri"));
		item.package_name = cursor.getString(cursor.getColumnIndex("packageName"));
		item.version_code = cursor.getInt(cursor.getColumnIndex("versionCode"));
		item.local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_filename"));
		item.downloadStatus = cursor.getInt(cursor.getColumnIndex("downloadStatus"));
		item.isAutoDownload = cursor.getInt(cursor.getColumnIndexOrThrow("isAutoStart")) == 1;
		item.completed_time = cursor.getLong(cursor.getColumnIndexOrThrow("last_modified_timestamp"));
		return item;
	}

	/**
	 * For each row under status filter 8, parses the local file as a package archive. A file
	 * belonging to the given package is deleted from disk, while its task row stays. Returns false
	 * only when the query or a column read throws.
	 */
	public boolean deleteInstalledApkFiles(String packageName) {
		SupportDownloadManager.Query query = new SupportDownloadManager.Query();
		query.setFilterByStatus(8);
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					DownloadInfo info = new DownloadInfo();
					int localPathIdx = cursor.getColumnIndexOrThrow("local_filename");
					info.local_path = cursor.getString(localPathIdx);
					info.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
					PackageInfo pkgInfo = packageManager.getPackageArchiveInfo(info.local_path,
							PackageManager.GET_ACTIVITIES);
					// A file that cannot be parsed as a package archive gets its task removed.
					if (pkgInfo == null) {
						try {
							downloadManager.remove(info.id);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (packageName.equals(pkgInfo.packageName)) {
						FileHelper.deleteFile(info.local_path);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return true;
	}

	/**
	 * Returns true only when an active network exists and reports itself available.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connMgr == null) {
			return false;
		}
		NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
		if (activeInfo == null || !activeInfo.isAvailable()) {
			return false;
		}

		return true;
	}

	/**
	 * Returns -1 when there is no active network, which never equals TYPE_MOBILE, so the
	 * mobile-limit checks then return false.
	 */
	private int getActiveNetworkType() {
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		if (info != null) {
			return info.getType();
		}
		return -1;
	}

	/**
	 * Returns total size minus bytes so far from getDownloadProgress. For example, 5000000 total
	 * with 2000000 done gives 3000000, and an unknown id gives 0.
	 */
	private long getRemainingBytes(long sessionId) {
		int[] bytesAndStatus = getDownloadProgress(sessionId);
		return bytesAndStatus[1] - bytesAndStatus[0];
	}

	/**
	 * Reads the manager's rows and keeps those that are running or pending, ordered on _id.
	 */
	public ArrayList<DownloadInfo> getActiveDownloads() {
		ArrayList<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
		SupportDownloadManager.Query query = new SupportDownloadManager.Query();
		query.orderBy("_id", 1);
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					DownloadInfo downloadEntity = readDownloadInfo(cursor);
					if (downloadEntity.status == SupportDownloadManager.STATUS_RUNNING
							|| downloadEntity.status == SupportDownloadManager.STATUS_PENDING) {
						downloads.add(downloadEntity);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return downloads;
	}

	/**
	 * Pauses the ids in DownloadStorage's own active list, not the rows returned by the download
	 * manager.
	 */
	public void pauseAllDownloads() {
		ArrayList<DownloadInfo> downloadings = downloadStorage.getActiveDownloads();
		for (DownloadInfo info : downloadings) {
			downloadManager.pauseDownload(info.id);
		}
	}

	/**
	 * Returns true on mobile when the remaining bytes exceed the limit and the limit is not
	 * 104857600. For example, a 10000000 limit with 12000000 bytes left gives true.
	 */
	public boolean isRemainingOverMobileLimit(long sessionId) {
		long maxSize = prefsHelper.getMaxSize(context);
		int type = getActiveNetworkType();
		return (type == ConnectivityManager.TYPE_MOBILE && getRemainingBytes(sessionId) > maxSize && maxSize != 104857600L);
	}

	/**
	 * mContext must be able to host a dialog, such as an Activity. The remaining bytes are
	 * formatted into the warning text, the positive button runs the caller's listener and the
	 * negative button only dismisses.
	 */
	public void showConfirmDialog(Context mContext, DialogInterface.OnClickListener onClickListener, long sessionId) {
		String fileSize = Formatter.formatFileSize(mContext, getRemainingBytes(sessionId));
		String content = mContext.getResources().getString(R.string.t_download_warning_over_size);
		String msg = String.format(content, fileSize);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(mContext.getResources().getString(R.string.t_download_warning_title));
		builder.setMessage(msg);
		builder.setPositiveButton(mContext.getResources().getString(R.string.m_continue_download), onClickListener);
		builder.setNegativeButton(mContext.getResources().getString(R.string.t_download_warning_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Truncates toward zero and caps at 100, and returns 0 when progress or total is not positive.
	 * For example, 1 of 3 gives 33 and 7 of 5 gives 100.
	 */
	public static int calculatePercent(long progress, long total) {
		int percent = 0;
		if (progress > 0 && total > 0) {
			if (progress > total) {
				percent = 100;
			} else {
				percent = (int) ((double) progress / (double) total * 100);
			}
		}
		return percent;
	}

	/**
	 * Returns true for a null or empty path as well as for a file that exists.
	 */
	public static boolean isPathEmptyOrExists(String path) {
		return TextUtils.isEmpty(path) || new File(path).exists();
	}

	/**
	 * Returns true only when the file exists and its length equals totalSize exactly. A null or
	 * empty path gives false.
	 */
	private static boolean isFileComplete(String path, long totalSize) {
		boolean isComplete = false;
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.exists() && file.length() == totalSize) {
				isComplete = true;
			}
		}
		return isComplete;
	}

	/**
	 * 删除应用的下载任务
	 * */
	private boolean cancelAppDownload(App app) {
		// Uses the id stored for the apk url first, then the first unfinished download of the
		// package. Returns false only when neither lookup gives an id above 0. Requires latestApk
		// to be non-null.
		String uri = app.latestApk.downloadUrl;
		DownloadInfo info = downloadStorage.getByUrl(uri);
		boolean canceled = true;
		if (info != null) {
			downloadManager.remove(info.id);
		} else {
			long id = getDownloadId(app);
			if (id > 0) {
				downloadManager.remove(id);
			} else {
				canceled = false;
			}
		}
		return canceled;
	}

	/**
	 * Counts rows under status filter 2. A null cursor makes getCount throw, and the catch then
	 * leaves the count at 0.
	 */
	private int getRunningDownloadCount() {
		SupportDownloadManager.Query query = new SupportDownloadManager.Query();
		query.setFilterByStatus(2);
		int count = 0;
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			count = cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

}
