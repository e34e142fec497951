/*
 * Answers each request by matching the string from query.d() against the static URL_TYPES table
 * and running the matching branch of finishCollector. The branches check whether a file name is
 * taken, report storage space, get or set the clipboard, answer install-permission and root
 * queries, open a URL in a view activity, and take screenshots. Screenshots are taken either by
 * the screencap binary run through a shared RuntimeProcess shell (encodeTextResponse) or by
 * Screenshot writing a fixed temp file, and the choice is made once and cached in screencapMode.
 * The static fields lastScreenshotSize, lastOrientation and screenshotLock are shared by all
 * handler instances, so size and orientation comparisons carry over between requests, and each
 * capture runs under screenshotLock. Several private methods repeat single branches of
 * finishCollector.
 */
package com.brivivan.server.http.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import com.brivivan.airdroid.configs.HandlerConfig;
import com.brivivan.airdroid.configs.HttpHandlerConfigStorage;
import com.brivivan.common.Base64Utils;
import com.brivivan.common.ClipBoard;
import com.brivivan.common.FileHelper;
import com.brivivan.common.FileUtils;
import com.brivivan.common.OSUtils;
import com.brivivan.common.Res;
import com.brivivan.common.RuntimeProcess;
import com.brivivan.common.SDResult;
import com.brivivan.common.Screenshot;
import com.brivivan.common.ServerCustom;
import com.brivivan.common.ServerCustom.ResString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class CommonDataHandler extends AbstractHandler {
	/**
	 * These values are compared with the m request parameter and are also stored in screencapMode,
	 * where MODE_MEMORY selects the screencap path.
	 */
	public static final int MODE_FILE2 = 0;
	public static final int MODE_MEMORY = 1;
	public static final int MODE_BOTH = 2;
	public static final int STATE_NONE = 0;
	public static final int STATE_ACTIVE = 1;
	public static final int STATE_DONE = 2;
	/**
	 * Sentinel that marks screencapMode as not yet probed, and the value screencapMode starts
	 * with.
	 */
	public static final int NO_VALUE = -1;
	public static final int ORIENTATION_LANDSCAPE = 1;
	public static final int ORIENTATION_PORTRAIT = 2;
	/**
	 * Exact-match table from request path to branch; a path that is not in it, such as one without
	 * its trailing slash, maps to unknown, whose default branch sends nothing.
	 */
	public static HashMap<String,UrlType> URL_TYPES=new HashMap<String,UrlType>();
	HandlerConfig handlerConfig;
	/**
	 * Length of the last screenshot sent, which MODE_FILE2 compares against to skip unchanged
	 * frames. It starts at -1, so the first file that exists always differs.
	 */
	private static long lastScreenshotSize = -1;
	/**
	 * Last orientation pushed as an event; -1 makes the next comparison differ.
	 */
	private static int lastOrientation = -1;
	/**
	 * Monitor that serialises captures across handler threads, which share the temp file,
	 * shellProcess and the static last-values.
	 */
	private static Object screenshotLock = new Object();
	/**
	 * NO_VALUE until the first probe, then MODE_MEMORY when the screencap binary exists, or
	 * MODE_BOTH when it does not.
	 */
	static int screencapMode = -1;
	public static final String SCREENCAP_PATH = "/system/bin/screencap";
	/**
	 * Created on the first screencap capture and reused by later ones.
	 */
	static RuntimeProcess shellProcess = null;
	static{
		// Every key ends with a slash and must equal the request string exactly.
		URL_TYPES.put("/sdctl/comm/checkname/", UrlType.file_checkname);
		URL_TYPES.put("/sdctl/query/storageinfo/", UrlType.query_storageinfo);
		URL_TYPES.put("/sdctl/query/storageinfo/dir_upload_states/", UrlType.query_storageinfo_dir);
		URL_TYPES.put("/sdctl/comm/clipboard/", UrlType.clipboard);
		URL_TYPES.put("/sdctl/comm/query_usai/", UrlType.query_usai);
		URL_TYPES.put("/sdctl/comm/has_root/", UrlType.has_root);
		URL_TYPES.put("/sdctl/comm/openurl/", UrlType.openurl);
	}

	/**
	 * One constant per branch of finishCollector; unknown stands for unregistered paths.
	 */
	enum UrlType {
		file_checkname,
		query_storageinfo,
		clipboard,
		query_usai,
		has_root,
		openurl,
		screenshot,
		query_storageinfo_dir,
		unknown
	}

	/**
	 * Reads the shared handler config once per instance; the clipboard get branch checks its
	 * isBase64 flag.
	 */
	public CommonDataHandler() {
		handlerConfig = HttpHandlerConfigStorage.getInstance().getHandlerConfig();
	}
	/**
	 * Looks the path up by exact key and falls back to unknown, so the switch never receives null.
	 */
	private static UrlType setTokenCookie(String d){
		if(!URL_TYPES.containsKey(d)){
			return UrlType.unknown;
		}
		return URL_TYPES.get(d);
	}
	@Override
	public final long finishCollector() {
		UrlType type=setTokenCookie(query.d());
		switch (type) {
		case file_checkname:
			String isifle=query.a("isfile");
			String objName = query.a("objname");
			String filesDir = query.a("d");
			String reObjName = "";
			// isfile is true only for the exact value "1" and is passed on to
			// FileUtils.iCheckDestObjName.
			boolean isfile = isifle.equals("1");
			JSONObject object_res = new JSONObject();
			// A missing name or directory sends an error, after which the JSON reply is still sent
			// with objname echoed as newname.
			if(TextUtils.isEmpty(objName) || TextUtils.isEmpty(filesDir)) {
				sendError("Param fail");
				reObjName = objName;
			} else {
				// Maps the /sd/ prefix to /sdcard/ and adds a trailing slash, so d=/sd/Music with
				// objname a.mp3 is checked as /sdcard/Music/a.mp3.
				if(filesDir.startsWith("/sd/")) {
					filesDir = filesDir.replaceFirst("/sd/", "/sdcard/");
				}
				if(!filesDir.endsWith("/")) {
					filesDir = filesDir + "/";
				}
				File objFile = new File(filesDir + objName);
				if(objFile.exists()) {
					// A new name is computed only when the target exists; the returned path is cut
					// after its last slash, so newname is a bare name like the input.
					reObjName = FileUtils.iCheckDestObjName(filesDir + objName, isfile);
					int sIndex = reObjName.lastIndexOf('/');
					if(sIndex != -1) {
						reObjName = reObjName.substring(sIndex + 1);
					}
				} else {
					reObjName = objName;
				}
			}
			try {
				object_res.put("oldname", objName);
				object_res.put("newname", reObjName);
				sendText(object_res.toString());
			} catch (JSONException e) {
				e.printStackTrace();
				sendError("josn string create fail");
			}
			break;
		case query_storageinfo:
			sendText(OSUtils.getStorageJsonString(context));
	        break; 
		case query_storageinfo_dir:
			String diir=getParam("d");
			// The JSON is built by concatenation, so the two OSUtils results for the directory in
			// d are inserted as raw values.
			sendText("{\"avail\":"+OSUtils.getDirAvailableSize(diir)+",\"support\":"+OSUtils.getDirSupport(diir)+"}");
			break;
		case clipboard:
			// The file name part of the request selects get or set; any other value, or null,
			// sends no reply.
			final String hash = getFileName();
			if (hash != null) {
				// 初始化 Looper
				if (Build.VERSION.SDK_INT > 10 && Looper.myLooper() == null) {
					Looper.prepare();
				}
				if (hash.equals("get")) {
					String result = null;
					try {
						JSONStringer jsonStringer = new JSONStringer();
				        jsonStringer.object();
				        // The clipboard text is wrapped as {"result": text}, and the whole JSON
				        // string is encoded with Base64Utils.AD when the config asks for Base64.
				        result = ClipBoard.get(context);
				        jsonStringer.key("result").value(result);
						jsonStringer.endObject();
						result = jsonStringer.toString();
					} catch (JSONException e){
					    e.printStackTrace();
					}
					
					// If a JSONException is thrown after ClipBoard.get, result still holds the raw
					// clipboard text, and that text is what gets sent; nothing is sent when result
					// is null.
					if (result != null) {
						if (handlerConfig.isBase64()) {
			                result = Base64Utils.AD.encode(result);
			            }
						sendText(result);
					}
				}
				// 写剪贴板
				else if (hash.equals("set")) {
					if (!query.b("content")) {
						sendError("set clipboard content null");
					} else {
						// The content parameter is decoded with Base64Utils.AD, and a decoded lone
						// NUL character is turned into an empty string before it is set.
						String content = Base64Utils.AD.decode(query.a("content"));
						if (content != null) {
							if (content.equals("\0")) {
								content = "";
							}
			                ClipBoard.set(context, content);
			                sendText("{\"result\": \"0\"}");
			                // The callback is told of the new text only after the success reply is
			                // queued.
			                if (ServerCustom.sCallback != null) {
                                ServerCustom.sCallback.onNewTextUpload(content);
                            }
						} else {
							sendError("content is null");
						}
					}
				}
			}
			break;
		case query_usai:
			// The answer is "1" or "0", sent as a quoted string field.
			if (OSUtils.isAllowInstallNonMarketApps(context)) {
				sendText("{\"result\": \"1\"}");
			} else {
				sendText("{\"result\": \"0\"}");
			}
			break;
		case has_root:
	        // Replaces the shared screenshot monitor with a fresh object; only captures that start
	        // after this point synchronise on the new one.
	        screenshotLock = new Object();
	        int res = OSUtils.haveRootNew();
	        // The integer from OSUtils.haveRootNew is sent unquoted.
	        sendText("{\"result\": " + res + "}");
	        break;
		case openurl:
			// Any exception from parsing url or starting the activity gives result -1 and skips
			// the callback; otherwise result 1 is sent.
			try {
				String url = getParam("url");
	            Uri uri = Uri.parse(url);
	            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
	            // Starting an activity from a non-Activity context requires
	            // FLAG_ACTIVITY_NEW_TASK.
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            context.startActivity(intent);
	            if (ServerCustom.sCallback != null) {
	            	ServerCustom.sCallback.onNewUrlOpen(url);
	            }
			} catch (Exception e) {
				sendText("{\"result\": -1}");
				break;
			}
            sendText("{\"result\": 1}");
            break;
		case screenshot:
			// The first screenshot request probes for the screencap binary and caches the outcome,
			// so later requests skip the file check.
			if (screencapMode == NO_VALUE) {
				if (new File(SCREENCAP_PATH).exists()) {
					screencapMode = MODE_MEMORY;
		        } else {
		            screencapMode = MODE_BOTH;
		        }
			}
			
			// When screencap is available the capture goes to encodeTextResponse, and any
			// exception becomes an error carrying its message.
			if (screencapMode == MODE_MEMORY) {
				try {
					encodeTextResponse();
				} catch (Exception e) {
					sendError("ScreenshotUseScreencap: " + e.getMessage());
				}
				break;
	        }
			
			synchronized (screenshotLock) {
	            long tid = Thread.currentThread().getId();
	            // Absent parameters default to quality 40, mode MODE_FILE2 and saveType 0.
	            int reqQ = getIntParam("q", 40);
	            int reqType = getIntParam("m", 0);
	            int saveOption = getIntParam("saveType", 0);
	            // The orientation event is pushed before the capture, so the client hears of a
	            // rotation before the image.
	            sendErrorCode(reqType);
	            // MODE_MEMORY captures at quality 100, and other modes use q; the capture is read
	            // back from the fixed temp file below.
	            Screenshot.getInstance().execToGetAScreenShot(context, reqType == MODE_MEMORY ? 100 : reqQ);

	            // Every request reads this one path, and doing so inside the lock stops a parallel
	            // capture from replacing the file before it is sent.
	            File screenFile = new File("/sdcard/airdroid/temp");
	            
	            switch (reqType) {
	            
	            case MODE_FILE2:
	                //file
	                if (screenFile.exists() && screenFile.length() != lastScreenshotSize) {
	                    byte[] imageBuf = FileHelper.getFileData("/sdcard/airdroid/temp");
	                    sendBytes(imageBuf);
	                    lastScreenshotSize = screenFile.length();
	                    setMimeType(6);
	                } else {
	                    query.a(304);
	                    sendText("");
	                    try {
	                        Thread.sleep(300);
	                    } catch (InterruptedException e) {
	                        e.printStackTrace();
	                    }
	                }
	                break;
	            case MODE_MEMORY:
	                byte[] imageBuf = FileHelper.getFileData("/sdcard/airdroid/temp");
	                sendBytes(imageBuf);
	                lastScreenshotSize = screenFile.length();
	                // saveType 0 sends the image as an attachment, 1 saves a JPEG copy to the
	                // camera folder, and any other value does both.
	                if (saveOption == 0) {
	                    setAttachmentDisposition(Res.Str.get(context, ResString.ps_screenshot_fname));
	                } else if (saveOption == 1) {
	                    saveImageToCamera(imageBuf);
	                } else {
	                    saveImageToCamera(imageBuf);
	                    setAttachmentDisposition(Res.Str.get(context, ResString.ps_screenshot_fname));
	                }
	                setMimeType(6);
	                break;
	            // Sends the image without updating lastScreenshotSize, so a following MODE_FILE2
	            // request still compares against the older size.
	            case MODE_BOTH:
	                imageBuf = FileHelper.getFileData("/sdcard/airdroid/temp");
	                sendBytes(imageBuf);
	                setMimeType(6);
	                break;
	            }
	        }
			
			break;
		default:
			break;
		}
		
		return super.getContentLength();
	}
	/**
	 * Repeats the openurl branch and returns right after the -1 reply, so the success reply is not
	 * sent as well.
	 */
	private void getResponseText() {
		try {
			String url = getParam("url");
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW,uri);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      if (ServerCustom.sCallback != null) {
      	ServerCustom.sCallback.onNewUrlOpen(url);
      }
		} catch (Exception e) {
			sendText("{\"result\": -1}");
			return;
		}
          sendText("{\"result\": 1}");
	}
	/**
	 * Repeats the clipboard branch, with the same get/set choice by file name and the same Looper
	 * preparation.
	 */
	private void hasResponseBody() {
		final String hash = getFileName();
		if (hash != null) {
			// 初始化 Looper
			if (Build.VERSION.SDK_INT > 10 && Looper.myLooper() == null) {
				Looper.prepare();
			}
			if (hash.equals("get")) {
				String result = null;
				try {
					JSONStringer jsonStringer = new JSONStringer();
			        jsonStringer.object();
			        result = ClipBoard.get(context);
			        jsonStringer.key("result").value(result);
					jsonStringer.endObject();
					result = jsonStringer.toString();
				} catch (JSONException e){
				    e.printStackTrace();
				}
				
				if (result != null) {
					if (handlerConfig.isBase64()) {
		                result = Base64Utils.AD.encode(result);
		            }
					sendText(result);
				}
			}
			// 写剪贴板
			else if (hash.equals("set")) {
				if (!query.b("content")) {
					sendError("set clipboard content null");
				} else {
					String content = Base64Utils.AD.decode(query.a("content"));
					if (content != null) {
						if (content.equals("\0")) {
							content = "";
						}
		                ClipBoard.set(context, content);
		                sendText("{\"result\": \"0\"}");
		                if (ServerCustom.sCallback != null) {
                            ServerCustom.sCallback.onNewTextUpload(content);
                        }
					} else {
						sendError("content is null");
					}
				}
			}
		}
	}
	/**
	 * Repeats the checkname branch, reporting oldname and newname for objname in directory d.
	 */
	private void getContentType() {
		String isifle=query.a("isfile");
		String objName = query.a("objname");
		String filesDir = query.a("d");
		String reObjName = "";
		boolean isfile = isifle.equals("1");
		JSONObject object_res = new JSONObject();
		if(TextUtils.isEmpty(objName) || TextUtils.isEmpty(filesDir)) {
			sendError("Param fail");
			reObjName = objName;
		} else {
			if(filesDir.startsWith("/sd/")) {
				filesDir = filesDir.replaceFirst("/sd/", "/sdcard/");
			}
			if(!filesDir.endsWith("/")) {
				filesDir = filesDir + "/";
			}
			File objFile = new File(filesDir + objName);
			if(objFile.exists()) {
				reObjName = FileUtils.iCheckDestObjName(filesDir + objName, isfile);
				int sIndex = reObjName.lastIndexOf('/');
				if(sIndex != -1) {
					reObjName = reObjName.substring(sIndex + 1);
				}
			} else {
				reObjName = objName;
			}
		}
		try {
			object_res.put("oldname", objName);
			object_res.put("newname", reObjName);
			sendText(object_res.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			sendError("josn string create fail");
		}
	}
	/**
	 * Repeats the has_root branch, including the replacement of screenshotLock.
	 */
	private void getFilePath() {
	    screenshotLock = new Object();
	    int res = OSUtils.haveRootNew();
	    sendText("{\"result\": " + res + "}");
	}
	/**
	 * Repeats the Screenshot-based capture of the screenshot branch, without the screencap probe
	 * or the delegation to encodeTextResponse.
	 */
	private void getText() {
		synchronized (screenshotLock) {
            long tid = Thread.currentThread().getId();
            int reqQ = getIntParam("q", 40);
            int reqType = getIntParam("m", 0);
            int saveOption = getIntParam("saveType", 0);
            sendErrorCode(reqType);
            Screenshot.getInstance().execToGetAScreenShot(context, reqType == MODE_MEMORY ? 100 : reqQ);

            File screenFile = new File("/sdcard/airdroid/temp");
            
            switch (reqType) {
            
            case MODE_FILE2:
                //file
                if (screenFile.exists() && screenFile.length() != lastScreenshotSize) {
                    byte[] imageBuf = FileHelper.getFileData("/sdcard/airdroid/temp");
                    sendBytes(imageBuf);
                    lastScreenshotSize = screenFile.length();
                    setMimeType(6);
                } else {
                    query.a(304);
                    sendText("");
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MODE_MEMORY:
                byte[] imageBuf = FileHelper.getFileData("/sdcard/airdroid/temp");
                sendBytes(imageBuf);
                lastScreenshotSize = screenFile.length();
                if (saveOption == 0) {
                    setAttachmentDisposition(Res.Str.get(context, ResString.ps_screenshot_fname));
                } else if (saveOption == 1) {
                    saveImageToCamera(imageBuf);
                } else {
                    saveImageToCamera(imageBuf);
                    setAttachmentDisposition(Res.Str.get(context, ResString.ps_screenshot_fname));
                }
                setMimeType(6);
                break;
            case MODE_BOTH:
                imageBuf = FileHelper.getFileData("/sdcard/airdroid/temp");
                sendBytes(imageBuf);
                setMimeType(6);
                break;
            }
        }
	}
	/**
	 * Decodes the bytes and writes them as a JPEG at quality 100 to /sdcard/DCIM/Camera under a
	 * millisecond timestamp name; nothing happens when external storage is not mounted.
	 */
	private static void saveImageToCamera(byte[] buf) {
        String sdStatus = Environment.getExternalStorageState();
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Bitmap map = BitmapFactory.decodeByteArray(buf, 0, buf.length);

            FileOutputStream b = null;
            File dir = new File("/sdcard/DCIM/Camera");
            if (!dir.exists()) {
                // mkdir creates only the last path level, so /sdcard/DCIM must already exist.
                dir.mkdir();

            }

            String fileName = "/sdcard/DCIM/Camera/" + System.currentTimeMillis() + ".jpg";
            try {
                b = new FileOutputStream(fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            map.compress(Bitmap.CompressFormat.JPEG, 100, b);
            if (!map.isRecycled()) {
                map.recycle();
            }
        }
    }
	/**
	 * Returns the cached screencapMode; on the first call it probes for the binary and caches the
	 * outcome, as the screenshot branch does.
	 */
	private static int getBytes() {
        int res = 0;
        if (screencapMode != NO_VALUE) {
        	res = screencapMode;
        } else {
            if (new File(SCREENCAP_PATH).exists()) {
            	screencapMode = MODE_MEMORY;
            } else {
            	screencapMode = MODE_BOTH;
            }
            res = screencapMode;
        }
        return res;
    }
	/**
	 * Destroys the shared shell process if one has been created.
	 */
	private static void sendNotModified() throws IOException {
        if (shellProcess != null) {
            shellProcess.destroy();
        }
    }
	/**
	 * Starts the shared shell once, runs screencap -p into a new timestamped PNG under
	 * /sdcard/airdroid, waits for the file, then replies by mode. Here saveType defaults to 2, not
	 * the 0 used on the Screenshot path.
	 */
	private void encodeTextResponse() throws IOException, InterruptedException {
        synchronized (screenshotLock) {
            int reqType = getIntParam("m", 0);
            int saveOption = getIntParam("saveType", 2);
            sendErrorCode(reqType);
            if (shellProcess == null) {
                shellProcess = new RuntimeProcess();
                shellProcess.init();
            }
            String fs = "/sdcard/airdroid/" + System.currentTimeMillis() + ".png";
            shellProcess.exec(SCREENCAP_PATH + " -p " + fs);

            File screenFile = new File(fs);
            int count = 0;
            // wait up to 10 * 200 ms for screencap to write the file
            while ((!screenFile.exists() || screenFile.exists() && screenFile.length() < 10) && count < 10) {
                Thread.sleep(200);
                count++;
            }
            if (screenFile.exists() && screenFile.length() > 10) {
                switch (reqType) {

                    case MODE_FILE2:
                        // An unchanged length deletes the new file, calls query.a(304), sends an
                        // empty body and sleeps 300 ms; a changed length sends the file and
                        // records its size.
                        if (screenFile.length() == lastScreenshotSize) {
                            query.a(304);
                            sendText("");
                            screenFile.delete();
                            Thread.sleep(300);
                        } else {
                            sendTempFile(fs,true);
                            lastScreenshotSize = screenFile.length();
                        }
                        break;
                    case MODE_MEMORY:
                        sendTempFile(fs,true);
                        lastScreenshotSize = screenFile.length();
                        // saveType 0 only names the attachment, 1 copies the PNG into the camera
                        // folder, and any other value does both.
                        if (saveOption == 0) {
                            setAttachmentDisposition(Res.Str.get(context, ResString.ps_screenshot_fname));
                        } else if (saveOption == 1) {
                            putHeader(fs, "/sdcard/DCIM/Camera/" + System.currentTimeMillis() + ".png");
                        } else {
                            putHeader(fs, "/sdcard/DCIM/Camera/" + System.currentTimeMillis() + ".png");
                            setAttachmentDisposition(Res.Str.get(context, ResString.ps_screenshot_fname));

                        }

                        break;
                    case MODE_BOTH:
                        sendTempFile(fs,true);
                        lastScreenshotSize = screenFile.length();
                        break;
                }
            } else {
                // When the wait runs out, any partial file is removed and an SDResult with code 0
                // and a message is sent as JSON.
                if (screenFile.exists()) {
                    screenFile.delete();
                }
                SDResult result  = new SDResult(0," screencap too long.");
                sendText(result.toJson());
            }
        }
    }
	/**
	 * Copies imgPath to outputFileName one byte at a time; an IOException is printed to standard
	 * output and ends the copy.
	 */
	private static void putHeader(String imgPath, String outputFileName) {
        try {
            FileInputStream file1 = new FileInputStream(imgPath);
            FileOutputStream file2 = new FileOutputStream(outputFileName);
            int temp = file1.read();
            while (temp != -1) {
                file2.write(temp);
                temp = file1.read();
            }
            file1.close();
            file2.close();
        } catch (IOException e) {
            System.out.println(e);
        }
    }
	/**
	 * Pushes an orientation event only when the value from OSUtils differs from the last one
	 * pushed. MODE_BOTH resets the stored value to -1 first, so it always pushes: two MODE_FILE2
	 * requests in the same orientation push one event, while two MODE_BOTH requests push two.
	 */
	private void sendErrorCode(int reqType) {
		int orient;
		if (reqType == MODE_BOTH) {
			lastOrientation = -1;
		}
		orient = OSUtils.getOrientation(context);
		if (orient != lastOrientation) {
			lastOrientation = orient;
			ServerCustom.sEventCenterEventPusher.sendScreenshotOrientationEvent(orient);
		}
	}
}
