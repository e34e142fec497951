/*
 * Serves media requests for images, audio and video over HTTP. The request path is looked up in a
 * static table that maps each exact path to a URL type, and finishCollector switches on that type
 * to one private method. Each method reads query parameters or the numeric file name, calls the
 * media helpers and writes one response through the inherited send methods. Thumbnails and
 * compressed images are looked up in ImageCache first and written to it after being generated. The
 * path table and the placeholder bytes are static and shared by every instance.
 */
package com.brivivan.server.http.handlers;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivivan.common.FileUtils;
import com.brivivan.common.ImageCache;
import com.brivivan.common.MediaUtils$AudioUtils;
import com.brivivan.common.MediaUtils$JSON;
import com.brivivan.common.MediaUtils$VideoUtils;
import com.brivivan.common.MediaUtils$VideoUtils$VideoItem;
import com.brivivan.common.SDResult;
import com.brivivan.common.SDTimeLog;
import com.brivivan.common.ScreenshotUtils;
import com.brivivan.common.UploadImageToFacebook;
import com.brivivan.common.UploadImageToTwitter;
import com.brivivan.media.audio.SDAudioDel;
import com.brivivan.media.audio.SDAudioList$Creator;
import com.brivivan.media.audio.SDAudioSearch$Creator;
import com.brivivan.media.image.ImageUtils;
import com.brivivan.media.image.SDImage;
import com.brivivan.media.image.SDImageDel;
import com.brivivan.media.image.SDImageSearch$Creator;
import com.brivivan.media.image.SDImageThumb;
import com.brivivan.media.image.SDWallpaper;
import com.brivivan.media.video.SDVideoList$Creator;
import com.brivivan.media.video.SDVideoSearch$Creator;
import com.brivivan.media.video.SDVideoSummary$Creator;
import com.brivivan.media.video.SDVideoThumbnail;
import com.brivivan.media.video.SDVideoThumbnailByFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class MediaHandler extends AbstractHandler {
	private static final String	MAX_PARAM	= "max";
	/**
	 * Filled once by the static block at the end of the class and only read after that; every key
	 * is a full path with its trailing slash.
	 */
	private static HashMap<String, MediaHandler$UrlType>	urlTypes	= new HashMap<String, MediaHandler$UrlType>();

	/**
	 * Looks the request path up by exact match in urlTypes. Any path not in the table, including
	 * one without its trailing slash, yields unknown and reaches the error branch of the switch.
	 */
	private static MediaHandler$UrlType setTokenCookie(String url) {
		if (urlTypes.containsKey(url)) {
			return urlTypes.get(url);
		} else {
			return MediaHandler$UrlType.unknown;
		}
	}

	/**
	 * Runs the one method chosen by the path; that method fills the response, and the content
	 * length is reported afterwards. The case label, not the method name, tells which request each
	 * method serves.
	 */
	@Override
	public final long finishCollector() {
		String url = query.getPath();
		MediaHandler$UrlType urlType = setTokenCookie(url);
		switch (urlType) {
			case image_dir_list:
				listImageDirs();
				break;
			case dir_image_list:
				listImagesByDir();
				break;
			case image_thumb:
				imageThumbnail();
				break;
			case dir_image_thumb:
				imageDirThumbnail();
				break;
			case image_raw:
				imageRaw();
				break;
			case image_raw2:
				imageRawCompressed();
				break;
			case set_wallpaper:
				setWallpaper();
				break;
			case image_del:
				deleteImage();
				break;
			case image_del_ex:
				resolveContentType();
				break;
			case image_del_batch:
				deleteImageBatch();
				break;
			case image_3_thumb:
				noop();
				break;
			case image_camera:
				listCameraPhotos();
				break;
			case image_wallpaper:
				listWallpaperPhotos();
				break;
			case image_others:
				listOtherImageDirs();
				break;
			case image_overview:
				imageOverview();
				break;
			case image_set_orientation:
				setImageOrientation();
				break;
			case image_rotate:
				rotateImage();
				break;
			case image_dir_del:
				refreshContentType();
				break;
			case image_upload_to_facebook:
				getResponseText();
				break;
			case image_upload_to_twitter:
				hasResponseBody();
				break;
			case image_save:
				getContentType();
				break;
			case audio_artist_list:
				listAudioArtists();
				break;
			case audio_album_list:
				listAudioAlbums();
				break;
			case audio_list:
				listAudios();
				break;
			case audio_album_art:
				audioAlbumArt();
				break;
			case audio_ringtone_list:
				listRingtones();
				break;
			case audio_set_ringtone:
				setRingtone();
				break;
			case audio_add_ringtone:
				addMusicToRingtone();
				break;
			case audio_raw:
				audioRaw();
				break;
			case audio_del:
				deleteAudio();
				break;
			case audio_del_batch:
				deleteAudioBatch();
				break;
			case audio_del_ex:
				getFilePath();
				break;
			case video_list:
				listVideos();
				break;
			case video_list_camera:
				listCameraVideos();
				break;
			case video_list_others:
				listOtherVideos();
				break;
			case video_art:
				videoArt();
				break;
			case video_raw:
				videoRaw();
				break;
			case video_del:
				deleteVideos();
				break;
			case video_summary:
				videoSummary();
				break;
			case video_thumb:
				getText();
				break;
			case audio_search:
				getBytes();
				break;
			case image_search:
				sendNotModified();
				break;
			case video_search:
				encodeTextResponse();
				break;
			default:
				sendError("Page is not exited.");
		}
		// Read only after the chosen method has sent its body.
		return getContentLength();
	}

	/**
	 * Posts an image to Facebook with the given access token and replies with an SDResult code.
	 * type picks the file: 1 looks it up by MediaStore id, 2 by path converted to a local path,
	 * and 3 takes the temporary image file. Any other type leaves the file null and yields result
	 * 0, as do a missing token, a missing file or any exception.
	 */
	private void getResponseText() {
		int type = getIntParam("type", 1);
		long id = getLongParam("id", -1);
		String path = getParam("path");
		String access_token = getParam("access_token");
		String share_msg = getParam("share_msg");
		String sp = FileUtils.netPathToLocalPath(path);
		StringBuilder sb = new StringBuilder();
		sb.append("type " + type);
		sb.append("path " + sp);
		sb.append("id" + id);
		sb.append("access_token" + access_token);
		sb.append("share_msg " + share_msg);
		if (TextUtils.isEmpty(access_token)) {
			sendText(new SDResult(0).toJson());
			return;
		}
		// A null message is sent as an empty string.
		if (share_msg == null) {
			share_msg = "";
		}
		try {
			File upload = null;
			switch (type) {
				case 1:
					upload = ImageUtils.getImageFileById(id, context);
					break;
				case 2:
					upload = ImageUtils.getImageFileByPath(sp);
					break;
				case 3:
					upload = ImageUtils.getTempImageFile(context);
					break;
			}
			if (upload == null || !upload.exists()) {
				sendText(new SDResult(0).toJson());
				return;
			}
			int result = UploadImageToFacebook.upload(upload, share_msg, access_token);
			sendText(new SDResult(result).toJson());
		} catch (Exception e) {
			sendText(new SDResult(0).toJson());
		}
	}

	/**
	 * Follows the same flow as the Facebook upload but needs all four OAuth values. If any of them
	 * is empty it replies 0 before the file is looked up.
	 */
	private void hasResponseBody() {
		int type = getIntParam("type", 1);
		long id = getLongParam("id", -1);
		String path = getParam("path");
		String consumer_key = getParam("oauth_consumer_key");
		String consumer_key_secret = getParam("oauth_consumer_key_secret");
		String oauth_token = getParam("oauth_token");
		String oauth_token_secret = getParam("oauth_token_secret");
		String share_msg = getParam("share_msg");
		String sp = FileUtils.netPathToLocalPath(path);
		StringBuilder sb = new StringBuilder();
		sb.append("type " + type);
		sb.append("path " + sp);
		sb.append("id" + id);
		sb.append("oauth_consumer_key" + consumer_key);
		sb.append("oauth_consumer_key_secret" + consumer_key_secret);
		sb.append("oauth_token " + oauth_token);
		sb.append("oauth_token_secret" + oauth_token_secret);
		sb.append("share_msg " + share_msg);
		if (TextUtils.isEmpty(consumer_key) || TextUtils.isEmpty(consumer_key_secret) || TextUtils.isEmpty(oauth_token)
				|| TextUtils.isEmpty(oauth_token_secret)) {
			sendText(new SDResult(0).toJson());
			return;
		}
		if (share_msg == null) {
			share_msg = "";
		}
		try {
			File upload = null;
			switch (type) {
				case 1:
					upload = ImageUtils.getImageFileById(id, context);
					break;
				case 2:
					upload = ImageUtils.getImageFileByPath(sp);
					break;
				case 3:
					upload = ImageUtils.getTempImageFile(context);
					break;
			}
			if (upload == null || !upload.exists()) {
				sendText(new SDResult(0).toJson());
				return;
			}
			int result = UploadImageToTwitter
					.upload(upload, share_msg, consumer_key, consumer_key_secret, oauth_token, oauth_token_secret);
			sendText(new SDResult(result).toJson());
		} catch (Exception e) {
			sendText(new SDResult(0).toJson());
		}
	}

	/**
	 * Only type 1 writes the screenshot temp image and replies 1; any other type sends no response
	 * at all.
	 */
	private void getContentType() {
		int type = getIntParam("type", -1);
		if (type == 1) {
			ScreenshotUtils.createScreenshotTempJpg(context, 100);
			sendText(new SDResult(1).toJson());
		}
	}

	/**
	 * Deletes audio described by the raw c parameter and returns the helper's text unchanged.
	 */
	private void getFilePath() {
		String content = getParam("c");
		sendText(SDAudioDel.delete(context, content));
	}

	/**
	 * Returns a video thumbnail chosen by type rather than by id; max defaults to 124.
	 */
	private void getText() {
		int type = getIntParam("type", 11);
		int maxLength = getIntParam("max", 124);
		setMimeType(16);
		sendBytes(SDVideoThumbnail.getThumbByType(context, type, maxLength));
	}

	/**
	 * Handles audio search, with did taken from the file name (-1 when absent). Unlike the image
	 * and video searches, kw is passed on without URL decoding. A missing kw sends no response.
	 */
	private void getBytes() {
		String kw = getParam("kw");
		int offset = getIntParam("offset", 0);
		int pcount = getIntParam("pcount", 10);
		int order = getIntParam("order", 4);
		int inc = getIntParam("inc", 2);
		long did = getLongFromFileName(-1);
		if (kw != null) {
			sendText(SDAudioSearch$Creator.create(context, kw, offset, pcount, order, inc, did).toJson());
		}
	}

	private void sendNotModified() {
		String kw = setKeepLoginCookie(getParam("kw"));
		int mode = getIntParam("mode", 1);
		int offset = getIntParam("offset", 0);
		int pcount = getIntParam("pcount", 10);
		long did = getLongParam("did", -1);
		if (kw != null) {
			sendText(SDImageSearch$Creator.create(context, kw, mode, offset, pcount, did).toJson());
		}
	}

	/**
	 * URL-decodes a keyword as UTF-8, so "a%20b" becomes "a b". A null keyword stays null. If
	 * decoding throws UnsupportedEncodingException, the raw value is returned.
	 */
	private static String setKeepLoginCookie(String kw) {
		if (kw == null) {
			return null;
		}
		try {
			kw = URLDecoder.decode(kw, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return kw;
	}

	/**
	 * Handles video search with the same defaults as audio search plus mode 1. Nothing is sent
	 * when kw is absent.
	 */
	private void encodeTextResponse() {
		String kw = setKeepLoginCookie(getParam("kw"));
		int offset = getIntParam("offset", 0);
		int pcount = getIntParam("pcount", 10);
		int order = getIntParam("order", 4);
		int inc = getIntParam("inc", 2);
		int mode = getIntParam("mode", 1);
		if (kw != null) {
			sendText(SDVideoSearch$Creator.create(context, kw, mode, offset, pcount, order, inc).toJson());
		}
	}

	/**
	 * Serves an image thumbnail chosen by type, with max defaulting to 124. The MIME type is set
	 * after the bytes have been handed over.
	 */
	private void noop() {
		int type = getIntParam("type", 1);
		int size = getIntParam("max", 124);
		byte[] data = SDImageThumb.getThumbByType(context, type, size);
		sendBytes(data);
		setMimeType(16);
	}

	/**
	 * Deletes images described by the raw c parameter.
	 */
	private void resolveContentType() {
		String content = getParam("c");
		sendText(SDImageDel.delete(context, content));
	}

	/**
	 * Deletes the image directory given by dir_id; the type parameter is passed on as the mode.
	 */
	private void refreshContentType() {
		int mode = getIntParam("type", 1);
		long id = getLongParam("dir_id", -1);
		String ret = MediaUtils$JSON.imageDirDel(context, id, mode);
		sendText(ret);
	}

	/**
	 * orient counts quarter turns from 0 to 3 and is converted to degrees, so orient 3 rotates by
	 * 270. A missing id is rejected before the orientation is checked.
	 */
	private void rotateImage() {
		long id = getLongFromFileName(-1);
		if (id == -1) {
			sendError("id == null.");
		} else {
			int orientation = getIntParam("orient", -1);
			if (orientation < 0 || orientation > 3) {
				sendError("illegal param: orientation");
			} else {
				String json = MediaUtils$JSON.imageRotate(context, id, orientation * 90);
				sendText(json);
			}
		}
	}

	/**
	 * Sets the orientation on a file when path is given, or otherwise on the MediaStore id from
	 * the file name; path takes precedence. The range check runs first, so an invalid orient fails
	 * even when no id is given.
	 */
	private void setImageOrientation() {
		int orientation = getIntParam("orient", -1);
		if (orientation < 0 || orientation > 3) {
			sendError("illegal param: orientation");
		} else {
			orientation *= 90;
			String path = getParam("path");
			if (path != null) {
				path = FileUtils.netPathToLocalPath(path);
				sendText(MediaUtils$JSON.imageSetOrientation_File(context, path, orientation));
			} else {
				long id = getLongFromFileName(-1);
				if (id == -1) {
					sendError("id == null");
				} else {
					sendText(MediaUtils$JSON.imageSetOrientation(context, id, orientation));
				}
			}
		}
	}

	/**
	 * Takes the directory id from query.getId(). An empty id and a non-numeric id get separate
	 * errors, and a null thumbnail result reports the id.
	 */
	private void imageDirThumbnail() {
		if (TextUtils.isEmpty(query.getId())) {
			sendError("id == null");
			return;
		} else {
			try {
				long id = Long.valueOf(query.getId());
				int size = getIntParam("max", 124);
				byte[] result = MediaUtils$JSON.imageDirThumbnail(id, context, size);
				if (result == null) {
					sendError("fail to fetch thumbnail \uff0cid:" + id);
				} else {
					sendBytes(result);
					setMimeType(6);
				}
			} catch (NumberFormatException e) {
				sendError("illegal id");
			}
		}
	}

	/**
	 * Without page the whole directory is sent. A page of 0 or more switches to the paged call,
	 * with pcount defaulting to 10.
	 */
	private void listImagesByDir() {
		if (!hasFileName()) {
			sendError("id == null");
		} else {
			long id = getLongFromFileName(-1);
			int page = getIntParam("page", -1);
			if (page < 0) {
				// if no page param
				sendText(MediaUtils$JSON.imageListByDirId(context, id));
			} else {
				// with page param
				int pcount = getIntParam("pcount", 10);
				sendText(MediaUtils$JSON.imageListByDirIdWithPage(context, id, page, pcount));
			}
		}
	}

	/**
	 * Serves an image thumbnail cached per image and max size. The cache is checked first. On a
	 * miss the thumbnail is generated, sent and then cached, so the next request with the same id
	 * and max is served from the file.
	 */
	private void imageThumbnail() {
		if (TextUtils.isEmpty(query.getId())) {
			sendError("id == null");
			return;
		} else {
			// Set before either branch, so the cached reply and the generated reply carry the same
			// max-age.
			setMaxAge(86400);
			long id = getLongFromFileName(-1);
			// The SDImage is used only to build the cache tag. A max of -1, when the parameter is
			// absent, is passed unchanged to both the tag and the generator.
			SDImage sdImage = SDImage.getImageById(context, id);
			int size = getIntParam(MAX_PARAM, -1);
			ImageCache ic = new ImageCache(ImageCache.newTag(sdImage, size));
			if (ic.isCacheFileExits()) {
				String cache = ic.getCacheFilePath();
				sendFile(cache);
				setMimeType(6);
			} else {
				byte[] result = MediaUtils$JSON.imageThumbnail(id, context, size);
				if (result == null) {
					sendError("fail to fetch thumbnail" + "\uff0cid:" + getFileName());
				} else {
					sendBytes(result);
					setMimeType(16);
					ic.cacheImage(result);
				}
			}
		}
	}

	/**
	 * id wins over path when both are given. With neither, result stays false and the reply code
	 * is 0.
	 */
	private void setWallpaper() {
		boolean result = false;
		if (hasParam("id")) {
			long id = getLongParam("id", -1);
			result = SDWallpaper.setWallpaperById(context, id);
		} else if (hasParam("path")) {
			String path = getParam("path");
			path = FileUtils.netPathToLocalPath(path);
			result = SDWallpaper.setWallpaperByPath(context, path);
		}
		sendText(new SDResult(result ? 1 : 0).toJson());
	}

	/**
	 * Sends the original image file for the id in the file name. type 1 adds an attachment
	 * disposition with the file's name.
	 */
	private void imageRaw() {
		if (!hasFileName()) {
			sendError("id == null");
		} else {
			long id = getLongFromFileName(-1);
			String path = MediaUtils$JSON.imagePath(id, context);
			// A MediaStore row whose file is gone is deleted, so later listings no longer show it,
			// and an error is sent.
			if (path == null || !new File(path).exists()) {
				// remove from MediaStore.
				context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=" + id, null);
				sendError("fail to fetch thumbnail" + ", id:" + id);
			} else {
				setMaxAge(86400);
				sendFile(path);
				String name = new File(path).getName();
				int type = getIntParam("type", 0);
				if (type == 1) {
					setAttachmentDisposition(name);
				}
			}
		}
	}

	/**
	 * Sends a compressed copy of an image, with the length passed to ImageUtils taken from max; it
	 * defaults to 900 when max is absent or negative. type 1 sends the original as an attachment
	 * instead. Otherwise the cache keyed by image and length is tried first. If the source file is
	 * missing, its MediaStore row is deleted. If not, the bitmap is compressed to JPEG at quality
	 * 40, then sent and cached. An unknown id sends no response.
	 */
	private void imageRawCompressed() {
		final int DEFAULT_MIN_LENGTH = 900;
		int minLength = getIntParam("max", -1);
		if (minLength < 0) {
			minLength = DEFAULT_MIN_LENGTH;
		}
		long id = getLongFromFileName(-1);
		SDImage sdImage = SDImage.getImageById(context, id);
		if (sdImage != null && sdImage.path != null) {
			String name = new File(sdImage.path).getName();
			int type = getIntParam("type", 0);
			if (type == 1) {
				setAttachmentDisposition(name);
				sendFile(sdImage.path);
			} else {
				ImageCache ic = new ImageCache(ImageCache.newTag(sdImage, minLength));
				if (ic.isCacheFileExits()) {
					String cachePicPath = ic.getCacheFilePath();
					sendFile(cachePicPath);
					setMimeType(6);
					setMaxAge(86400);
				} else if (!new File(sdImage.path).exists()) {
					// remove from MediaStore.
					context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=" + id, null);
					sendError("Fail to fetch IMAGE" + " id:" + id);
				} else {
					SDTimeLog __timeLog = new SDTimeLog("ImageCache");
					__timeLog.start();
					Bitmap bm = ImageUtils.getCompressedImageBitmapByMinLength(sdImage.path, minLength);
					__timeLog.printTimeAndResets("getCompressedImageBitmapByMinLength");
					if (bm != null) {
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						bm.compress(Bitmap.CompressFormat.JPEG, 40, bos);
						// The bitmap is freed once its JPEG bytes are in the stream; only those
						// bytes are sent and cached.
						bm.recycle();
						__timeLog.printTimeAndResets("compress to ByteArrayOutputStream");
						byte[] raw = bos.toByteArray();
						sendBytes(raw);
						setMimeType(6);
						ic.cacheImage(raw);
						__timeLog.printTimeAndResets("ic.cacheImage(raw);");
						setMaxAge(86400);
					} else {
						// When no bitmap could be produced, the original file is sent and nothing
						// is cached.
						setMaxAge(86400);
						sendFile(sdImage.path);
					}
				}
			}
		}
	}

	/**
	 * Deletes one image by the id in the file name and returns the helper's JSON.
	 */
	private void deleteImage() {
		if (!hasFileName()) {
			sendError("image id == null");
		} else {
			long id = getLongFromFileName(-1);
			String ret = MediaUtils$JSON.imageDel(context, id);
			sendText(ret);
		}
	}

	/**
	 * The params value is passed to the batch helper as received; a missing params parameter is
	 * answered with an error.
	 */
	private void deleteImageBatch() {
		if (!hasParam("params")) {
			sendError("params == null");
		} else {
			String params = getParam("params");
			String ret = MediaUtils$JSON.imageDelBatch(context, params);
			sendText(ret);
		}
	}

	private void listImageDirs() {
		sendText(MediaUtils$JSON.imageDirList(context));
	}

	private void listOtherImageDirs() {
		sendText(MediaUtils$JSON.imageOtherDirList(context));
	}

	/**
	 * Without page the full camera list is sent; otherwise that page is sent with pcount
	 * defaulting to 10. The wallpaper list below follows the same rule.
	 */
	private void listCameraPhotos() {
		int page = getIntParam("page", -1);
		if (page < 0) {
			sendText(MediaUtils$JSON.imageCameraPhotoList(context));
		} else {
			int pcount = getIntParam("pcount", 10);
			sendText(MediaUtils$JSON.imageCameraPhotoList(context, page, pcount));
		}
	}

	private void listWallpaperPhotos() {
		int page = getIntParam("page", -1);
		if (page < 0) {
			sendText(MediaUtils$JSON.imageWallpaperPhotoList(context));
		} else {
			int pcount = getIntParam("pcount", 10);
			sendText(MediaUtils$JSON.imageWallpaperPhotoList(context, page, pcount));
		}
	}

	private void imageOverview() {
		sendText(MediaUtils$JSON.imageOverview(context));
	}

	private void listAudioArtists() {
		sendText(MediaUtils$JSON.audioArtistList(context));
	}

	/**
	 * artist_id comes from the file name; -1, when it is absent, is passed on unchanged.
	 */
	private void listAudioAlbums() {
		long artist_id = getLongFromFileName(-1);
		sendText(MediaUtils$JSON.audioAlbumList(context, artist_id));
	}

	/**
	 * Lists the audio of one album, with album_id from the file name. The defaults are offset 0,
	 * pcount 10, order 1 and inc 1.
	 */
	private void listAudios() {
		long album_id = getLongFromFileName(-1);
		int offset = getIntParam("offset", 0);
		int pcount = getIntParam("pcount", 10);
		int order = getIntParam("order", 1);
		int inc = getIntParam("inc", 1);
		sendText(SDAudioList$Creator.create(context, album_id, offset, pcount, order, inc).toJson());
	}

	/**
	 * Serves album art cached by album id alone. The cache path is taken before the check and
	 * handed to cacheImage, so a generated image is written where the next lookup will find it.
	 */
	private void audioAlbumArt() {
		if (!hasFileName()) {
			sendError("Image isn't exited.");
		} else {
			long id = getLongFromFileName(-1);
			setMaxAge(86400);
			// try fetch cache first
			ImageCache ic = new ImageCache(ImageCache.newAlbumArtTag(id));
			String cache = ic.getCacheFilePath();
			if (ic.isCacheFileExits()) {
				sendFile(cache);
				setMimeType(6);
			} else {
				byte[] result = MediaUtils$JSON.audioAlbumArt(context, id);
				if (result == null) {
					sendError("Image isn't exited.");
				} else {
					sendBytes(result);
					setMimeType(6);
					ic.cacheImage(result, cache);
				}
			}
		}
	}

	/**
	 * Rejects a negative id. sys is passed on as the mode, and type defaults to 1.
	 */
	private void setRingtone() {
		int type = getIntParam("type", 1);
		long id = getLongParam("id", -1);
		int mode = getIntParam("sys", 0);
		if (id < 0) {
			sendError("id is illegal");
		} else {
			String ret = MediaUtils$JSON.setRingtone(context, type, id, mode);
			sendText(ret);
		}
	}

	private void listRingtones() {
		int type = getIntParam("type", 1);
		String ret = MediaUtils$JSON.audioRingtoneList(context, type);
		sendText(ret);
	}

	/**
	 * Streams an audio file through sendRangeFile, with sys 1 setting the flag passed to
	 * getAudioItemInfo. type 1 names the download from the name and the extension, so "song" and
	 * "mp3" give "song.mp3".
	 */
	private void audioRaw() {
		if (!hasFileName()) {
			sendError("file_name:id == null");
		} else {
			int type = getIntParam("type", 0);
			int sys = getIntParam("sys", 0);
			long id = getLongFromFileName(-1);
			boolean is_sys = sys==1;
			MediaUtils$AudioUtils.AudioItem audioItem = MediaUtils$AudioUtils.getAudioItemInfo(context, id,
					is_sys);

			// A missing item, or a file no longer on disk, gets an error; unlike the image case,
			// no MediaStore row is removed here.
			if (audioItem == null || !new File(audioItem.file_path).exists()) {
				sendError("Audio File is NOT exists! id=" + id);
			} else {
				sendRangeFile(audioItem.file_path);
				setMaxAge(864000);
				if (type == 1) {
					setAttachmentDisposition(audioItem.name + "." + audioItem.file_ext);
				}
			}
		}
	}

	private void deleteAudio() {
		if (!hasFileName()) {
			sendError("file_name:id == null");
		} else {
			long id = getLongFromFileName(-1);
			String ret = MediaUtils$JSON.audioDelv2(context, id);
			sendText(ret);
		}
	}

	private void deleteAudioBatch() {
		if (!hasParam("params")) {
			sendError("params == null");
		} else {
			String params = getParam("params");
			String ret = MediaUtils$JSON.audioDelBatch(context, params);
			sendText(ret);
		}
	}

	private void addMusicToRingtone() {
		if (!hasParam("params")) {
			sendError("params == null");
		} else {
			String params = getParam("params");
			int type = getIntParam("type", 1);
			// Wraps the helper's return value into a one-key JSON object, so a value of 1 gives
			// {"result":1}.
			String s = "{\"result\":" + MediaUtils$AudioUtils.addMusicToRingtone(context, params, type) + "}";
			sendText(s);
		}
	}

	private void listVideos() {
		sendText(MediaUtils$JSON.videoList(context));
	}

	/**
	 * Lists the camera videos, paged by offset and pcount. listOtherVideos below is the same
	 * except that it calls createOthers.
	 */
	private void listCameraVideos() {
		int offset = getIntParam("offset", 0);
		int pcount = getIntParam("pcount", 10);
		int order = getIntParam("order", 1);
		int inc = getIntParam("inc", 1);
		sendText(SDVideoList$Creator.createCamera(context, offset, pcount, order, inc).toJson());
	}

	private void listOtherVideos() {
		int offset = getIntParam("offset", 0);
		int pcount = getIntParam("pcount", 10);
		int order = getIntParam("order", 1);
		int inc = getIntParam("inc", 1);
		sendText(SDVideoList$Creator.createOthers(context, offset, pcount, order, inc).toJson());
	}

	/**
	 * Deletes the videos chosen by the c JSON body and replies with the number of MediaStore rows
	 * removed. A missing body, a body Gson turns into null, or a negative m or wh ends the request
	 * without any response.
	 */
	private void deleteVideos() {
		String content = getParam("c");
		if (content == null) {
			return;
		}
		MediaHandler$DelVideoParamC dvpc = MediaHandler$DelVideoParamC.fromJson(content);
		if ((dvpc == null) || (dvpc.m < 0) || (dvpc.wh < 0)) {
			return;
		}

		ContentResolver cr = context.getContentResolver();
		String[] thumbColumns = new String[] { MediaStore.Video.VideoColumns._ID,
				MediaStore.Video.VideoColumns.DATA };
		// The same selection is used for the file query and for the row delete, so both act on the
		// same set of videos.
		String selection = buildVideoDeleteSelection(dvpc);
		// The files are found and removed first because their paths come from the rows that the
		// delete below removes.
		Cursor deleteThumb = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, thumbColumns,
				selection, null, null);
		if (deleteThumb != null) {
			if (deleteThumb.moveToFirst()) {
				do {
					String data = deleteThumb
							.getString(deleteThumb.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
					File file = new File(data);
					// A path whose file is already gone is skipped; its row is still deleted
					// below.
					if (file.exists()) {
						file.delete();
					}
				} while (deleteThumb.moveToNext());
			}
			deleteThumb.close();
		}

		// Only MediaStore rows are counted; the files removed above add nothing to the count.
		int count = cr.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, null);
		MediaHandler$DelVideoResponse dvr = new MediaHandler$DelVideoResponse().setDelCount(count);
		sendText(dvr.toJson());
	}

	/**
	 * Builds a WHERE clause from wh and m. wh 1 keeps paths that contain /DCIM/, and any other
	 * value excludes them. m 1 keeps the listed ids, and any other value excludes them. So wh 1, m
	 * 1 and l [5, 7] give _data like '%/DCIM/%' and _id in (5,7). wh 0 and m 0 with the same list
	 * invert both tests. A null argument returns null.
	 */
	private static String buildVideoDeleteSelection(MediaHandler$DelVideoParamC dvpc) {
		String ret = null;
		if (dvpc != null) {
			StringBuffer sbSelection = new StringBuffer();

			sbSelection.append(MediaStore.Video.VideoColumns.DATA);
			sbSelection.append(dvpc.wh == MediaHandler$DelVideoParamC.WHICH_CAMERA ? "" : " not ");
			sbSelection.append(" like '%/DCIM/%'");
			sbSelection.append(" and ");
			sbSelection.append(MediaStore.Video.VideoColumns._ID);
			sbSelection.append(dvpc.m == MediaHandler$DelVideoParamC.MODE_SELECTED ? "" : " not ");
			sbSelection.append(" in (");
			sbSelection.append(dvpc.getIdListString());
			sbSelection.append(")");

			ret = sbSelection.toString();
		}
		return ret;
	}

	private void videoSummary() {
		sendText(SDVideoSummary$Creator.create(context).toJson());
	}

	/**
	 * Serves a video thumbnail cached per id and size. On a miss, SDK versions above 7 use the
	 * file-based thumbnailer and older ones use SDVideoThumbnail. Only a real thumbnail is cached.
	 * When none is produced, a placeholder is sent uncached, so the next request tries again.
	 */
	private void videoArt() {
		setMaxAge(86400);
		long id = getLongFromFileName(-1);
		int size = getIntParam("max", 124);
		ImageCache ic = new ImageCache(ImageCache.newVideoArtTag(id, size));
		String cache = ic.getCacheFilePath();
		if (ic.isCacheFileExits()) {
			sendFile(cache);
			setMimeType(16);
		} else {
			byte[] data = null;
			if (Build.VERSION.SDK_INT > 7) {
				data = new SDVideoThumbnailByFile(context, id).getThumbnail(size);
			} else {
				data = new SDVideoThumbnail(context, id).getThumbnail(size);
			}
			if (data == null) {
				data = loadPlaceholderImage(context, size);
			} else {
				ic.cacheImage(data, cache);
			}
			sendBytes(data);
			setMimeType(16);
		}
	}

	/**
	 * Placeholder images loaded on first use and then shared by every request; null until first
	 * loaded.
	 */
	private static byte[] smallPlaceholderBytes;
	private static byte[] largePlaceholderBytes;

	/**
	 * Picks the large placeholder when size is above 100 and the small one otherwise, so 124 takes
	 * the large one. Each resource is read once into a buffer sized by available(). If an
	 * IOException is thrown before the buffer is assigned, null is returned and the next call
	 * tries again.
	 */
	private static byte[] loadPlaceholderImage(Context c, int size) {
		byte[] ret;
		if (size > 100) {
			if (largePlaceholderBytes == null) {
				InputStream is = c.getResources().openRawResource(com.brivivan.android.pc.R.raw.default_video_camera);
				try {
					largePlaceholderBytes = new byte[is.available()];
					is.read(largePlaceholderBytes);
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			ret = largePlaceholderBytes;
		} else {
			if (smallPlaceholderBytes == null) {
				InputStream is = c.getResources().openRawResource(com.brivivan.android.pc.R.raw.default_video_other);
				try {
					smallPlaceholderBytes = new byte[is.available()];
					is.read(smallPlaceholderBytes);
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			ret = smallPlaceholderBytes;
		}
		return ret;
	}

	/**
	 * Sends a video file by the id in the file name; a negative id is rejected before the lookup.
	 * type 1 sets an attachment name from the file's name.
	 */
	private void videoRaw() {
		long id = getLongFromFileName(-1);
		if (id < 0) {
			sendError("illegal id.");
		} else {
			MediaUtils$VideoUtils$VideoItem vi = MediaUtils$VideoUtils.getVideoInfo(context, id);
			sendFile(vi.path);
			setMaxAge(864000);
			int type = getIntParam("type", 0);
			if (type == 1) {
				setAttachmentDisposition(new File(vi.path).getName());
			}
		}
	}

	static {
		// Paths must match exactly, trailing slash included. So nested paths such as
		// /sdctl/media/video/list/camera/ map to their own type, separately from
		// /sdctl/media/video/list/.
		urlTypes.put("/sdctl/media/image/dirs/", MediaHandler$UrlType.image_dir_list);
		urlTypes.put("/sdctl/media/image/images/", MediaHandler$UrlType.dir_image_list);
		urlTypes.put("/sdctl/media/image/thumb/", MediaHandler$UrlType.image_thumb);
		urlTypes.put("/sdctl/media/image/dir/thumb/", MediaHandler$UrlType.dir_image_thumb);
		urlTypes.put("/sdctl/media/image/raw/", MediaHandler$UrlType.image_raw2);
		urlTypes.put("/sdctl/media/image/setwallpaper/", MediaHandler$UrlType.set_wallpaper);
		urlTypes.put("/sdctl/media/image/del/", MediaHandler$UrlType.image_del);
		urlTypes.put("/sdctl/media/image/delex/", MediaHandler$UrlType.image_del_ex);
		urlTypes.put("/sdctl/media/image/del_dir/", MediaHandler$UrlType.image_dir_del);
		urlTypes.put("/sdctl/media/image/camera/", MediaHandler$UrlType.image_camera);
		urlTypes.put("/sdctl/media/image/wallpaper/", MediaHandler$UrlType.image_wallpaper);
		urlTypes.put("/sdctl/media/image/others/", MediaHandler$UrlType.image_others);
		urlTypes.put("/sdctl/media/image/overview/", MediaHandler$UrlType.image_overview);
		urlTypes.put("/sdctl/media/image/del_batch/", MediaHandler$UrlType.image_del_batch);
		urlTypes.put("/sdctl/media/image/set_orientation/", MediaHandler$UrlType.image_set_orientation);
		urlTypes.put("/sdctl/media/image/rotate/", MediaHandler$UrlType.image_rotate);
		urlTypes.put("/sdctl/media/image/search/", MediaHandler$UrlType.image_search);
		urlTypes.put("/sdctl/media/image/3thumb/", MediaHandler$UrlType.image_3_thumb);
		urlTypes.put("/sdctl/media/image/upload/facebook/", MediaHandler$UrlType.image_upload_to_facebook);
		urlTypes.put("/sdctl/media/image/upload/twitter/", MediaHandler$UrlType.image_upload_to_twitter);
		urlTypes.put("/sdctl/media/image/save/", MediaHandler$UrlType.image_save);

		urlTypes.put("/sdctl/media/audio/artist/", MediaHandler$UrlType.audio_artist_list);
		urlTypes.put("/sdctl/media/audio/album/", MediaHandler$UrlType.audio_album_list);
		urlTypes.put("/sdctl/media/audio/list/", MediaHandler$UrlType.audio_list);
		urlTypes.put("/sdctl/media/audio/album/art/", MediaHandler$UrlType.audio_album_art);
		urlTypes.put("/sdctl/media/audio/raw/", MediaHandler$UrlType.audio_raw);
		urlTypes.put("/sdctl/media/audio/del/", MediaHandler$UrlType.audio_del);
		urlTypes.put("/sdctl/media/audio/ringtone/", MediaHandler$UrlType.audio_ringtone_list);
		urlTypes.put("/sdctl/media/audio/del_batch/", MediaHandler$UrlType.audio_del_batch);
		urlTypes.put("/sdctl/media/audio/delex/", MediaHandler$UrlType.audio_del_ex);
		urlTypes.put("/sdctl/media/audio/set_ringtone/", MediaHandler$UrlType.audio_set_ringtone);
		urlTypes.put("/sdctl/media/audio/add_ringtone/", MediaHandler$UrlType.audio_add_ringtone);
		urlTypes.put("/sdctl/media/audio/search/", MediaHandler$UrlType.audio_search);

		urlTypes.put("/sdctl/media/video/list/", MediaHandler$UrlType.video_list);
		urlTypes.put("/sdctl/media/video/list/camera/", MediaHandler$UrlType.video_list_camera);
		urlTypes.put("/sdctl/media/video/list/others/", MediaHandler$UrlType.video_list_others);
		urlTypes.put("/sdctl/media/video/art/", MediaHandler$UrlType.video_art);
		urlTypes.put("/sdctl/media/video/raw/", MediaHandler$UrlType.video_raw);
		urlTypes.put("/sdctl/media/video/del/", MediaHandler$UrlType.video_del);
		urlTypes.put("/sdctl/media/video/summary/", MediaHandler$UrlType.video_summary);
		urlTypes.put("/sdctl/media/video/search/", MediaHandler$UrlType.video_search);
		urlTypes.put("/sdctl/media/video/thumb/", MediaHandler$UrlType.video_thumb);
	}
}
