/*
 * Handles an upload POST in one of two modes: it creates a directory, or it streams the request
 * body into a file. process() fills the request, response and context fields, then runs its steps
 * in a fixed order. The save path and file name are resolved first, then the mode is picked and
 * the target directory is made. After that it either creates the directory or checks free space,
 * picks a unique name, creates the file, copies the body and reports. Every outcome is written
 * back as a small JSON body, and any exception is turned into a result code by
 * handleUploadException.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.brivivan.airdroid.configs.HandlerConfig;
import com.brivivan.airdroid.configs.HttpHandlerConfigStorage;
import com.brivivan.common.ApkUtils;
import com.brivivan.common.FileHelper;
import com.brivivan.common.ServerCustom;
import com.brivivan.common.ServerResponseUtils;
import com.brivivan.file.CopyFileNameCreator;
import com.brivivan.file.SDFileBean;
import com.brivivan.file.kk.FileKitKat;
import com.brivivan.file.kk.FileKitKatOper;
import com.brivivan.server.http.query.Head;
import com.brivivan.server.http.query.HttpRequest;
import com.brivivan.server.http.query.HttpResponse;
import com.brivivan.server.http.query.Method;
import com.brivivan.server.http.query.TextWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUploadHandler extends BaseHandler {

	/** 上传的文件路径*/
	public static final String PARAM_DIR = "d";
	/** 上传的文件名，"." 表示新建文件夹*/
	public static final String PARAM_FILE_NAME = "fn";
	/** 如果为1，则返回savepath同时返回软件包名*/
	public static final String PARAM_RTYPE = "rtype";
	/**
	 * The value of this parameter is passed unchanged to ServerCustom.sCallback.onNewUpload
	 * together with the saved path.
	 */
	public static final String PARAM_FROM = "from";
	/**
	 * Used when the request has no file name, so every nameless upload starts from this name
	 * before renameToUnique makes it distinct.
	 */
	public static final String DEFAULT_FILE_NAME = "upload.tmp";

	/**
	 * MODE_MKDIR is picked when the file name is "." and MODE_UPLOAD otherwise; only uploadMode
	 * ever holds these values.
	 */
	static final int MODE_MKDIR = 1;
	static final int MODE_UPLOAD = 2;

	private int uploadMode = MODE_UPLOAD;
	/**
	 * Stays -1 until readContentLength runs, and it also bounds how many bytes the copy loops
	 * read.
	 */
	private long contentLength = -1;

	private HttpRequest request;
	private HttpResponse response;
	private Context context;
	private String fileName;
	private File targetFile;
	private String savePath;
	/**
	 * Set by checkFreeSpace after it has already written the -2 response, so process() must return
	 * without writing a second body.
	 */
	private boolean freeSpaceShort = false;

	/**
	 * Read once from the shared config storage when the handler is built, and used only for the
	 * default temp upload directory.
	 */
	HandlerConfig handlerConfig = HttpHandlerConfigStorage.getInstance().getHandlerConfig();

	@Override
	public final void process(HttpRequest request, HttpResponse response, Context context) {
		this.request = request;
		this.response = response;
		this.context = context;
        try {
            // The order matters: resolveFileName appends any folder part of the name to savePath,
            // so the path must already be resolved, and the mode is judged on the name after that
            // split.
            if (checkPostMethod()) {
                resolveSavePath();
                resolveFileName();
                resolveUploadMode();
                ensureSavePathDir();

                if (uploadMode == MODE_MKDIR) {
                    createUploadFile();
                } else {
                    // 文件上传
                    readContentLength();
                    checkFreeSpace();
                    if (freeSpaceShort) {
                        return;
                    }
                    renameToUnique();
                    // A false result means the body was already written through the FileKitKat
                    // fallback, so the plain stream copy is skipped but the upload is still
                    // reported.
                    if (createTargetFile()) {
                        writeStreamToFile();
                    }
                    notifyNewUpload();
                }
            }
        } catch (Exception e) {
            // Exceptions from any step, including the IllegalStateException raised by
            // createTargetFile, end up here and become a result code.
            handleUploadException(e);
        }

	}

    /**
     * Writes an error response itself, so callers only need to stop when this returns false.
     */
    private boolean checkPostMethod() {
        boolean isPost = true;
        if (request.getMethod() != Method.POST) {
            writeResponse(ServerResponseUtils.getErrorResponse(request.getUri() + "should be POST!"));
            isPost = false;
        }
        return isPost;
    }

    private void resolveSavePath() {
        savePath = request.getParameter(PARAM_DIR);
        // With no "d" parameter the configured temp directory is used, and it is made sure to
        // exist as a directory.
        if (TextUtils.isEmpty(savePath)) {
            savePath = handlerConfig.getUpfileTempPath();
            File tempFile = new File(handlerConfig.getUpfileTempPath());
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            } else if (tempFile.isFile()) {
                // A regular file already sitting at the temp path is moved aside to path + "_old"
                // so that a directory can be made in its place.
                tempFile.renameTo(new File(handlerConfig.getUpfileTempPath()+"_old"));
                new File(handlerConfig.getUpfileTempPath()).mkdir();
            }
        }
        // Only a leading prefix is rewritten, for example "/sd/Music" becomes "/sdcard/Music".
        if (savePath.startsWith("/sd/")) {
            savePath = savePath.replaceFirst("/sd/", "/sdcard/");
        }
    }

    private void ensureTempDir() {
        File tempFile = new File(handlerConfig.getUpfileTempPath());
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        } else if (tempFile.isFile()) {
            tempFile.renameTo(new File(handlerConfig.getUpfileTempPath() + "_old"));
            new File(handlerConfig.getUpfileTempPath()).mkdir();
        }
    }

    private void resolveFileName() {
        fileName = request.getParameter(PARAM_FILE_NAME);
        if (TextUtils.isEmpty(fileName)) {
            //此时只能用一个默认名字了
            fileName = DEFAULT_FILE_NAME;
        }

        // A name with a folder part moves that part into savePath: savePath "/sdcard/x" with fn
        // "a/b/c.txt" gives savePath "/sdcard/x/a/b" and fileName "c.txt". A slash at index 0 is
        // left in the name.
        int li = fileName.lastIndexOf("/");
        if (li > 0) {
            savePath += "/" + fileName.substring(0, li);
            fileName = fileName.substring(li + 1);
        }
    }

    private void resolveUploadMode() {
        // After the split, fn "dir/." leaves fileName ".", which selects directory creation in
        // savePath + "/dir".
        if (fileName.equals(".") || fileName.endsWith("/.")) {
            //新建文件夹
            uploadMode = MODE_MKDIR;
        } else {
            //文件上传
            uploadMode = MODE_UPLOAD;
        }
    }

    private void ensureSavePathDir() {
        File saveDir = new File(savePath);
        saveDir.mkdirs();
        // When mkdirs leaves the directory missing, creation is retried through FileKitKatOper.
        if (!saveDir.exists()) {
            new FileKitKatOper(context).createFile(saveDir);
        }
    }

	private void finishCollector() {
		try {
			if (checkPostMethod()) {
				resolveSavePath();
				resolveFileName();
				resolveUploadMode();
				ensureSavePathDir();

				if (uploadMode == MODE_MKDIR) {
                    createUploadFile();
                } else {
					//文件上传
					readContentLength();
					checkFreeSpace();
					renameToUnique();
					if (createTargetFile()) {
						writeStreamToFile();
					}
					notifyNewUpload();
				}
			}
		} catch (Exception e) {
			handleUploadException(e);
		}
	}

	private void doUpload() throws Exception {
		if (checkPostMethod()) {
			resolveSavePath();
			resolveFileName();
			resolveUploadMode();
			ensureSavePathDir();

			if (uploadMode == MODE_MKDIR) {
				createUploadFile();
			} else {
				//文件上传
				readContentLength();
				checkFreeSpace();
				renameToUnique();
				if (createTargetFile()) {
					writeStreamToFile();
				}
				notifyNewUpload();
			}
		}
	}

    private void createUploadFile() {
		targetFile = new File(savePath, fileName);

		boolean fitler = false;

		// An existing directory is not created again, so the reported result is 0 in that case.
		if (!targetFile.exists()) {
			fitler = targetFile.mkdirs();
			if (!fitler) {
				FileKitKatOper fileKitKat = new FileKitKatOper(context);
				fitler = fileKitKat.createFile(targetFile);
			}
		}

		sendUploadResult(fitler?1:0, null);
    }

    /**
     * The result sets which fields get filled: 1 fills path, name, size and optionally the package
     * id, 0 puts savepath into msg as error text, and any other value sends just the result.
     */
    private void sendUploadResult(int result, String savepath) {
		FileUploadResponse uploadResponse = new FileUploadResponse();
		uploadResponse.result = result;
		if (result == FileUploadResponse.RESULT_OK) {
			File uploadedFile = new File(savepath);
			uploadResponse.data.savepath = savepath;
			uploadResponse.data.file_name = uploadedFile.getName();
			uploadResponse.data.file_size = uploadedFile.length();
			String rtype = request.getParameter(PARAM_RTYPE);
			// Only rtype "1" asks for the package name of the saved file to be read through
			// ApkUtils.
			if (!TextUtils.isEmpty(rtype) && rtype.equals("1")) {
				uploadResponse.data.apkid = ApkUtils.getApkPackageName(context, savepath);
			}
		} else if (result == FileUploadResponse.RESULT_OK - 1) {
			uploadResponse.msg = savepath;
		}

		String response = uploadResponse.toJson();
		writeResponse(response);
	}

	/**
	 * Every reply goes out with a JavaScript content type in UTF-8.
	 */
	private void writeResponse(String response) {
		TextWriter.write(this.response, response, "text/javascript; charset=UTF-8");
	}

    private void handleUploadException(Exception e) {
        int fileMode = SDFileBean.getFileMode(new File(savePath));
        // File modes 0 and 1 answer -3 straight away. For any other mode, writability is tested by
        // making and removing a directory named after the current millis.
        if (fileMode != 0 && fileMode != 1) {
            // 通过新建一个临时文件夹检测是否可写
            long curTime = System.currentTimeMillis();
            File dir = new File(savePath, String.valueOf(curTime));
            // If the probe directory can be made, the folder is writable and the reply is -3.
            // Otherwise the reply is result 0 with the exception message, and the partial target
            // file is deleted.
            if (dir.mkdir()) {
                dir.delete();
                writeResponse("{\"result\":-3}");
            } else {
                sendUploadResult(FileUploadResponse.RESULT_OK - 1, e.getMessage());
                deleteTargetFile();
            }
        } else {
            writeResponse("{\"result\":-3}");
        }
    }

    private void streamUploadToFile() throws Exception {
		contentLength = Head.getContentLength(request);
		if (!FileHelper.isFreeSpaceEnough(contentLength, savePath)) {
			writeResponse("{\"result\":-2}");
		}

		CopyFileNameCreator creator = new CopyFileNameCreator(savePath, fileName);
		fileName = creator.getNewName();

		if(createTargetFile()){
			long softContentLen = Head.getContentLength(request);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(targetFile);
				byte[] buffer = new byte[1024 * 500];
				InputStream in = request.getInputStream();
				int size = 0;
				long totalSize = 0;
				while (totalSize < contentLength && (size = in.read(buffer)) >= 0) {
					fos.write(buffer, 0, size);
					totalSize += size;
				}

				if (softContentLen > 0 && totalSize < softContentLen) {
					throw new Exception("File upload progress has been interrupted!");
				}

			} finally {
				if (fos != null) {
					fos.close();
				}
			}
		}

		String filePath = targetFile.getAbsolutePath();
		FileHelper.scanFile(context, filePath);

		sendUploadResult(FileUploadResponse.RESULT_OK, targetFile.getAbsolutePath());

		if (ServerCustom.sCallback != null) {
			String from = request.getParameter(PARAM_FROM);
			ServerCustom.sCallback.onNewUpload(from, targetFile.getAbsolutePath());
		}
	}

    private void readContentLength() {
        // The value comes from the request headers through Head and bounds the copy loops.
        contentLength = Head.getContentLength(request);
    }

    /**
     * A shortfall writes {"result":-2} and sets freeSpaceShort for process() to stop on.
     */
    private void checkFreeSpace() {
        if (!FileHelper.isFreeSpaceEnough(contentLength, savePath)) {
            freeSpaceShort = true;
            writeResponse("{\"result\":-2}");
        }
    }

    /**
     * CopyFileNameCreator picks a name in savePath that does not clash with an existing file.
     */
    private void renameToUnique() {
        CopyFileNameCreator creator = new CopyFileNameCreator(savePath, fileName);
        fileName = creator.getNewName();
    }

    /**
     * Returns true when the target exists or could be created, so that the caller then streams
     * into it.
     */
    private boolean createTargetFile() {
        boolean filter = true;
        targetFile = new File(savePath, fileName);
        if (!targetFile.exists()) {
            try {
                targetFile.createNewFile();
            } catch (IOException e) {
                try {
                    // When plain creation fails, the whole body is written through FileKitKat
                    // instead, and the outcome is broadcast as a "newfile_" stat.
                    filter = writeWithKitKat();
                    sendSdcardWriteStat(context, true, filter);
                    if (!filter) {
                        throw new IllegalStateException(e.getMessage());
                    }
                    // Returns false after a FileKitKat write that worked, which keeps the caller
                    // from copying the body a second time.
                    return false;
                } catch (IOException e1) {
                    e1.printStackTrace();
                    throw new IllegalStateException(e1.getMessage());
                }
            }
        }
        return filter;
    }

    /**
     * Copies the body in 500 KB chunks until contentLength bytes are written or the stream ends; a
     * contentLength of zero or less reads nothing.
     */
    private void writeStreamToFile() throws Exception {
		long softContentLen = Head.getContentLength(request);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(targetFile);
			byte[] buffer = new byte[1024 * 500];
			InputStream in = request.getInputStream();
			int size = 0;
			long totalSize = 0;
			while (totalSize < contentLength && (size = in.read(buffer)) >= 0) {
				fos.write(buffer, 0, size);
				totalSize += size;
			}

			// A short body counts as an interrupted upload: a Content-Length of 1000 with the
			// stream ending at 600 bytes throws, and handleUploadException then answers.
			if (softContentLen > 0 && totalSize < softContentLen) {
				throw new Exception("File upload progress has been interrupted!");
			}

		} finally {
			if (fos != null) {
				fos.close();
			}
		}
	}

    /**
     * Runs a media scan on the saved file, replies with result 1 and its absolute path, then tells
     * any registered callback about it.
     */
    private void notifyNewUpload() {
        String filePath = targetFile.getAbsolutePath();
        FileHelper.scanFile(context, filePath);

        sendUploadResult(FileUploadResponse.RESULT_OK, targetFile.getAbsolutePath());

        if (ServerCustom.sCallback != null) {
            String from = request.getParameter(PARAM_FROM);
            ServerCustom.sCallback.onNewUpload(from, targetFile.getAbsolutePath());
        }
    }

    private void deleteTargetFile() {
        if (targetFile.exists()) {
            targetFile.delete();
        }
    }

    /**
     * Only on API 19 and later; on older versions it returns false and nothing is written.
     */
    private boolean writeWithKitKat() throws IOException {
        boolean filter = false;
        if (Build.VERSION.SDK_INT >= 19) {
            FileKitKat fileKitKat = new FileKitKat(context).setFile(targetFile);
            filter = true;
            // A missing parent directory is created through FileKitKat before its output stream is
            // opened.
            if (!targetFile.getParentFile().exists()) {
                fileKitKat.createFile();
            }
            long softContentLen = Head.getContentLength(request);
            OutputStream out = null;
            try {
                InputStream in = request.getInputStream();
                out = fileKitKat.openOutputStream();
                byte[] buffer = new byte[1024 * 500];
                int size = 0;
                long totalSize = 0;
                // Same bounded 500 KB copy and short-body check as writeStreamToFile, but into the
                // FileKitKat stream.
                while (totalSize < contentLength && (size = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, size);
                    totalSize += size;
                }

                if (softContentLen > 0 && totalSize < softContentLen) {
                    throw new Exception("File upload progress has been interrupted!");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                filter = false;
            } catch (Exception e) {
                e.printStackTrace();
                filter = false;
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
        return filter;
    }

    /**
     * Builds "newfile_" or "mkdir_" followed by "ok" or "fail", for example filePermission true
     * and filter false give "newfile_fail". It then sends the text as the "msg" extra to a service
     * in this app's own package.
     */
    public static void sendSdcardWriteStat(Context context, boolean filePermission, boolean filter) {
        String stat = null;
        if (filePermission) {
            stat = "newfile_";
        } else {
            stat = "mkdir_";
        }
        if (filter) {
            stat +=  "ok";
        } else {
            stat +=  "fail";
        }
        Intent i = new Intent("com.brivivan.airdroid.action.stat.sdcardwriteissue");
        i.putExtra("msg", stat);
        i.setPackage(context.getPackageName());
        context.startService(i);
    }

}
