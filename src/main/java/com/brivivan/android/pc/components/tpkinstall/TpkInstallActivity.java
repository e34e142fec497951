/*
 * Unpacks a downloaded .tpk zip that bundles an APK with data folders, records where those parts
 * landed in a DataPack row, and hands the APK to AppManager for install. onCreate injects the
 * fields, reads the DownloadInfo extra and does all the work on a background thread, posting every
 * toast, dialog, install and finish to a main-looper Handler. An earlier DataPack row for the same
 * package lets the APK step or the data step be skipped when the sizes recorded before still
 * match. While extraction runs, a ProgressThread polls the zip ProgressMonitor. The worker, the
 * dialog callbacks, onDestroy and that thread share the cancelled, showProgress, installReady and
 * unzipDone flags, and each failure path ends in reportInstallFailed.
 */
package com.brivivan.android.pc.components.tpkinstall;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.db.DataPack;
import com.brivivan.db.DataPackDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.progress.ProgressMonitor;

import org.apache.log4j.Logger;

public class TpkInstallActivity extends Activity {
    @Inject
    ConfigHelper configHelper;
    @Inject
    FileHelper fileHelper;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    DataPackDao dataPackDao;
    @Inject
    AppManager appManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    UmengHelper umengHelper;
    /**
     * Built on the UI thread only after the space check passes, so it is null before then. The
     * posted runnables and ProgressThread check it or guard against errors before using it.
     */
    MaterialDialog dialog;
    /**
     * Path of the extracted APK, set by the worker. The dialog's negative button deletes this
     * path.
     */
    String localPath;
    DownloadInfo downloadInfo;
    Logger logger = Logger.getLogger(TpkInstallActivity.class.getSimpleName());
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when the APK already exists with its recorded size or was just extracted without a
     * cancel. The install step runs only when this is true.
     */
    boolean installReady = false;
    /**
     * Set by the dialog's negative button, or by onDestroy while the dialog is showing. The
     * extraction loop and ProgressThread both check it so they can stop.
     */
    boolean cancelled = false;
    /**
     * Cleared by the Hide button, which also finishes the activity. Later entries then skip
     * showing the dialog while the worker thread keeps extracting.
     */
    boolean showProgress = true;
    /**
     * Entries that ProgressThread has seen finish. Only that thread increments it.
     */
    long completedCount = 0;
    /**
     * Volatile because the worker thread writes it while ProgressThread reads it from another
     * thread.
     */
    volatile boolean unzipDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).getObjectGraph().inject(this);
        downloadInfo = (DownloadInfo) getIntent().getSerializableExtra("info");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A missing extra, or any resType other than 3, goes straight to
                // reportInstallFailed, which copes with a null downloadInfo.
                if (downloadInfo == null || downloadInfo.resType != 3) {
                    reportInstallFailed();
                } else {
                    File sdcardDir = Environment.getExternalStorageDirectory();

                    DataPack dataPack = null;
                    boolean isApkReady = false;
                    boolean isResourcesReady = false;
                    // Looks up earlier DataPack rows whose package name equals the download's
                    // identity. Only the first match is used.
                    List<DataPack> packs = QueryBuilder.internalCreate(dataPackDao).where(DataPackDao.Properties.PackageName.eq(downloadInfo.identity)).list();
                    if (!packs.isEmpty()) {
                        dataPack = packs.get(0);
                        String dataPackPath = dataPack.getPackHash();
                        if (FileHelper.fileExists(dataPackPath)) {
                            File file = new File(dataPackPath);
                            // Compares the stored packTime with the APK file's length. For
                            // example, packTime 5242880 and a 5242880-byte file skip APK
                            // extraction; any other length deletes the file so it is extracted
                            // again.
                            if (dataPack.getPackTime() != null && file.length() == dataPack.getPackTime()) { // apk文件已存在
                                isApkReady = true;
                                installReady = true;
                            } else {
                                fileHelper.deleteRecursive(dataPackPath);
                            }
                        }
                        // Resolves the stored packUrl under external storage. A null packSize
                        // counts as data not ready.
                        String resDir = sdcardDir.getPath() + File.separator + dataPack.getPackUrl();
                        //只判断大小不判断具体文件是否存在
                        isResourcesReady = dataPack.getPackSize() != null ? fileHelper.isSameSize(resDir, dataPack.getPackSize()) : false;
                    }

                    // This check runs after the lookup, so a stale APK may already have been
                    // deleted by the time missing storage aborts the install.
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //SD卡不可用
                        showToast(R.string.dl_error_no_sdcard);
                        reportInstallFailed();
                        return;
                    }

                    try {
                        // local_path still names the .tpk archive at this point. It is swapped for
                        // the APK path only just before install.
                        ZipFile zipFile = new ZipFile(downloadInfo.local_path);
                        if (!zipFile.isValidZipFile()) {
                            showToast(R.string.dl_error_zip);
                            reportInstallFailed();
                        } else {
                            ProgressMonitor monitor = zipFile.getProgressMonitor();
                            // With no earlier row, a fresh DataPack is filled in during extraction
                            // and saved afterwards.
                            if (dataPack == null) {
                                dataPack = new DataPack();
                            }
                            List<FileHeader> fileHeaders = zipFile.getFileHeaders();
                            long unzipSize = 0;
                            long expectedCount = 0;
                            // Only entries that will really be extracted are counted and sized:
                            // APK entries unless the APK is ready, and entries inside a folder
                            // unless the data is ready. Top-level non-APK entries are never
                            // extracted. expectedCount must match what the extraction loop does,
                            // or the dialog's (done/total) count is off.
                            for (FileHeader fileHeader : fileHeaders) {
                                if ((fileHeader.getFileName().toLowerCase().endsWith(".apk") && !isApkReady)
                                        || (fileHeader.getFileName().contains("/") && !isResourcesReady)) {
                                    unzipSize = addCompressedSize(unzipSize, fileHeader);
                                    expectedCount++;
                                }
                            }
                            // unzipSize is the total from addCompressedSize, so the space check is
                            // made against the compressed sizes of the entries that will be
                            // extracted.
                            boolean isEnoughStorage = DeviceHelper.hasEnoughSpace(unzipSize);
                            if (!isEnoughStorage) {
                                final String sizeStr = Formatter.formatFileSize(TpkInstallActivity.this, unzipSize);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Neither button resumes the install: both end in
                                        // reportInstallFailed. The clean button first opens
                                        // AppManagerActivity_ with setPage(2).
                                        new MaterialDialog.Builder(TpkInstallActivity.this).cancelable(false).theme(Theme.LIGHT)
                                                .content(String.format(getResources().getString(R.string.local_insufficient_disk_with_length), sizeStr))
                                                .positiveText(R.string.local_clean_up)
                                                .callback(new MaterialDialog.ButtonCallback() {
                                                    @Override
                                                    public void onNegative(MaterialDialog materialDialog) {
                                                        UmengHelper.trackEventFrom(TpkInstallActivity.this, "dialog_insufficient_space_tpk_install", "close");
                                                        reportInstallFailed();
                                                    }

                                                    @Override
                                                    public void onPositive(MaterialDialog materialDialog) {
                                                        UmengHelper.trackEventFrom(TpkInstallActivity.this, "dialog_insufficient_space_tpk_install", "clean");
                                                        AppManagerActivity_.intent(TpkInstallActivity.this).setPage(2).start();
                                                        reportInstallFailed();
                                                    }
                                                }).negativeText(R.string.dl_base_cancel).show();
                                    }
                                });
                            } else {
                                // Final copy so the dialog's anonymous callback can cancel the
                                // monitor's tasks.
                                final ProgressMonitor fmonitor = monitor;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog is only built here. It is shown later by the
                                        // runnables posted for each entry that is extracted, so if
                                        // nothing needs extracting it never appears.
                                        dialog = new MaterialDialog.Builder(TpkInstallActivity.this).theme(Theme.LIGHT)
                                                .cancelable(false)
                                                .title(R.string.dl_base_installing)
                                                .content(R.string.dl_base_preparing)
                                                .positiveText(R.string.backup_restore_button_hide).progress(false, 100).callback(new MaterialDialog.ButtonCallback() {
                                                    @Override
                                                    public void onNegative(MaterialDialog materialDialog) {
                                                        // cancelled is set first so the loop returns before
                                                        // its next entry. installReady is cleared so no
                                                        // install follows, and the APK path in localPath is
                                                        // removed.
                                                        cancelled = true;
                                                        fmonitor.cancelAllTasks();
                                                        installReady = false;
                                                        fileHelper.deleteRecursive(localPath);
                                                        reportInstallFailed();
                                                    }

                                                    @Override
                                                    public void onPositive(MaterialDialog materialDialog) {
                                                        // Hide only stops further dialog updates and closes
                                                        // the activity. The worker thread keeps extracting
                                                        // and can still save the DataPack and post
                                                        // installApp.
                                                        showProgress = false;
                                                        finish();
                                                    }
                                                }).build();
                                        // A single-line, ellipsized title keeps the (done/total)
                                        // suffix that ProgressThread appends from wrapping.
                                        if (dialog.getTitleView() != null) {
                                            dialog.getTitleView().setSingleLine();
                                            dialog.getTitleView().setEllipsize(TextUtils.TruncateAt.END);
                                        }
                                    }
                                });
                                long resourcesSize = 0;
                                // Started before the loop so it polls the monitor during every
                                // extractFile call. It gets expectedCount so it knows when to
                                // stop.
                                new Thread(new ProgressThread(monitor, expectedCount)).start();
                                for (FileHeader fileHeader : fileHeaders) {
                                    // A cancel takes effect only between entries, and returning
                                    // here skips saving the DataPack row.
                                    if (cancelled) {
                                        return;
                                    }
                                    //解压出一个apk文件
                                    if (fileHeader.getFileName().toLowerCase().endsWith(".apk") && !isApkReady) {
                                        if (showProgress) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        dialog.setContent(R.string.content_unzip);
                                                        dialog.show();
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                }
                                            });
                                        }

                                        // The entry's canonical target must sit under the download
                                        // directory. Otherwise an IOException sends control to the
                                        // catch below.
                                        checkEntryInsideDir(configHelper.getDownloadDir(), fileHeader.getFileName());
                                        zipFile.extractFile(fileHeader, configHelper.getDownloadDir());
                                        // The APK's uncompressed size goes into packTime and its
                                        // path into packHash. Both are checked on the next run and
                                        // again just before install.
                                        dataPack.setPackTime(fileHeader.getUncompressedSize());
                                        dataPack.setPackHash(configHelper.getDownloadDir() + fileHeader.getFileName());
                                        localPath = dataPack.getPackHash();
                                        //apk解压出来才算完成
                                        if (!cancelled) {
                                            installReady = true;
                                        }
                                    } else if (fileHeader.getFileName().contains("/") && !isResourcesReady) {
                                        //解压出一个data文件
                                        if (showProgress) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        dialog.setContent(R.string.dl_base_unzipping);
                                                        dialog.show();
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                }
                                            });
                                        }

                                        // Uncompressed sizes of the data entries add up to the
                                        // value later saved as packSize.
                                        resourcesSize += fileHeader.getUncompressedSize();
                                        checkEntryInsideDir(sdcardDir.getPath(), fileHeader.getFileName());
                                        zipFile.extractFile(fileHeader, sdcardDir.getPath());
                                        //只需要解压出数据路径
                                        if (TextUtils.isEmpty(dataPack.getPackUrl())) {
                                            // Only the first data entry sets packUrl, from its
                                            // first three path segments: a/b/c/d.dat gives a/b/c.
                                            // A name with fewer than three segments throws, and
                                            // the catch below fails the install.
                                            String[] zipPaths = fileHeader.getFileName().split("/");
                                            dataPack.setPackUrl(zipPaths[0] + "/" + zipPaths[1] + "/" + zipPaths[2]);
                                        }
                                    }
                                }
                                // Lets ProgressThread stop even if its completed count never
                                // reaches expectedCount.
                                unzipDone = true;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                // A cancel during the last entry leaves the extracted files on
                                // disk but saves no row.
                                if (!cancelled) {
                                    //数据之前已解压完成，就不用设置了
                                    if (!isResourcesReady) {
                                        dataPack.setPackSize(resourcesSize);
                                    }

                                    dataPack.setUpdateTime(System.currentTimeMillis());
                                    dataPack.setPackageName(downloadInfo.identity);
                                    // The row is saved even when installReady is false, so the
                                    // data folder is recorded without an APK.
                                    dataPackDao.insertOrReplace(dataPack);
                                    if (installReady) {
                                        // The extracted APK's size on disk must still equal
                                        // packTime. On a mismatch the file is deleted and the
                                        // install fails.
                                        if (!TextUtils.isEmpty(dataPack.getPackHash()) && fileHelper.isSameSize(dataPack.getPackHash(),
                                                dataPack.getPackTime())) {
                                            // The download's own path names the .tpk; the install takes the apk it held.
                                            downloadInfo.local_path = dataPack.getPackHash();
                                            // On the UI thread: the install event it posts reaches screens' views.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    appManager.installApp(downloadInfo);
                                                    finish();
                                                }
                                            });
                                        } else {
                                            showToast(R.string.dl_error_io);
                                            fileHelper.deleteRecursive(dataPack.getPackHash());
                                            reportInstallFailed();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception, including an invalid entry path or a missing third path
                        // segment, deletes the recorded APK path, shows an I/O error and fails the
                        // install.
                        e.printStackTrace();
                        if (dataPack != null) {
                            fileHelper.deleteRecursive(dataPack.getPackHash());
                        }
                        showToast(R.string.dl_error_io);
                        reportInstallFailed();
                    }
                }
            }
        }).start();
    }

    /**
     * Resolves both paths canonically, so .. segments and symlinks are followed, then requires the
     * target to start with the base plus a separator. For base /sdcard/dl, entry ../x.apk resolves
     * to /sdcard/x.apk and throws; an empty entry name resolves to the base itself and also
     * throws, since the base path lacks the trailing separator.
     */
    private static void checkEntryInsideDir(String baseDir, String entryName) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(base, entryName).getCanonicalFile();
        String basePath = base.getPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.getPath().startsWith(prefix)) {
            throw new IOException("Zip entry outside target dir: " + entryName);
        }
    }

    /**
     * Takes the zip64 record's compressed size when that record reports a positive uncompressed
     * size, and the header's own compressed size otherwise. The result is always the running total
     * plus this one entry's compressed size.
     */
    private static long addCompressedSize(long unzipSize, FileHeader fileHeader) {
        if (fileHeader.getZip64ExtendedInfo() != null && fileHeader.getZip64ExtendedInfo().getUnCompressedSize() > 0) {
            unzipSize += fileHeader.getZip64ExtendedInfo().getCompressedSize();
        } else {
            unzipSize += fileHeader.getCompressedSize();
        }
        return unzipSize;
    }

    /**
     * Posted to the main looper so the worker thread can call it.
     */
    private void showToast(final int stringId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TpkInstallActivity.this, getString(stringId), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs on the main thread. It sets both the stored download for this package and the passed
     * DownloadInfo to STATUS_COMPLETED, posts an AppPackageChangeEvent on the bus, then finishes
     * the activity.
     */
    private void reportInstallFailed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                logger.debug("installFailed");
                if (downloadInfo != null) {
                    downloadStorage.getByPackage(downloadInfo.identity).status = DownloadStorage.STATUS_COMPLETED;
                    downloadInfo.status = DownloadStorage.STATUS_COMPLETED;
                }
                EventBusProvider.getBus().post(new AppPackageChangeEvent());
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelled is set only while the dialog is still showing, which stops the worker loop and
        // ProgressThread. If the dialog is not showing, extraction carries on after the activity
        // is gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            cancelled = true;
        }
    }

    /**
     * Polls the zip ProgressMonitor every 5 ms. It pushes the percent and a "(done/total)" counter
     * to the dialog, and stops when the count reaches expectedCount, when extraction has finished,
     * or on cancel.
     */
    class ProgressThread implements Runnable {
        private ProgressMonitor monitor;
        /**
         * Base title read once from the dialog when it exists. Anything from the last '(' onward
         * is cut off so the counter suffix is not appended twice.
         */
        String title;
        // 需要解压的文件数量
        long expectedCount;

        private ProgressThread(ProgressMonitor monitor) {
            this(monitor, 0);
        }

        ProgressThread(ProgressMonitor monitor, long expectedCount) {
            this.monitor = monitor;
            this.expectedCount = expectedCount;
        }

        @Override
        public void run() {
            while (true) {
                try {
                    // Polls every 5 ms. An interrupt is only printed, and the loop goes on.
                    Thread.sleep(5);
                    final int percent = monitor.getPercentDone();
                    logger.debug(monitor.getFileName() + "  percent:" + percent);
                    if (TextUtils.isEmpty(title)) {
                        if (dialog != null && dialog.getTitleView() != null) {
                            title = dialog.getTitleView().getText().toString().trim();
                        }
                    }
                    if (!TextUtils.isEmpty(title) && title.contains("(")) {
                        title = title.substring(0, title.lastIndexOf("("));
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null && !dialog.isCancelled()) {
                                dialog.setProgress(percent);
                                if (!TextUtils.isEmpty(title)) {
                                    dialog.setTitle(title + "(" + completedCount + "/" + expectedCount + ")");
                                }
                            }
                        }
                    });
                    // An entry counts as done when the monitor reports 100 percent, or a nonzero
                    // percent while back in its ready state.
                    if (percent >= 100 || (percent != 0 && monitor.getState() == ProgressMonitor.STATE_READY)) {
                        completedCount++;
                    }
                    // The loop stops once the count reaches expectedCount, when extraction has
                    // finished, or on cancel.
                    if (completedCount >= expectedCount) {
                        break;
                    } else if (cancelled || unzipDone) {
                        break;
                    }
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
        }
    }
}
