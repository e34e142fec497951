/*
 * Background job that turns a finished download into an installed emotion: the caller sets the
 * emotion, then runs the job. It finds the pack through the download record whose id is the
 * emotion's Id, extracts it, and inserts or updates the emotion's row. Every outcome posts an
 * EmojiImportResultEvent on the shared bus, with the folder's path on success and null on failure.
 */
package com.brivivan.android.pc.components.emoji;

import android.content.Context;

import com.brivivan.android.pc.components.download.DownloadManager;
import com.brivivan.android.pc.components.download.DownloadTask;
import com.brivivan.android.pc.components.download.SqlLiteDownloadProvider;
import com.brivivan.android.pc.otto.EmojiImportResultEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.ImportStorage;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.db.EmotionDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Imports one downloaded emotion pack: unzips the pack that the download task of the emotion
 * saved into the app's "emotions/<id>" folder and records the emotion in the EMOTION table. The
 * emotion's state in ImportStorage goes RUNNING, then DONE or FAILED.
 */
public class ImportThread implements Runnable {
    private static final Logger logger = Logger.getLogger("ImportThread");

    private final Context context;
    private final EmotionDao emotionDao;
    private final ImportStorage importStorage;
    /**
     * Must be set before run(), which does nothing while it is null.
     */
    private Emotion emotion;

    @Inject
    public ImportThread(Context context, EmotionDao emotionDao, ImportStorage importStorage) {
        this.context = context;
        this.emotionDao = emotionDao;
        this.importStorage = importStorage;
    }

    public void setEmotion(Emotion emotion) {
        this.emotion = emotion;
    }

    public Emotion getEmotion() {
        return emotion;
    }

    @Override
    public void run() {
        if (emotion == null) {
            return;
        }
        // RUNNING is stored before any work; every exit below replaces it with DONE or FAILED.
        importStorage.setState(emotion.Id, ImportStorage.STATE_RUNNING);
        try {
            // The record id is the emotion's Id as a string, which must equal the id the download
            // was added with.
            DownloadTask task = SqlLiteDownloadProvider.getInstance(DownloadManager.getInstance())
                    .findTask(String.valueOf(emotion.Id));
            if (task == null || task.getSavePath() == null) {
                throw new IOException("no downloaded pack for emotion " + emotion.Id);
            }
            File pack = new File(task.getSavePath());
            File dir = importPack(pack, new File(new File(context.getFilesDir(), "emotions"), String.valueOf(emotion.Id)));
            saveEmotion(dir);
            importStorage.setState(emotion.Id, ImportStorage.STATE_DONE);
            logger.info("imported emotion " + emotion.Id + " into " + dir);
            EventBusProvider.getBus().post(new EmojiImportResultEvent(emotion, true, dir.getAbsolutePath()));
        } catch (Exception e) {
            // Any exception, runtime ones included, ends as FAILED; a partly extracted folder
            // stays on disk.
            logger.info("import of emotion " + emotion.Id + " failed: " + e);
            importStorage.setState(emotion.Id, ImportStorage.STATE_FAILED);
            EventBusProvider.getBus().post(new EmojiImportResultEvent(emotion, false, null));
        }
    }

    /** Unzips pack into dir (emptied first); entries that would leave dir are refused. */
    static File importPack(File pack, File dir) throws IOException {
        if (!pack.isFile()) {
            throw new IOException("pack not found: " + pack);
        }
        // Emptied first so files from an older import of the same emotion do not stay beside the
        // new ones.
        deleteTree(dir);
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        // The trailing separator matters: with the folder "emotions/12", an entry resolving into
        // "emotions/123" fails the check only because of it.
        String root = dir.getCanonicalPath() + File.separator;
        ZipFile zip = new ZipFile(pack);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dir, entry.getName());
                // Canonical paths resolve "..", so an entry such as "../x.png" fails here and
                // stops the whole import.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry in pack: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made for each file because a zip need not list its directory
                // entries, or may list them after their files.
                out.getParentFile().mkdirs();
                InputStream in = zip.getInputStream(entry);
                OutputStream os = new FileOutputStream(out);
                try {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                } finally {
                    os.close();
                    in.close();
                }
            }
        } finally {
            zip.close();
        }
        return dir;
    }

    private void saveEmotion(File dir) {
        String emotionId = String.valueOf(emotion.Id);
        com.brivivan.db.Emotion row = emotionDao.queryBuilder()
                .where(EmotionDao.Properties.EmotionId.eq(emotionId)).unique();
        if (row == null) {
            row = new com.brivivan.db.Emotion();
            row.setEmotionId(emotionId);
        }
        row.setTitle(emotion.Title);
        row.setThumb(emotion.Thumb);
        row.setPackUrl(emotion.FullPackUrl);
        row.setLocalPath(dir.getAbsolutePath());
        row.setTime(System.currentTimeMillis());
        emotionDao.insertOrReplace(row);
    }

    private static void deleteTree(File file) {
        // Null for a plain file or a missing path, which ends the recursion; children go first
        // because a folder must be empty to be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
