/*
 * Uploads one picture in two steps: a pre-upload call through GameApi that may already yield an
 * id, and otherwise a POST of the file to a session URL. The id, or -1 on failure, goes into the
 * shared results map and nodeIds array at the picture's index. Compressed temporary copies are
 * deleted afterwards, and the shared latch is counted down.
 */
package com.brivivan.android.pc.components.upload;

import android.support.v4.util.ArrayMap;

import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.requests.UploadPictureHttpHandler;
import com.brivivan.android.pc.storage.beans.UploadPictureResult;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Needs setUpload and setLatch before run, and setNodeIds or setResults to keep the ids; the
 * results map and the array are written from several upload threads.
 */
public class UploadThread implements Runnable {
    @Inject
    UploadPictureHttpHandler pictureHandler;
    @Inject
    GameApi gameApi;
    @Inject
    FileHelper fileHelper;

    Logger log = Logger.getLogger(UploadThread.class.getSimpleName());

    private CountDownLatch latch;
    private Upload upload;
    private ArrayMap<Integer, Integer> results;
    private int[] nodeIds;

    @Override
    public void run() {
        String path = upload.path;
        int index = upload.index;
        // Pictures that already hold an id are skipped; a missing entry or -1 means not uploaded
        // or failed before, so a rerun with the same map retries only those.
        if (results == null || results.get(index) == null || (results.get(index)) == -1) {
            UploadPictureResult uploadPictureResult = null;//预上传结果
            try {
                uploadPictureResult = gameApi.uploadPicture(path);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (uploadPictureResult != null && uploadPictureResult.Code == 0) {
                // Status 1 takes the PicId from the pre-upload answer without sending the file.
                if (uploadPictureResult.Data.Status == 1) {
                    store(index, uploadPictureResult.Data.PicId);
                } else {
                    UploadPictureResult postResult = null;//上传结果
                    try {
                        UploadPictureHttpHandler handler = pictureHandler;
                        String session = uploadPictureResult.Data.Session;
                        // For session "abc" the request goes to the upload URL plus
                        // ?u&session=abc, sending the file at path.
                        String response = handler.uploadFile(UploadPictureHttpHandler.getUploadUrl() + "?u&session=" + session, new File(path));
                        postResult = handler.gson.fromJson(response, UploadPictureResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (postResult != null && postResult.Code == 0) {
                        // The stored id comes from the pre-upload result, not from the POST
                        // response, which is only checked for Code 0.
                        store(index, uploadPictureResult.Data.PicId);
                    } else {
                        store(index, -1);
                        log.debug("上传失败:" + (postResult != null ? postResult.Message : ""));
                    }
                }
            } else {
                log.debug("预上传失败:" + (uploadPictureResult != null ? uploadPictureResult.Message : ""));
                store(index, -1);
            }
            // Only the temporary copies that CompressThread names TuiUpload are removed; original
            // pictures are kept.
            if (path.contains("TuiUpload"))
                fileHelper.deleteRecursive(path);
        }
        // Reached for skipped, successful and failed pictures alike, so a latch sized to the batch
        // opens once every task gets here.
        latch.countDown();
    }

    public void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }

    public void setUpload(Upload upload) {
        this.upload = upload;
    }

    public void setResults(ArrayMap<Integer, Integer> results) {
        this.results = results;
    }

    /** The array whose slot upload.index gets the picture's id (-1 when it failed). */
    public void setNodeIds(int[] nodeIds) {
        this.nodeIds = nodeIds;
    }

    /**
     * Writes to whichever targets were set; the map is locked because several upload threads put
     * into it at once, while array slots need no lock when indexes differ.
     */
    private void store(int index, int id) {
        if (results != null) {
            synchronized (results) {
                results.put(index, id);
            }
        }
        if (nodeIds != null && index >= 0 && index < nodeIds.length) {
            nodeIds[index] = id;
        }
    }
}
