/*
 * Turns media queries run by the MediaUtils helper classes into JSON strings and carries out
 * changes a client asks for on images and audio: rotating, deleting, setting orientation, ringtone
 * defaults and the wallpaper. Lists are built with org.json: JSONObject entries go into a
 * JSONArray, and a JSONStringer wraps that array with extra keys such as path, page or count.
 * Failures mostly become ServerResponseUtils.getErrorResponse bodies, and many mutations answer
 * {"result":1}. Paths sent out are rewritten from "/sdcard" to "/sd", and setWallpaper maps "/sd/"
 * back, so a path from a listing can be passed back in.
 */
package com.brivivan.common;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivivan.airdroid.configs.HandlerConfig;
import com.brivivan.airdroid.configs.HttpHandlerConfigStorage;
import com.brivivan.media.UploadPath;
import com.brivivan.media.image.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Holds no state of its own. Most String methods return a JSON body, imagePath returns a plain
 * path, and the byte[] methods hand image data straight through from the helper classes.
 */
public final class MediaUtils$JSON {
    /**
     * Resolves the MediaStore image id to a file path and asks rotatePhoto to write the rotated
     * image to a path from getRotatedFilePath. The reply is {"save":"<new path>"} when rotatePhoto
     * returns true and {"save":""} when it returns false. If building the JSON throws, null is
     * returned rather than an error body.
     */
    public static String imageRotate(Context context, long id, int degrees) {
        String imagePath = MediaUtils$ImagesUtils.getImagePath(id, context);
        File imageFile = new File(imagePath);
        // The target is chosen before rotating, so the write goes to a name that did not exist at
        // the time of the check.
        String rotatedPath = getRotatedFilePath(imageFile);
        boolean rotated = MediaUtils$ImagesUtils.rotatePhoto(imagePath, rotatedPath, degrees);
        String result = null;
        try {
            JSONStringer stringer = new JSONStringer();
            stringer.object();
            stringer.key("save").value(rotated ? rotatedPath : "");
            stringer.endObject();
            result = stringer.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    // Picks "<name>.jpg" in the image folder, or "<name>(n).jpg" with the first free n.
    private static String getRotatedFilePath(File file) {
        // Stays empty when removeFileExt returns null, which gives a path ending in "/.jpg".
        String name = "";

        HandlerConfig config = HttpHandlerConfigStorage.getInstance().getConfig();
        String baseName = FileHelper.removeFileExt(file.getName());
        if (baseName != null) {
            name = baseName;
        }
        // The folder comes from the shared HTTP handler config, not from the source image's own
        // directory.
        String basePath = config.getImagePath() + "/" + name;
        String path = basePath + ".jpg";

        // Probes numbered names in order. With "a.jpg" and "a(1).jpg" present, the loop raises i
        // from 1 to 2 and returns "a(2).jpg".
        if (new File(path).exists()) {
            int i = 1;
            path = basePath + "(1).jpg";
            while (new File(path).exists()) {
                i++;
                path = basePath + "(" + i + ").jpg";
            }
        }
        return path;
    }

    /**
     * Request type 1 is ringtone, 2 is notification and 3 is alarm. The chosen flag column is set
     * on the audio row, and that row then becomes the system default of the matching kind. A
     * storage value of 1 selects the internal audio volume; any other value selects external.
     */
    public static String setRingtone(Context context, int type, long id, int storage) {
        String result = null;
        if ((type > 0) && (type <= 3)) {
            ContentValues values = new ContentValues();
            Uri uri;
            // Maps the request codes to RingtoneManager constants. Ringtone (1) and notification
            // (2) keep their numbers, while alarm (3) becomes TYPE_ALARM (4). Each case also puts
            // the matching is_* flag into values.
            switch (type) {
                default:
                    type = 1;
                    break;
                case 3:
                    type = 4;
                    values.put("is_alarm", Boolean.valueOf(true));
                    break;
                case 2:
                    type = 2;
                    values.put("is_notification", Boolean.valueOf(true));
                    break;
                case 1:
                    type = 1;
                    values.put("is_ringtone", Boolean.valueOf(true));
            }
            if (storage == 1)
                uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
            else {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            // Exactly one row must be updated. A count of zero, such as an id that is not on the
            // chosen volume, counts as failure and the default is left unchanged. On success the
            // default URI is the volume URI with the id appended, e.g. ".../audio/media/57".
            if (context.getContentResolver().update(uri, values, "_id = ?", new String[]{String.valueOf(id)}) != 1) {
                result = ServerResponseUtils.getErrorResponse("add ringtone id:" + id + " to list failed!");
            } else {
                RingtoneManager.setActualDefaultRingtoneUri(context, type, Uri.withAppendedPath(uri, String.valueOf(id)));
                result = "{\"result\":1}";
            }

        } else {
            result = ServerResponseUtils.getErrorResponse("ringtone type is illegal");

        }
        return result;

    }

    /**
     * Accepts types 0 to 3, one more than setRingtone allows, and passes the type on to
     * getRingtoneList. Each entry's "sys" is 1 when the item's internal flag is set. The top-level
     * "def" and "sys" give the current default's id and whether isDefaultRingtoneSys holds for it.
     * Names go through MediaUtils.setEncoding, and "mime_type" carries the item's file_ext value.
     */
    public static String audioRingtoneList(Context context, int type) {
        String result = null;
        if ((type >= 0) && (type <= 3)) {
            ArrayList<MediaUtils$AudioUtils.AudioItem> ringtoneList = MediaUtils$AudioUtils.getRingtoneList(context, type);

            try {
                JSONStringer stringer = new JSONStringer();
                JSONArray array = new JSONArray();
                stringer.object();
                Iterator<MediaUtils$AudioUtils.AudioItem> iterator = ringtoneList.iterator();
                while (iterator.hasNext()) {
                    MediaUtils$AudioUtils.AudioItem item = iterator.next();
                    JSONObject object = new JSONObject();
                    object.put("id", item.id);
                    object.put("name", MediaUtils.setEncoding(item.name));
                    object.put("date_add", item.date_add);
                    object.put("duration", item.duration);
                    object.put("size", item.size);
                    object.put("mime_type", item.file_ext);

                    boolean internal = item.internal;
                    object.put("sys", internal ? 1 : 0);
                    array.put(object);
                }
                stringer.key("list").value(array);
                stringer.key("def").value(MediaUtils$AudioUtils.getDefaultRingtone(context, type));
                stringer.key("sys").value(MediaUtils$AudioUtils.isDefaultRingtoneSys(context, type) ? 1L : 0L);

                stringer.endObject();
                result = stringer.toString();

            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON failure here yields null, whereas the image and album listings return an
                // error body.
                result = null;
            }
        } else {
            result = ServerResponseUtils.getErrorResponse("illegal type");
        }
        return result;
    }

    /**
     * Reports two totals as {"camera":n,"wallpaper":m}, taken from the image helper's camera and
     * wallpaper counts. A JSON failure gives the "JSON Error" body.
     */
    public static String imageOverview(Context context) {
        String result = null;
        JSONStringer stringer = new JSONStringer();
        try {
            stringer.object();
            int i = MediaUtils$ImagesUtils.getImageCameraCount(context);
            stringer.key("camera").value(i);
            int j = MediaUtils$ImagesUtils.getImageWallpaperCount(context);
            stringer.key("wallpaper").value(j);
            stringer.endObject();
            result = stringer.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            result = ServerResponseUtils.getErrorResponse("JSON Error");
        }
        return result;
    }

    /**
     * Each directory is listed with "thumbnail" set to the same dir_id as "id"; that is the key
     * imageDirThumbnail takes. The result is wrapped as {"list":[...]}.
     */
    public static String imageDirList(Context context) {
        String result = null;
        ArrayList<MediaUtils$ImagesUtils$ImageDir> dirList = MediaUtils$ImagesUtils.getImageDirList(context);
        try {
            JSONArray array = new JSONArray();
            Iterator<MediaUtils$ImagesUtils$ImageDir> iterator = dirList.iterator();
            while (iterator.hasNext()) {
                MediaUtils$ImagesUtils$ImageDir dir = iterator.next();
                JSONObject object = new JSONObject();
                object.put("id", dir.dir_id);
                object.put("name", dir.dir_name);
                object.put("thumbnail", dir.dir_id);
                object.put("count", dir.count);
                array.put(object);
            }
            JSONStringer stringer = new JSONStringer();
            stringer.object();
            stringer.key("list").value(array);
            stringer.endObject();
            result = stringer.toString();
        } catch (JSONException e) {
            result = ServerResponseUtils.getErrorResponse("JSON Error");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same output shape as imageDirList, but the directories come from getImageOtherDirList.
     */
    public static String imageOtherDirList(Context context) {
        String result = null;
        ArrayList<MediaUtils$ImagesUtils$ImageDir> dirList = MediaUtils$ImagesUtils.getImageOtherDirList(context);
        try {
            JSONArray array = new JSONArray();
            Iterator<MediaUtils$ImagesUtils$ImageDir> iterator = dirList.iterator();
            while (iterator.hasNext()) {
                MediaUtils$ImagesUtils$ImageDir dir = iterator.next();
                JSONObject object = new JSONObject();
                object.put("id", dir.dir_id);
                object.put("name", dir.dir_name);
                object.put("thumbnail", dir.dir_id);
                object.put("count", dir.count);
                array.put(object);
            }
            JSONStringer stringer = new JSONStringer();
            stringer.object();
            stringer.key("list").value(array);
            stringer.endObject();
            result = stringer.toString();
        } catch (JSONException e) {
            result = ServerResponseUtils.getErrorResponse("JSON Error");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The result starts as success and is replaced only by an error. The query reads the file path
     * and bucket id for the image id. The file is deleted first, and then the MediaStore row with
     * the same id.
     */
    public static String imageDel(Context context, long id) {
        String result = "{\"result\":1}";
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {"_data", "bucket_id"};
        String selection = "_id=" + id;
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
        long bucketId = 0L;
        String path = null;
        if (cursor != null && cursor.moveToFirst()) {
            path = cursor.getString(0);
            bucketId = cursor.getLong(1);
        }
        if (cursor != null)
            cursor.close();
        // Drops the cache entry keyed by the image's bucket, e.g. bucket 42 gives "pd_42". This
        // runs before the path check, so a lookup that finds no row still removes "pd_0", because
        // bucketId stays 0.
        ImageCache cache = new ImageCache("");
        cache.setCacheFilePath("pd_" + bucketId);
        cache.remove();
        if (TextUtils.isEmpty(path)) {
            result = ServerResponseUtils.getErrorResponse("image path == null");
        } else {
            File file = new File(path);
            boolean exists = file.exists();
            if (!exists) {
                result = ServerResponseUtils.getErrorResponse("image dont exits");
            } else {
                file.delete();
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=" + id, null);
            }
        }
        return result;
    }

    /**
     * Mode 1 selects one bucket by id, mode 2 selects any image whose path contains "/DCIM/", and
     * mode 3 selects buckets named "wallpaper" in any letter case. Files are removed first, then
     * the MediaStore rows that match the same selection. The reply is always {"result":1}.
     */
    public static String imageDirDel(Context context, long bucketId, int mode) {
        String[] projection = {"_data"};
        String selection = null;
        switch (mode) {
            case 1:
                selection = "bucket_id=" + bucketId;
                break;
            case 2:
                selection = "_data" + " like '%/DCIM/%'";
                break;
            case 3:
                selection = "bucket_display_name" + "='wallpaper'" + " COLLATE NOCASE";
                break;
        }

        // Files are deleted while their rows still exist, because the paths are read from those
        // rows. Deleting the rows first would leave nothing to query.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(0);
                    // Rows with a null path or an absent file are skipped here. The row delete
                    // below still removes them, since it uses the same selection.
                    if (path == null)
                        continue;
                    File file = new File(path);
                    boolean exists = file.exists();
                    if (!exists)
                        continue;
                    file.delete();
                    new StringBuilder("delete: ").append(file.getName());

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        resolver.delete(uri, selection, null);
        return "{\"result\":1}";
    }

    /**
     * The result starts at {"result":0} and stays there when canWrite is false. canWrite is also
     * false for a file that does not exist, so a missing file and a read-only file both get that
     * reply. On success the file is removed and the media scanner is told about its path.
     */
    public static String audioDel(Context context, long id) {
        String result = "{\"result\":0}";
        String audioPath = MediaUtils$AudioUtils.getAudioPath(context, id);
        if (TextUtils.isEmpty(audioPath)) {
            result = ServerResponseUtils.getErrorResponse("audio path == null");
        } else {
            File file = new File(audioPath);
            boolean writable = file.canWrite();
            if (writable) {
                boolean exists = file.exists();
                if (!exists) {
                    result = ServerResponseUtils.getErrorResponse("audio dont exits");
                } else {
                    boolean deleted = file.delete();
                    if (!deleted) {
                        result = ServerResponseUtils.getErrorResponse("audio del failed");
                    } else {
                        Uri fileUri = Uri.parse("file://" + audioPath);
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri);
                        context.sendBroadcast(intent);
                        result = "{\"result\":1}";
                    }
                }
            }
        }
        return result;
    }

    /**
     * The file delete's result is ignored, and the reply reports how many rows the content-URI
     * delete removed, normally 1 or 0. An empty path replies {"result":1} without touching
     * anything.
     */
    public static String audioDelv2(Context context, long id) {
        String audioPath = MediaUtils$AudioUtils.getAudioPath(context, id);
        String result;
        if (!(TextUtils.isEmpty(audioPath))) {
            new File(audioPath).delete();
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            int deleted = context.getContentResolver().delete(uri, null, null);
            result = "{\"result\":" + deleted + "}";
        } else {
            result = "{\"result\":1}";
        }
        return result;
    }

    /**
     * Expects params such as {"ids":[5,9]} and handles each id the way imageDel does, except that
     * failures for single ids are silent. A row is removed only when its file existed and
     * File.delete returned true. The reply is success unless params cannot be parsed as JSON.
     */
    public static String imageDelBatch(Context context, String params) {
        String result = "{\"result\":1}";
        if (TextUtils.isEmpty(params)) {
            result = ServerResponseUtils.getErrorResponse("imageDelBatch, params == null");
        } else {
            try {
                JSONObject object = new JSONObject(params);
                JSONArray ids = object.optJSONArray("ids");
                int count = ids.length();
                // If ids.getLong throws partway through, the loop stops. Ids already handled stay
                // deleted, and the catch returns the "params JSONException" body.
                int j = 0;
                while (j < count) {
                    String[] projection = {"_data", "bucket_id"};
                    String selection = "_id=" + ids.getLong(j);
                    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
                    long bucketId = 0L;
                    String path = null;
                    if ((cursor != null) && (cursor.moveToFirst())) {
                        path = cursor.getString(0);
                        bucketId = cursor.getLong(1);
                    }
                    if (cursor != null)
                        cursor.close();
                    ImageCache cache = new ImageCache("");
                    // Keyed by bucket just as in imageDel, so an id with no row clears "pd_0".
                    cache.setCacheFilePath("pd_" + bucketId);
                    cache.remove();
                    if (path != null) {
                        File file = new File(path);
                        boolean exists = file.exists();
                        if ((exists) && (file.delete())) {
                            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ids.getLong(j));
                            ContentResolver resolver = context.getContentResolver();
                            resolver.delete(uri, null, null);
                        }
                    }
                    ++j;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                result = ServerResponseUtils.getErrorResponse("params JSONException");
            }
        }
        return result;
    }

    /**
     * Same flow as imageDelBatch, but paths come from the audio helper, rows are removed from the
     * external audio table, and no cache entry is touched.
     */
    public static String audioDelBatch(Context context, String params) {
        String result = "{\"result\":1}";
        if (TextUtils.isEmpty(params)) {
            result = ServerResponseUtils.getErrorResponse("audioDelBatch, params == null");
        } else {
            try {
                JSONObject object = new JSONObject(params);
                JSONArray ids = object.optJSONArray("ids");
                int count = ids.length();
                int j = 0;
                while (j < count) {
                    String audioPath = MediaUtils$AudioUtils.getAudioPath(context, ids.getLong(j));
                    if (!(TextUtils.isEmpty(audioPath))) {
                        File file = new File(audioPath);
                        boolean exists = file.exists();
                        if ((exists) && (file.delete())) {
                            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ids.getLong(j));
                            ContentResolver resolver = context.getContentResolver();
                            resolver.delete(uri, null, null);
                        }
                    }
                    ++j;
                }
                // Sets the same success value the method started with, once the loop has finished
                // without an exception.
                result = "{\"result\":1}";
            } catch (JSONException e) {
                e.printStackTrace();
                result = ServerResponseUtils.getErrorResponse("params JSONException");
            }
        }
        return result;
    }

    /**
     * Writes the orientation into the JPEG through setJPGFileOrientation, then stores it in the
     * MediaStore row whose _data equals the file's absolute path. The path is passed as a bound
     * selection argument. The update count is not checked, so an existing file that has no row
     * still gets {"result":1}.
     */
    public static String imageSetOrientation_File(Context context, String path, int orientation) {
        ContentResolver resolver = context.getContentResolver();
        if (path != null) {
            File file = new File(path);
            boolean exists = file.exists();
            if (exists) {
                // The path is made absolute so that the equality match against _data can succeed
                // for a relative input.
                path = file.getAbsolutePath();
                MediaUtils$ImagesUtils.setJPGFileOrientation(file, orientation);
                ContentValues values = new ContentValues();
                values.put("orientation", Integer.valueOf(orientation));
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String selection = "_data=?";
                String[] selectionArgs = new String[]{path};
                resolver.update(uri, values, selection, selectionArgs);
                return "{\"result\":1}";
            }
        }

        return ServerResponseUtils.getErrorResponse("Photo not exits");
    }

    /**
     * Same as imageSetOrientation_File, except the file is found from the image id and the row is
     * updated by "_id=" with the id.
     */
    public static String imageSetOrientation(Context context, long id, int orientation) {
        ContentResolver contentResolver = context.getContentResolver();
        String[] projection = {"_data"};
        String selection = "_id=" + id;
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
        String filePath = null;

        if (cursor != null && cursor.moveToFirst()) {
            filePath = cursor.getString(0);
        } else {
            filePath = null;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                MediaUtils$ImagesUtils.setJPGFileOrientation(file, orientation);
                ContentValues values = new ContentValues();
                values.put("orientation", Integer.valueOf(orientation));
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                selection = "_id=" + id;
                contentResolver.update(uri, values, selection, null);
                return "{\"result\":1}";
            }
        }

        return ServerResponseUtils.getErrorResponse("Photo not exits");//图片不存在
    }

    /**
     * A directory with no images reports the default image path. Note that packImageItemList maps only
     * "/sdcard" and not "/mnt/sdcard", so both are rewritten to "/sd" here first.
     */
    public static String imageListByDirId(Context context, long dirId) {
        // The returned "path" is the parent directory of the first image. An empty result falls
        // back to the upload default image path.
        ArrayList<MediaUtils$ImagesUtils$ImageItem> imageList = MediaUtils$ImagesUtils.getImageListByDirId(context, dirId, -1);
        if (imageList.isEmpty())
            return packImageItemList(imageList, UploadPath.getDefaultImagePath());
        String path = imageList.get(0).path;

        // Example: "/mnt/sdcard/DCIM/Camera/a.jpg" gives the parent "/mnt/sdcard/DCIM/Camera",
        // which is rewritten to "/sd/DCIM/Camera".
        path = new File(path).getParent();
        if (path.startsWith("/mnt/sdcard"))
            path = path.replaceFirst("/mnt/sdcard", "/sd");
        if (path.startsWith("/sdcard"))
            path = path.replaceFirst("/sdcard", "/sd");
        return packImageItemList(imageList, path);
    }

    /**
     * A page or pageSize of zero or less falls back to 1 or 10. The "pcount" sent out is the
     * number of items returned, not pageSize: a last page holding 7 of a possible 10 reports 7.
     * The camera and wallpaper variants report pageSize instead.
     */
    public static String imageListByDirIdWithPage(Context context, long dirId, int page, int pageSize) {
        if (page <= 0)
            page = 1;
        if (pageSize <= 0)
            pageSize = 10;
        ArrayList<MediaUtils$ImagesUtils$ImageItem> imageList = MediaUtils$ImagesUtils.getImageListByDirIdWithPage(context, dirId, page, pageSize);
        String dirPath;
        if ((imageList.isEmpty())) {
            dirPath = UploadPath.getDefaultImagePath();
        } else {
            // The directory is taken from the first item's parent. Only a leading "/sdcard" is
            // rewritten later, inside packImageItemListWithPage.
            MediaUtils$ImagesUtils$ImageItem item = imageList.get(0);
            String path = item.path;
            dirPath = new File(path).getParent();
        }
        int i = imageList.size();

        return packImageItemListWithPage(imageList, dirPath, page, i);
    }

    public static String imageCameraPhotoList(Context context) {
        ArrayList<MediaUtils$ImagesUtils$ImageItem> imageList = MediaUtils$ImagesUtils.getImageCamera(context);
        return packImageItemList(imageList, UploadPath.getCameraPath());
    }

    /**
     * page and pageSize are passed through unchecked, and "pcount" in the reply is the pageSize
     * given.
     */
    public static String imageCameraPhotoList(Context context, int page, int pageSize) {
        ArrayList<MediaUtils$ImagesUtils$ImageItem> imageList = MediaUtils$ImagesUtils.getImageCamera(context, page, pageSize);
        return packImageItemListWithPage(imageList, UploadPath.getCameraPath(), page, pageSize);
    }

    public static String imageWallpaperPhotoList(Context context) {
        ArrayList<MediaUtils$ImagesUtils$ImageItem> imageList = MediaUtils$ImagesUtils.getImageWallpaper(context);
        return packImageItemList(imageList, UploadPath.getWallpaperPath());
    }

    /**
     * Same as the paged camera list, but the items and the reported path come from the wallpaper
     * helpers.
     */
    public static String imageWallpaperPhotoList(Context context, int page, int pageSize) {
        ArrayList<MediaUtils$ImagesUtils$ImageItem> imageList = MediaUtils$ImagesUtils.getImageWallpaper(context, page, pageSize);
        return packImageItemListWithPage(imageList, UploadPath.getWallpaperPath(), page, pageSize);
    }

    /**
     * Builds one entry per image, with width and height read from the file header and the
     * extension taken from the path as mime_type. "path" is the directory given, with "/sdcard"
     * rewritten, and "count" is the total carried on the first item. A JSON failure returns the
     * "JSON Error" body, not the empty initial value.
     */
    private static String packImageItemList(ArrayList<MediaUtils$ImagesUtils$ImageItem> list, String path) {
        String result = "";
        try {
            JSONArray array = new JSONArray();
            Iterator<MediaUtils$ImagesUtils$ImageItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                MediaUtils$ImagesUtils$ImageItem item = iterator.next();

                JSONObject object = new JSONObject();
                object.put("id", item.id);
                // Only reads the image bounds, no pixels are decoded.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // When the file cannot be decoded, the Options bounds report -1, and that value is
                // sent out as width and height.
                BitmapFactory.decodeFile(item.path, options);
                int j = options.outWidth;
                int k = options.outHeight;
                object.put("width", j);
                object.put("height", k);
                object.put("name", item.name);
                object.put("orientation", item.orientation);
                object.put("size", item.size);
                object.put("mime_type", MediaUtils.parseFileExt(item.path));
                array.put(object);
            }
            // Checks only the prefix, then replaces the first match. "/sdcard/Pictures" becomes
            // "/sd/Pictures", and a path such as "/sdcard1/x" becomes "/sd1/x".
            if (path.startsWith("/sdcard")) {
                path = path.replaceFirst("/sdcard", "/sd");
            }
            JSONStringer stringer = new JSONStringer();
            stringer.object();
            stringer.key("list").value(array);
            stringer.key("path").value(path);
            long count = 0L;
            if ((list == null) || (list.size() == 0)) {
                count = 0L;
            } else {
                // The total is read from the first item's sCurImageCount, so an empty list reports
                // 0.
                count = list.get(0).sCurImageCount;
            }
            stringer.key("count").value(count);
            stringer.endObject();
            result = stringer.toString();
        } catch (JSONException e) {
            result = ServerResponseUtils.getErrorResponse("JSON Error");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Produces the same entries as packImageItemList, adds the caller's page and pcount values,
     * and returns from inside the try on success. result is only used to hold the error body.
     */
    private static String packImageItemListWithPage(ArrayList<MediaUtils$ImagesUtils$ImageItem> list, String path, int page, int pageCount) {
        String result = "";
        try {
            JSONArray array = new JSONArray();
            Iterator<MediaUtils$ImagesUtils$ImageItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                MediaUtils$ImagesUtils$ImageItem item = iterator.next();

                JSONObject object = new JSONObject();
                object.put("id", item.id);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(item.path, options);
                int j = options.outWidth;
                int k = options.outHeight;
                object.put("width", j);
                object.put("height", k);
                object.put("name", item.name);
                object.put("orientation", item.orientation);
                object.put("size", item.size);
                object.put("mime_type", MediaUtils.parseFileExt(item.path));
                array.put(object);
            }
            if (path.startsWith("/sdcard")) {
                path = path.replaceFirst("/sdcard", "/sd");
            }
            JSONStringer stringer = new JSONStringer();
            stringer.object();
            stringer.key("list").value(array);
            stringer.key("path").value(path);
            stringer.key("page").value(page);
            stringer.key("pcount").value(pageCount);
            long count = 0L;
            if ((list == null) || (list.size() == 0)) {
                count = 0L;
            } else {
                // A page past the end comes back empty, and so it reports count 0 even when the
                // directory holds images, because the total is read from the first item.
                count = list.get(0).sCurImageCount;
            }
            stringer.key("count").value(count);
            stringer.endObject();
            return stringer.toString();
        } catch (JSONException e) {
            result = ServerResponseUtils.getErrorResponse("JSON Error");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Resolves the id to a file path through imagePath and passes it to the path overload, so an
     * unknown id ends in the "path == null" error when that path comes back empty.
     */
    public static String setWallpaper(Context context, long id) {
        String path = imagePath(id, context);
        return setWallpaper(context, path);
    }

    /**
     * Accepts the "/sd/" form that the listings send out, turns it back into "/sdcard/" and
     * decodes the file with ImageUtils.decodeBitmap. A null bitmap and an IOException from
     * setBitmap both give the "fail." body.
     */
    public static String setWallpaper(Context context, String path) {
        String result = null;
        if (TextUtils.isEmpty(path)) {
            result = ServerResponseUtils.getErrorResponse("path == null");
        } else {
            // Matches "/sd/" including the slash, so "/sd/DCIM/a.jpg" becomes
            // "/sdcard/DCIM/a.jpg", while "/sdx/a.jpg" is left as it is.
            if (path.startsWith("/sd/")) {
                path = path.replaceFirst("/sd/", "/sdcard/");
            }
            File file = new File(path);
            boolean exists = file.exists();
            if (!exists) {
                result = ServerResponseUtils.getErrorResponse("file dont exits.");
            } else {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                Bitmap bitmap = ImageUtils.decodeBitmap(path, 1024);
                if (bitmap == null) {
                    result = ServerResponseUtils.getErrorResponse("fail.");
                } else {
                    try {
                        wallpaperManager.setBitmap(bitmap);
                        result = "{\"result\":1}";
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = ServerResponseUtils.getErrorResponse("fail.");

                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the helper's thumbnail bytes for the image id at the requested size, with no JSON
     * wrapping.
     */
    public static byte[] imageThumbnail(long id, Context context, int size) {
        return MediaUtils$ImagesUtils.getThumbnailImage(id, context, size);
    }

    /**
     * Takes the dir_id that imageDirList sends out under "thumbnail" and returns the directory
     * thumbnail bytes from getImageDirThumbnailv2.
     */
    public static byte[] imageDirThumbnail(long dirId, Context context, int size) {
        return MediaUtils$ImagesUtils.getImageDirThumbnailv2(dirId, context, size);
    }

    public static String imagePath(long id, Context context) {
        return MediaUtils$ImagesUtils.getImagePath(id, context);
    }

    /**
     * Lists artists with their album and track counts as {"list":[...]}. Names are sent as stored,
     * with no setEncoding step.
     */
    public static String audioArtistList(Context context) {
        String result = null;
        ArrayList<MediaUtils$AudioUtils.ArtistItem> artistList = MediaUtils$AudioUtils.getArtistList(context);
        try {
            JSONStringer stringer = new JSONStringer();
            JSONArray array = new JSONArray();
            stringer.object();
            Iterator<MediaUtils$AudioUtils.ArtistItem> iterator = artistList.iterator();
            while (iterator.hasNext()) {
                MediaUtils$AudioUtils.ArtistItem item = iterator.next();
                JSONObject object = new JSONObject();
                object.put("id", item.id);
                object.put("name", item.name);
                object.put("albums", item.number_of_albums);
                object.put("tracks", item.number_of_tracks);
                array.put(object);
            }
            stringer.key("list").value(array);
            stringer.endObject();
            result = stringer.toString();

        } catch (JSONException e) {
            result = ServerResponseUtils.getErrorResponse("JSON Error");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lists the albums that getAlbumList returns for artistId. Album and artist names go through
     * setEncoding, and "has_art" is true exactly when the item's icon_path is non-empty.
     */
    public static String audioAlbumList(Context context, long artistId) {
        String result = null;
        ArrayList<MediaUtils$AudioUtils.AlbumItem> albumList = MediaUtils$AudioUtils.getAlbumList(context, artistId);
        try {
            JSONStringer stringer = new JSONStringer();
            JSONArray array = new JSONArray();
            stringer.object();
            Iterator<MediaUtils$AudioUtils.AlbumItem> iterator = albumList.iterator();
            while (iterator.hasNext()) {
                MediaUtils$AudioUtils.AlbumItem item = iterator.next();
                JSONObject object = new JSONObject();
                object.put("id", item.id);
                object.put("name", MediaUtils.setEncoding(item.name));
                object.put("artist", MediaUtils.setEncoding(item.artist));
                boolean noArt = TextUtils.isEmpty(item.icon_path);
                if (!noArt)
                    object.put("has_art", true);
                else {
                    object.put("has_art", false);
                }
                object.put("songs", item.songs);
                array.put(object);
            }
            stringer.key("list").value(array);
            stringer.endObject();
            result = stringer.toString();

        } catch (JSONException e) {
            result = ServerResponseUtils.getErrorResponse("JSON Error");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Null items from getAudioList are skipped. After the list, it adds the default ids for
     * request codes 1, 2 and 3 under "ringtone", "notification" and "alarm". Names here are not
     * passed through setEncoding, unlike audioRingtoneList.
     */
    public static String audioList(Context context, long albumId) {
        String result = null;
        ArrayList<MediaUtils$AudioUtils.AudioItem> audioList = MediaUtils$AudioUtils.getAudioList(context, albumId);
        try {
            JSONStringer stringer = new JSONStringer();
            JSONArray array = new JSONArray();
            Iterator<MediaUtils$AudioUtils.AudioItem> iterator = audioList.iterator();
            while (iterator.hasNext()) {
                MediaUtils$AudioUtils.AudioItem item = iterator.next();
                if (item != null) {
                    JSONObject object = new JSONObject();
                    object.put("id", item.id);
                    object.put("name", item.name);
                    object.put("date_add", item.date_add);
                    object.put("duration", item.duration);
                    object.put("artist", item.artist_id);
                    object.put("album", item.album_id);
                    object.put("artist_name", item.artist_name);
                    object.put("album_name", item.album_name);
                    object.put("size", item.size);
                    object.put("mime_type", item.file_ext);
                    array.put(object);
                }
            }
            stringer.object();
            stringer.key("list").value(array);

            long ringtone = MediaUtils$AudioUtils.getDefaultRingtone(context, 1);
            stringer.key("ringtone").value(ringtone);
            ringtone = MediaUtils$AudioUtils.getDefaultRingtone(context, 2);
            stringer.key("notification").value(ringtone);
            ringtone = MediaUtils$AudioUtils.getDefaultRingtone(context, 3);
            stringer.key("alarm").value(ringtone);
            stringer.endObject();
            result = stringer.toString();

        } catch (JSONException e) {
            result = ServerResponseUtils.getErrorResponse("JSON Error");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same entries and default ids as the unpaged audioList, plus "page", "pcount" and the total
     * "count".
     */
    public static String audioList(Context context, long albumId, int page, int pageSize) {
        String result = null;
        ArrayList<MediaUtils$AudioUtils.AudioItem> audioList = MediaUtils$AudioUtils.getAudioList(context, albumId, page, pageSize);
        try {
            JSONStringer stringer = new JSONStringer();
            JSONArray array = new JSONArray();
            Iterator<MediaUtils$AudioUtils.AudioItem> iterator = audioList.iterator();
            while (iterator.hasNext()) {
                MediaUtils$AudioUtils.AudioItem item = iterator.next();
                if (item != null) {
                    JSONObject object = new JSONObject();
                    object.put("id", item.id);
                    object.put("name", item.name);
                    object.put("date_add", item.date_add);
                    object.put("duration", item.duration);
                    object.put("artist", item.artist_id);
                    object.put("album", item.album_id);
                    object.put("artist_name", item.artist_name);
                    object.put("album_name", item.album_name);
                    object.put("size", item.size);
                    object.put("mime_type", item.file_ext);
                    array.put(object);
                }
            }
            stringer.object();
            stringer.key("list").value(array);
            stringer.key("page").value(page);
            // Counts every list element, including null items that were skipped above, so pcount
            // can exceed the length of the array.
            int count = audioList.size();
            stringer.key("pcount").value(count);

            long ringtone = MediaUtils$AudioUtils.getDefaultRingtone(context, 1);
            stringer.key("ringtone").value(ringtone);
            ringtone = MediaUtils$AudioUtils.getDefaultRingtone(context, 2);
            stringer.key("notification").value(ringtone);
            ringtone = MediaUtils$AudioUtils.getDefaultRingtone(context, 3);
            stringer.key("alarm").value(ringtone);
            // The total is the static sAudioCount on MediaUtils$AudioUtils, read after
            // getAudioList has run in this call.
            stringer.key("count").value(MediaUtils$AudioUtils.sAudioCount);
            stringer.endObject();
            result = stringer.toString();
        } catch (JSONException e) {
            result = ServerResponseUtils.getErrorResponse("JSON Error");
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] audioAlbumArt(Context context, long albumId) {
        return MediaUtils$AudioUtils.getAlbumArt(context, albumId);
    }

    /**
     * Lists every video from getVideoList with its path, and sets "has_art" to true when icon_path
     * is non-empty. Unlike packageVideoList, it sends no size and no dir.
     */
    public static String videoList(Context context) {
        String result = null;
        ArrayList<MediaUtils$VideoUtils$VideoItem> videoList = MediaUtils$VideoUtils.getVideoList(context);
        try {
            JSONArray array = new JSONArray();
            Iterator<MediaUtils$VideoUtils$VideoItem> iterator = videoList.iterator();
            while (iterator.hasNext()) {
                MediaUtils$VideoUtils$VideoItem item = iterator.next();
                JSONObject object = new JSONObject();
                object.put("id", item.id);
                object.put("name", item.name);
                object.put("date_add", item.date_add);
                object.put("duration", item.duration);
                boolean noArt = TextUtils.isEmpty(item.icon_path);
                if (!noArt)
                    object.put("has_art", true);
                else {
                    object.put("has_art", false);
                }
                object.put("path", item.path);
                array.put(object);
            }
            JSONStringer stringer = new JSONStringer();
            stringer.object();
            stringer.key("list").value(array);
            stringer.endObject();
            result = stringer.toString();
        } catch (JSONException e) {
            result = ServerResponseUtils.getErrorResponse("JSON error");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The dir sent out is the fixed "/sdcard/DCIM/Camera/", and packageVideoList does not rewrite
     * it to "/sd".
     */
    public static String videoListInCamera(Context context, int page, int pageSize) {
        ArrayList<MediaUtils$VideoUtils$VideoItem> videoList = MediaUtils$VideoUtils.getVideoListInCamera(context, page, pageSize);
        return packageVideoList(videoList, "/sdcard/DCIM/Camera/");
    }

    /**
     * Returns null, not an error body, when list or dir is null. Each entry carries size and path
     * but no has_art flag, and dir is sent exactly as given.
     */
    public static String packageVideoList(ArrayList<MediaUtils$VideoUtils$VideoItem> list, String dir) {
        String result = null;
        if ((list == null) || (dir == null)) {
            result = null;
        } else {
            try {
                JSONArray array = new JSONArray();
                Iterator<MediaUtils$VideoUtils$VideoItem> iterator = list.iterator();
                while (iterator.hasNext()) {
                    MediaUtils$VideoUtils$VideoItem item = iterator.next();
                    JSONObject object = new JSONObject();
                    object.put("id", item.id);
                    object.put("name", item.name);
                    object.put("date_add", item.date_add);
                    object.put("duration", item.duration);
                    object.put("size", item.size);
                    object.put("path", item.path);
                    array.put(object);
                }
                JSONStringer stringer = new JSONStringer();
                stringer.object();
                stringer.key("list").value(array);
                stringer.key("dir").value(dir);
                stringer.endObject();
                result = stringer.toString();

            } catch (JSONException e) {
                result = ServerResponseUtils.getErrorResponse("JSON error");
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The reported dir comes from the shared handler config's default video path, which is read
     * after the page query.
     */
    public static String videoListInOthers(Context context, int page, int pageSize) {
        ArrayList<MediaUtils$VideoUtils$VideoItem> videoList = MediaUtils$VideoUtils.getVideoListInOthers(context, page, pageSize);
        HttpHandlerConfigStorage configStorage = HttpHandlerConfigStorage.getInstance();
        HandlerConfig config = configStorage.getConfig();
        String videoPath = config.getDefaultVideoPath();
        return packageVideoList(videoList, videoPath);
    }

    /**
     * Returns the helper's video thumbnail bytes for the id at the requested size.
     */
    public static byte[] videoArt(Context context, long id, int size) {
        return MediaUtils$VideoUtils.getVideoThumbnail(context, id, size);
    }
}
