/*
 * Builds a zip archive on the fly for an HTTP request and streams it back to the client. The
 * archive can hold installed APKs, arbitrary files, a directory's entries, image or audio library
 * items, a photo album, filtered videos, or an image or audio selection. finishCollector runs
 * first: it reads the type, systemType, zipEncoding and params request values, checks them, and
 * has a type-specific parser fill the handler's fields (zipItems, zipCurDir, album and audio ids,
 * paramsJson). writeResponse runs later and reads only those fields, so the parse step must come
 * before it. In stream mode, writeZip sends the work to one writer per type, and each writer goes
 * through addEntryToZip or its own copy loop.
 */
package com.brivivan.server.http.handlers;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivivan.airdroid.configs.HandlerConfig;
import com.brivivan.common.ChunkedOutputStream;
import com.brivivan.common.FileUtils;
import com.brivivan.common.MediaUtils$AudioUtils;
import com.brivivan.common.MediaUtils$ImagesUtils;
import com.brivivan.media.audio.SDAudioSelctionParam;
import com.brivivan.media.audio.SDAudioZip;
import com.brivivan.media.image.SDImageSelectionParam;
import com.brivivan.media.image.SDImageZip;
import com.brivivan.media.video.VideoParams;
import com.brivivan.server.configs.SingletonPool;
import com.brivivan.server.http.HttpException;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZipHandler extends AbstractHandler {
    /**
     * Response mode checked in writeResponse; only this value sends output through the zip writers
     * instead of the base handler.
     */
    public static final int RESPONSE_MODE_STREAM = 3;
    /**
     * Selected export kind, one of the TYPE_ constants; it picks both the parser in
     * finishCollector and the writer in writeZip.
     */
    private int zipType = 1;

    /**
     * Upper bound for the type check, equal to the highest TYPE_ constant, so 1 through 10 are
     * accepted.
     */
    private static final int MAX_TYPE = 10;
	
	private static final int TYPE_APK = 1;  //导出apk
	private static final int TYPE_FILES = 2;  //导出任意文件
	private static final int TYPE_DIR = 3;  //导出任意文件夹
	private static final int TYPE_IMAGES = 4;  //导出相册
	private static final int TYPE_AUDIO = 5;  //导出音乐库
    private static final int TYPE_AUDIO_AND_SYS = 6;  //导出音乐库和ringtones下
    private static final int TYPE_ALBUM = 7;  //导出相册文件夹
    private static final int TYPE_VIDEO = 8;  //导出视频库
    private static final int TYPE_IMAGE_SELECTION = 9;  //导出相册
    private static final int TYPE_AUDIO_SELECTION = 10; //导出音乐库
	
	private static final int SYSTEM_ANDROID = 0; //系统类型  0 : android    1 : win 空字符串 或null  2 : mac
    
    private static final int SYSTEM_WIN = 1;
	private static final int SYSTEM_MAC = 2; //mac 下不设置 unix 权限
	private static final int SYSTEM_WIN_ZH = 3;

    private static final int ENCODING_AUTO = 0; //根据设置里的编码来决定文字编码
    private static final int ENCODING_UTF8 = 1; //utf-8
    private static final int ENCODING_GBK = 2;// windowsZhCN 编码
    
    private int systemType = SYSTEM_ANDROID; //导出系统类型
    private int zipEncodingType = ENCODING_AUTO; //文件名编码类型
	
	/**
	 * Raw params JSON kept from the parse phase, because the video and selection writers parse it
	 * again at write time.
	 */
	private String paramsJson = null;
	/**
	 * Holds package names for TYPE_APK, absolute local paths for TYPE_FILES and TYPE_IMAGES, and
	 * paths relative to zipCurDir for TYPE_DIR; being a set, duplicate requests collapse into one
	 * entry and iteration order is unspecified.
	 */
	private HashSet<String> zipItems = new HashSet<String>();
	/**
	 * Base directory for TYPE_DIR; parseDirAndFiles overwrites it and writeDirZip appends a
	 * trailing slash before joining.
	 */
	private String zipCurDir = "/sdcard/";
    private long albumId = -1l; //专辑 id
    private int albumType = -1; //专辑 类型

    /**
     * Media-library audio ids from the ids or sd arrays; they are looked up with the system flag
     * false when writing.
     */
    private ArrayList<Long> audioIds = new ArrayList<Long>();
    /**
     * Audio ids from the sys array; writeAudioAndSysZip looks these up with the system flag true.
     */
    private ArrayList<Long> sysAudioIds = new ArrayList<Long>();

    /**
     * Parse phase: validates the request, fills the per-type fields and sets response headers,
     * then always returns -1 whether it succeeded or failed.
     */
    @Override
    public final long finishCollector() {
        Context context = this.context;

        zipType = getIntParam("type", 1);
        systemType = getIntParam("systemType", SYSTEM_ANDROID);
        zipEncodingType = getIntParam("zipEncoding", ENCODING_AUTO);

        // Rejects anything outside 1..MAX_TYPE, so type 0 or 11 ends with an error before params
        // is read.
        if (zipType <= 0 || zipType > MAX_TYPE) {
            sendError("zip type is illegal");
            return -1;
        }

        String params = getParam("params");
        // Every type needs a params JSON string; an empty or missing one stops the parse here.
        if (TextUtils.isEmpty(params)) {
            sendError("params == null");
            return -1;
        }

        // Stored before the switch so writers that parse the JSON again can use it even if the
        // type-specific parser fails later.
        paramsJson = params;
        
        JSONArray apkIds = null;
        try {
            // Each case parses params its own way; on success the parsers call setMimeType(9) and
            // setRangeMode, and on bad input they call sendError and return.
            switch (zipType) {
            case TYPE_APK:
                JSONObject jsonObject = new JSONObject(params);
                apkIds = jsonObject.optJSONArray("apkids");
                if (apkIds == null || apkIds.length() ==0) {
                    sendError("apkids's length is 0");
                    // Leaving the switch here skips setMimeType and setRangeMode for this type,
                    // but still reaches the Transfer-Encoding header below.
                    break;
                }

                for (int j = 0; j < apkIds.length(); j++) {
                    zipItems.add(apkIds.getString(j));
                }

                setMimeType(9);
                setRangeMode();
                break;

            // The files list is parsed by setCacheControl, which fills zipItems from the files
            // array.
            case TYPE_FILES:
                setCacheControl(params);
                break;

            case TYPE_DIR:
                parseDirAndFiles(params);
                break;

            case TYPE_IMAGES:
                parseImageIds(context, params);
                break;

            case TYPE_AUDIO:
                parseMediaIds(params);
                break;

            case TYPE_AUDIO_AND_SYS:
                parseSysAndSdIds(params);
                break;

            // Album export reads dir_id and dir_type through setContentEncoding.
            case TYPE_ALBUM:
                setContentEncoding(params);
                break;

            case TYPE_VIDEO:
                parseVideoParams(params);
                break;

            case TYPE_IMAGE_SELECTION:
                parseImageSelection(params);
                break;

            case TYPE_AUDIO_SELECTION:
                parseAudioSelection(params);
                break;
            }

            // Matches the ChunkedOutputStream that writeZip wraps around the response, since the
            // archive size is not known ahead of time.
            addHeader("Transfer-Encoding", "chunked");

        } catch (JSONException e) {
            // A malformed params string, or a non-numeric id read with getLong, ends up here;
            // state filled before the exception is kept.
            sendError("params is illegal, json err");
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Single-argument form that passes 1 as the second argument.
     */
    private int getIntParam(String key) {
        return getIntParam(key, 1);
    }

    /**
     * Sends msg through sendError without adding anything to it.
     */
    private void reportError(String msg) {
        sendError(msg);
    }

    /**
     * Same parsing as finishCollector, including the field updates and the chunked header, but
     * with no return value.
     */
    private void parseParams(Context context) {
        zipType = getIntParam("type", 1);
        systemType = getIntParam("systemType", SYSTEM_ANDROID);
        zipEncodingType = getIntParam("zipEncoding", ENCODING_AUTO);

        if (zipType <= 0 || zipType > MAX_TYPE) {
            sendError("zip type is illegal");
            return;
        }

        String params = getParam("params");
        if (TextUtils.isEmpty(params)) {
            sendError("params == null");
            return;
        }

        paramsJson = params;

        JSONArray apkIds = null;
        try {
            switch (zipType) {
            case TYPE_APK:
                JSONObject jsonObject = new JSONObject(params);
                apkIds = jsonObject.optJSONArray("apkids");
                if (apkIds == null || apkIds.length() ==0) {
                    sendError("apkids's length is 0");
                    break;
                }

                for (int j = 0; j < apkIds.length(); j++) {
                    zipItems.add(apkIds.getString(j));
                }

                setMimeType(9);
                setRangeMode();
                break;

            case TYPE_FILES:
                setCacheControl(params);
                break;

            case TYPE_DIR:
                parseDirAndFiles(params);
                break;

            case TYPE_IMAGES:
                parseImageIds(context, params);
                break;

            case TYPE_AUDIO:
                parseMediaIds(params);
                break;

            case TYPE_AUDIO_AND_SYS:
                parseSysAndSdIds(params);
                break;

            case TYPE_ALBUM:
                setContentEncoding(params);
                break;

            case TYPE_VIDEO:
                parseVideoParams(params);
                break;

            case TYPE_IMAGE_SELECTION:
                parseImageSelection(params);
                break;

            case TYPE_AUDIO_SELECTION:
                parseAudioSelection(params);
                break;
            }

            addHeader("Transfer-Encoding", "chunked");

        } catch (JSONException e) {
            sendError("params is illegal, json err");
            e.printStackTrace();
        }
    }

    /**
     * Album parameters: dir_id becomes albumId, defaulting to -1, and dir_type becomes albumType,
     * defaulting to 1. writeImagesZip uses both to build its MediaStore filter.
     */
    private void setContentEncoding(String params) throws JSONException {
        // 相册文件夹导出

        JSONObject jsonObject  = new JSONObject(params);
        // For example {"dir_id":42} gives albumId 42 and albumType 1, which later selects
        // bucket_id=42.
        albumId  = jsonObject.optLong("dir_id", -1l);
        albumType  = jsonObject.optInt("dir_type", 1);

        setMimeType(9);
        setRangeMode();
    }

    /**
     * APK parameters: each apkids string is added to zipItems as a package name, and an absent or
     * empty array is reported as an error.
     */
    private void setContentTypeOverride(String params) throws JSONException {
        JSONObject jsonObject = new JSONObject(params);

        JSONArray apkIds = jsonObject.optJSONArray("apkids");
        if (apkIds == null || apkIds.length() == 0) {
            sendError("apkids's length is 0");
            return;
        }

        for (int j = 0; j < apkIds.length(); j++) {
            zipItems.add(apkIds.getString(j));
        }

        setMimeType(9);
        setRangeMode();
    }
	
	
	/**
	 * Parses the files array for TYPE_FILES, turning each network path into a local path for
	 * writeFilesZip.
	 */
	private void setCacheControl(String params) throws JSONException {
        JSONObject jsonObject = new JSONObject(params);

        JSONArray fileArray = jsonObject.optJSONArray("files");
        if (fileArray == null || fileArray.length() == 0) {
            sendError("files's length is 0");
            return;
        }

        for (int j = 0; j < fileArray.length(); j++) {
            // Paths are converted now, so the write phase only checks whether each file exists and
            // can be read.
            zipItems.add(FileUtils.netPathToLocalPath(fileArray.getString(j)));
        }

        setMimeType(9);
        setRangeMode();
    }
	
	/**
	 * Validates the base directory, then collects file names that writeDirZip resolves against it.
	 */
	private void parseDirAndFiles(String params) throws JSONException {
        JSONObject jsonObject = new JSONObject(params);

        // optString gives an empty string when dir is absent, and the isEmpty check below tests
        // the value after it has been converted to a local path.
        zipCurDir = jsonObject.optString("dir");
        zipCurDir = FileUtils.netPathToLocalPath(zipCurDir);
        if (TextUtils.isEmpty(zipCurDir)) {
            sendError("mZipCurDir == null");
            return ;
        }

        File cur = new File(zipCurDir);
        // The directory must exist at parse time; a plain file at that path is rejected too.
        if (!cur.exists() || !cur.isDirectory()) {
            sendError("Cur Dir is illegal: " + zipCurDir);
            return;
        }

        JSONArray fileArray = jsonObject.optJSONArray("files");
        if (fileArray == null || fileArray.length() == 0) {
            sendError("files's length is 0");
            return;
        }

        // Entries stay relative here; writeDirZip joins each one with zipCurDir.
        for (int j = 0; j < fileArray.length(); j++) {
            zipItems.add(FileUtils.netPathToLocalPath(fileArray.getString(j)));
        }

        setMimeType(9);
        setRangeMode();
    }
	
	/**
	 * Resolves each image id to a file path now, so that writeFilesZip can treat images like
	 * ordinary files.
	 */
	private void parseImageIds(Context context, String params) throws JSONException {
        JSONObject jsonObject = new JSONObject(params);

        JSONArray idArray = jsonObject.optJSONArray("ids");
        if (idArray == null || idArray.length() == 0) {
            sendError("ids's length is 0");
            return;
        }

        int count = idArray.length();
        for (int i = 0; i < count; i++) {
            // An id with no path or no file on disk is dropped without an error, so zipItems may
            // end up empty while the response is still set up.
            String imgPath = MediaUtils$ImagesUtils.getImagePath(idArray.getLong(i), context);
            if (!TextUtils.isEmpty(imgPath)) {
                File img = new File(imgPath);
                if (img.exists()) {
                    zipItems.add(imgPath);
                }
            }
        }

        setMimeType(9);
        setRangeMode();
    }
	
	/**
	 * Stores audio ids without resolving them; writeAudioZip looks each one up at write time.
	 */
	private void parseMediaIds(String params) throws JSONException {
        JSONObject jsonObject = new JSONObject(params);

        JSONArray idArray  = jsonObject.optJSONArray("ids");
        if (idArray == null || idArray.length() == 0) {
            sendError("ids's length is 0");
            return;
        }

        int count = idArray.length();
        for (int i = 0; i < count; i++) {
            audioIds.add(idArray.getLong(i));
        }

        setMimeType(9);
        setRangeMode();
    }

    /**
     * Either array may be missing; both are read before the emptiness check.
     */
    private void parseSysAndSdIds(String params) throws JSONException {
        JSONObject jsonObject = new JSONObject(params);

        JSONArray idArray  = jsonObject.optJSONArray("sys");
        if (idArray != null && idArray.length() > 0) {
            int count = idArray.length();
            for (int i = 0; i < count; i++) {
                sysAudioIds.add(idArray.getLong(i));
            }
        }

        idArray  = jsonObject.optJSONArray("sd");
        if (idArray != null && idArray.length() > 0) {
            int count = idArray.length();
            for (int i = 0; i < count; i++) {
                audioIds.add(idArray.getLong(i));
            }
        }

        // Fails only when both arrays are missing or empty; for example {"sd":[7]} alone is
        // accepted.
        if (audioIds.isEmpty() && sysAudioIds.isEmpty()) {
            sendError("should specified at least one array (sys or sd)");
            return;
        }

        setMimeType(9);
        setRangeMode();
    }

	/**
	 * Parses types 1 to 5 only. It fills zipItems directly with resolved paths, images and audio
	 * included, and finishes with resetContentLength instead of setMimeType.
	 */
	private void prepareSelection(Context context) {
        zipType = getIntParam("type", 1);

        // Upper bound of 5 here, unlike MAX_TYPE in finishCollector.
        if (zipType <= 0 || zipType > 5) {
            sendError("type is illegal");
            return;
        }

        String params = query.getParam("params");
        if (TextUtils.isEmpty(params)) {
            sendError("params == null");
            return;
        }

        JSONArray jsonArray = null;
        try {
            JSONObject jsonObject = new JSONObject(params);
            switch (zipType) {
            case TYPE_APK:
                jsonArray = jsonObject.optJSONArray("apkids");
                break;
                
            case TYPE_FILES:
                jsonArray = jsonObject.optJSONArray("files");
                break;
                
            case TYPE_DIR:
                jsonArray = jsonObject.optJSONArray("files");
                break;
                
            case TYPE_IMAGES:
                jsonArray = jsonObject.optJSONArray("ids");
                break;
                
            case TYPE_AUDIO:
                jsonArray = jsonObject.optJSONArray("ids");
                break;
            }

            if (jsonArray == null || jsonArray.length() == 0) {
                // The message names apkids for type 1 and files for every other type, including
                // the ids-based ones.
                sendError((zipType == 1 ? "apkids" : "files") + "'s length is 0");
                return;
            }

            // Checked after the array so that a missing files list is reported first.
            if (zipType == TYPE_DIR) {
                zipCurDir = jsonObject.optString("dir");
                zipCurDir = FileUtils.netPathToLocalPath(zipCurDir);
                if (TextUtils.isEmpty(zipCurDir) || !(new File(zipCurDir)).exists() || !(new File(zipCurDir)).isDirectory()) {
                    sendError("mZipCurDir is illegal " + (zipCurDir == null ? "" : (": " + zipCurDir)));
                    return;
                }

            }
            // JSON is parsed again here; the ids array is known to be non-empty because the check
            // above read the same key.
            if (zipType == TYPE_IMAGES) {
                jsonObject = new JSONObject(params);
                JSONArray idArray = jsonObject.optJSONArray("ids");
                int count = idArray.length();
                for (int i = 0; i < count; i++) {
                    String imgPath = MediaUtils$ImagesUtils.getImagePath(idArray.getLong(i), context);
                    File img = new File(imgPath);
                    if (img.exists()) {
                        zipItems.add(imgPath);
                    }
                }
            } else if (zipType == TYPE_AUDIO) {
                jsonObject = new JSONObject(params);
                JSONArray idArray  = jsonObject.optJSONArray("ids");
                int count = idArray.length();
                for (int i = 0; i < count; i++) {
                    String audioPath = MediaUtils$AudioUtils.getAudioPath(context, idArray.getLong(i));
                    File audio = new File(audioPath);
                    if (audio.exists()) {
                        zipItems.add(audioPath);
                    }
                }
            } else {
                // APK, files and dir types all go through netPathToLocalPath here, package names
                // included.
                for (int i = 0; i < jsonArray.length(); i++) {
                    String file = FileUtils.netPathToLocalPath(jsonArray.getString(i));
                    zipItems.add(file);
                }
            }

            // Together with setRangeMode this sets up the response for this path in place of the
            // setMimeType call used by the other parsers.
            resetContentLength();
            setRangeMode();

        } catch (JSONException e) {
            sendError("params is illegal, json err");
            e.printStackTrace();
            return;
        }
    }

    /**
     * Write phase; relies on the fields filled in by finishCollector.
     */
    @Override
    public final void writeResponse(DataOutputStream outputStream) throws HttpException {
        // Any other response mode, for example one left by an error, is handled by the base class.
        if (getResponseMode() != RESPONSE_MODE_STREAM) {
            super.writeResponse(outputStream);
            return;
        }

        writeZip(outputStream);
    }

    /**
     * Picks the writer for zipType; a type outside 1..10 writes nothing.
     */
    private void writeZip(OutputStream outputStream) {
        // All writers share this wrapper, whose size argument is 100 * 1024.
        ChunkedOutputStream bos = new ChunkedOutputStream(outputStream, 100 * 1024);
        if (zipType == TYPE_APK) { // 导出apk
            writeApkZip(bos);
        } else  if (zipType == TYPE_FILES) {
            writeFilesZip(bos);
        } else if (zipType == TYPE_DIR) {
            writeDirZip(bos);
        } else if (zipType == TYPE_IMAGES) {
            // Images reuse the file writer because parseImageIds already stored their paths in
            // zipItems.
            writeFilesZip(bos);
        } else if (zipType == TYPE_AUDIO) {
            writeAudioZip(bos);
        } else if (zipType == TYPE_AUDIO_AND_SYS) {
            writeAudioAndSysZip(bos);
        } else if (zipType == TYPE_ALBUM) {
            writeImagesZip(bos);
        } else if (zipType == TYPE_VIDEO) {
            writeVideoZip(bos);
        } else if (zipType == TYPE_IMAGE_SELECTION) {
            writeImageSelectionZip(bos);
        } else if (zipType == TYPE_AUDIO_SELECTION) {
            writeAudioSelectionZip(bos);
        }
    }

	/**
	 * Adds each requested package's APK, read from applicationInfo.sourceDir, under a readable
	 * name. Unknown packages and unreadable files are skipped.
	 */
	private void writeApkZip(OutputStream outputStream) {
        ZipOutputStream zos = null;
        try {
            // The CRC32 is updated with every byte that passes through to the chunked stream.
            CheckedOutputStream cos = new CheckedOutputStream(outputStream, new CRC32());
            zos = new ZipOutputStream(cos);
            // Sets the filename encoding that getResponseText chooses, so non-ASCII labels are
            // written in the charset the client expects.
            zos.setEncoding(getResponseText());
            PackageManager packageManager = context.getPackageManager();
            // Iterates package names from the HashSet, so entry order is not the request order.
            Iterator<String> iterator = zipItems.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(next, 0);
                    String sourceDir = packageInfo.applicationInfo.sourceDir;
                    // Packages with no source path are skipped, not reported.
                    if (TextUtils.isEmpty(sourceDir)) {
                        continue;
                    }

                    File apk = new File(sourceDir);
                    if (apk.exists() && apk.canRead()) {
                        CharSequence label = packageInfo.applicationInfo.loadLabel(packageManager);
                        String version = packageInfo.versionName;

                        String label_str = label.toString();
                        // A blank label falls back to android, so the name still has a prefix.
                        if (TextUtils.isEmpty(label_str)) {
                            label_str = "android";
                        }
                        // For example label Maps and versionName 1.2 give Maps_1.2.apk; a null
                        // versionName is concatenated as null.
                        String entryName = label_str + "_" + version + ".apk";
                        ZipEntry zipEntry = new ZipEntry(entryName);

                        // Mac clients get no Unix mode; other systems get 0777 so the extracted
                        // file is readable and writable by everyone.
                        if (systemType != SYSTEM_MAC) {
                            zipEntry.setUnixMode(0777);
                        }
                        zos.putNextEntry(zipEntry);

                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(sourceDir);
                            byte[] buf = new byte[100 * 1024];
                            int len;
                            while ((len = fis.read(buf)) != -1) {
                                zos.write(buf, 0, len);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (fis != null) {
                                fis.close();
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }

            // finish writes the central directory; without it the client receives an archive that
            // cannot be opened.
            zos.finish();
            zos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Zips each readable path in zipItems as a top-level entry named by its file name; directories
     * are added recursively through addEntryToZip.
     */
    private void writeFilesZip(OutputStream outputStream) {
        ZipOutputStream zos = null;
        try {
            CheckedOutputStream cos = new CheckedOutputStream(outputStream, new CRC32());
            zos = new ZipOutputStream(cos);
            zos.setEncoding(getResponseText());
            Iterator<String> iterator = zipItems.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                File file = new File(next);
                if(file.exists() && file.canRead()) {
                    // For /sdcard/a/b.jpg the root is /sdcard/a/ and the entry is b.jpg, so the
                    // folder structure above the item is not kept.
                    addFileToZip(zos, file.getParent() + File.separator, file.getName());
                }
            }

            zos.finish();
            zos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Resolves each relative item against zipCurDir and adds it under its own leaf name.
	 */
	private void writeDirZip(OutputStream outputStream) {
        ZipOutputStream zos = null;
        try {
            CheckedOutputStream cos = new CheckedOutputStream(outputStream, new CRC32());
            zos = new ZipOutputStream(cos);
            zos.setEncoding(getResponseText());
            // Ensures the join below makes a valid path; for example /sdcard/x becomes /sdcard/x/.
            if (!zipCurDir.endsWith("/")) {
                zipCurDir = zipCurDir + "/";
            }
            Iterator<String> iterator = zipItems.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                // For item a/b.txt with base /sdcard/x/ the path is /sdcard/x/a/b.txt, which is
                // added as entry b.txt.
                String fullPath = zipCurDir + next;
                File file = new File(fullPath);
                // Only readability is checked here; addEntryToZip then skips paths that do not
                // exist.
                if (file.canRead()) {
                    addFileToZip(zos, file.getParent() + File.separator, file.getName());
                }
            }

            zos.finish();
            zos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Looks up each stored audio id at write time and adds the file under its on-disk name.
	 */
	private void writeAudioZip(OutputStream outputStream) {
        ZipOutputStream zos = null;
        try {
            CheckedOutputStream cos = new CheckedOutputStream(outputStream, new CRC32());
            zos = new ZipOutputStream(cos);
            zos.setEncoding(getResponseText());

            Iterator<Long> iterator = audioIds.iterator();
            while (iterator.hasNext()) {
                // A null item, such as an id that no longer matches a track, is skipped.
                MediaUtils$AudioUtils.AudioItem audioItem = MediaUtils$AudioUtils.getAudioItemInfo(context, iterator.next(), false);
                if(audioItem != null) {
                    File file = new File(audioItem.file_path);
                    addFileToZip(zos, file.getParent() + File.separator, file.getName());
                }
            }

            zos.finish();
            zos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the sd ids and then the sys ids into one archive, naming each entry from the track's
     * name and extension, not from the file name on disk.
     */
    private void writeAudioAndSysZip(OutputStream outputStream) {
        ZipOutputStream zos = null;
        try {
            CheckedOutputStream cos = new CheckedOutputStream(outputStream, new CRC32());
            zos = new ZipOutputStream(cos);
            zos.setEncoding(getResponseText());

            Iterator<Long> iterator = audioIds.iterator();
            while (iterator.hasNext()) {
                MediaUtils$AudioUtils.AudioItem audioItem = MediaUtils$AudioUtils.getAudioItemInfo(context, iterator.next(), false);
                if (audioItem != null) {
                    File file = new File(audioItem.file_path);
                    // For a track named Song with extension mp3 the entry is Song.mp3 even if the
                    // file on disk has a different name.
                    addEntryToZip(zos, file.getParent() + File.separator, file.getName(), audioItem.name + "." + audioItem.file_ext);
                }
            }

            iterator = sysAudioIds.iterator();
            while (iterator.hasNext()) {
                // The true flag makes these ids be looked up as system audio.
                MediaUtils$AudioUtils.AudioItem audioItem = MediaUtils$AudioUtils.getAudioItemInfo(context, iterator.next(), true);
                if (audioItem != null) {
                    File file = new File(audioItem.file_path);
                    addEntryToZip(zos, file.getParent() + File.separator, file.getName(), audioItem.name + "." + audioItem.file_ext);
                }
            }

            zos.finish();
            zos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Exports every image in one album bucket, or a special album, by querying MediaStore with a
	 * filter chosen from albumType.
	 */
	private void writeImagesZip(OutputStream outputStream) {
        ZipOutputStream zos = null;
        ContentResolver contentResolver = context.getContentResolver();
        String []projection = new String[]{
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.Media.SIZE
        };
        String where = "";

        // Type 2 matches paths under DCIM, type 3 matches the wallpaper bucket ignoring case, and
        // any other value, including the default 1, filters on albumId.
        switch (albumType) {
            case 2:
                where = "_data like '%/DCIM/%'";
                break;
            case 3:
                where = "bucket_display_name='wallpaper' COLLATE NOCASE";
                break;
            default:
                where = "bucket_id=" + albumId;
                break;
        }

        // Newest images come first, so entries are added in that order.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, null, "date_added desc");
        try {
            CheckedOutputStream cos = new CheckedOutputStream(outputStream, new CRC32());
            zos = new ZipOutputStream(cos);
            zos.setEncoding(getResponseText());

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (filePath != null) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            addEntryToZip(zos, file.getParent() + File.separator, file.getName(), file.getName() );
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The archive is finished and closed in the finally block, so partial output still
            // ends with a central directory after an error inside the loop.
            try {
                if (zos != null){
                    zos.finish();
                    zos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(cursor != null)
                cursor.close();
        }
    }
	
	/**
	 * Exports the videos matched by buildVideoSelection, with each entry named by its file name
	 * and the bytes copied in 100 KiB reads.
	 */
	private void writeVideoZip(OutputStream outputStream) {
        ZipOutputStream zos = null;
		
		// Parsed again from the stored JSON; a null result gives a null selection, and the query
		// then has no filter.
		VideoParams videoParams = VideoParams.fromJson(paramsJson);
		
        ContentResolver contentResolver = context.getContentResolver();
        String []projection = new String[]{
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA
        };
        // Only the id and data columns are needed, because entries are built from the file path.
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, buildVideoSelection(videoParams), null, null);
        try {
            CheckedOutputStream cos = new CheckedOutputStream(outputStream, new CRC32());
            zos = new ZipOutputStream(cos);
            zos.setEncoding(getResponseText());

            if(cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
						
						File file = new File(filePath);
						if(file.exists() && file.canRead()) {
							
	                            // Entries use only the file name, so two videos with the same name
	                            // in different folders produce duplicate entry names.
	                            ZipEntry zipEntry = new ZipEntry(file.getName());

								if (systemType != SYSTEM_MAC) {
									zipEntry.setUnixMode(0777);
								}

	                            zos.putNextEntry(zipEntry);

	                            FileInputStream fis = null;
	                            try {
	                                fis = new FileInputStream(filePath);
	                                byte[] buf = new byte[100 * 1024];
	                                int len;
	                                while ((len = fis.read(buf)) != -1) {
	                                    zos.write(buf, 0, len);
	                                }
	                            } catch (Exception e) {
	                                e.printStackTrace();
	                            } finally {
	                                if (fis != null) {
	                                    fis.close();
	                                }
	                            }
	                        }
                    } while (cursor.moveToNext());
                }
				cursor.close();
			}
			
            zos.finish();
            zos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Adds a file or directory under its own relative name, with no renaming.
	 */
	private void addFileToZip(ZipOutputStream zos, String root, String parentDir) throws IOException {
        addEntryToZip(zos, root, parentDir, parentDir);
    }

    /**
     * Adds root + parentDir to the archive as entry rename. A file is copied in 4 KiB reads and a
     * directory is added recursively, and a path that does not exist adds nothing.
     */
    private void addEntryToZip(ZipOutputStream zos, String root, String parentDir, String rename) throws IOException {
        File file = new File(root + parentDir);
        if (!file.exists()) {
            return;
        }

        // The stream is opened before putNextEntry, so a file that cannot be opened leaves no
        // empty entry behind.
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(rename);
            if (systemType != SYSTEM_MAC) {
                zipEntry.setUnixMode(0777);
            }
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                zos.putNextEntry(zipEntry);

                byte[] buf = new byte[4096];
                int len;
                while ((len = fis.read(buf)) != -1) {
                    zos.write(buf, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(fis != null)
                    fis.close();
            }
            return;
        }

        // A directory gets a trailing-separator entry even when it is empty, so empty folders
        // still appear in the archive.
        String[] fileList = file.list();
        ZipEntry entry = new ZipEntry(rename + File.separator);

        zos.putNextEntry(entry);
        if (systemType != SYSTEM_MAC) {
            // Directories get 0755 and files get 0777, except for Mac clients.
            entry.setUnixMode(0755);
        }
        if (fileList != null && fileList.length > 0) {
            for (String str : fileList) {
                // Children are found at root + rename + separator + child; for example root
                // /sdcard/ and folder Music give entry Music/ and then Music/a.mp3 read from
                // /sdcard/Music/a.mp3.
                addFileToZip(zos, root, rename + File.separator + str);
            }
        }
    }

	/**
	 * Checks only that the video parameters parse and that m and wh are non-negative; the query
	 * itself is built at write time.
	 */
	private void parseVideoParams(String params) {
        // 视频库导出

        if (params == null)
            return ;
		
		VideoParams videoParams = VideoParams.fromJson(params);

        // When the check fails the mime and range setup is skipped without sending an error.
        if (videoParams == null || videoParams.m < 0 || videoParams.wh < 0)
            return ;

        setMimeType(9);
        setRangeMode();
	}
	
	/**
	 * Validates the image selection now; SDImageZip parses paramsJson again when writing.
	 */
	private void parseImageSelection(String params) {
        if (params == null)
            return ;

        SDImageSelectionParam param = SDImageSelectionParam.fromJson(params);
        // An invalid selection returns without calling sendError.
        if (!param.isValid())
            return;

        setMimeType(9);
        setRangeMode();
	}
	
	/**
	 * All selection and zip work is delegated, using the stored JSON and the chosen filename
	 * encoding.
	 */
	private void writeImageSelectionZip(OutputStream outputStream) {
        SDImageZip.writeZip(context, outputStream, paramsJson, getResponseText());
	}

    /**
     * Same check for audio selections; SDAudioZip re-reads paramsJson at write time.
     */
    private void parseAudioSelection(String params) {
        if (params == null)
            return ;

        SDAudioSelctionParam param = SDAudioSelctionParam.fromJson(params);
        if (!param.isValid())
            return;

        setMimeType(9);
        setRangeMode();
    }

    /**
     * Delegates the audio selection archive with the same JSON and encoding inputs.
     */
    private void writeAudioSelectionZip(OutputStream outputStream) {
        SDAudioZip.writeZip(context, outputStream, paramsJson, getResponseText());
    }
	
	/**
	 * Builds a MediaStore filter in which wh chooses DCIM or non-DCIM paths and m chooses
	 * including or excluding the listed ids.
	 */
	private static String buildVideoSelection(VideoParams params) {
		if (params == null)
			return null;
			
		StringBuffer selection = new StringBuffer();
		
		// A value of 1 keeps the positive form; any other value inserts not.
		selection.append(MediaStore.Video.Media.DATA).append(params.wh == 1 ? "" : " not ")
					.append(" like '%/DCIM/%'");

        // With wh 1, m 0 and an id list of 3,5 the result is _data like '%/DCIM/%' and _id not in
        // (3,5).
        selection.append(" and ").append(MediaStore.Video.Media._ID)
					.append(params.m == 1 ? "" : " not ")
					.append(" in (").append(params.getIdListString()).append(")");

        return selection.toString();
    }
    
    /**
     * Returns the charset name used for zip entry names, chosen from zipEncodingType.
     */
    private String getResponseText() {
        String encoding = "utf-8";
        // Auto mode takes the configured zip encoding and falls back to utf-8 when it is empty.
        if (zipEncodingType == ENCODING_AUTO) {
            HandlerConfig handlerConfig = SingletonPool.getInstance().get(HandlerConfig.class);
            encoding = handlerConfig.getZipEncoding();
            if (TextUtils.isEmpty(encoding)) {
                encoding = "utf-8";
            }
        } else if (zipEncodingType == ENCODING_UTF8) {
            encoding = "utf-8";
        } else {
            encoding = "gbk";
        }
        return encoding;
    }
}
