/*
 * Reads the device's external image store through ContentResolver queries and turns the rows into
 * folder lists, image lists, counts and byte sizes, deleting store rows whose image or thumbnail
 * file is gone from disk along the way. Listing queries sort by date_added descending, so the
 * first row of a bucket is its newest image. Folder lists come from getImageDirList or
 * getImageOtherDirList, and images of one folder from the getImageListByDirId family; the camera
 * and wallpaper sets are chosen by path and by bucket name. Thumbnail bytes are built by decoding
 * a file, cropping its centre square or tiling up to four images, and compressing to JPEG or PNG.
 * Other helpers rotate bitmaps and read or write the JPEG EXIF orientation tag, and the only
 * shared state is the static folder list that getImageDirList replaces on each call.
 */
package com.brivivan.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class MediaUtils$ImagesUtils {
	public static final int MARGIN = 2;
	public static final int DEFAULT_ITEM_SIZE = 61;
	
	/**
	 * Holds the list most recently built by getImageDirList; each call swaps in a fresh list, so a
	 * caller that kept an earlier reference still sees the old entries.
	 */
	private static ArrayList<MediaUtils$ImagesUtils$ImageDir> sImageDirList = null;

	private static final int MAX_LENGTH = 100;

	/**
	 * Decodes the source through ImageUtils.decodeBitmap with a limit of 400, rotates it by degree
	 * with filtering, and writes the result as JPEG at quality 100 to savePath. Returns true once
	 * the stream is flushed and closed, false when the file cannot be opened or written.
	 */
	public static boolean rotatePhoto(String filePath, String savePath, int degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap bitmap = null;
		bitmap = com.brivivan.media.image.ImageUtils.decodeBitmap(filePath,400);
		Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(savePath);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			// Both bitmaps can be recycled before the flush, because compress has already pushed
			// the encoded bytes into the stream.
			bmp.recycle();
			bitmap.recycle();
			fos.flush();
			fos.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns a bitmap rotated by rotationNeeded degrees and recycles the input whenever a new
	 * bitmap was produced, so callers must use only the returned object afterwards. If allocation
	 * fails with OutOfMemoryError, the input comes back unrotated and still alive.
	 */
	public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int rotationNeeded) {
		Matrix mat = new Matrix();
		mat.postRotate(rotationNeeded);
		Bitmap rotatedBitmap = null;
		try {
			rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
		} catch (java.lang.OutOfMemoryError e) {
			e.printStackTrace();
		}
		if (rotatedBitmap == null) {
			rotatedBitmap = bitmap;
		}
		// createBitmap can hand back the very same immutable source when the transform changes
		// nothing, such as a 0-degree turn; the identity check keeps that shared object from being
		// recycled.
		if (bitmap != rotatedBitmap) {
			bitmap.recycle();
		}
		return rotatedBitmap;
	}

	/**
	 * Maps the EXIF orientation tag to clockwise degrees: rotate-90 gives 90, rotate-180 gives 180
	 * and rotate-270 gives 270. A null, absent or unreadable file, a missing tag (read as -1), the
	 * normal value and every flip or transpose value all give 0.
	 */
	public static int getJPGFileOrientation(File f) {
		int degree = 0;

		if (f == null || !f.exists()) {
			return degree;
		}

		ExifInterface exifInterface = null;
		try {
			exifInterface = new ExifInterface(f.getAbsolutePath());
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exifInterface == null) {
			return degree;
		}

		// 读取图片中相机方向信息
		int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
		if (ori != -1) {
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		}
		return degree;
	}
	
	/**
	 * Writes the EXIF orientation matching degree and saves it into the file in place. Only 90,
	 * 180 and 270 map to rotation values; any other degree, such as 0, -90 or 360, writes the
	 * normal orientation. Returns false for a null or absent file or when reading or saving throws
	 * IOException, otherwise true.
	 */
	public static boolean setJPGFileOrientation(File f, int degree) {
		boolean r = false;
		if (f == null || !f.exists()) {
			return r;
		}
		ExifInterface exifInterface = null;
		try {
			exifInterface = new ExifInterface(f.getAbsolutePath());
			int ori = ExifInterface.ORIENTATION_NORMAL;
			switch (degree) {
			case 90:
				ori = ExifInterface.ORIENTATION_ROTATE_90;
				break;
			case 180:
				ori = ExifInterface.ORIENTATION_ROTATE_180;
				break;
			case 270:
				ori = ExifInterface.ORIENTATION_ROTATE_270;
				break;
			}
			exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ori));
			exifInterface.saveAttributes();
		} catch (IOException e) {
			e.printStackTrace();
			return r;
		}
		return true;
	}
	
	/**
	 * Decides by the lowercase file name alone, so "a.jpg" and "photo.JPEG" both pass while the
	 * file's bytes are never read; a null or absent file gives false.
	 */
	public static boolean isJPGFile(File f) {
		boolean r = false;
		if (f == null || !f.exists()) {
			return r;
		}
		String name = f.getName().toLowerCase();
		if (name.endsWith("jpg") || name.endsWith("jpeg")) {
			r = true;
		}
		return r;
	}

	// image
	// folder////////////////////////////////////////////////////////////////////////////////////////////////

	public static ArrayList<MediaUtils$ImagesUtils$ImageDir> getImageDirList(Context context) {
		// Builds one entry per bucket. Because rows arrive newest first, the first row seen for a
		// bucket supplies its name and the image id used as its icon, and later rows of that
		// bucket are skipped through the gRoupBy set. Each new bucket costs one extra count query.
		// A null cursor or an empty store leaves the fresh list empty, and the same object is both
		// stored and returned.
		sImageDirList = null;
		sImageDirList = new ArrayList<MediaUtils$ImagesUtils$ImageDir>();
		HashSet<Long> gRoupBy = new HashSet<Long>();
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added desc");
		if (cursor != null && cursor.moveToFirst()) {
			do {
				Long id = cursor.getLong(cursor.getColumnIndex(Media.BUCKET_ID));
				if (!gRoupBy.contains(id)) {
					gRoupBy.add(id);
					MediaUtils$ImagesUtils$ImageDir dirItem = new MediaUtils$ImagesUtils$ImageDir();
					dirItem.dir_id = id;
					dirItem.dir_name = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
					dirItem.dir_icon = cursor.getLong(cursor.getColumnIndex(Media._ID));
					// The count only includes rows with a recorded size above zero and never
					// checks the disk, so it can differ from how many images a later listing of
					// the folder returns.
					dirItem.count = getImageDirItemCount(id, context);
					sImageDirList.add(dirItem);
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return sImageDirList;
	}

	/**
	 * Uses the same bucket grouping as getImageDirList, restricted to paths without a /DCIM/
	 * segment and to buckets not named "wallpaper" in any letter case, which are the sets served
	 * by getImageCamera and getImageWallpaper. Buckets whose folder no longer exists on disk are
	 * left out. The result is a local list that shadows the static field, so the field is not
	 * changed.
	 */
	public static ArrayList<MediaUtils$ImagesUtils$ImageDir> getImageOtherDirList(Context context) {
		ArrayList<MediaUtils$ImagesUtils$ImageDir> sImageDirList = new ArrayList<MediaUtils$ImagesUtils$ImageDir>();
		HashSet<Long> gRoupBy = new HashSet<Long>();
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME,Media.DATA };
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, Media.DATA+ " not like '%/DCIM/%' and bucket_display_name!='wallpaper' COLLATE NOCASE ", null, "date_added desc");
		HashSet<Long> noexitIds = new HashSet<Long>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				Long id = cursor.getLong(cursor.getColumnIndex(Media.BUCKET_ID));
				// A bucket whose parent directory was found missing goes into noexitIds, and every
				// later row of it is skipped without another file check; for buckets whose folder
				// exists, the directory check runs again on each of their rows.
				if (!noexitIds.contains(id)) {
					String filePath =	cursor.getString(cursor.getColumnIndex(Media.DATA));
					boolean isImageDirExitsByImageFilePath = isImageDirExitsByImageFilePath(filePath);
					if(!isImageDirExitsByImageFilePath){
						noexitIds.add(id);
						// Inside a do-while, continue jumps to the moveToNext condition, so the
						// loop still advances.
						continue;
					}
				}else{
					continue;
				}
				
				if (!gRoupBy.contains(id)) {
					gRoupBy.add(id);
					MediaUtils$ImagesUtils$ImageDir dirItem = new MediaUtils$ImagesUtils$ImageDir();
					dirItem.dir_id = id;
					dirItem.dir_name = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
					dirItem.dir_icon = cursor.getLong(cursor.getColumnIndex(Media._ID));
					dirItem.count = getImageDirItemCount(id, context);
					sImageDirList.add(dirItem);
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return sImageDirList;
	}
	
	/**
	 * True only when filePath is non-empty, has a parent directory, and that directory exists; an
	 * empty path or a bare name with no parent gives false.
	 */
	private static boolean isImageDirExitsByImageFilePath(String filePath){
		if(!TextUtils.isEmpty(filePath)){
			String imageDIrByImagePath = new File(filePath).getParent();
			if(!TextUtils.isEmpty(imageDIrByImagePath)){
				return new File(imageDIrByImagePath).exists();
			}
		}
		return false;
	}

	/**
	 * The argument is matched against the bucket id and only the first row is read, so the result
	 * is the newest image of that bucket by date_added, or null when the bucket has no rows or the
	 * query gives no cursor. This method does no file check or cleanup.
	 */
	public static MediaUtils$ImagesUtils$ImageItem getImageItem(Context context, long dir_id) {
		MediaUtils$ImagesUtils$ImageItem item = null;
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.DATA, Media.TITLE, Media.ORIENTATION, Media.SIZE };
		String selection = Media.BUCKET_ID + "=" + dir_id;
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, selection, null, "date_added desc");
		if (cursor != null && cursor.moveToFirst()) {
			item = new MediaUtils$ImagesUtils$ImageItem();
			item.id = cursor.getLong(cursor.getColumnIndex(Media._ID));
			item.path = cursor.getString(cursor.getColumnIndex(Media.DATA));
			item.name = cursor.getString(cursor.getColumnIndex(Media.TITLE));
			item.orientation = cursor.getInt(cursor.getColumnIndex(Media.ORIENTATION));
			item.size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
		}
		if (cursor != null) {
			cursor.close();
		}
		return item;
	}

	/**
	 * Counts rows of the bucket whose recorded size is above zero; returns 0 when the query gives
	 * no cursor.
	 */
	private static int getImageDirItemCount(long bucket_id, Context context) {
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.DATA };
		String selection = Media.BUCKET_ID + "=" + bucket_id + " and " + MediaStore.Images.ImageColumns.SIZE + " > 0";
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
		int i = 0;
		if (cursor != null) {
			i = cursor.getCount();
			cursor.close();
		}
		return i;
	}

	/**
	 * Counts each row whose recorded size is positive, whose path is non-empty and whose file
	 * exists; unlike the listing methods, it deletes nothing.
	 */
	public static int getAllImageCount(Context context) {
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.SIZE, Media.DATA };
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		int count = 0;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					long size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
					String path = cursor.getString(cursor.getColumnIndex(Media.DATA));

					if (size > 0 && !TextUtils.isEmpty(path) && new File(path).exists()) {
						count++;
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return count;
	}

	/**
	 * Returns a map from each existing image's path to its thumbnail path, or to an empty string
	 * when no existing thumbnail is recorded for it. The thumbnail table is read first so that
	 * thumbMap, keyed by image id, is complete before the image rows are walked.
	 */
	public static HashMap<String, String> getAllThumbImage(Context context) {
		// 先清除不存在的缩略图
		ContentResolver cr = context.getContentResolver();
		HashMap<Long, String> thumbMap = new HashMap<Long, String>();
		String[] thumbPro = new String[] { Thumbnails._ID, Thumbnails.DATA, Thumbnails.IMAGE_ID };

		Cursor thumbCursor = cr.query(Thumbnails.EXTERNAL_CONTENT_URI, thumbPro, null, null, null);

		if (null != thumbCursor) {

			if (thumbCursor.moveToFirst()) {
				do {
					long thumb_id = thumbCursor.getLong(thumbCursor.getColumnIndex(Thumbnails._ID));
					long image_id = thumbCursor.getLong(thumbCursor.getColumnIndex(Thumbnails.IMAGE_ID));
					String thumb_image_path = thumbCursor.getString(thumbCursor.getColumnIndex(Thumbnails.DATA));
					// Rows of thumbnail files missing on disk are deleted from the store as they
					// are met, so they never enter thumbMap.
					if (!new File(thumb_image_path).exists()) {
						// 删除不存在的缩略图
						context.getContentResolver().delete(Thumbnails.EXTERNAL_CONTENT_URI, Thumbnails._ID + "=" + thumb_id, null);
					} else {
						thumbMap.put(image_id, thumb_image_path);
					}
				} while (thumbCursor.moveToNext());// moveToNext方法返回的是一个boolean类型的数据
			}

		}

		if (null != thumbCursor) {
			thumbCursor.close();// 关闭结果集
		}

		// 返回所有图片;
		HashMap<String, String> imageMap = new HashMap<String, String>();
		String[] projection = new String[] { Media._ID, Media.DATA };

		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added desc");
		if (null != cursor) {
			if (cursor.moveToFirst()) {
				do {
					String thumb_path = "";
					long _id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					if (thumbMap.containsKey(_id)) {
						thumb_path = thumbMap.get(_id);
					}
					String path = cursor.getString(cursor.getColumnIndex(Media.DATA));

					// A missing original is deleted from the store and left out of the map; its
					// thumbnail row, if any, stays in place here.
					if (!new File(path).exists()) {
						// 删除不存在的原始图片
						context.getContentResolver().delete(Media.EXTERNAL_CONTENT_URI, Media._ID + "=" + _id, null);
					} else {
						imageMap.put(path, thumb_path);
					}

				} while (cursor.moveToNext());// moveToNext方法返回的是一个boolean类型的数据
			}
		}

		if (null != cursor) {
			cursor.close();// 关闭结果集
		}

		return imageMap;
	}

	/**
	 * Uses the same two passes as getAllThumbImage but yields full items newest first, with
	 * thumbPath left at the item's default when no existing thumbnail is recorded.
	 */
	public static ArrayList<MediaUtils$ImagesUtils$ImageItem> getAllImage(Context context) {
		// 先清除不存在的缩略图
		ContentResolver cr = context.getContentResolver();
		HashMap<Long, String> thumbMap = new HashMap<Long, String>();
		String[] thumbPro = new String[] { Thumbnails._ID, Thumbnails.DATA, Thumbnails.IMAGE_ID };

		Cursor thumbCursor = cr.query(Thumbnails.EXTERNAL_CONTENT_URI, thumbPro, null, null, null);

		if (null != thumbCursor) {

			if (thumbCursor.moveToFirst()) {
				do {
					long thumb_id = thumbCursor.getLong(thumbCursor.getColumnIndex(Thumbnails._ID));
					long image_id = thumbCursor.getLong(thumbCursor.getColumnIndex(Thumbnails.IMAGE_ID));
					String thumb_image_path = thumbCursor.getString(thumbCursor.getColumnIndex(Thumbnails.DATA));
					if (!new File(thumb_image_path).exists()) {
						// 删除不存在的缩略图
						context.getContentResolver().delete(Thumbnails.EXTERNAL_CONTENT_URI, Thumbnails._ID + "=" + thumb_id, null);
					} else {
						thumbMap.put(image_id, thumb_image_path);
					}
				} while (thumbCursor.moveToNext());// moveToNext方法返回的是一个boolean类型的数据
			}

		}

		if (null != thumbCursor) {
			thumbCursor.close();// 关闭结果集
		}

		ArrayList<MediaUtils$ImagesUtils$ImageItem> list = new ArrayList<MediaUtils$ImagesUtils$ImageItem>();
		String[] projection = new String[] { Media._ID, Media.DATA, Media.TITLE, Media.ORIENTATION, Media.SIZE };

		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added desc");
		if (null != cursor) {
			if (cursor.moveToFirst()) {
				// cc is the cursor's row count taken before any cleanup, so every item's
				// sCurImageCount includes the rows deleted in this same pass; for example, 50 rows
				// with 3 missing files give 47 items that each carry 50.
				int cc = cursor.getCount();
				do {
					MediaUtils$ImagesUtils$ImageItem item = new MediaUtils$ImagesUtils$ImageItem();
					item.id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					if (thumbMap.containsKey(item.id)) {
						item.thumbPath = thumbMap.get(item.id);
					}

					item.path = cursor.getString(cursor.getColumnIndex(Media.DATA));
					if (!new File(item.path).exists()) {
						// 删除不存在的原始图片
						context.getContentResolver().delete(Media.EXTERNAL_CONTENT_URI, Media._ID + "=" + item.id, null);
					} else {
						item.name = cursor.getString(cursor.getColumnIndex(Media.TITLE));
						item.orientation = cursor.getInt(cursor.getColumnIndex(Media.ORIENTATION));
						item.size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
						// The store can record a size of 0, and in that case the file's length on
						// disk is used instead.
						if (new File(item.path).exists() && item.size==0) {  // 媒体库记录的大小为0时取文件实际大小
								item.size = (new File(item.path)).length();  
						}
						item.sCurImageCount = cc;
						list.add(item);
					}
				} while (cursor.moveToNext());// moveToNext方法返回的是一个boolean类型的数据
			}
		}

		if (null != cursor) {
			cursor.close();// 关闭结果集
		}

		return list;
	}

	/**
	 * Lists one bucket newest first, deleting rows whose file is gone, and stops after pageCount
	 * kept items when pageCount is positive; zero or a negative value returns every existing
	 * image. getImageDirThumbnail calls it with 4. Among the listings, only this one reads
	 * DATE_MODIFIED into the items.
	 */
	public static ArrayList<MediaUtils$ImagesUtils$ImageItem> getImageListByDirId(Context context, long dir_id, int pageCount) {
		ArrayList<MediaUtils$ImagesUtils$ImageItem> imageList = new ArrayList<MediaUtils$ImagesUtils$ImageItem>();
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.DATA, Media.TITLE, Media.ORIENTATION,
				MediaStore.Images.ImageColumns.DATE_MODIFIED, Media.SIZE };
		String selection = Media.BUCKET_ID + "=" + dir_id;
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, selection, null, "date_added desc");
		if (null != cursor) {
			if (cursor.moveToFirst()) {
				int cc = cursor.getCount();
				int i = 0;
				do {
					MediaUtils$ImagesUtils$ImageItem item = new MediaUtils$ImagesUtils$ImageItem();
					item.id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					item.path = cursor.getString(cursor.getColumnIndex(Media.DATA));
					if (!new File(item.path).exists()) {
						// 删除不存在的原始图片
						context.getContentResolver().delete(Media.EXTERNAL_CONTENT_URI, Media._ID + "=" + item.id, null);
					} else {
						item.name = cursor.getString(cursor.getColumnIndex(Media.TITLE));
						item.orientation = cursor.getInt(cursor.getColumnIndex(Media.ORIENTATION));
						item.size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
						item.date_modified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED));
						item.sCurImageCount = cc;
						imageList.add(item);
						// i counts kept items only, so deleted rows do not use up the limit.
						i++;
						if (pageCount > 0 && i >= pageCount)
							break;
					}

				} while (cursor.moveToNext());// moveToNext方法返回的是一个boolean类型的数据
			}
		}

		if (null != cursor) {
			cursor.close();// 关闭结果集
		}

		return imageList;
	}

	/**
	 * Returns page pageindex (counted from 1) of pageSize items from one bucket. From the first
	 * row the cursor moves by (pageindex-1)*pageSize, so pageindex 3 with pageSize 20 starts at
	 * the 41st row; if that row does not exist, move returns false and the list is empty. Neither
	 * argument is clamped here: a pageindex below 1 gives a negative move and an empty list, and a
	 * pageSize of 0 starts at the first row and returns all rows.
	 */
	public static ArrayList<MediaUtils$ImagesUtils$ImageItem> getImageListByDirIdWithPage(Context context, long dir_id, int pageindex, int pageSize) {
		ArrayList<MediaUtils$ImagesUtils$ImageItem> imageList = new ArrayList<MediaUtils$ImagesUtils$ImageItem>();
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.DATA, Media.TITLE, Media.ORIENTATION, Media.SIZE };
		String selection = Media.BUCKET_ID + "=" + dir_id;
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, selection, null, "date_added desc");
		if (null != cursor) {

			if (cursor.moveToFirst()) {
				int cc = 0;
				int i = 0;
				// The offset counts rows of this query, and rows deleted while a page is filled
				// are absent from the next call's query.
				if(cursor.move((pageindex-1)*pageSize)){
				 // cc is the bucket's full row count, not the size of the page.
				 cc = cursor.getCount();
				do {
					MediaUtils$ImagesUtils$ImageItem item = new MediaUtils$ImagesUtils$ImageItem();
					item.id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					item.path = cursor.getString(cursor.getColumnIndex(Media.DATA));
					if (!new File(item.path).exists()) {
						// 删除不存在的原始图片
						context.getContentResolver().delete(Media.EXTERNAL_CONTENT_URI, Media._ID + "=" + item.id, null);
					} else {
						item.name = cursor.getString(cursor.getColumnIndex(Media.TITLE));
						item.orientation = cursor.getInt(cursor.getColumnIndex(Media.ORIENTATION));
						item.size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
						item.sCurImageCount = cc;
						imageList.add(item);
						i++;
						if (pageSize > 0 && i >= pageSize)
							break;
					}

				} while (cursor.moveToNext());// moveToNext方法返回的是一个boolean类型的数据
			}
			}
		}

		if (null != cursor) {
			cursor.close();// 关闭结果集
		}

		return imageList;
	}

	/**
	 * Camera images are rows whose path contains /DCIM/; rows with missing files are deleted and
	 * skipped, and every kept item carries the query's total row count.
	 */
	public static ArrayList<MediaUtils$ImagesUtils$ImageItem> getImageCamera(Context context) {
		ArrayList<MediaUtils$ImagesUtils$ImageItem> list = new ArrayList<MediaUtils$ImagesUtils$ImageItem>();
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.DATA, Media.TITLE, Media.ORIENTATION, Media.SIZE };
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, Media.DATA + " like '%/DCIM/%'", null, "date_added desc");
		if (null != cursor) {
			if (cursor.moveToFirst()) {
				int cc = cursor.getCount();
				do {
					MediaUtils$ImagesUtils$ImageItem item = new MediaUtils$ImagesUtils$ImageItem();
					item.id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					item.path = cursor.getString(cursor.getColumnIndex(Media.DATA));
					if (!new File(item.path).exists()) {
						// 删除不存在的原始图片
						context.getContentResolver().delete(Media.EXTERNAL_CONTENT_URI, Media._ID + "=" + item.id, null);
					} else {
						item.name = cursor.getString(cursor.getColumnIndex(Media.TITLE));
						item.orientation = cursor.getInt(cursor.getColumnIndex(Media.ORIENTATION));
						item.size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
						item.sCurImageCount = cc;
						list.add(item);
					}
				} while (cursor.moveToNext());// moveToNext方法返回的是一个boolean类型的数据
			}
		}

		if (null != cursor) {
			cursor.close();// 关闭结果集
		}

		return list;
	}

	/**
	 * A pageindex of 0 or less becomes 1 and a negative pageSize becomes 10, while a pageSize of 0
	 * is kept and returns all rows from the first. Example: pageindex 2 with pageSize 10 moves
	 * past rows 0 to 9 and returns up to 10 kept items starting at row 10.
	 */
	public static ArrayList<MediaUtils$ImagesUtils$ImageItem> getImageCamera(Context context, int pageindex, int pageSize) {
		if (pageindex <= 0)
			pageindex = 1;
		if (pageSize < 0)
			pageSize = 10;
		ArrayList<MediaUtils$ImagesUtils$ImageItem> list = new ArrayList<MediaUtils$ImagesUtils$ImageItem>();
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.DATA, Media.TITLE, Media.ORIENTATION, Media.SIZE };
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, Media.DATA + " like '%/DCIM/%'", null, "date_added desc");
		if (null != cursor) {
			if (cursor.moveToFirst()) {
				int cc = 0;
				int i = 0;
				if(cursor.move((pageindex-1)*pageSize)){
				cc = cursor.getCount();
				do {
					MediaUtils$ImagesUtils$ImageItem item = new MediaUtils$ImagesUtils$ImageItem();
					item.id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					item.path = cursor.getString(cursor.getColumnIndex(Media.DATA));
					if (!new File(item.path).exists()) {
						// 删除不存在的原始图片
						context.getContentResolver().delete(Media.EXTERNAL_CONTENT_URI, Media._ID + "=" + item.id, null);
					} else {
						item.name = cursor.getString(cursor.getColumnIndex(Media.TITLE));
						item.orientation = cursor.getInt(cursor.getColumnIndex(Media.ORIENTATION));
						item.size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
						item.sCurImageCount = cc;
						list.add(item);
						i++;
						if (pageSize > 0 && i >= pageSize)
							break;
					}
				} while (cursor.moveToNext());// moveToNext方法返回的是一个boolean类型的数据
			}
			}
		}
		if (null != cursor) {
			cursor.close();// 关闭结果集
		}

		return list;
	}

	/**
	 * Uses the same /DCIM/ selection as getImageCamera but checks no files, so the count can
	 * exceed the items getImageCamera returns until stale rows are deleted.
	 */
	public static int getImageCameraCount(Context context) {
		int count = 0;
		Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[] { Media._ID }, Media.DATA + " like '%/DCIM/%'", null, "date_added desc");
		if (null != cursor) {
			count = cursor.getCount();
		}
		if (null != cursor) {
			cursor.close();// 关闭结果集
		}
		return count;
	}

	/**
	 * Counts rows in buckets named "wallpaper" in any letter case, with no file check.
	 */
	public static int getImageWallpaperCount(Context context) {
		int count = 0;
		Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[] { Media._ID },
				Media.BUCKET_DISPLAY_NAME + "='wallpaper' COLLATE NOCASE", null, "date_added desc");
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

	/**
	 * Lists the wallpaper bucket in full, with the same cleanup and total row count per item as
	 * the camera listing.
	 */
	public static ArrayList<MediaUtils$ImagesUtils$ImageItem> getImageWallpaper(Context context) {
		ArrayList<MediaUtils$ImagesUtils$ImageItem> list = new ArrayList<MediaUtils$ImagesUtils$ImageItem>();
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.DATA, Media.TITLE, Media.ORIENTATION, Media.SIZE };
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection,
				Media.BUCKET_DISPLAY_NAME + "='wallpaper' COLLATE NOCASE", null, "date_added desc");

		if (null != cursor) {
			if (cursor.moveToFirst()) {
				int cc = cursor.getCount();
				do {
					MediaUtils$ImagesUtils$ImageItem item = new MediaUtils$ImagesUtils$ImageItem();

					item.id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					item.path = cursor.getString(cursor.getColumnIndex(Media.DATA));
					if (!new File(item.path).exists()) {
						// 删除不存在的原始图片
						context.getContentResolver().delete(Media.EXTERNAL_CONTENT_URI, Media._ID + "=" + item.id, null);
					} else {
						item.name = cursor.getString(cursor.getColumnIndex(Media.TITLE));
						item.orientation = cursor.getInt(cursor.getColumnIndex(Media.ORIENTATION));
						item.size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
						item.sCurImageCount = cc;
						list.add(item);
					}
				} while (cursor.moveToNext());// moveToNext方法返回的是一个boolean类型的数据
			}
		}
		if (null != cursor) {
			cursor.close();// 关闭结果集
		}

		return list;
	}

	/**
	 * Clamps pageindex and pageSize the same way as the paged camera listing; the clamping comes
	 * after the query but before the cursor is moved, so the offset uses the clamped values.
	 */
	public static ArrayList<MediaUtils$ImagesUtils$ImageItem> getImageWallpaper(Context context, int pageindex, int pageSize) {
		ArrayList<MediaUtils$ImagesUtils$ImageItem> list = new ArrayList<MediaUtils$ImagesUtils$ImageItem>();
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] { Media._ID, Media.DATA, Media.TITLE, Media.ORIENTATION, Media.SIZE };
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection,
				Media.BUCKET_DISPLAY_NAME + "='wallpaper' COLLATE NOCASE", null, "date_added desc");
		if (pageindex <= 0)
			pageindex = 1;
		if (pageSize < 0)
			pageSize = 10;
		
		if (null != cursor) {
			if (cursor.moveToFirst()) {
				int cc = 0;
				int i = 0;
			  if(cursor.move((pageindex-1)*pageSize)){
				 cc = cursor.getCount();
				do {
					MediaUtils$ImagesUtils$ImageItem item = new MediaUtils$ImagesUtils$ImageItem();

					item.id = cursor.getLong(cursor.getColumnIndex(Media._ID));
					item.path = cursor.getString(cursor.getColumnIndex(Media.DATA));
					if (!new File(item.path).exists()) {
						// 删除不存在的原始图片
						context.getContentResolver().delete(Media.EXTERNAL_CONTENT_URI, Media._ID + "=" + item.id, null);
					} else {
						item.name = cursor.getString(cursor.getColumnIndex(Media.TITLE));
						item.orientation = cursor.getInt(cursor.getColumnIndex(Media.ORIENTATION));
						item.size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
						item.sCurImageCount = cc;
						list.add(item);
						i++;
						if (pageSize > 0 && i >= pageSize)
							break;
					}
				} while (cursor.moveToNext());// moveToNext方法返回的是一个boolean类型的数据
			}
			}
		}
		if (null != cursor) {
			cursor.close();// 关闭结果集
		}

		return list;
	}



	///////////////////////////////// get thumbnail image data///////////////
	public static byte[] getCompressedImage(String filePath, int limite) {
		byte[] buf = null;
		try {
			// 读取原始图片
			Bitmap bm = getCompressedImageBitmapByMaxLength(filePath, limite);
			// ByteArrayOutputStream
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
			bm.recycle();

			buf = baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return buf;
	}

	/**
	 * Produces a limite by limite JPEG of the centre square of the decoded image, scaled to fill
	 * the whole target. Example: a 300 by 500 bitmap crops rows 100 to 400, and that 300 by 300
	 * square is drawn into the target. Any failure, including a null decode, ends in the catch and
	 * returns null.
	 */
	public static byte[] getCompressedImagev2(String filePath, int limite) {
		Bitmap bitmap = null;
		byte[] buf = null;
		try {
			bitmap = com.brivivan.media.image.ImageUtils.decodeBitmap(filePath, limite);

			// 原始图片所在区域
			Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

			Bitmap des = Bitmap.createBitmap(limite, limite, Config.ARGB_8888);
			// 所绘制图片区域
			Rect dst = new Rect(0, 0, limite, limite);

			Canvas canvas = new Canvas(des);

			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();

			if (bitmapHeight > bitmapWidth) {
				// 垂直缩放
				src.top = (bitmapHeight - bitmapWidth) / 2;
				src.bottom = src.top + bitmapWidth;
				src.left = 0;
				src.right = bitmapWidth;

			} else {
				// 水平缩放
				src.left = (bitmapWidth - bitmapHeight) / 2;
				src.right = src.left + bitmapHeight;
				src.top = 0;
				src.bottom = bitmapHeight;
			}

			canvas.drawBitmap(bitmap, src, dst, null);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			des.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// While the output is 11 KB or more (integer division, so up to 11263 bytes passes),
			// the loop recompresses starting again at quality 100 and stepping down by 10; it
			// stops when quality reaches 10, so the lowest quality written is 20.
			int quality = 100;
			while (baos.toByteArray().length / 1024 > 10 && quality != 10) { // 循环判断如果压缩后图片是否大于10kb,大于继续压缩
				baos.reset();// 重置baos即清空baos
				des.compress(Bitmap.CompressFormat.JPEG, quality, baos);
				quality -= 10;
			}

			des.recycle();
			bitmap.recycle();

			buf = baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return buf;
	}
	
	/**
	 * Computes where a bitmap of the given size lands when it is fitted and centred inside a
	 * limite square with its aspect ratio kept. When both sides are below limite it stays
	 * unscaled: 40 by 20 with limite 100 gives left 30, top 40, right 70, bottom 60. Otherwise the
	 * longer side fills limite: 400 by 200 gives round(200*100/400) = 50 rows, so top 25 and
	 * bottom 75. A square at least as large as limite takes the last branch and fills the target.
	 */
	public static Rect mapBitmapToRect(int bitmapWidth,int bitmapHeight,int limite) {
	
		// 所绘制图片区域
		Rect dst = new Rect(0, 0, limite, limite);

		int bitmapHeightTemp;

		if (bitmapWidth < limite && bitmapHeight < limite) {
			dst.left = (limite - bitmapWidth) / 2;
			dst.top = (limite - bitmapHeight) / 2;

			dst.right = dst.left + bitmapWidth;
			dst.bottom = dst.top + bitmapHeight;
		} else if (bitmapHeight > bitmapWidth) {
			// 垂直缩放
			dst.top = 0;
			dst.bottom = limite;

			bitmapHeightTemp = Math.round((float) bitmapWidth * limite / bitmapHeight);
			dst.left = (limite - bitmapHeightTemp) / 2;
			dst.right = dst.left + bitmapHeightTemp;
		} else {
			// 水平缩放
			dst.left = 0;
			dst.right = limite;

			bitmapHeightTemp = Math.round((float) bitmapHeight * limite / bitmapWidth);
			dst.top = (limite - bitmapHeightTemp) / 2;
			dst.bottom = dst.top + bitmapHeightTemp;

		}
		
		return dst;

	}

	/**
	 * Works like getCompressedImagev2 but returns PNG with rounded corners. The canvas is cleared
	 * to transparent, a white rounded rectangle with radius 5 is drawn, and the crop is then drawn
	 * with SRC_IN, so image pixels appear only where the rectangle is opaque and the four corners
	 * stay transparent; PNG keeps that alpha, which JPEG would drop.
	 */
	public static byte[] getCompressedImagev2withCorner(String filePath, int limite) {
		Bitmap bitmap = null;
		byte[] buf = null;
		try {
			bitmap = com.brivivan.media.image.ImageUtils.decodeBitmap(filePath, limite);

			Bitmap des = Bitmap.createBitmap(limite, limite, Config.ARGB_8888);

			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();

			// 所绘制图片区域
			Rect dst = new Rect(0, 0, limite, limite);
			Rect src = new Rect();// 原始图片所在区域

			if (bitmapHeight > bitmapWidth) {
				// 垂直缩放
				src.top = (bitmapHeight - bitmapWidth) / 2;
				src.bottom = src.top + bitmapWidth;
				src.left = 0;
				src.right = bitmapWidth;

			} else {
				// 水平缩放
				src.left = (bitmapWidth - bitmapHeight) / 2;
				src.right = src.left + bitmapHeight;
				src.top = 0;
				src.bottom = bitmapHeight;
			}

			final Paint paint = new Paint();
			paint.setAntiAlias(true);

			final RectF rectF = new RectF(dst);
			Canvas canvas = new Canvas(des);

			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.WHITE);
			canvas.drawRoundRect(rectF, 5.0F, 5.0F, paint);

			// The mode is set only after the mask is drawn; a rectangle drawn with SRC_IN onto the
			// empty canvas would itself come out transparent and leave nothing to mask.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

			canvas.drawBitmap(bitmap, src, dst, paint);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			des.compress(Bitmap.CompressFormat.PNG, 100, baos);

			des.recycle();

			bitmap.recycle();

			buf = baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return buf;
	}

	/**
	 * Reads only the bounds first, then decodes with inSampleSize set to the smallest power of two
	 * not below the ratio of the longer side to limite. Example: 4000 by 3000 with limite 500
	 * gives scale 8 and sample size 8, about 500 by 375. A 3000-pixel side with limite 1000 gives
	 * scale 3, rounded up to 4, so the result is 750 and can fall below limite. An image already
	 * smaller than limite gets sample size 1 and is not enlarged.
	 */
	public static Bitmap getCompressedImageBitmapByMaxLength(String filePath, int limite) {
		Options options = new Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int w = options.outWidth;
		int h = options.outHeight;

		int width = 0;
		int height = 0;
		double scale = 1;

		if (w > h) {
			scale = ((double) w) / limite;
			width = limite;
			height = (int) (h / scale);
		} else {
			scale = ((double) h) / limite;
			width = (int) (w / scale);
			height = limite;
		}

		// 按照width,height解码图片
		Options options1 = new Options();
		// 更改比例,降低内存占用
		options1.inSampleSize = getClosest2Index(scale);

		options1.inJustDecodeBounds = false;
		// The decoder overwrites outWidth and outHeight with the size it produces, so only
		// inSampleSize sets the output size here.
		options1.outHeight = height;
		options1.outWidth = width;
		options1.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options1.inPurgeable = true;
		options1.inInputShareable = true;

		return BitmapFactory.decodeFile(filePath, options1);
	}

	/**
	 * Applies the same bounds-then-sample scaling as getCompressedImageBitmapByMaxLength to bytes
	 * in memory and re-encodes as JPEG at quality 85. data must be non-null, and nothing here
	 * catches the exception thrown when decoding yields no bitmap.
	 */
	public static byte[] getThiefImageData(byte[] data, int limite) {
		Options options = new Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int w = options.outWidth;
		int h = options.outHeight;

		int width = 0;
		int height = 0;
		double scale = 1;

		if (w > h) {
			scale = ((double) w) / limite;
			width = limite;
			height = (int) (h / scale);
		} else {
			scale = ((double) h) / limite;
			width = (int) (w / scale);
			height = limite;
		}

		// 按照width,height解码图片
		Options options1 = new Options();
		// 更改比例,降低内存占用
		options1.inSampleSize = getClosest2Index(scale);

		options1.inJustDecodeBounds = false;
		options1.outHeight = height;
		options1.outWidth = width;
		options1.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options1.inPurgeable = true;
		options1.inInputShareable = true;

		Bitmap mResizedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options1);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		mResizedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
		byte[] compressedBuf = baos.toByteArray();
		mResizedBitmap.recycle();
		return compressedBuf;
	}

	/**
	 * Doubles from 1 until it reaches scale: 0.5 gives 1, 3 gives 4 and 8 gives 8, so the result
	 * is always a power of two.
	 */
	private static int getClosest2Index(double scale) {
		int index = 1;
		while (index < scale) {
			index *= 2;
		}
		return index;
	}

	/**
	 * Resolves the path through getImagePath, which deletes the row when the file is gone, and
	 * returns null when no usable path remains.
	 */
	public static byte[] getThumbnailImage(long id, Context context, int limite) {
		String filePath = getImagePath(id, context);

		if (!TextUtils.isEmpty(filePath)) {
			return getCompressedImagev2(filePath, limite);
		}
		return null;
	}

	/**
	 * Builds a rounded, centre-cropped square of the bucket's newest image in the same way as
	 * getCompressedImagev2withCorner, then rotates it by the orientation recorded in the store.
	 * Returns null when the bucket has no rows or decoding fails.
	 */
	public static byte[] getImageDirThumbnailv2(long bucket_id, Context context, int limite) {
		MediaUtils$ImagesUtils$ImageItem item = getImageItem(context, bucket_id);

		if (item == null) {
			return null;
		}

		Bitmap bitmap = com.brivivan.media.image.ImageUtils.decodeBitmap(item.path, limite);

		if (bitmap == null) {
			return null;
		}

		Bitmap des = Bitmap.createBitmap(limite, limite, Config.ARGB_8888);

		Canvas canvas = new Canvas(des);
		final Paint paint = new Paint();

		// 所绘制图片区域
		Rect dst = new Rect(0, 0, limite, limite);
		final RectF rectF = new RectF(dst);

		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();

		Rect src = new Rect();// 原始图片所在区域

		if (bitmapHeight > bitmapWidth) {
			// 垂直缩放
			src.top = (bitmapHeight - bitmapWidth) / 2;
			src.bottom = src.top + bitmapWidth;
			src.left = 0;
			src.right = bitmapWidth;

		} else {
			// 水平缩放
			src.left = (bitmapWidth - bitmapHeight) / 2;
			src.right = src.left + bitmapHeight;
			src.top = 0;
			src.bottom = bitmapHeight;
		}

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(Color.WHITE);
		canvas.drawRoundRect(rectF, 5.0F, 5.0F, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, src, dst, paint);

		// The rotation is applied to the finished square, so a turn of 90 or 270 keeps its limite
		// by limite size, and the rounded corners turn with it.
		if (item.orientation != 0) {
			// 根据方向旋转
			Matrix matrix = new Matrix();
			matrix.postRotate(item.orientation);
			des = Bitmap.createBitmap(des, 0, 0, des.getWidth(), des.getHeight(), matrix, true);
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		des.compress(Bitmap.CompressFormat.PNG, 100, baos);
		des.recycle();
		bitmap.recycle();

		byte[] buf = baos.toByteArray();

		return buf;
	}

	/**
	 * Builds a two-column collage of up to four of the bucket's newest images, each cell
	 * (limite-2)/2 pixels with a 2-pixel gap. Example: limite 122 gives 60-pixel cells, and three
	 * images give 2 rows on a 122 by 122 canvas, with the third at x 0, y 62 and the fourth cell
	 * left transparent. Returns null when the bucket yields no images.
	 */
	public static byte[] getImageDirThumbnail(long bucket_id, Context context, int limite) {
		final int splitWidth = 2;
		// 每个小图限制
		int minLimite = (limite - splitWidth) / 2;

		long start = System.currentTimeMillis();
		ArrayList<MediaUtils$ImagesUtils$ImageItem> list = getImageListByDirId(context, bucket_id, 4);
		byte[] buf = null;
		if (list != null && list.size() > 0) {
			int itemCount = list.size();

			// 行数
			int lineCount = (int) Math.ceil(itemCount / 2.0);
			// 总的图片
			Bitmap des = Bitmap.createBitmap(minLimite * 2 + splitWidth, minLimite * lineCount + (lineCount - 1) * splitWidth, Config.ARGB_4444);
			// 画图类
			Canvas canvas = new Canvas(des);

			int startX = 0;
			int startY = 0;
			Rect dst = new Rect();
			int bitmapWidth;
			int bitmapHeight;

			// Skipped images do not advance the position, so the remaining ones pack into the
			// earlier cells.
			for (MediaUtils$ImagesUtils$ImageItem temp : list) {
				if (TextUtils.isEmpty(temp.path) || !(new File(temp.path).exists())) {
					continue;
				}

				Bitmap bitmap = com.brivivan.media.image.ImageUtils.decodeBitmap(temp.path, minLimite);

				if (bitmap == null) {
					continue;
				}

				bitmapWidth = bitmap.getWidth();
				bitmapHeight = bitmap.getHeight();

				// 裁剪
				Rect src = new Rect();

				// Each bitmap is centre-cropped to at most minLimite per side and drawn at its own
				// pixel size, not scaled, so a bitmap smaller than a cell covers only its top-left
				// part. Example: with minLimite 60, a 90 by 40 bitmap keeps columns 15 to 75 and
				// all 40 rows.
				if (bitmapWidth > minLimite) {
					// 左右裁剪
					src.left = (bitmapWidth - minLimite) / 2;
					src.left = src.left > 0 ? src.left : 0;
					src.right = src.left + minLimite;
					src.right = src.right > bitmapWidth ? bitmapWidth : src.right;
					src.top = (bitmapHeight - minLimite) / 2;
					src.top = src.top > 0 ? src.top : 0;
					src.bottom = src.top + minLimite;
					src.bottom = src.bottom > bitmapHeight ? bitmapHeight : src.bottom;
				} else if (bitmapHeight > minLimite) {
					src.left = (bitmapWidth - minLimite) / 2;
					src.left = src.left > 0 ? src.left : 0;
					src.right = src.left + minLimite;
					src.right = src.right > bitmapWidth ? bitmapWidth : src.right;
					// 上下裁剪;
					src.top = (bitmapHeight - minLimite) / 2;
					src.top = src.top > 0 ? src.top : 0;
					src.bottom = src.top + minLimite;
					src.bottom = src.bottom > bitmapHeight ? bitmapHeight : src.bottom;
				} else {
					// 不用裁剪
					src.left = 0;
					src.right = src.left + bitmapWidth;
					src.bottom = 0;
					src.bottom = src.bottom + bitmapHeight;
				}

				dst.left = startX;
				dst.right = dst.left + src.width();
				dst.top = startY;
				dst.bottom = dst.top + src.height();
				canvas.drawBitmap(bitmap, src, dst, null);

				startX += (minLimite + splitWidth);
				// After the first cell startX is minLimite+2, which stays below 2*minLimite when
				// minLimite exceeds 2; after the second cell it passes that bound and wraps to the
				// next row.
				if (startX >= minLimite * 2) {
					// 另起一行
					startX = 0;
					startY += (minLimite + splitWidth);
				}

			}

			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// ARGB_4444 stores two bytes per pixel, half of ARGB_8888, and PNG keeps the
			// transparent empty cells.
			des.compress(Bitmap.CompressFormat.PNG, 100, baos);
			buf = baos.toByteArray();
			//
			long end = System.currentTimeMillis();
			double msec = (end - start) / 1000.0;

			new StringBuilder().append(msec).append("s");
		}

		return buf;
	}

	/**
	 * Returns the file path of the row with this id, or null when the row is absent or its file no
	 * longer exists; in the latter case the row is deleted before returning.
	 */
	public static String getImagePath(long id, Context context) {
		String path = null;
		ContentResolver cr = context.getContentResolver();

		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, new String[] { Media.DATA }, Media._ID + "=" + id, null, null);

		if (cursor != null && cursor.moveToFirst()) {
			// Index 0 is the DATA column, the only one in the projection.
			path = cursor.getString(0);
		}

		if (cursor != null) {
			cursor.close();
		}

		if (path != null && !(new File(path)).exists()) {
			// 删除不存在的原始图片
			context.getContentResolver().delete(Media.EXTERNAL_CONTENT_URI, Media._ID + "=" + id, null);
			path = null;
		}

		return path;
	}

	/**
	 * Sums the recorded SIZE in bytes of every row whose file still exists; unlike getAllImage, it
	 * does not replace a recorded 0 with the file length.
	 */
	public static long getImageSumSize(Context context) {
		Cursor totalMemoryCursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[] { Media._ID, Media.SIZE, Media.DATA }, null, null, null);
		long fileSize = 0;
		totalMemoryCursor.moveToFirst();
		while (!totalMemoryCursor.isAfterLast()) {
			String path = totalMemoryCursor.getString(totalMemoryCursor.getColumnIndex(Media.DATA));
			if (!TextUtils.isEmpty(path) && (new File(path)).exists()) {
				long s = totalMemoryCursor.getLong(totalMemoryCursor.getColumnIndex(Media.SIZE));
				fileSize += s;
			}
			totalMemoryCursor.moveToNext();
		}
		totalMemoryCursor.close();

		return fileSize;
	}
}
