/*
 * Android service that handles three intent actions: download an emoji pack and then import it,
 * import a pack that is already downloaded, and compress and then upload a list of pictures. Its
 * dependencies come from the application's object graph in onCreate, and progress is reported by
 * posting events on the bus named "any". A download reuses a finished task whose file still
 * exists; otherwise a new task is queued, and its listener keeps ImportStorage up to date and
 * starts the import when it finishes. Uploading runs in two phases, and each phase blocks on a
 * CountDownLatch until all of its worker threads count down.
 */
package com.brivivan.android.pc.services;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.service.annotation.ActionMethod;
import com.brivivan.service.annotation.IntentAnnotationService;
import com.brivivan.android.pc.components.download.DownloadListener;
import com.brivivan.android.pc.components.download.DownloadManager;
import com.brivivan.android.pc.components.download.DownloadTask;
import com.brivivan.android.pc.components.download.SqlLiteDownloadProvider;
import com.brivivan.android.pc.components.emoji.ImportExecutor;
import com.brivivan.android.pc.components.emoji.ImportThread;
import com.brivivan.android.pc.components.upload.CompressExecutor;
import com.brivivan.android.pc.components.upload.CompressThread;
import com.brivivan.android.pc.components.upload.Upload;
import com.brivivan.android.pc.components.upload.UploadExecutor;
import com.brivivan.android.pc.components.upload.UploadThread;
import com.brivivan.android.pc.otto.DownloadEvent;
import com.brivivan.android.pc.otto.UploadPictureEvent;
import com.brivivan.android.pc.storage.ImportStorage;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.squareup.otto.Bus;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class TuiService extends IntentAnnotationService {
    public static final String ACTION_START_DOWNLOAD = "com.garlator.tui.action.start_download";
    public static final String ACTION_START_IMPORT = "com.garlator.tui.action.start_import";
    public static final String ACTION_UPLOAD_PICTURE = "com.garlator.tui.action.upload_picture";
    /**
     * These fields have package visibility so the generated adapter can assign them directly; they
     * stay null until onCreate injects them.
     */
    @Inject
    @Named("any")
    Bus bus;
    @Inject
    ImportStorage importStorage;
    @Inject
    Provider<ImportThread> importThreadProvider;
    @Inject
    ImportExecutor importExecutor;
    @Inject
    Provider<UploadThread> uploadThreadProvider;
    @Inject
    UploadExecutor uploadExecutor;
    @Inject
    CompressExecutor compressExecutor;
    @Inject
    Provider<CompressThread> compressThreadProvider;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication) getApplication()).getObjectGraph().inject(this);
        logger.debug("onCreate");
    }

    @ActionMethod(action = ACTION_START_DOWNLOAD)
    public void startDownload(Intent intent) {
        // The intent must carry a non-null Emotion under "emotion"; unlike the import action, this
        // method has no null check, so a missing extra throws at the next line.
        final Emotion emotion = (Emotion) intent.getSerializableExtra("emotion");
        String url = emotion.FullPackUrl;
        // The pack Id doubles as the download save ID and lookup key, so pack 42 is looked up and
        // saved under "42".
        String saveID = String.valueOf(emotion.Id);
        String title = emotion.Title;
        DownloadManager mgr = DownloadManager.getInstance();
        DownloadTask task = SqlLiteDownloadProvider.getInstance(mgr).findTask(saveID);

        // 16: download already completed
        if (task != null && task.getStatus() == 16) {
            String path = task.getSavePath();
            // A completed task is reused only if its saved file is still on disk; if the file is
            // gone, control falls through and the pack is downloaded again.
            if (fileExists(path)) {
                bus.post(new DownloadEvent(task));
                startImport(emotion);
                return;
            }
        }

        task = new DownloadTask();
        task.setUrl(url);
        task.setSaveId(saveID);
        task.setTitle(title);
        // The listener captures emotion, so each callback updates storage for the pack that
        // started this download.
        mgr.addTask(task, new DownloadListener() {

            @Override
            public void onWaiting() {
            }

            @Override
            public void onConnecting() {

            }

            @Override
            public void onFinished(DownloadTask task) {
                // On success the stored task is cleared before the event is posted and the import
                // begins, using the same path as the already-downloaded case.
                importStorage.clearDownloadTask(emotion.Id);
                bus.post(new DownloadEvent(task));
                startImport(emotion);
            }

            @Override
            public void onDownloading(DownloadTask task) {
                // Runs on every progress callback, setting state 2 and saving the latest task each
                // time.
                importStorage.setState(emotion.Id, 2);
                importStorage.setDownloadTask(emotion.Id, task);
                bus.post(new DownloadEvent(task));
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onFailed(DownloadTask task) {
                // On failure the event is posted first, then both the stored task and the pack's
                // state are removed, so storage holds no entry for the pack.
                bus.post(new DownloadEvent(task));
                importStorage.clearDownloadTask(emotion.Id);
                importStorage.removeState(emotion.Id);
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onResumed() {

            }
        });
    }

    // Imports a pack that is already downloaded; the intent carries the same "emotion" extra.
    @ActionMethod(action = ACTION_START_IMPORT)
    public void startImport(Intent intent) {
        // A missing extra is silently ignored here.
        Emotion emotion = (Emotion) intent.getSerializableExtra("emotion");
        if (emotion != null) {
            startImport(emotion);
        }
    }

    private static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Synchronized on the service so one caller's prepare and execute are not interleaved with
     * another's, whether the call comes from an action or a download callback.
     */
    private synchronized void startImport(Emotion emotion) {
        importExecutor.prepare();
        // 开启导入线程
        ImportThread importThread = importThreadProvider.get();
        importThread.setEmotion(emotion);
        importExecutor.execute(importThread);
    }

    @ActionMethod(action = ACTION_UPLOAD_PICTURE)
    public void uploadPicture(Intent intent) {
        // Any exception, including an interruption while awaiting, is printed and swallowed, so no
        // UploadPictureEvent is posted for that batch.
        try {
            uploadExecutor.prepare();
            compressExecutor.prepare();

            // The intent must carry a "paths" list; a missing list fails at paths.size() and lands
            // in the catch.
            ArrayList<String> paths = intent.getStringArrayListExtra("paths");

            // One count per input path, so the await below returns only after a countDown for
            // every path.
            CountDownLatch compressTaskSignal = new CountDownLatch(paths.size());
            // Every compress thread gets this same list, and after the wait its size decides how
            // many uploads run.
            ArrayList<String> uploads = new ArrayList<String>(paths.size());
            for (int index = 0; index < paths.size(); index++) {
                String path = paths.get(index);
                // The index is the picture's position in the input paths.
                Upload upload = new Upload(index, path);

                CompressThread compressThread = compressThreadProvider.get();
                compressThread.setUploads(uploads);
                compressThread.setUpload(upload);
                compressThread.setLatch(compressTaskSignal);
                compressExecutor.execute(compressThread);
            }
            compressTaskSignal.await();


            // The second phase is sized from the compress results, not the input: with 3 paths and
            // 2 entries in uploads, 2 upload threads run and uploadNodeIds has length 2.
            CountDownLatch taskSignal = new CountDownLatch(uploads.size());
            int[] uploadNodeIds = new int[uploads.size()];
            logger.debug("uploads.size():" + uploads.size());
            for (int index = 0; index < uploads.size(); index++) {
                String path = uploads.get(index);
                Upload upload = new Upload(index, path);

                UploadThread thread = uploadThreadProvider.get();
                thread.setUpload(upload);
                thread.setLatch(taskSignal);
                // All upload threads share this one array, so the event below carries whatever
                // values they leave in it.
                thread.setNodeIds(uploadNodeIds);
                uploadExecutor.execute(thread);
            }

            taskSignal.await();

            bus.post(new UploadPictureEvent(uploadNodeIds));

            // Both executors are shut down after each batch, and prepare is called again at the
            // start of the next one.
            uploadExecutor.shutdown();
            compressExecutor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
