/*
 * Accepts a multipart upload and stores its file body on the device, then reports the result as
 * JSON. process fills Param from the query string and settles the target directory and a name from
 * CopyFileNameCreator. It then takes the boundary and Content-Length from the headers and hands
 * the body stream to FileUpload, which writes it to savedPath. Afterwards it asks the media
 * scanner to index the file and answers with its name, size, path and any APK package name. The
 * private helpers repeat single steps of process on the same shared fields, so request (and for
 * prepareSavePath also param) must be set first.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.brivivan.airdroid.configs.HandlerConfig;
import com.brivivan.airdroid.configs.HttpHandlerConfigStorage;
import com.brivivan.common.ApkUtils;
import com.brivivan.file.CopyFileNameCreator;
import com.brivivan.server.http.HttpException;
import com.brivivan.server.http.query.Head;
import com.brivivan.server.http.query.HttpRequest;
import com.brivivan.server.http.query.HttpResponse;
import com.brivivan.server.http.query.TextWriter;
import com.brivivan.server.http.query.Url;

import java.io.File;
import java.io.IOException;

public class FlashFileUploadHandler extends BaseHandler
{
	/**
	 * Its length of 9 is why the boundary is cut with indexOf(...) + 9: for "multipart/form-data;
	 * boundary=abc" the substring is "abc", and the stored marker is "--abc".
	 */
	public static final String BOUNDARY_PREFIX = "boundary=";
	private HttpRequest request;

	private HttpResponse response;

	private Context context;

	private Param param;

	/**
	 * -1 means not read yet; any negative header value is rejected before the upload starts.
	 */
	private long contentLength = -1;

	private byte[] boundaryBytes = null;

	private String savedPath;

	HandlerConfig config = HttpHandlerConfigStorage.getInstance().getHandlerConfig();

	/**
	 * Query parameters of one request; loadQuery reads the integer fields with the defaults
	 * declared here.
	 */
	private class Param
	{
		public static final int LOADER_DEFAULT = 2;
		public static final int RTYPE_NONE = 0;
		public static final int RTYPE_FILE = 1;
		public static final int AFTER_NONE = 0;
		public static final int AFTER_SAVE = 1;
		int loader;

		String fileName;

		String filePath;

		int rtype;

		int after;

		String requestId;

		private Param()
		{
		}

		private void loadQuery(HttpRequest request)
		{
			Url url = request.getUrl();
			loader = url.getQueryInt("loader", LOADER_DEFAULT);
			fileName = url.getQueryValue("fname");
			filePath = url.getQueryValue("fpath");
			rtype = url.getQueryInt("rtype", RTYPE_NONE);
			after = url.getQueryInt("after", AFTER_NONE);
			requestId = url.getQueryValue("request_id");
		}
	}

	private void finishCollector()
	{
		param = new Param();
		param.loadQuery(this.request);
	}

	@Override
    public final void process(HttpRequest request, HttpResponse response, Context context) throws HttpException, IOException
	{
		this.request = request;
		this.response = response;
		this.context = context;
		
		param = new Param();
		param.loadQuery(this.request);
		
		if (TextUtils.isEmpty(param.fileName))
		{
			param.fileName = "uploadfile.temp";
		}
		// A missing or relative fpath is replaced by the configured upload temp path, so only
		// paths starting with "/" are taken from the client.
		if (TextUtils.isEmpty(param.filePath) || !param.filePath.startsWith("/"))
		{
			param.filePath = config.getUpfileTempPath();
		}
		// Maps the short prefix, e.g. "/sd/Download" becomes "/sdcard/Download".
		if (param.filePath.startsWith("/sd/"))
		{
			param.filePath = param.filePath.replaceFirst("/sd/", "/sdcard/");
		}
		
		CopyFileNameCreator cfc = new CopyFileNameCreator(param.filePath, param.fileName);
		param.fileName = cfc.createName();

		savedPath = new File(param.filePath, param.fileName).getAbsolutePath();
		
		String contentType = Head.getContentType(request);
		if (!TextUtils.isEmpty(contentType) && contentType.contains(BOUNDARY_PREFIX))
		{
			// The body marks part edges with the header boundary preceded by "--", and these bytes
			// are the pattern passed to FileUpload.
			String boundaryStr = "--" + contentType.substring(contentType.indexOf(BOUNDARY_PREFIX) + 9);
			boundaryBytes = boundaryStr.getBytes();
		} else
		{
			throw new HttpException("Boundary should be given in Content-Type.");
		}
		
		contentLength = Head.getContentLength(request);
		
		if (contentLength < 0)
		{
			throw new HttpException("ContentLength should be long type.");
		}
		
		FileUpload fileUpload = new FileUpload(request.getInputStream(), boundaryBytes, contentLength);
		fileUpload.saveTo(savedPath);
		
		// "/sdcard/" paths are rewritten to the external storage root before the scan broadcast
		// and the reply, so both carry the same resolved path.
		if(savedPath.startsWith("/sdcard/"))
			savedPath = savedPath.replaceFirst("/sdcard",Environment.getExternalStorageDirectory().getAbsolutePath());
		
		Uri fileUri = Uri.parse("file://" + savedPath);
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
		File file = new File(savedPath);
		
		FileUploadResponse fuResponse = new FileUploadResponse();
		// Reached only after saveTo returns; failures leave process through thrown exceptions
		// instead of a JSON reply.
		fuResponse.result = 1;
		fuResponse.data.file_name = file.getName();
		fuResponse.data.file_size = file.length();
		fuResponse.data.savepath = savedPath;
		fuResponse.data.apkid = ApkUtils.getApkPackageName(context, savedPath);
		
		TextWriter.write(response, fuResponse.toJson(), "text/javascript; charset=UTF-8");
	}

	/**
	 * Same check as in process; the request field must already be set.
	 */
	private void readContentLength() throws HttpException
	{
		contentLength = Head.getContentLength(request);
		if (contentLength < 0)
		{
			throw new HttpException("ContentLength should be long type.");
		}
	}

	private void readBoundary() throws HttpException
	{
		String contentType = Head.getContentType(request);
		if (TextUtils.isEmpty(contentType) || !contentType.contains(BOUNDARY_PREFIX))
		{
			throw new HttpException("Boundary should be given in Content-Type.");
		}
		boundaryBytes = ("--" + contentType.substring(contentType.indexOf(BOUNDARY_PREFIX) + 9)).getBytes();
	}

	private void prepareSavePath()
	{
		if (TextUtils.isEmpty(param.fileName))
		{
			param.fileName = "uploadfile.temp";
		}
		if (TextUtils.isEmpty(param.filePath) || !param.filePath.startsWith("/"))
		{
			param.filePath = config.getUpfileTempPath();
		}
		if (param.filePath.startsWith("/sd/"))
		{
			param.filePath = param.filePath.replaceFirst("/sd/", "/sdcard/");
		}
		CopyFileNameCreator cfc = new CopyFileNameCreator(param.filePath, param.fileName);
		param.fileName = cfc.createName();
		savedPath = new File(param.filePath, param.fileName).getAbsolutePath();
	}
}
