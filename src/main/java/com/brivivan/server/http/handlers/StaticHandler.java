/*
 * Serves static web files from either the app's assets or a configured root directory, with the
 * choice made by a flag in HandlerConfig. finishCollector resolves the request path once and
 * reuses it. When ETags are enabled and the value from getIfNoneMatch equals the configured ETag,
 * it passes 304 to query.a instead of sending content. Otherwise it sends the bytes, or an error
 * text naming the path. Afterwards it sets the MIME type from the file name, calls setMaxAge(120)
 * for some MIME codes, and always attaches the ETag.
 */
package com.brivivan.server.http.handlers;

import android.text.TextUtils;

import com.brivivan.airdroid.configs.HandlerConfig;
import com.brivivan.airdroid.configs.HttpHandlerConfigStorage;
import com.brivivan.common.Res;
import com.brivivan.common.ServerCustom;
import com.brivivan.server.http.HttpException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class StaticHandler extends AbstractHandler {
    /**
     * Fetched once per handler instance; the root path, ETag, index page name and the assets flag
     * all come from this object.
     */
    HandlerConfig config2 = HttpHandlerConfigStorage.getInstance().getHandlerConfig();
    /**
     * Set only when "/" was rewritten to the index page; only then does the assets branch check
     * whether the server is still listening.
     */
    private boolean usingIndexPage = false;
    /**
     * Filled by the first encodeTextResponse call and reused afterwards, so one handler instance
     * resolves exactly one path.
     */
    private String cachedPath = null;

    public StaticHandler() {
    }

    private void getResponseText() {
        setEtag(config2.getETag());
    }

    private boolean hasResponseBody() {
        // True under the same condition that supportsRange tests.
        return (config2.isETag() && config2.getETag().equals(getIfNoneMatch()));
    }

    private void getContentType() {
        setMaxAge(120);
    }

    @Override
    public final long finishCollector() throws HttpException {

        if (config2.isUseAssetsWeb()) {
            String path = encodeTextResponse();
            if (supportsRange())
                query.a(304);
            else {
                // setTokenCookie is true for .js, .css and .conf paths, and only those paths get
                // setGzipEncodingHeader.
                if (setTokenCookie(path))
                    setGzipEncodingHeader();

                byte[] text = Res.Assets.read(context, path);
                if (text == null)
                    sendError(path + " is not existed! ");
                else
                    sendBytes(text);
            }
            // Checked after the response has been filled, so a stopped server turns an index
            // request into an HttpException.
            if (usingIndexPage && !ServerCustom.sLocalServerConfigQuery.isStateListening())
                throw new HttpException("Server is stopped.");

            setMimeType(AbstractHandler$MimeType.getTypeForFileName(path));
            getBytes();
        } else {
            String path = encodeTextResponse();
            // In the root-directory branch a null path skips sending, the MIME type and the max
            // age, leaving only the ETag below.
            if (path != null) {
                if (supportsRange())
                    query.a(304);
                else {
                    if (setTokenCookie(path))
                        setGzipEncodingHeader();

                    // Canonical paths keep requests inside the root: with root /sdcard/web, the
                    // path /../x resolves to /sdcard/x, fails the prefix test and gets the error
                    // text instead of a file.
                    if (isInsideRoot(config2.getRootPath(), path))
                        sendFile(config2.getRootPath() + path);
                    else
                        sendError(path + " is not existed! ");
                }
                setMimeType(AbstractHandler$MimeType.getTypeForFileName(path));
                getBytes();
            }
        }

        // Set on every outcome, including 304 and error replies.
        setEtag(config2.getETag());
        return getContentLength();
    }

    private void getFilePath() throws HttpException {
        String path = encodeTextResponse();
        if (supportsRange())
            query.a(304);
        else {
            if (setTokenCookie(path))
                setGzipEncodingHeader();

            byte[] text = Res.Assets.read(context, path);
            if (text == null)
                sendError(path + " is not existed! ");
            else
                sendBytes(text);
        }
        if (usingIndexPage && !ServerCustom.sLocalServerConfigQuery.isStateListening())
            throw new HttpException("Server is stopped.");

        setMimeType(AbstractHandler$MimeType.getTypeForFileName(path));
        getBytes();
    }

    private boolean getText() {
        boolean result = false;

        // Only the exact path "/" gets a page that redirects immediately to index.html with sp set
        // to the SSL port.
        if ("/".equals(query.c())) {
            String html = "<head><meta http-equiv=\"refresh\" content=\"0;url=index.html?(]param[)\"></head>";
            String intent = "sp=" + ServerCustom.AirDroidCustom.SSL_PORT;
            html = html.replace("(]param[)", intent);
            byte[] bytes = null;
            try {
                bytes = html.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sendBytes(bytes);
            setMimeType(4);

            result = true;
        }

        return result;
    }

    private static boolean setTokenCookie(String path) {
        return !TextUtils.isEmpty(path) &&
                (path.endsWith(".js") || path.endsWith(".css") || path.endsWith(".conf"));
    }

    private void getBytes() {
        // Only MIME codes 6, 16 and 5 receive the max-age setting.
        if (mimeType == 6 || mimeType == 16 || mimeType == 5)
            setMaxAge(120);
    }

    private void sendNotModified() {
        String path = encodeTextResponse();
        if (path != null) {
            if (supportsRange())
                query.a(304);
            else {
                if (setTokenCookie(path))
                    setGzipEncodingHeader();

                if (isInsideRoot(config2.getRootPath(), path))
                    sendFile(config2.getRootPath() + path);
                else
                    sendError(path + " is not existed! ");
            }
            setMimeType(AbstractHandler$MimeType.getTypeForFileName(path));
            getBytes();
        }
    }

    /**
     * Comparing canonical paths resolves "." and ".." segments before the prefix test. The added
     * separator keeps /web2 from passing as inside /web, and any IOException counts as outside.
     */
    private static boolean isInsideRoot(String root, String path) {
        try {
            String base = new File(String.valueOf(root)).getCanonicalPath();
            String target = new File(root + path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private String encodeTextResponse() {
        if (cachedPath == null) {
            String path = query.c();
            if ("/".equals(path)) {
                path = "/" + config2.getPAIndex();
                usingIndexPage = true;
            }
            // The query string is cut at the first '?', and one non-overlapping replace pass turns
            // each "//" into "/", so "///a" becomes "//a".
            if (path.contains("?"))
                path = path.substring(0, path.indexOf("?"));
            path = path.replace("//", "/");
            cachedPath = path;
        }

        return cachedPath;
    }

    @Override
    public final boolean supportsRange() {

        // True only when ETag use is enabled and the value from getIfNoneMatch equals the
        // configured ETag exactly; finishCollector uses this result to choose the 304 path.
        if (!config2.isETag())
            return false;

        return config2.getETag().equals(getIfNoneMatch());

    }

}
