/*
 * Reads Android's MediaStore audio, album and artist tables and copies rows into the nested
 * AlbumItem, ArtistItem and AudioItem holders. It also reads the ringtone entries in
 * Settings.System, flags tracks as ringtones through content-provider updates, and renders album
 * covers to PNG bytes. Every query opens a cursor, walks it with moveToFirst and moveToNext, and
 * closes it before returning; when the provider returns nothing the result is an empty list, null,
 * 0 or -1. Several list readers also delete media rows whose files are gone, so reading can change
 * the store. The only shared state is sAudioCount, which the paged getAudioList writes.
 */
package com.brivivan.common;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import com.brivivan.media.image.ImageUtils;
import com.brivivan.media.image.SDCornerImageDrawer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All methods are static and take a Context only to reach its ContentResolver; the class holds no
 * per-call state beyond sAudioCount.
 */
public class MediaUtils$AudioUtils {
    /**
     * Album-art base URI; getAlbumArt appends an album id to get a stream for that album's cover,
     * and tries it before the ALBUM_ART path in the albums table.
     */
    private static final Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");

    /**
     * Type codes shared by the ringtone methods: 1, 2 and 3 each pick a Settings.System key in the
     * setting readers and a flag column (is_ringtone, is_notification, is_alarm) in the list and
     * update methods.
     */
    public static final int TYPE_RINGTONE_CALL = 1;
    public static final int TYPE_RINGTONE_NOTIFICATIONS = 2;
    public static final int TYPE_RINGTONE_ALARMS = 3;
    /**
     * Used only as the upper bound of addMusicToRingtone's range check; no branch in this class
     * maps 4 to a setting or a column.
     */
    public static final int TYPE_RINGTONE_MAX_INDEX = 4;

    /**
     * Returns the media row id behind the current default sound of the given type, or -1. The id
     * alone does not say which table it belongs to; isDefaultRingtoneSys reads the same setting to
     * tell internal from external.
     */
    public static long getDefaultRingtone(Context ctx, int type){
        long id = -1;
        String ringtone = null;
        if(type == TYPE_RINGTONE_CALL){
            ringtone = Settings.System.RINGTONE;
        } else if(type == TYPE_RINGTONE_NOTIFICATIONS){
            ringtone = Settings.System.NOTIFICATION_SOUND;
        } else if(type == TYPE_RINGTONE_ALARMS){
            ringtone = Settings.System.ALARM_ALERT;
        }
        if(ringtone != null){
            // The setting holds a media URI, and its last path segment is taken as the row id. A
            // non-numeric segment is logged and the method returns -1, as it does for an unknown
            // type or an unset setting.
            String idStr = UrlUtils.getLastPart(Settings.System.getString(ctx.getContentResolver(), ringtone));
            if(idStr != null){
                try {
                    id = Long.valueOf(idStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return id;
    }

    public static boolean isDefaultRingtoneSys(Context ctx, int type){
        String ringtone = null;
        if(type == TYPE_RINGTONE_CALL){
            ringtone = Settings.System.RINGTONE;
        } else if(type == TYPE_RINGTONE_NOTIFICATIONS){
            ringtone = Settings.System.NOTIFICATION_SOUND;
        } else if(type == TYPE_RINGTONE_ALARMS){
            ringtone = Settings.System.ALARM_ALERT;
        }
        if(ringtone != null) {
            String path = Settings.System.getString(ctx.getContentResolver(), ringtone);
            // A plain substring test: any setting value that contains "internal" anywhere counts
            // as a system sound.
            if(path != null && path.contains("internal")){
                return true;
            }
        }
        return false;
    }

    /**
     * Looks the id up only in the external audio table, so an id from the internal table resolves
     * to whatever external row has the same id, or to null.
     */
    public static String getAudioPath(Context ctx, long audioId) {
        Uri uri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioId );
        return getAudioPath(ctx, uri);
    }

    private static String getAudioPath(Context ctx, Uri uri) {
        String filePath = null;
        // Reads the DATA column, which holds the file path. The method returns null when the row
        // is missing or the query returns no cursor.
        Cursor cursor = ctx.getContentResolver().query(uri, new String[]{ MediaStore.Audio.Media.DATA }, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Column 0 is DATA, the only column in the projection.
                filePath = cursor.getString(0);
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * Written only by the paged getAudioList; nothing in this class reads it, and getAudioCount
     * runs its own query instead of using it.
     */
    static int sAudioCount = 0;
    /**
     * Returns the cursor's row count without opening any file, so rows whose files are gone still
     * count here, while getAudioSumSize and the list readers skip them.
     */
    public static int getAudioCount(Context ctx){
        String[] cols = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE
        };
        // Counts only music rows with a non-zero size. The result is 0 when the provider returns
        // no cursor.
        Cursor cursor = ctx.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cols, "is_music=1 and _size > 0", null,
                null);
        int count;
        if (cursor == null) {
            count = 0;
        } else {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Sums the SIZE column of music rows, skipping rows with an empty path or a missing file. For
     * example, rows of 100, 200 and 50 bytes where the 200-byte file is gone give 150; a null or
     * empty cursor gives 0.
     */
    public static long getAudioSumSize(Context ctx){
        long sum = 0;
        String[] cols = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA
        };
        Cursor cursor = ctx.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cols, "is_music=1", null,
                null);

        if(cursor != null){
            if(cursor.moveToFirst()) {
                do {
                    // Indexes follow the order of cols: 1 is SIZE and 2 is DATA, so reordering
                    // cols means changing these numbers too.
                    String path = cursor.getString(2);
                    if(!TextUtils.isEmpty(path)){
                        // Only rows whose file still exists on disk add their size, so stale
                        // entries are not summed. Unlike the count query, this one does not filter
                        // out rows with a size of 0.
                        if (new File(path).exists()) {
                            long size = cursor.getLong(1);
                            sum += size;
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return sum;
    }

    /**
     * Lists every external artist, most tracks first, with album and track counts taken from the
     * provider. The list is empty when the cursor is null or has no rows.
     */
    public static ArrayList<ArtistItem> getArtistList(Context ctx){
        ContentResolver cr = ctx.getContentResolver();
        ArrayList<ArtistItem> list = new ArrayList<ArtistItem>();
        String pp[] = new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST, MediaStore.Audio.Artists.NUMBER_OF_ALBUMS
                ,MediaStore.Audio.Artists.NUMBER_OF_TRACKS
        };
        // The sort text is NUMBER_OF_TRACKS + " desc", so artists with equal track counts come in
        // whatever order the provider gives.
        Cursor cursor = cr.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI
                , pp, null, null, MediaStore.Audio.Artists.NUMBER_OF_TRACKS + " desc");
        if(cursor != null && cursor.moveToFirst()){
            do {
                ArtistItem item = new ArtistItem();
                item.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Artists._ID));
                item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST));
                item.number_of_albums = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS));
                item.number_of_tracks = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS));
                list.add(item);
            }while (cursor.moveToNext());
        }
        if(cursor != null){
            cursor.close();
        }
        return list;
    }

    /**
     * Lists albums from the external albums table in the provider's default order, since no sort
     * order is passed. icon_path gets the ALBUM_ART file path, which is null when that column
     * holds null.
     */
    public static ArrayList<AlbumItem> getAlbumList(Context ctx, long artistId){
        ArrayList<AlbumItem> list = new ArrayList<AlbumItem>();
        ContentResolver cr = ctx.getContentResolver();
        String where = null;
        // An artistId of 0 or less means no filter: all albums are returned.
        if(artistId > 0){
            where = MediaStore.Audio.Albums.ARTIST_ID + "=" + artistId;
        }
        String pp[] = new String[] {
                MediaStore.Audio.Albums._ID,
                MediaStore.Audio.Albums.ALBUM,
                MediaStore.Audio.Albums.ALBUM_ART,
                MediaStore.Audio.Albums.ARTIST,
                MediaStore.Audio.Albums.NUMBER_OF_SONGS
        };
        Cursor cursor = cr.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, pp, where, null, null);
        if(cursor != null && cursor.moveToFirst()){
            do {
                // This constructs an object and throws it away; only the next line's item is used.
                new AlbumItem();
                AlbumItem item = new AlbumItem();
                item.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Albums._ID));
                item.icon_path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
                item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
                item.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST));
                item.songs = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS));
                list.add(item);
            } while (cursor.moveToNext());
        }
        if(cursor != null){
            cursor.close();
        }
        return list;
    }

    /**
     * Reads one album by id with the same columns and field mapping as getAlbumList, taking only
     * the first matching row.
     */
    public static AlbumItem getAlbumInfo(Context ctx, long albumId){
        AlbumItem item = null;
        ContentResolver cr = ctx.getContentResolver();
        String where = MediaStore.Audio.Albums._ID + "=" + albumId;
        String pp[] = new String[] {
                MediaStore.Audio.Albums._ID,
                MediaStore.Audio.Albums.ALBUM,
                MediaStore.Audio.Albums.ALBUM_ART,
                MediaStore.Audio.Albums.ARTIST,
                MediaStore.Audio.Albums.NUMBER_OF_SONGS
        };
        Cursor cursor = cr.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, pp, where, null, null);
        if(cursor != null && cursor.moveToFirst()){
            item = new AlbumItem();
            // The id comes from the argument rather than the row; the two are equal because the
            // query filters on that id. The method returns null when no album matches.
            item.id = albumId;
            item.icon_path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
            item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
            item.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST));
            item.songs = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS));
        }
        if(cursor != null){
            cursor.close();
        }
        return item;
    }

    /**
     * Returns a cover as PNG bytes after drawing it through SDCornerImageDrawer, or null. The
     * albumart URI is tried first; any failure there, or an albumId of 0 or less, falls through to
     * the ALBUM_ART path recorded in the albums table.
     */
    public static byte[] getAlbumArt(Context ctx, long albumId) {
        byte[] buffer = null;
        // 先通过 albumart URI 读取封面
        if (albumId > 0l) {
            // withAppendedId adds the id as the last path segment, giving the albumart base URI
            // followed by /albumId.
            Uri uri = ContentUris.withAppendedId(sArtworkUri, albumId);
            try {
                // openInputStream throws FileNotFoundException when the URI cannot be opened, and
                // the catch below turns that into the fallback.
                InputStream in = ctx.getContentResolver().openInputStream(uri);
                // A null stream skips decoding and also falls through to the table lookup below.
                if (in != null) {
                    Bitmap bm = BitmapFactory.decodeStream(in);
                    // Art taken from the URI is drawn at 120, while the fallback path uses 300 for
                    // both the size cap and the drawer.
                    SDCornerImageDrawer sdCornerImageDrawer = new SDCornerImageDrawer(bm, 120);
                    // Bitmap.compress ignores the quality value for PNG, which is lossless, so 100
                    // does not change the output. On success the method returns at once and the
                    // table lookup is skipped.
                    return ImageUtils.compressBitmap(sdCornerImageDrawer.draw(), Bitmap.CompressFormat.PNG, 100);
                }
            } catch (Exception e) {
                // Any exception from opening, decoding, drawing or compressing lands here; it is
                // only logged before the fallback runs.
                e.printStackTrace();
            }
        }

        // 读取失败则使用专辑表中的封面路径
        Cursor cursor = ctx.getContentResolver().query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM,
                        MediaStore.Audio.Albums.ALBUM_ART, MediaStore.Audio.Albums.ARTIST },
                MediaStore.Audio.Albums._ID + "=" + albumId, null, null);
        // Only the ALBUM_ART column is read from the fallback query; the other projected columns
        // are not used.
        String album_art = null;
        if (cursor != null && cursor.moveToFirst()) {
            album_art = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
        }
        if (cursor != null) {
            cursor.close();
        }
        // The method returns null when neither source yields a cover.
        if (!TextUtils.isEmpty(album_art)) {
            Bitmap bitmap = MediaUtils$ImagesUtils.getCompressedImageBitmapByMaxLength(album_art, 300);
            SDCornerImageDrawer sdCornerImageDrawer = new SDCornerImageDrawer(bitmap, 300);
            buffer = ImageUtils.compressBitmap(sdCornerImageDrawer.draw(), Bitmap.CompressFormat.PNG, 100);
        }
        return buffer;
    }

    /**
     * Loads the whole file at path into memory and returns its bytes. At the end the content
     * exists twice, in the stream's buffer and in the copy made by toByteArray, so memory use is
     * about twice the file size.
     */
    public static byte[] readFile(String path) {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            // A 100 KB buffer: at most 1024 * 100 = 102400 bytes per read call.
            byte[] buff = new byte[1024 * 100];
            int rc = 0;
            // Reads in 100 KB chunks until read returns -1 (end of file). A missing or unreadable
            // file is logged and yields an empty or partial array, never null.
            while ((rc = in.read(buff)) > 0) {
                swapStream.write(buff, 0, rc);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        byte[] in_b = swapStream.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the try only handles the checked
            // IOException that close declares.
            swapStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return in_b;
    }

    /**
     * 获取某种铃声列表
     */
    public static ArrayList<AudioItem> getRingtoneList(Context ctx, int type){
        // The method always returns a list, possibly empty, never null.
        ArrayList<AudioItem> list = new ArrayList<AudioItem>();
        String where = "";
        // A row qualifies when its flag column is 1 or its path contains the folder word. SQLite
        // LIKE ignores ASCII case, so /sdcard/Ringtones/a.mp3 matches '%/ringtone%'. The clause is
        // then wrapped in parentheses so that the _size > 0 test applies to both alternatives, not
        // just the LIKE.
        if(type == TYPE_RINGTONE_CALL){
            where = "is_ringtone=1 or _data like '%/ringtone%'";
        } else if(type == TYPE_RINGTONE_NOTIFICATIONS){
            where = "is_notification=1 or _data like '%/notification%'";
        } else if(type == TYPE_RINGTONE_ALARMS){
            where = "is_alarm=1 or _data like '%/alarm%'";
        }
        where = "(" + where + ") and _size > 0";
        ContentResolver cr = ctx.getContentResolver();
        String[] proj = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA
        };
        // 先查询外部存储的铃声文件
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, where, null, null);
        if(cursor != null && cursor.moveToFirst()){
            do {
                // Only id, title, date added, duration, size and path are copied; the artist and
                // album fields stay 0 or null even though proj requests them.
                AudioItem item = new AudioItem();
                item.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                item.date_add = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                item.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                item.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                item.file_path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                item.file_ext = MediaUtils.parseFileExt(item.file_path);
                // External rows come first, then internal ones. Ids are numbered per table and may
                // repeat across the two parts, so internal is what tells the tables apart, for
                // example when passed to getAudioItemInfo(ctx, id, internal).
                item.internal = false;
                list.add(item);
            }while (cursor.moveToNext());
        }
        if(cursor != null){
            cursor.close();
        }
        // 查询内部存储的铃声文件
        cursor = cr.query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, proj, where, null, null);
        // The same where clause and projection are reused for the internal table, so both halves
        // apply the same filter.
        if(cursor != null && cursor.moveToFirst()){
            do {
                AudioItem item = new AudioItem();
                item.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                item.date_add = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                item.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                item.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                item.file_path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                item.file_ext = MediaUtils.parseFileExt(item.file_path);
                // This is the only place in the class that sets internal to true; every other
                // reader leaves it false.
                item.internal = true;
                list.add(item);
            }while (cursor.moveToNext());
        }
        if(cursor != null){
            cursor.close();
        }
        return list;
    }

    /**
     * 添加歌曲到铃声类型
     * @param jsonStr 含 "ids" 数组的 JSON
     * @param type  TYPE_RINGTONE_* 之一
     * @return 更新的记录数，失败返回 -1
     */
    public static int addMusicToRingtone(Context ctx, String jsonStr, int type){
        int num = -1;
        // Valid types are 1 to 4 inclusive. Anything else returns -1 without reading the JSON.
        if(type > 0 && type <= TYPE_RINGTONE_MAX_INDEX) {
            // Built up as a comma-separated id list for the SQL IN clause below.
            String audioIds = "";
            try {
                JSONArray ids = new JSONObject(jsonStr).optJSONArray("ids");
                // optJSONArray returns null when "ids" is missing or is not an array. ids.length()
                // then throws a NullPointerException, and only JSONException is caught here.
                int len = ids.length();
                for (int i = 0; i < len; i++) {
                    // optLong converts numeric strings and yields 0 for anything else, so [5, "7",
                    // "x", 0] builds the list "5,7".
                    long audioId = ids.optLong(i);
                    // Ids that are 0 or unparsable are skipped, and a comma is placed only
                    // between the ids that are kept.
                    if(audioId != 0){
                        if(audioIds.length() > 0){
                            audioIds = audioIds + ",";
                        }
                        audioIds = audioIds + audioId;
                    }
                }
                ContentResolver cr = ctx.getContentResolver();
                ContentValues cv = new ContentValues();
                String field = null;
                if (type == TYPE_RINGTONE_CALL) {
                    field = MediaStore.Audio.Media.IS_RINGTONE;
                } else if (type == TYPE_RINGTONE_NOTIFICATIONS) {
                    field = MediaStore.Audio.Media.IS_NOTIFICATION;
                } else if (type == TYPE_RINGTONE_ALARMS) {
                    field = MediaStore.Audio.Media.IS_ALARM;
                }
                if(!TextUtils.isEmpty(field)){
                    // The result starts at 0 only once a field has been chosen. Type 4
                    // (TYPE_RINGTONE_MAX_INDEX) passes the range check but maps to no field, so it
                    // still returns -1.
                    num = 0;
                    // Setting 1 raises the flag for the chosen type only; flags for the other
                    // types on the same rows are left as they were.
                    cv.put(field, 1);
                    // Marking a track as a ringtone, notification or alarm also clears its music
                    // flag. After that it drops out of every is_music=1 query in this class.
                    cv.put(MediaStore.Audio.Media.IS_MUSIC, 0);
                    // The same values and id list are applied to the external table and then the
                    // internal one, and the two change counts are added. For example, two external
                    // matches and one internal match give 0 + 2 + 1 = 3. No match gives 0, which
                    // differs from the -1 of a rejected type or bad JSON.
                    int changes = cr.update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cv, MediaStore.Audio.Media._ID + " in (" + audioIds + ")", null);
                    if (changes > 0) {
                        num += changes;
                    }
                    // 更新内部存储中的记录
                    changes = cr.update(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, cv, MediaStore.Audio.Media._ID + " in (" + audioIds + ")", null);
                    if(changes > 0){
                        num += changes;
                    }
                }


            } catch (JSONException e) {
                // Invalid JSON is logged and the result stays -1, because the JSON is parsed
                // before num is set to 0.
                e.printStackTrace();
            }
        }
        return num;
    }

    public static AudioItem getAudioItemInfo(Context ctx, long id){
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        // The external table is tried first and the internal table only if that finds nothing.
        // Because ids are per table, a match in external hides an internal row with the same id.
        // Items returned here never have the internal flag set.
        AudioItem item = getAudioItemInfo(ctx, uri);
        if(item == null){
            uri = ContentUris.withAppendedId(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, id);
            item = getAudioItemInfo(ctx, uri);
        }
        return item;
    }

    /**
     * The internal flag on the returned item is left false even when internal is true.
     */
    public static AudioItem getAudioItemInfo(Context ctx, long id, boolean internal){
        Uri contentUri = null;
        // Unlike the two-argument overload, only one table is searched and there is no fallback to
        // the other.
        if(internal){
            contentUri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        Uri uri = ContentUris.withAppendedId(contentUri, id);
        AudioItem item = getAudioItemInfo(ctx, uri);
        return item;
    }

    /**
     * Reads the first row at uri, which for a URI with an appended id is that single row, and
     * returns null when the cursor is null or empty. Unlike the list readers, it neither checks
     * that the file exists nor deletes rows, and it leaves date_modified at 0.
     */
    public static AudioItem getAudioItemInfo(Context ctx, Uri uri){
        AudioItem item = null;
        String[] proj = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA
        };
        // No selection is passed; the row is chosen by the id inside uri.
        Cursor cursor = ctx.getContentResolver().query(uri, proj, null, null, null);
        if(cursor != null){
            if(cursor.moveToFirst()) {
                item = new AudioItem();
                item.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                item.date_add = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                item.artist_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
                item.album_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                item.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                item.artist_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                item.album_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                item.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                item.file_ext = MediaUtils.parseFileExt(path);
                item.file_path = path;
            }
            cursor.close();
        }
        return item;
    }

    /**
     * Builds AudioItems for one album, or for all music under primary storage. Unlike
     * getAudioList, it also fills date_modified and names items by DISPLAY_NAME.
     */
    public static ArrayList<AudioItem> getAudioListInSD(Context ctx, long albumId) {
        ArrayList<AudioItem> list = new ArrayList<AudioItem>();
        ContentResolver cr = ctx.getContentResolver();
        String[] proj = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA
        };
        // Without an album filter, only music files under the primary external storage directory
        // are listed. With an album id, every track in that album is listed, music or not.
        String where = albumId > 0 ? MediaStore.Audio.Media.ALBUM_ID + "=" + albumId
                : MediaStore.Audio.Media.IS_MUSIC + "=1 and "
                + MediaStore.Audio.Media.DATA + " like '%"
                + Environment.getExternalStorageDirectory() + "/%'";
        // The where clause puts the storage path between '%' wildcards. With a directory of
        // /storage/emulated/0, any path that contains /storage/emulated/0/ matches, not only paths
        // that start with it. Rows are sorted by TITLE although name holds DISPLAY_NAME, so the
        // order need not follow the names shown.
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, where, null,
                MediaStore.Audio.Media.TITLE);
        if(cursor != null && cursor.moveToFirst()){
            do {
                AudioItem item = new AudioItem();
                item.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                // DISPLAY_NAME is the file name with its extension, whereas the other readers use
                // TITLE.
                item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                item.date_add = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                item.date_modified = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED));
                item.artist_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
                item.album_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                item.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                item.artist_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                item.album_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                item.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                item.file_path = filePath;
                // A null path is kept in the list. A path whose file no longer exists has its
                // media row deleted while the list is being built, so merely calling this method
                // changes the media store.
                if(filePath == null || (new File(filePath).exists())){
                    item.file_ext = MediaUtils.parseFileExt(filePath);
                    list.add(item);
                } else {
                    // 如果文件不存在，则删除数据库记录
                    ctx.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            , MediaStore.Audio.Media._ID + "=" + item.id, null);
                }
            } while (cursor.moveToNext());
        }
        if(cursor != null){
            cursor.close();
        }
        // Deleted rows are simply absent from the returned list; the caller gets no count of them.
        return list;
    }

    /**
     * Returns every matching row in one list, ordered by title. It shares its filter with the
     * paged overload but not its order, and it deletes rows with missing files as getAudioListInSD
     * does.
     */
    public static ArrayList<AudioItem> getAudioList(Context ctx, long albumId){
        ArrayList<AudioItem> list = new ArrayList<AudioItem>();
        ContentResolver cr = ctx.getContentResolver();
        String pp[] = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA
        };
        // Without an album id, the list covers all music rows of non-zero size, with no
        // storage-path filter, sorted by title.
        String where = albumId > 0 ? MediaStore.Audio.Media.ALBUM_ID + "=" + albumId
                : MediaStore.Audio.Media.IS_MUSIC + "=1 and " + MediaStore.Audio.Media.SIZE + " > 0 ";
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, pp, where, null, MediaStore.Audio.Media.TITLE);
        if(cursor != null && cursor.moveToFirst()){
            do {
                AudioItem item = new AudioItem();
                item.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                item.date_add = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                item.artist_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
                item.album_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                item.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                item.artist_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                item.album_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                item.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                item.file_path = filePath;
                // The keep-or-delete rule is the same as in getAudioListInSD: only a non-null path
                // to a missing file gets its row deleted.
                if(filePath == null || (new File(filePath).exists())){
                    item.file_ext = MediaUtils.parseFileExt(filePath);
                    list.add(item);
                } else {
                    // 如果文件不存在，则删除数据库记录
                    ctx.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            , MediaStore.Audio.Media._ID + "=" + item.id, null);
                }
            }while (cursor.moveToNext());
        }
        if(cursor != null){
            cursor.close();
        }
        return list;
    }

    /**
     * Returns one page of the same rows as the unpaged overload and records the query's total in
     * sAudioCount.
     */
    public static ArrayList<AudioItem> getAudioList(Context ctx, long albumId, int page, int pageSize){
        // Non-positive arguments fall back to page 1 and 10 rows per page, so the offset computed
        // below is never negative.
        page = page > 0 ? page : 1;
        pageSize = pageSize > 0 ? pageSize : 10;
        ArrayList<AudioItem> list = new ArrayList<AudioItem>();
        ContentResolver cr = ctx.getContentResolver();
        String pp[] = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATA
        };
        // The filter is the same as in the unpaged overload, so both list the same rows, in
        // different orders.
        String where = albumId > 0 ? MediaStore.Audio.Media.ALBUM_ID + "=" + albumId
                : MediaStore.Audio.Media.IS_MUSIC + "=1 and " + MediaStore.Audio.Media.SIZE + " > 0 ";
        // Rows are ordered newest first by date added, unlike the unpaged list, which is ordered
        // by title.
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, pp, where, null, MediaStore.Audio.Media.DATE_ADDED + " desc");
        // Cursor.move is relative: after moveToFirst the cursor sits on row 0, so
        // move((page-1)*pageSize) lands on the first row of the page. For example, page 3 with
        // pageSize 10 moves 20 rows forward to row 20. If that offset runs past the last row, move
        // returns false and an empty list comes back.
        if(cursor != null && cursor.moveToFirst() && cursor.move((page-1)*pageSize)){
            // Counts the items kept for this page, not the rows visited; deleted rows do not
            // advance it.
            int i = 0;
            // This static count holds the total rows the query matched, not the rows in this page.
            // It is set only when the requested page has at least one row, so an empty page leaves
            // the value from an earlier call.
            sAudioCount = cursor.getCount();
            // With 25 matched rows and pageSize 10, page 3 starts at row 20 and the loop ends when
            // moveToNext fails after row 24, giving 5 items. Page 4 would need row 30, so it
            // returns an empty list.
            do {
                AudioItem item = new AudioItem();
                item.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                item.date_add = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));
                item.artist_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
                item.album_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                item.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                item.artist_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                item.album_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                item.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                // A row whose file is gone is deleted from the external media table and not
                // counted toward the page. That makes the page shorter than pageSize only when the
                // cursor runs out. Later page offsets move once those rows are removed.
                if(filePath == null || (new File(filePath).exists())){
                    item.file_ext = MediaUtils.parseFileExt(filePath);
                    list.add(item);
                    i++;
                    // The pageSize > 0 check always passes here, because pageSize was forced to at
                    // least 1 above.
                    if(pageSize > 0 && i >= pageSize){
                        // Stopping here means rows after the page are never examined, so stale
                        // rows beyond it are not deleted by this call.
                        break;
                    }
                } else {
                    // 如果文件不存在，则删除数据库记录
                    ctx.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            , MediaStore.Audio.Media._ID + "=" + item.id, null);
                }
            }while (cursor.moveToNext());
        }
        if(cursor != null){
            cursor.close();
        }
        return list;
    }

    /**
     * Album as filled by getAlbumList and getAlbumInfo: songs holds NUMBER_OF_SONGS and icon_path
     * holds the ALBUM_ART path.
     */
    public static class AlbumItem{
        public long id;
        public String icon_path;
        public String name;
        public String artist;
        public int songs;
    }

    /**
     * Artist as filled by getArtistList, with counts from NUMBER_OF_ALBUMS and NUMBER_OF_TRACKS.
     */
    public static class ArtistItem{
        public long id;
        public String name;
        public int number_of_albums;
        public int number_of_tracks;
    }

    /**
     * Audio row shared by every audio reader. Which fields are filled depends on the reader, so
     * unset fields keep Java defaults (0, null, false).
     */
    public static class AudioItem{
        public long id;
        /**
         * TITLE in most readers, DISPLAY_NAME in getAudioListInSD.
         */
        public String name;
        /**
         * DATE_ADDED as stored by MediaStore, in seconds since the epoch.
         */
        public long date_add;
        /**
         * Filled only by getAudioListInSD.
         */
        public long date_modified;
        public long artist_id;
        public String artist_name;
        public long album_id;
        public String album_name;
        /**
         * MediaStore DURATION, in milliseconds.
         */
        public long duration;
        /**
         * File size in bytes from the SIZE column.
         */
        public long size;
        public String file_path;
        /**
         * Derived from file_path by MediaUtils.parseFileExt rather than read from a column.
         */
        public String file_ext;
        /**
         * True only for rows that getRingtoneList reads from the internal table.
         */
        public boolean internal;
    }

}
