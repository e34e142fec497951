package com.brivivan.android.pc.components.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.util.ArrayMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

/**
 * Each instance needs setUpload, setUploads and setLatch before run, or run fails on null;
 * setResults is optional and skips pictures that already have an id.
 */
public class CompressThread implements Runnable {

    private Upload upload;
    private List<String> paths;
    private CountDownLatch latch;
    private ArrayMap<Integer, Integer> results;

    @Inject
    public CompressThread() {

    }

    @Override
    public void run() {
        String path = upload.path;
        int index = upload.index;
        // 没有上传过 (without a results map, as TuiService runs it, every picture is new)
        if (results == null || results.get(index) == null || (results.get(index)) == -1) {
            String extension = path.substring(path.lastIndexOf(".") + 1, path.length());
            // Compressed copies go under tui/upload on external storage; mkdirs is a no-op when it
            // exists.
            File tempF = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/tui/upload/");
            tempF.mkdirs();
            // The TuiUpload prefix lets UploadThread recognise and delete these temp copies after
            // upload.
            File temp = new File(tempF.getAbsolutePath() + File.separator + "TuiUpload" + System.currentTimeMillis() + "." + extension);
            if (compressImage(path, temp.getAbsolutePath())) {
                // The path is inserted at the picture's index, or at the end when skipped pictures
                // left the list shorter.
                paths.add(Math.min(index, paths.size()), temp.getAbsolutePath());
            } else {
                // On failure the original image is used instead of the copy.
                paths.add(Math.min(index, paths.size()), path);
            }
        }
        // Counted down on every path, including skipped pictures, so a waiter is released once per
        // task.
        latch.countDown();
    }

    /**
     * Writes a JPEG at quality 70 to toPath and returns whether compress succeeded.
     */
    private static boolean compressImage(String fromPath, String toPath) {
        FileOutputStream out = null;
        Bitmap bitmap = null;
        boolean success = false;
        try {
            bitmap = BitmapFactory.decodeFile(fromPath);
            File file = new File(toPath);
            out = new FileOutputStream(file);
            success = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
        } catch (IOException e) {
            success = false;
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            success = false;
        } catch (NullPointerException e) {
            // decodeFile returns null for unreadable images
            success = false;
        } finally {
            // The stream is closed even when decoding or compressing failed.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Recycling frees the bitmap memory right away instead of waiting for garbage
            // collection.
            if (bitmap != null) {
                bitmap.recycle();
            }

        }
        return success;
    }

    public void setUpload(Upload upload) {
        this.upload = upload;
    }

    public void setUploads(List<String> paths) {
        this.paths = paths;
    }

    public void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }

    public void setResults(ArrayMap<Integer, Integer> results) {
        this.results = results;
    }
}
