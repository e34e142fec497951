/*
 * Routes file-manager HTTP actions on device storage. finishCollector first normalizes the shared
 * cur_path parameter into currentPath, then maps the request action to a UrlType through a static
 * table and calls one private method for that action. Each method reads its own parameters, passes
 * required ones through checkUrlParam, does a listing, thumbnail, directory creation, delete,
 * rename, copy or move, export, ranged send or SD-card lookup, and fills the response through the
 * inherited send methods. Changing actions answer with SDResult JSON, where status 1 means success
 * and 0 means failure. finishCollector returns getContentLength only after the chosen method has
 * filled the response.
 */
package com.brivivan.server.http.handlers;

import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivivan.common.ExternalSDPath;
import com.brivivan.common.FileHelper;
import com.brivivan.common.FileThumbnail;
import com.brivivan.common.FileUtils;
import com.brivivan.common.ImageCache;
import com.brivivan.common.SDResult;
import com.brivivan.common.ServerResponseUtils;
import com.brivivan.common.StringHelper;
import com.brivivan.file.SDAbstractMoveOper;
import com.brivivan.file.SDCopyOper;
import com.brivivan.file.SDDelOper;
import com.brivivan.file.SDDirectoryListBean;
import com.brivivan.file.SDDirectoryQuery;
import com.brivivan.file.SDFileListBean;
import com.brivivan.file.SDMoveOper;
import com.brivivan.file.SDOper;
import com.brivivan.file.kk.FileKitKatOper;
import com.brivivan.media.image.ImageUtils;
import com.brivivan.server.http.query.HttpRequest;
import com.brivivan.server.http.query.HttpResponse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class FileMngHandler extends AbstractHandler {
    
    public static final int RESULT_OK     = 1;
    public static final int RESULT_FAILED = 0;

    /**
     * Integer request parameter whose default depends on the action: 2 for the two listing actions
     * and 0 for thumbnails.
     */
    public static final String PARAM_TYPE  = "type";
    
    /**
     * 内联显示
     */
    public static final int SAVE_AS_INLINE   = 0;
    
    /**
     * 作为附件下载
     */
    public static final int SAVE_AS_DOWNLOAD = 1;
    /**
     * Third saveas value for export: the file is sent as it is, with no attachment header and no
     * image downscaling.
     */
    public static final int SAVE_AS_NONE     = 2;

    /**
     * Reassigned at the start of every finishCollector call, before dispatch. When non-empty it is
     * a local path that always ends with "/".
     */
    private String currentPath;

    /**
     * Action kinds reachable from query.getAction(). unknown stands for any unregistered action,
     * and finishCollector sends nothing for it.
     */
    enum UrlType {
        query_icon, query_dir, query, create_dir, delete, rename, move_to, export, video_raw, external_sd, file_preview,
        unknown
    }

    /**
     * Filled once by the static block and only read afterwards. Keys are the exact action strings
     * a request carries.
     */
    private static HashMap<String, UrlType> URL_TYPES = new HashMap<String, UrlType>();

    static {
        registerUrl("query", UrlType.query);
        registerUrl("queryicon", UrlType.query_icon);
        registerUrl("querydir", UrlType.query_dir);
        registerUrl("createdir", UrlType.create_dir);
        registerUrl("delete", UrlType.delete);
        registerUrl("rename", UrlType.rename);
        registerUrl("moveto", UrlType.move_to);
        registerUrl("export", UrlType.export);
        registerUrl("video", UrlType.video_raw);
        registerUrl("ex_sd", UrlType.external_sd);
        registerUrl("file_preview", UrlType.file_preview);
 
    }

    private static void registerUrl(String name, UrlType type) {
        URL_TYPES.put(name, type);
    }

    /**
     * Looks up the action name in URL_TYPES and falls back to unknown. For example "moveto" yields
     * move_to, while "move" or "MoveTo" yields unknown because the match is exact.
     */
    private static UrlType setTokenCookie(String data) {
        if (!URL_TYPES.containsKey(data)) {
            return UrlType.unknown;
        }

        return URL_TYPES.get(data);
    }

    @Override
    public final long finishCollector() {
        // Runs before the switch because most handlers join names onto currentPath. The trailing
        // "/" is added only when missing, so "/a/b" and "/a/b/" give the same result.
        currentPath = getParam("cur_path");
        if (!TextUtils.isEmpty(currentPath)) {
            currentPath = FileUtils.netPathToLocalPath(currentPath);
            if (!currentPath.endsWith("/")) {
                currentPath = currentPath + "/";
            }
        }

        UrlType type = setTokenCookie(query.getAction());
        switch (type) {
            case query:
                resolveContentType();
                break;

            case query_icon:
                handleQueryIcon();
                break;

            case query_dir:
                refreshContentType();
                break;

            case create_dir:
                noop();
                break;

            case delete:
                encodeTextResponse();
                break;

            case rename:
                sendNotModified();
                break;

            case move_to:
                getBytes();
                break;

            case export:
                getFilePath();
                break;
            case video_raw:
                getContentType();
                break;
            
            case external_sd:
                getResponseText();
                break;
            case file_preview:
                hasResponseBody();
                break;

            case unknown:
                break;
        }

        // Read after dispatch so it reflects whatever body the chosen handler set; unknown actions
        // reach here with nothing sent.
        return getContentLength();
    }

    private void resolveCurrentPath() {
        currentPath = getParam("cur_path");
        if (!TextUtils.isEmpty(currentPath)) {
            currentPath = FileUtils.netPathToLocalPath(currentPath);
            if (!currentPath.endsWith("/")) {
                currentPath = currentPath + "/";
            }
        }

    }

    /**
     * Lists currentPath through SDDirectoryQuery into an SDFileListBean and sorts it by name. A
     * missing path, or one that is not a directory, gets the fixed {"curpath": "err"} body
     * instead.
     */
    private void resolveContentType() {
        checkUrlParam(currentPath);
        File dir = new File(currentPath);
        if (dir.exists() && dir.isDirectory()) {
            int type = getIntParam(PARAM_TYPE, 2);
            SDFileListBean fileLBean = new SDFileListBean();
            SDDirectoryQuery dirList = new SDDirectoryQuery(currentPath, fileLBean);
            dirList.setType(type);
            dirList.query();
            fileLBean.sortListByName();
            sendText(fileLBean.toJson());
        } else {
            sendText("{\"curpath\": \"err\"}");
        }
    }

    /**
     * Same flow as resolveContentType, but it fills an SDDirectoryListBean, so the JSON comes from
     * the directory-list bean.
     */
    private void refreshContentType() {
        checkUrlParam(currentPath);
        File dir = new File(currentPath);
        if (dir.exists() && dir.isDirectory()) {
            int type = getIntParam(PARAM_TYPE, 2);
            SDDirectoryListBean bean = new SDDirectoryListBean();
            SDDirectoryQuery dirList = new SDDirectoryQuery(currentPath, bean);
            dirList.setType(type);
            dirList.query();
            bean.sortListByName();
            sendText(bean.toJson());
        } else {
            sendText("{\"curpath\": \"err\"}");
        }
    }

    /**
     * The cache tag combines the max size (default 72) with the file. A hit sends the cached file.
     * A miss renders bytes with FileThumbnail, sends them and stores them, so an identical later
     * request hits the cache. If no bytes come back, an error response is sent and nothing is
     * cached.
     */
    private void handleQueryIcon() {
        String queryFile = getParam("file");
        int queryType = getIntParam(PARAM_TYPE, 0);
        int thumbnailSize = getIntParam("max", 72);
        checkUrlParam(queryFile);
        ImageCache cache = new ImageCache(ImageCache.newTag(thumbnailSize, new File(queryFile)));
        if (cache.isCacheFileExits()) {
            sendFile(cache.getCacheFilePath());
            setMaxAge(86400);
            setMimeType(16);
        } else {
            String _f = FileUtils.netPathToLocalPath(queryFile);
            byte[] data = FileThumbnail.getFileThumbnail(context, _f, queryType, thumbnailSize);
            if (data != null) {
                sendBytes(data);
                setMaxAge(86400);
                setMimeType(16);
                cache.cacheImage(data);
            } else {
                sendText(ServerResponseUtils.getErrorResponse("Failed."));
            }
        }
    }

    /**
     * Creates newdir inside currentPath. If plain File.mkdir returns false, it retries through
     * FileKitKatOper and reports that retry's result through
     * FileUploadHandler.sendSdcardWriteStat. An exception during the retry leaves ret false, so
     * the reply has status 0.
     */
    private void noop() {
        String new_dir = getParam("newdir");
        checkUrlParam(currentPath);
        checkUrlParam(new_dir);
        
        // 开始创建目录
        File dir = new File(currentPath, new_dir);
        boolean ret = dir.mkdir();
        if (!ret) {
            try {
                FileKitKatOper oper = new FileKitKatOper(context);
                ret = oper.mkdir(dir);
                FileUploadHandler.sendSdcardWriteStat(context, false, ret);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SDResult res_data = new SDResult(ret ? 1 : 0);
        sendText(res_data.toJson());
    }

    /**
     * Deletes the names given in files, relative to currentPath, through SDDelOper. The reply
     * status is exactly the value returned by execute.
     */
    private void encodeTextResponse() {
        String filenames = getParam("files");
        checkUrlParam(currentPath);
        checkUrlParam(filenames);
        SDOper del = new SDDelOper(context, currentPath, filenames);
        SDResult res_data = new SDResult(del.execute());
        sendText(res_data.toJson());
    }

    /**
     * Used by the rename handler to match image extensions without regard to case.
     */
    StringHelper stringHelper = new StringHelper();

    /**
     * Renames obj to newname inside currentPath. On success, image extensions (jpg, jpeg, bmp, gif
     * or png, any case) first have their old path's rows removed from MediaStore, and then the new
     * path is scanned. If the rename fails, both media steps are skipped and status 0 is returned.
     */
    private void sendNotModified() {
        String filename = getParam("obj");
        String newname = getParam("newname");
        checkUrlParam(filename);
        checkUrlParam(newname);
        checkUrlParam(currentPath);

        File src_file = new File(currentPath, filename);
        String original = src_file.getAbsolutePath();

        File dest_file = new File(currentPath, newname);
        boolean ret = src_file.renameTo(dest_file);
        if (ret) {
            String fileExt = FileHelper.parseFileExt(filename);
            if (stringHelper.inIgnoreCases(fileExt, new String[] {"jpg", "jpeg", "bmp", "gif", "png"})) {
                // Replaces the first "/sdcard" with the external storage root, so the LIKE pattern
                // uses that root's path. The pattern has no wildcards, so it matches only that
                // exact path.
                original = original.replaceFirst("/sdcard", Environment.getExternalStorageDirectory()
                        .getAbsolutePath());
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data LIKE ?",
                        new String[] {
                                original
                        });
            }

            FileHelper.scanFile(context, dest_file.getAbsolutePath());
        }

        SDResult res_data = new SDResult(ret ? 1 : 0);
        sendText(res_data.toJson());
    }

    /**
     * Adds cross-origin headers. Access-Control-Allow-Origin is always the one fixed origin,
     * whether or not the request's Origin header equals it. Credentials, the listed headers and
     * POST, GET and OPTIONS are allowed.
     */
    private void getText() throws IOException {
        HttpRequest request = query.getRequest();
        HttpResponse response = query.getResponse();
        String origin = request.getHeader("Origin");
        response.setHeader("Access-Control-Allow-Origin",
                "http://web.files.example".equals(origin) ? origin : "http://web.files.example");
        response.setHeader("Access-Control-Allow-Credentials", "true");
        response.setHeader("Access-Control-Allow-Headers", "origin, content-type");
        response.setHeader("P3P", "CP=\"IDC DSP COR ADM DEVi TAIi PSA PSD IVAi IVDi CONi HIS OUR IND CNT\"");
        response.setHeader("Access-Control-Allow-Methods", "POST, GET, OPTIONS");
    }

    /**
     * Transfers the files and dirs lists from spath to dpath. delsource=1 picks SDMoveOper, and
     * any other value, including absent, picks SDCopyOper. When both lists are empty, null goes to
     * checkUrlParam, the same check used for missing required parameters.
     */
    private void getBytes() {
        String srcFiles = getParam("files");
        String srcDirs = getParam("dirs");
        String srcPath = getParam("spath");
        String destPath = getParam("dpath");
        boolean removeSrc = getIntParam("delsource", 0) == 1 ? true : false;
        checkUrlParam(srcPath);
        checkUrlParam(destPath);
        if (TextUtils.isEmpty(srcFiles) && TextUtils.isEmpty(srcDirs)) {
            checkUrlParam(null);
        }

        srcPath = FileUtils.netPathToLocalPath(srcPath);
        destPath = FileUtils.netPathToLocalPath(destPath);
        SDAbstractMoveOper oper = null;
        if (removeSrc) {
            oper = new SDMoveOper(context, srcPath, destPath, srcFiles, srcDirs);
        } else {
            oper = new SDCopyOper(context, srcPath, destPath, srcFiles, srcDirs);
        }
        SDResult res_data = new SDResult(oper.execute());
        sendText(res_data.toJson());
    }

    /**
     * Sends the local file behind pathfile. A file that is missing, not a regular file, unreadable
     * or zero bytes long gets sendError, and no headers are added. An IOException from the CORS
     * header step is only printed, so sending goes on.
     */
    private void getFilePath() {
        final String filename = getParam("pathfile");
        checkUrlParam(filename);

        String _f = FileUtils.netPathToLocalPath(filename);
        File file = new File(_f);
        if (!file.exists() || !file.isFile() || !file.canRead()
                || file.length() == 0) {
            sendError("pathfile: " + _f + " is unreachable.");
            return;
        }

        // Chooses between inline image display (0), attachment download (1, the default) and plain
        // send (2). Any other value adds only the CORS headers and sends no body.
        int saveAs = getIntParam("saveas", SAVE_AS_DOWNLOAD);
        try {
            getText();
        } catch (IOException e) {
            e.printStackTrace();
        }

        switch (saveAs) {
            case SAVE_AS_INLINE:
                setMaxAge(86400);
                setMimeType(6);
                // 获得是否强制不缓存
                int noCache = getIntParam("nocache", 0);
                // 900 is both the cache tag size and the decode size, so a cached entry always
                // holds this same downscaled rendering. nocache=1 skips the cache lookup but still
                // overwrites the entry after re-encoding.
                ImageCache cache = new ImageCache(ImageCache.newTag(900, new File(_f)));
                if (cache.isCacheFileExits() && noCache != 1) {
                    String cachePath = cache.getCacheFilePath();
                    sendFile(cachePath);// cached
                    setMimeType(6);
                } else {
                    // A decoded bitmap is sent as JPEG at quality 40. A file that cannot be
                    // decoded as an image is sent unchanged and is not cached.
                    Bitmap bitmap = ImageUtils.decodeBitmap(_f, 900);
                    if (bitmap != null) {
                        byte[] imgData = ImageUtils.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, 40);
                        sendBytes(imgData);
                        cache.cacheImage(imgData);
                    } else {
                        sendFile(_f);
                    }
                }
                break;

            case SAVE_AS_DOWNLOAD:
                setAttachmentDisposition(file.getName());
                sendFile(_f);
                break;
            case SAVE_AS_NONE:
                sendFile(_f);
                break;
            default:
                break;
        }
    }
    
    /**
     * Converts the f parameter to a local path and passes it to sendRangeFile, the only handler
     * that uses the range-aware send.
     */
    private void getContentType() {
        String queryFile = getParam("f");
        checkUrlParam(queryFile);
        String _f = FileUtils.netPathToLocalPath(queryFile);
        sendRangeFile(_f);
    }

    private boolean copyFile(File s, File d) {
        FileKitKatOper oper = new FileKitKatOper(context);
        return oper.copy(s, d, 2);
    }
    
    /**
     * file_preview is registered, but it always answers with the fixed {"preview": "err"} body.
     */
    private void hasResponseBody() {
        sendText("{\"preview\": \"err\"}");
    }
    
    /**
     * Replies with status 1 and the external SD path when ExternalSDPath reports a non-empty one,
     * otherwise status 0 with a null path.
     */
    private void getResponseText() {
        String extSDPath = ExternalSDPath.getInstance(context).get();
        if (!TextUtils.isEmpty(extSDPath)) {
            sendText(new SDResult(1, extSDPath).toJson());
        } else {
            sendText(new SDResult(0, null).toJson());
        }
    }
}
