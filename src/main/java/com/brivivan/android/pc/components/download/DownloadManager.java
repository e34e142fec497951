/*
 * Queues downloads on a two-thread pool and stores every status and progress change through the
 * provider. addTask fills in a missing id, save path and name, registers a fresh worker for the
 * task id, and hands it to the pool. The worker streams the body into the save file, appending to
 * the bytes on hand when the server answers 206. Pause, cancel and a second add for the same id
 * all stop a running worker the same way: before every block it calls stopped(), which compares
 * the registered worker with its own and reads the task status. Listeners are kept by id and
 * dropped once a task ends.
 */
package com.brivivan.android.pc.components.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

/**
 * Downloads single files (emotion packs) for TuiService on its own worker threads, keeping each
 * task in a DownloadProvider (SqlLiteDownloadProvider) so that a finished or half-done file is
 * known after a restart; a task with part of its file is continued with a Range request.
 */
public class DownloadManager {
    private static final Logger log = Logger.getLogger("DownloadManager");
    /**
     * The shortest gap between two stored and reported progress updates during one download.
     */
    private static final long PROGRESS_INTERVAL_MS = 300;
    private static DownloadManager instance;

    /** What the manager runs in: gives it the application context. */
    public static class Host {
        private final Context context;

        public Host(Context context) {
            // Keeps the application context when there is one, so the long-lived singleton does
            // not hold a short-lived context such as an activity.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Context getContext() {
            return context;
        }
    }

    private final Host host;
    /**
     * At most two downloads transfer at once; further tasks wait in the pool's queue with status
     * WAITING.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Map<String, DownloadTask> tasks = new HashMap<String, DownloadTask>();
    private final Map<String, DownloadListener> listeners = new HashMap<String, DownloadListener>();
    /**
     * The one worker allowed to run for each id; registering a new one makes any older worker for
     * that id stop at its next check.
     */
    private final Map<String, Runnable> workers = new HashMap<String, Runnable>();
    /**
     * Lets a worker thread find its own Runnable for stopped() to compare; threads outside a
     * worker read null.
     */
    private final ThreadLocal<Runnable> currentWorker = new ThreadLocal<Runnable>();

    private DownloadManager(Host host) {
        this.host = host;
    }

    /** Sets the context the manager works in; getInstance takes the application's when none was set. */
    public static synchronized void init(Context context) {
        // Only the first call takes effect; it is ignored once getInstance has created the
        // manager.
        if (instance == null) {
            instance = new DownloadManager(new Host(context));
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager(new Host(currentApplication()));
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            // Reads the running application by reflection; any failure becomes an
            // IllegalStateException asking for init first.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("DownloadManager needs init(Context) before use", e);
        }
    }

    public Host getHost() {
        return host;
    }

    private DownloadProvider provider() {
        return SqlLiteDownloadProvider.getInstance(this);
    }

    /** Keeps the manager's copy of a task in step with what the provider stored. */
    public void onTaskChanged(DownloadTask task) {
        if (task != null && task.getId() != null) {
            synchronized (tasks) {
                tasks.put(task.getId(), task);
            }
        }
    }

    public DownloadTask getTask(String id) {
        synchronized (tasks) {
            DownloadTask task = tasks.get(id);
            // The provider's copy is returned but not cached; only onTaskChanged fills the map.
            return task != null ? task : provider().findTask(id);
        }
    }

    /**
     * Queues the task: it gets a save path when it has none, is stored, and is fetched on a worker
     * thread that reports to the listener.
     */
    public void addTask(final DownloadTask task, final DownloadListener listener) {
        if (task == null || TextUtils.isEmpty(task.getUrl())) {
            throw new IllegalArgumentException("A download task needs a url");
        }
        if (TextUtils.isEmpty(task.getId())) {
            // The id then depends only on the url, so adding the same url twice without an id
            // reaches the same record and file.
            task.setId(String.valueOf(task.getUrl().hashCode()));
        }
        if (TextUtils.isEmpty(task.getSavePath())) {
            File dir = host.getContext().getExternalFilesDir("emotion");
            if (dir == null) {
                dir = new File(host.getContext().getFilesDir(), "emotion");
            }
            // Example: id "42" gives "emotion/42.zip" under the external files folder, or under
            // the internal files folder when there is no external one.
            task.setSavePath(new File(dir, task.getId() + ".zip").getPath());
        }
        if (TextUtils.isEmpty(task.getName())) {
            task.setName(task.getId());
        }
        Runnable worker = new Runnable() {
            @Override
            public void run() {
                currentWorker.set(this);
                try {
                    download(task, listener);
                } finally {
                    currentWorker.remove();
                    synchronized (workers) {
                        // The entry is removed only while it is still this worker; a newer worker
                        // registered for the same id keeps its entry.
                        if (workers.get(task.getId()) == this) {
                            workers.remove(task.getId());
                        }
                    }
                }
            }
        };
        synchronized (workers) {
            // Registered before the record is stored and the job is queued, so an earlier worker
            // for this id stops from its next check on.
            workers.put(task.getId(), worker);
        }
        task.setStatus(DownloadTask.STATUS_WAITING);
        // An earlier record is continued only when url and path match and the file holds exactly
        // the stored finished size; otherwise the task keeps the sizes it came with.
        DownloadTask stored = provider().findTask(task.getId());
        if (stored == null) {
            provider().insert(task);
        } else {
            // A half-done earlier copy of the same file is continued.
            if (TextUtils.equals(stored.getUrl(), task.getUrl()) && TextUtils.equals(stored.getSavePath(), task.getSavePath())
                    && new File(task.getSavePath()).length() == stored.getFinishedSize()) {
                task.setFinishedSize(stored.getFinishedSize());
                task.setTotalSize(stored.getTotalSize());
            }
            provider().update(task);
        }
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(task.getId(), listener);
            }
            // Called on the thread that added the task, not on a worker thread.
            listener.onWaiting();
        }
        executor.execute(worker);
    }

    /** Stops a running task after its current block; it keeps its bytes. */
    public void pauseTask(String id) {
        DownloadTask task = getTask(id);
        // Other states are left as they are, so pausing a finished, failed or cancelled task does
        // nothing.
        if (task != null && (task.getStatus() == DownloadTask.STATUS_DOWNLOADING || task.getStatus() == DownloadTask.STATUS_WAITING)) {
            task.setStatus(DownloadTask.STATUS_PAUSED);
            provider().update(task);
            DownloadListener listener = listenerOf(id);
            if (listener != null) {
                listener.onPaused();
            }
        }
    }

    public void resumeTask(String id) {
        DownloadTask task = getTask(id);
        if (task != null && task.getStatus() == DownloadTask.STATUS_PAUSED) {
            DownloadListener listener = listenerOf(id);
            if (listener != null) {
                listener.onResumed();
            }
            // Goes through addTask again, which registers a new worker and continues from the
            // stored size when the file still matches it.
            addTask(task, listener);
        }
    }

    /** Stops the task and removes it with its file. */
    public void cancelTask(String id) {
        DownloadTask task = getTask(id);
        if (task != null) {
            // The status change makes a running worker stop at its next block; the record and file
            // are removed here without waiting for it.
            task.setStatus(DownloadTask.STATUS_CANCELLED);
            provider().delete(task);
            new File(task.getSavePath()).delete();
            DownloadListener listener = listenerOf(id);
            if (listener != null) {
                listener.onCancelled();
            }
            dropListener(id, listener);
        }
    }

    private DownloadListener listenerOf(String id) {
        synchronized (listeners) {
            return listeners.get(id);
        }
    }

    private void dropListener(String id, DownloadListener listener) {
        synchronized (listeners) {
            // Removes only this listener; a listener registered by a newer addTask for the same id
            // stays.
            if (listeners.get(id) == listener) {
                listeners.remove(id);
            }
        }
    }

    private boolean stopped(DownloadTask task) {
        synchronized (workers) {
            // True for a worker that a later addTask replaced or whose entry is gone, whatever the
            // task's status.
            if (workers.get(task.getId()) != currentWorker.get()) {
                return true;
            }
        }
        return task.getStatus() == DownloadTask.STATUS_PAUSED || task.getStatus() == DownloadTask.STATUS_CANCELLED;
    }

    private void download(DownloadTask task, DownloadListener listener) {
        // A task paused or replaced while it waited in the queue never opens a connection.
        if (stopped(task)) {
            return;
        }
        HttpURLConnection conn = null;
        try {
            if (listener != null) {
                listener.onConnecting();
            }
            File file = new File(task.getSavePath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // Only bytes that are both on disk and counted as finished are used. Example: a
            // 5000-byte file with a finished size of 4096 resumes with "bytes=4096-".
            long have = file.exists() ? Math.min(file.length(), task.getFinishedSize()) : 0;
            conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = conn.getResponseCode();
            // A range starting at the end gets 416; when the bytes on hand equal the known total,
            // the file is already complete.
            if (code == 416 && have > 0 && have == task.getTotalSize()) {
                task.setFinishedSize(have);
                task.setStatus(DownloadTask.STATUS_FINISHED);
                provider().update(task);
                if (listener != null) {
                    listener.onFinished(task);
                }
                dropListener(task.getId(), listener);
                return;
            }
            // Any answer but 206 to a Range request, such as a 200 with the whole body, starts the
            // file again from byte zero.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && have > 0;
            if (code != HttpURLConnection.HTTP_OK && !append) {
                throw new IOException("HTTP " + code + " for " + task.getUrl());
            }
            if (!append) {
                have = 0;
            }
            long length = conn.getContentLength();
            // On a 206 the length covers only the rest. Example: 4096 bytes on hand plus a length
            // of 6000 gives a total of 10096; a missing length gives -1.
            task.setTotalSize(length >= 0 ? have + length : -1);
            task.setFinishedSize(have);
            task.setMimeType(conn.getContentType());
            task.setStatus(DownloadTask.STATUS_DOWNLOADING);
            provider().update(task);
            InputStream in = conn.getInputStream();
            OutputStream out;
            synchronized (workers) {
                // A worker that a newer one replaced must not truncate the file the newer one writes.
                if (stopped(task)) {
                    in.close();
                    return;
                }
                out = new FileOutputStream(file, append);
            }
            try {
                byte[] buf = new byte[8192];
                // Starting at 0 makes the first block store and report progress at once.
                long last = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    synchronized (workers) {
                        // Checked under the lock before each write, so a replaced worker writes
                        // nothing more; the return skips the failure handling and keeps the bytes
                        // written.
                        if (stopped(task)) {
                            return;
                        }
                        out.write(buf, 0, n);
                        task.setFinishedSize(task.getFinishedSize() + n);
                        long now = System.currentTimeMillis();
                        if (now - last >= PROGRESS_INTERVAL_MS) {
                            last = now;
                            provider().update(task);
                            if (listener != null) {
                                listener.onDownloading(task);
                            }
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // A body shorter than its stated length is a failure; the bytes written stay so a
            // later addTask can continue from them.
            if (task.getTotalSize() >= 0 && task.getFinishedSize() != task.getTotalSize()) {
                throw new IOException("Connection closed after " + task.getFinishedSize() + " of " + task.getTotalSize());
            }
            // This also sets the total when the length was unknown.
            task.setTotalSize(task.getFinishedSize());
            task.setStatus(DownloadTask.STATUS_FINISHED);
            provider().update(task);
            if (listener != null) {
                listener.onFinished(task);
            }
            dropListener(task.getId(), listener);
        } catch (Exception e) {
            log.info("download failed: " + task.getUrl() + " " + e);
            // A worker that was paused, cancelled or replaced ends quietly instead of marking the
            // task failed, even when a listener callback threw.
            if (stopped(task)) {
                return;
            }
            task.setStatus(DownloadTask.STATUS_FAILED);
            provider().update(task);
            if (listener != null) {
                listener.onFailed(task);
            }
            dropListener(task.getId(), listener);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
