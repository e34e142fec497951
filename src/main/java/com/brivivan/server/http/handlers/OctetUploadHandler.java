/*
 * Receives an HTTP upload and stores it under a directory chosen by request parameters. If the
 * name ends in ".", it creates a directory. Otherwise it writes the request body as one numbered
 * chunk of a resumable upload into a ".temp" file. handle() reads the parameters into fields,
 * resolves the directory and name, then looks up a shared ResumableInfo record: a GET asks whether
 * a chunk is already stored, and any other method writes the chunk at its offset. Replies go out
 * as JSON through writeJson or as plain text through writeResponse. The private helpers repeat the
 * steps of handle() as separate methods over the same fields.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.brivivan.airdroid.configs.HandlerConfig;
import com.brivivan.airdroid.configs.HttpHandlerConfigStorage;
import com.brivivan.common.ApkUtils;
import com.brivivan.common.FileHelper;
import com.brivivan.common.ServerCustom;
import com.brivivan.file.CopyFileNameCreator;
import com.brivivan.file.SDFileBean;
import com.brivivan.server.http.HttpException;
import com.brivivan.server.http.handler.Handler;
import com.brivivan.server.http.query.Head;
import com.brivivan.server.http.query.HttpRequest;
import com.brivivan.server.http.query.HttpResponse;
import com.brivivan.server.http.query.HttpUtils;
import com.brivivan.server.http.query.Method;
import com.brivivan.server.http.query.TextWriter;
import com.brivivan.upload.ResumableInfo;
import com.brivivan.upload.ResumableInfo.ResumableChunkNumber;
import com.brivivan.upload.ResumableInfoStorage;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Each handle() call overwrites the fields below, so calls on one instance must not overlap.
 */
public class OctetUploadHandler implements Handler
{

	public HttpRequest request;

	public HttpResponse response;

	public Context context;

	/**
	 * Chunk numbers start at 1; writeChunk seeks to (chunkNumber - 1) * chunkSize.
	 */
	public int chunkNumber;

	public static final String RESUMABLE_CHUNK_NUMBER = "resumableChunkNumber";

	public int chunkSize;

	public static final String RESUMABLE_CHUNK_SIZE = "resumableChunkSize";

	public long totalSize;

	public static final String RESUMABLE_TOTAL_SIZE = "resumableTotalSize";

	public String identifier;

	public static final String RESUMABLE_IDENTIFIER = "resumableIdentifier";

	public String fileName;

	public static final String PARAM_FILE_NAME = "fn";

	public String relativePath;

	public static final String RESUMABLE_RELATIVE_PATH = "resumableRelativePath";

	/**
	 * Falls back to the configured upload temp path when the request gives no "d" parameter.
	 */
	public String saveDir;

	public static final String PARAM_DIR = "d";

	public String after;

	public static final String PARAM_AFTER = "after";

	public static final String PARAM_FROM = "from";

	public static final String DEFAULT_UPLOAD_NAME = "upload.tmp";

	public static final int TYPE_DIRECTORY = 1;

	public static final int TYPE_FILE = 2;

	/**
	 * Set again by every handle() call from the resolved file name.
	 */
	public int uploadType = TYPE_FILE;

	/**
	 * Stays -1 until read from the request's Content-Length header.
	 */
	public long contentLength = -1;

	public File targetFile;

	/**
	 * The save path plus ".temp"; it is passed to the resumable record, and GET probes report this
	 * file's length.
	 */
	public String tempPath;

	/**
	 * Read once, when the handler is constructed, from the shared config storage.
	 */
	HandlerConfig handlerConfig = HttpHandlerConfigStorage.getInstance().getHandlerConfig();

	@Override
    public final void handle(HttpRequest request, HttpResponse response, Context context)
	{
		try
		{
			this.request = request;
			this.response = response;
			this.context = context;
			chunkNumber = HttpUtils.parseInt(request.getParameter(RESUMABLE_CHUNK_NUMBER));
			chunkSize = HttpUtils.parseInt(request.getParameter(RESUMABLE_CHUNK_SIZE));
			totalSize = HttpUtils.parseLong(request.getParameter(RESUMABLE_TOTAL_SIZE));
			identifier = request.getParameter(RESUMABLE_IDENTIFIER);
			fileName = request.getParameter(PARAM_FILE_NAME);
			relativePath = request.getParameter(RESUMABLE_RELATIVE_PATH);
			saveDir = request.getParameter(PARAM_DIR);
			after = request.getParameter(PARAM_AFTER);
			// With no directory given, the configured temp path must exist as a directory before
			// anything is written to it.
			if (TextUtils.isEmpty(saveDir))
			{
				saveDir = handlerConfig.getUpfileTempPath();
				File tempSdsDir = new File(handlerConfig.getUpfileTempPath());
				if (!tempSdsDir.exists())
				{
					tempSdsDir.mkdirs();
				} else if (tempSdsDir.isFile())
				{
					// a plain file holds the directory's name: move it aside
					tempSdsDir.renameTo(new File(handlerConfig.getUpfileTempPath() + "_old"));
					new File(handlerConfig.getUpfileTempPath()).mkdir();
				}
			}
			// Maps the short prefix onto the real mount, e.g. "/sd/Music" becomes "/sdcard/Music".
			if (saveDir.startsWith("/sd/"))
				saveDir = saveDir.replaceFirst("/sd/", "/sdcard/");
			if (TextUtils.isEmpty(fileName))
			{
				fileName = DEFAULT_UPLOAD_NAME;
			}
			// Moves folders in the name into saveDir: with saveDir "/sdcard/x", "a/b/c.txt" gives
			// saveDir "/sdcard/x/a/b" and name "c.txt". A name whose only slash is at index 0,
			// such as "/.", is left whole.
			int index = fileName.lastIndexOf("/");
			if (index > 0)
			{
				saveDir += ("/" + fileName.substring(0, index));
				fileName = fileName.substring(index + 1);
			}
			// The "/." test catches names left unsplit because their slash sat at index 0.
			if (fileName.equals(".") || fileName.endsWith("/."))
			{
				uploadType = TYPE_DIRECTORY;
			} else
			{
				uploadType = TYPE_FILE;
			}
			File dir = new File(saveDir);
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			// Reports 1 only when the directory was newly created; a directory that already exists
			// reports 0.
			if (uploadType == TYPE_DIRECTORY)
			{
				targetFile = new File(saveDir, fileName);
				boolean result = false;
				if (!targetFile.exists())
				{
					result = targetFile.mkdirs();
				}
				sendUploadResult(result ? 1: 0, null);
			} else
			{
				// The free-space check uses the request body's length, not the total file size; a
				// shortfall ends the request with result -2.
				contentLength = Head.getContentLength(request);
				if (!FileHelper.isFreeSpaceEnough(contentLength, saveDir))
				{
					String mJson = "{\"result\":-2}";
					writeJson(mJson);
					return;
				}
				// The name returned by the creator replaces fileName, and the temp path, the
				// record lookup and the reported path all use it.
				CopyFileNameCreator cfc = new CopyFileNameCreator(saveDir, fileName);
				fileName = cfc.createName();
				try
				{
					tempPath = new File(saveDir, fileName).getAbsolutePath()
							+ ".temp";
					// The storage is shared across requests, so the chunks of one upload find the
					// same record. A record with bad sizes or empty names is dropped before the
					// error, so it is not reused.
					ResumableInfoStorage infoStorage = ResumableInfoStorage.getInstance();
					ResumableInfo info = infoStorage.get(chunkSize, totalSize,
							identifier, fileName, relativePath, tempPath);
					if (info.chunkSize < 0 || info.totalSize < 0 || TextUtils.isEmpty(info.identifier)
							|| TextUtils.isEmpty(info.fileName) || TextUtils.isEmpty(info.relativePath))
					{
						// Clear the invalid storage.
						infoStorage.remove(info);
						throw new HttpException("Invalid request params.");
					}
					// A GET only probes: 200 with the temp file's current length if this chunk is
					// recorded, else 404, and no JSON result follows.
					if (request.getMethod() == Method.GET)
					{
						ResumableChunkNumber chunkNumber = new ResumableChunkNumber(this.chunkNumber);
						if (info.uploadedChunks
								.contains(chunkNumber))
						{
							writeResponse(200, String.valueOf(new File(tempPath).length()));
						} else
						{
							writeResponse(404, "Not Found");
						}
						return;
					} else
					{
						// The chunk is marked uploaded only after writeChunk returns, because a
						// failed write throws. The record is dropped once the upload is finished.
						writeChunk(info);
						info.uploadedChunks.add(new ResumableChunkNumber(
								chunkNumber));
						if (info.isUploadFinished())
						{
							infoStorage.remove(info);
						}
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					// Rethrown so that the outer catch sends the error reply.
					throw e;
				}
				// The success reply is sent after every written chunk and reports
				// saveDir/fileName, not the ".temp" path.
				String path = new File(saveDir, fileName).getAbsolutePath();
				FileHelper.scanFile(context, path);
				sendUploadResult(1, path);
				if (ServerCustom.sCallback != null)
				{
					String from = request.getParameter(PARAM_FROM);
					ServerCustom.sCallback.onNewUpload(from, path);
				}
			}
		} catch (Exception e)
		{
			// Uses the file mode of saveDir to choose the reply: mode 0 or 1 gives result -3, and
			// any other mode gives result 0 with the exception message.
			int ret = SDFileBean.getFileMode(new File(saveDir));
			if(ret == 0 || ret == 1)
				writeJson("{\"result\":-3}");
			else
				sendUploadResult(0, e.getMessage());
		}
	}

	/**
	 * The same parameter parsing that opens handle().
	 */
	private void parseParams()
	{
		chunkNumber = HttpUtils.parseInt(request.getParameter(RESUMABLE_CHUNK_NUMBER));
		chunkSize = HttpUtils.parseInt(request.getParameter(RESUMABLE_CHUNK_SIZE));
		totalSize = HttpUtils.parseLong(request.getParameter(RESUMABLE_TOTAL_SIZE));
		identifier = request.getParameter(RESUMABLE_IDENTIFIER);
		fileName = request.getParameter(PARAM_FILE_NAME);
		relativePath = request.getParameter(RESUMABLE_RELATIVE_PATH);
		saveDir = request.getParameter(PARAM_DIR);
		after = request.getParameter(PARAM_AFTER);
	}

	/**
	 * Empty saveDir takes the temp path, which is made a directory (a plain file there is renamed
	 * with "_old"); then "/sd/" is rewritten.
	 */
	private void prepareSaveDir()
	{
		if (TextUtils.isEmpty(saveDir))
		{
			saveDir = handlerConfig.getUpfileTempPath();
			File tempSdsDir = new File(handlerConfig.getUpfileTempPath());
			if (!tempSdsDir.exists())
			{
				tempSdsDir.mkdirs();
			} else if (tempSdsDir.isFile())
			{
				tempSdsDir.renameTo(new File(handlerConfig.getUpfileTempPath() + "_old"));
				new File(handlerConfig.getUpfileTempPath()).mkdir();
			}
		}
		if (saveDir.startsWith("/sd/"))
			saveDir = saveDir.replaceFirst("/sd/", "/sdcard/");
	}

	/**
	 * Ensures the configured temp path is a directory, moving a plain file of that name aside
	 * first.
	 */
	private void prepareTempDir()
	{
		File tempSdsDir = new File(handlerConfig.getUpfileTempPath());
		if (!tempSdsDir.exists())
		{
			tempSdsDir.mkdirs();
		} else if (tempSdsDir.isFile())
		{
			tempSdsDir.renameTo(new File(handlerConfig.getUpfileTempPath() + "_old"));
			new File(handlerConfig.getUpfileTempPath()).mkdir();
		}
	}

	/**
	 * Must run before detectUploadType, which looks only at the part after the last slash.
	 */
	private void splitFileName()
	{
		if (TextUtils.isEmpty(fileName))
		{
			fileName = DEFAULT_UPLOAD_NAME;
		}
		int index = fileName.lastIndexOf("/");
		if (index > 0)
		{
			saveDir += ("/" + fileName.substring(0, index));
			fileName = fileName.substring(index + 1);
		}
	}

	private void detectUploadType()
	{
		if (fileName.equals(".") || fileName.endsWith("/."))
		{
			uploadType = TYPE_DIRECTORY;
		} else
		{
			uploadType = TYPE_FILE;
		}
	}

	private void makeSaveDir()
	{
		File dir = new File(saveDir);
		if (!dir.exists())
		{
			dir.mkdirs();
		}
	}

	/**
	 * Sets targetFile, which deleteTargetFile later relies on.
	 */
	private void createDirectory()
	{
		targetFile = new File(saveDir, fileName);
		boolean result = false;
		if (!targetFile.exists())
		{
			result = targetFile.mkdirs();
		}
		sendUploadResult(result ? 1: 0, null);
	}

	/**
	 * The file-upload steps of handle() gathered into one method.
	 */
	private void handleFileUpload()
	{
		contentLength = Head.getContentLength(request);
		if (!FileHelper.isFreeSpaceEnough(contentLength, saveDir))
		{
			writeJson("{\"result\":-2}");
		}
		fileName = new CopyFileNameCreator(saveDir, fileName).createName();
		try
		{
			tempPath = new File(saveDir, fileName).getAbsolutePath() + ".temp";
			ResumableInfoStorage infoStorage = ResumableInfoStorage.getInstance();
			ResumableInfo info = infoStorage.get(chunkSize, totalSize,
					identifier, fileName, relativePath, tempPath);
			if (info.chunkSize < 0 || info.totalSize < 0 || TextUtils.isEmpty(info.identifier)
					|| TextUtils.isEmpty(info.fileName) || TextUtils.isEmpty(info.relativePath))
			{
				infoStorage.remove(info);
				throw new HttpException("Invalid request params.");
			}
			if (request.getMethod() == Method.GET)
			{
				if (info.uploadedChunks.contains(new ResumableChunkNumber(chunkNumber)))
				{
					writeResponse(200, String.valueOf(new File(tempPath).length()));
				} else
				{
					writeResponse(404, "Not Found");
				}
			} else
			{
				writeChunk(info);
				info.uploadedChunks.add(new ResumableChunkNumber(chunkNumber));
				if (info.isUploadFinished())
				{
					infoStorage.remove(info);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		String path = new File(saveDir, fileName).getAbsolutePath();
		FileHelper.scanFile(context, path);
		sendUploadResult(1, path);
		if (ServerCustom.sCallback != null)
		{
			String from = request.getParameter(PARAM_FROM);
			ServerCustom.sCallback.onNewUpload(from, path);
		}
	}

	private void readContentLength()
	{
		contentLength = Head.getContentLength(request);
	}

	private void checkFreeSpace()
	{
		if (!FileHelper.isFreeSpaceEnough(contentLength, saveDir))
		{
			writeJson("{\"result\":-2}");
		}
	}

	private void createFileName()
	{
		fileName = new CopyFileNameCreator(saveDir, fileName).createName();
	}

	/**
	 * The resumable-record lookup, probe and chunk write from handle(), without the final reply.
	 */
	private void saveChunkInfo()
	{
		try
		{
			tempPath = new File(saveDir, fileName).getAbsolutePath() + ".temp";
			ResumableInfoStorage infoStorage = ResumableInfoStorage.getInstance();
			ResumableInfo info = infoStorage.get(chunkSize, totalSize,
					identifier, fileName, relativePath, tempPath);
			if (info.chunkSize < 0 || info.totalSize < 0 || TextUtils.isEmpty(info.identifier)
					|| TextUtils.isEmpty(info.fileName) || TextUtils.isEmpty(info.relativePath))
			{
				infoStorage.remove(info);
				throw new HttpException("Invalid request params.");
			}
			if (request.getMethod() == Method.GET)
			{
				if (info.uploadedChunks.contains(new ResumableChunkNumber(chunkNumber)))
				{
					writeResponse(200, String.valueOf(new File(tempPath).length()));
				} else
				{
					writeResponse(404, "Not Found");
				}
			} else
			{
				writeChunk(info);
				info.uploadedChunks.add(new ResumableChunkNumber(chunkNumber));
				if (info.isUploadFinished())
				{
					infoStorage.remove(info);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Headers are written before the body, and Content-Length is the UTF-8 byte count of text, not
	 * its character count.
	 */
	private void writeResponse(int status, String text)
	{
		try
		{
			Head.setContentType(response, "text/html; charset=utf-8");
			response.setStatus(status);
			try
			{
				byte[] data = text.getBytes("UTF-8");
				Head.setContentLength(response, data.length);
				// CORS support: only the web client's origin is granted
				String origin = request.getHeader("Origin");
				// Any other Origin header, or none, is replaced by the one fixed origin, so only
				// that origin is named in the reply.
				if (!"http://web.example".equals(origin))
				{
					origin = "http://web.example";
				}
				response.setHeader("Access-Control-Allow-Origin", origin);
				response.setHeader("Access-Control-Allow-Credentials", "true");
				response.setHeader("Access-Control-Allow-Headers", "origin, content-type");
				response.setHeader("P3P",
						"CP=\"IDC DSP COR ADM DEVi TAIi PSA PSD IVAi IVDi CONi HIS OUR IND CNT\"");
				response.setHeader("Access-Control-Allow-Methods", "POST, GET, OPTIONS");
				response.writeHeaders();
				response.getOutputStream().write(data);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes the body at its chunk's offset, so chunks may arrive in any order.
	 */
	private void writeChunk(ResumableInfo info)
	{
		try
		{
			RandomAccessFile accessFile = new RandomAccessFile(info.filePath,
					"rw");
			// The long cast keeps the offset from overflowing int: chunk 3000 with 1048576-byte
			// chunks starts at 3144679424.
			accessFile.seek((long) (chunkNumber - 1) * info.chunkSize);
			InputStream in = request.getInputStream();
			long size = Head.getContentLength(request);
			byte[] buffer = new byte[102400];
			long readRaw = 0;
			int length = 0;
			// Stops at Content-Length bytes or at end of stream, whichever comes first; with no
			// body, size is 0 and nothing is written.
			while (readRaw < size)
			{
				length = in.read(buffer);
				if (length < 0)
					break;
				accessFile.write(buffer, 0, length);
				readRaw += length;
			}
			accessFile.close();
		} catch (Exception e)
		{
			e.printStackTrace();
			// Wrapped so that callers see a failure, and the chunk is then not recorded as
			// uploaded.
			throw new RuntimeException(e);
		}
	}

	/**
	 * The same success steps that close the file branch of handle().
	 */
	private void notifyUploaded()
	{
		String path = new File(saveDir, fileName).getAbsolutePath();
		FileHelper.scanFile(context, path);
		sendUploadResult(1, path);
		if (ServerCustom.sCallback != null)
		{
			String from = request.getParameter(PARAM_FROM);
			ServerCustom.sCallback.onNewUpload(from, path);
		}
	}

	/**
	 * Result 1 needs a real path, because the size, name and APK package are read from that file.
	 * Result 0 puts the path argument in msg as an error text, and other values send only the
	 * result.
	 */
	private void sendUploadResult(int result, String path)
	{
		FileUploadResponse uploadResponse = new FileUploadResponse();
		uploadResponse.result = result;
		if (result == 1)
		{
			File file = new File(path);
			uploadResponse.data.savepath = path;
			uploadResponse.data.file_name = file.getName();
			uploadResponse.data.file_size = file.length();
			uploadResponse.data.apkid = ApkUtils.getApkPackageName(context, path);
		} else if (result == 0)
		{
			uploadResponse.msg = path;
		}
		String mJson = uploadResponse.toJson();
		writeJson(mJson);
	}

	/**
	 * targetFile is set only by the directory branch; before that, it is null.
	 */
	private void deleteTargetFile()
	{
		if (targetFile.exists())
		{
			targetFile.delete();
		}
	}

	/**
	 * JSON goes out with a JavaScript content type, unlike the text/html replies of writeResponse.
	 */
	private void writeJson(String json)
	{
		TextWriter.write(response, json, "text/javascript; charset=UTF-8");
	}
}
