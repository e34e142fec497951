/*
 * Base class for HTTP request handlers that lets a subclass pick one kind of response body and
 * then streams it out. notifyWakeManager and parseQuery store the Context and the HttpQuery, and
 * process hands the response's output stream to writeResponse. Before that, a subclass calls one
 * of sendText, sendEncodedText, sendBytes, sendFile, sendTempFile or sendRangeFile. These store
 * the body source in fields, set responseMode and contentLength, and set headers such as
 * Content-Type, Content-Range and Content-Encoding on the query. writeResponse then switches on
 * responseMode to copy bytes, prepared text, or a whole file or a byte range of one to the stream.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.brivivan.airdroid.configs.HandlerConfig;
import com.brivivan.airdroid.configs.HttpHandlerConfigStorage;
import com.brivivan.common.Base64Utils;
import com.brivivan.common.FileHelper;
import com.brivivan.common.FormatsUtils;
import com.brivivan.common.Res;
import com.brivivan.common.ServerResponseUtils;
import com.brivivan.server.RequestType;
import com.brivivan.server.http.HttpException;
import com.brivivan.server.http.query.Head;
import com.brivivan.server.http.query.HttpQuery;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.zip.GZIPOutputStream;

public abstract class AbstractHandler extends OldHandler {
    protected Context context = null;

    /**
     * Body sources, one per mode; writeResponse reads only the one matching responseMode.
     */
    private byte[] bytes = null;
    private String filePath;
    private String text;
    private String rangeFilePath = null;

    /**
     * MODE_TEXT has the same value as MODE_GZIP, so text responses are written by the MODE_GZIP
     * branch from gzipBytes, which encodeTextResponse fills whether or not the text was
     * compressed.
     */
    private static final int MODE_TEXT = 0;
    protected static final int MODE_NONE = -1;
    protected static final int MODE_GZIP = 0;
    protected static final int MODE_BYTES = 1;
    protected static final int MODE_FILE = 2;
    protected static final int MODE_RANGE_FILE = 3;

    private static final int MODE_DEFAULT = MODE_BYTES;

    /**
     * MODE_NONE matches no case in writeResponse, so a handler that never calls a send method
     * writes no body and raises no error.
     */
    private int responseMode = MODE_NONE;

    /**
     * Stays -1 until a send method sets it; in MODE_FILE it also bounds how much the copy loop
     * writes.
     */
    private long contentLength = -1;

    private byte[] gzipBytes = null;

    /**
     * Taken once per handler instance; it decides Base64, gzip, the JSONP callback name, and the
     * ETag and max-age headers.
     */
    HandlerConfig config = HttpHandlerConfigStorage.getInstance().getHandlerConfig();

    // Change it to true if the file needs to be deleted after sending
    protected boolean deleteFileAfterSend = false;

    // range file's start position (default = 0);
    private long rangeStart = 0;
    // count of sending range file data in one http response.
    private long rangeLength = 0;
    // how the range file's content is read. valid value:
    // 0 (no Range header), 1 (start only), 2 (start and end)
    private int rangeType = 0;
    /**
     * Used as the rangeType value for a start-end Range; it equals 2, the case writeRangeFile
     * handles as a bounded copy.
     */
    private static final int MODE_FILE_ALT = 2;

    // don't add Content-Range Header
    public static int RANGE_NONE = 0;
    // Range header gives only a start position, ex: bytes=100-
    public static int RANGE_START_ONLY = 1;

    public static int DEFAULT_PRIORITY = 100;

    /**
     * Category from AbstractHandler$MimeType; when contentTypeOverride is not empty,
     * getContentType uses it instead.
     */
    protected int mimeType = AbstractHandler$MimeType.TYPE_OCTET;
    protected String contentTypeOverride = null;

    // //////////////////////////////////////////////Entry point//////////////////////////////////////////////
    protected HttpQuery query;

    /**
     * The stored Context is later needed by sendErrorCode and checkNotEmptyResource for resource
     * lookups.
     */
    @Override
    public final void notifyWakeManager(Context context) {
        this.context = context;
    }

    /**
     * Must run before any send, header or parameter method, since all of them dereference query.
     */
    @Override
    public final void parseQuery(HttpQuery query) {
        this.query = query;
    }

    @Override
    public final boolean shouldProcess() {
        return true;
    }

    /**
     * Writes only the body; status and headers are set on query earlier, by the send methods.
     */
    @Override
    public final void process() throws HttpException {
        writeResponse(query.getResponse().getOutputStream());
    }

    // //////////////////////////////////////////////Override//////////////////////////////////////////////
    public void writeResponse(DataOutputStream dos) throws HttpException {
        // The switch below rejects a selected mode that has no source with HttpException "Bad
        // Request.", for example MODE_BYTES after the bytes were already written and cleared.
        int mode = getResponseMode();
        boolean mayHaveResponse = true;

        // Check that the chosen mode has something to send
        switch (mode) {
            case MODE_BYTES:
                mayHaveResponse = bytes != null;
                break;
            case MODE_GZIP:
                mayHaveResponse = gzipBytes != null;
                break;
            case MODE_FILE:
                mayHaveResponse = !TextUtils.isEmpty(getFilePath());
                break;
            case MODE_RANGE_FILE:
                mayHaveResponse = !TextUtils.isEmpty(rangeFilePath);
                break;
        }

        if (!mayHaveResponse) {
            throw new HttpException("Bad Request.");
        }

        // A null stream skips the writing but not the validation above.
        if (dos != null) {
            switch (mode) {
                case MODE_GZIP:
                    try {
                        if (gzipBytes != null) {
                            dos.write(gzipBytes);
                            dos.flush();
                        }
                    } catch (IOException e) {
                        throw new HttpException("IO_ERROR");
                    }
                    break;
                case MODE_BYTES:
                    try {
                        if (bytes != null) {
                            dos.write(bytes, 0, bytes.length);
                            dos.flush();
                        }
                        // Cleared after writing, so a second writeResponse in MODE_BYTES fails the
                        // check above.
                        bytes = null;
                    } catch (IOException e) {
                        throw new HttpException("IO_ERROR");
                    }
                    break;
                case MODE_FILE:
                    DataInputStream dis = null;
                    boolean sent = false;
                    try {
                        final int BUFFER_SIZE = 100 * 1024;
                        dis = new DataInputStream(new FileInputStream(filePath));
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int length = 0;
                        long count = 0;
                        long total_count = contentLength;

                        // The count test comes after read and before write, so the last chunk
                        // written may pass contentLength; output stops at the first 100 KB chunk
                        // boundary at or beyond the length recorded by sendTempFile.
                        while ((length = dis.read(buffer)) != -1 && count < total_count) {
                            dos.write(buffer, 0, length);
                            count += length;
                        }
                        if (count != total_count) {
                            new StringBuilder("writeFileContent: Failed :").append(count)
                                    .append(", ").append(total_count);
                        }
                        // Set even when count differs from contentLength; only an exception leaves
                        // it false and keeps the file from being deleted.
                        sent = true;
                    } catch (EOFException e) {
                        // stream ended early, nothing more to send
                    } catch (FileNotFoundException e) {
                        throw new HttpException("FILE_NOT_FOUND");
                    } catch (IOException e) {
                        throw new HttpException("IO_ERROR");
                    } finally {
                        try {
                            if (dis != null)
                                dis.close();

                            // the file is only deleted after a complete send
                            if (sent && deleteFileAfterSend) {
                                File file = new File(filePath);
                                file.delete();
                            }
                        } catch (IOException e) {
                            // nothing
                        }
                    }
                    break;
                case MODE_RANGE_FILE:
                    // Copies the span that sendRangeFile prepared in rangeStart, rangeLength and
                    // rangeType.
                    writeRangeFile(dos);
                    break;
            }
        }
    }

    // //////////////////////////////////////////////Cookie//////////////////////////////////////////////
    private void putHeader(String headerName, String headerValue) {
        // The cookie text "name=value" travels in the headerName argument and "/" in headerValue;
        // both go to Head.setCookie unchanged.
        Head.setCookie(query.getResponse(), headerName, headerValue);
    }

    private void setTokenCookie(String value) {
        putHeader("7bb=" + value, "/");
    }

    @SuppressWarnings("unused")
    private void setKeepLoginCookie(String value) {
        putHeader("keeplogin=" + value, "/");
    }

    // //////////////////////////////////////////////Send divers response//////////////////////////////////////////////
    private String getResponseText() {
        // Outside text mode this returns a fixed placeholder rather than whatever text holds.
        return getResponseMode() == MODE_TEXT ? text : "Empty Response Text.";
    }

    private boolean hasResponseBody() {
        // Same per-mode check as the start of writeResponse, returned instead of thrown.
        boolean mayHaveResponse = true;
        int mode = getResponseMode();
        switch (mode) {
            case MODE_BYTES:
                mayHaveResponse = bytes != null;
                break;
            case MODE_GZIP:
                mayHaveResponse = gzipBytes != null;
                break;
            case MODE_FILE:
                mayHaveResponse = !TextUtils.isEmpty(getFilePath());
                break;
            case MODE_RANGE_FILE:
                mayHaveResponse = !TextUtils.isEmpty(rangeFilePath);
                break;
        }
        return mayHaveResponse;
    }

    /**
     * Same copy as the MODE_FILE branch of writeResponse: 100 KB chunks up to contentLength,
     * closing the input and deleting the file only after a normal finish.
     */
    private void writeFileBody(DataOutputStream dos) throws HttpException {
        DataInputStream dis = null;
        boolean sent = false;
        try {
            final int BUFFER_SIZE = 100 * 1024;
            dis = new DataInputStream(new FileInputStream(filePath));
            byte[] buffer = new byte[BUFFER_SIZE];
            int length = 0;
            long count = 0;
            long total_count = contentLength;

            while ((length = dis.read(buffer)) != -1 && count < total_count) {
                dos.write(buffer, 0, length);
                count += length;
            }
            if (count != total_count) {
                new StringBuilder("writeFileContent: Failed :").append(count).append(", ")
                        .append(total_count);
            }
            sent = true;
        } catch (EOFException e) {
            // stream ended early, nothing more to send
        } catch (FileNotFoundException e) {
            throw new HttpException("FILE_NOT_FOUND");
        } catch (IOException e) {
            throw new HttpException("IO_ERROR");
        } finally {
            try {
                if (dis != null)
                    dis.close();

                // the file is only deleted after a complete send
                if (sent && deleteFileAfterSend) {
                    File file = new File(filePath);
                    file.delete();
                }
            } catch (IOException e) {
                // nothing
            }
        }
    }

    private void writeRangeFile(DataOutputStream dos) throws HttpException {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(new File(rangeFilePath), "r");
            // Only flushed, never closed, because closing a BufferedOutputStream would also close
            // dos.
            OutputStream tempOut = new BufferedOutputStream(dos);
            byte buf[] = new byte[1024];
            int len = 0;
            long count = 0;
            // Types 0 (no or rejected Range) and 1 (start only) both copy from rangeStart to the
            // end of the file; type 2 copies rangeLength bytes.
            switch (rangeType) {
                case 0:
                case 1:
                    raf.seek(rangeStart);
                    while ((len = raf.read(buf, 0, 1024)) != -1) {
                        tempOut.write(buf, 0, len);
                    }
                    tempOut.flush();
                    break;
                case 2:
                    raf.seek(rangeStart);
                    // Copies whole 1 KB blocks while at least 1024 bytes remain. Example with
                    // rangeLength 2500: blocks at count 0 and 1024 bring count to 2048, then 2048
                    // > 1476 ends the loop and the remainder read asks for 452 bytes.
                    while (count <= rangeLength - 1024) {
                        len = raf.read(buf, 0, 1024);
                        if (len == -1) {
                            break;
                        }
                        count += len;
                        tempOut.write(buf, 0, len);
                    }
                    // The remainder is fetched with a single read, which may return fewer bytes
                    // than asked near end of file; when rangeLength is a multiple of 1024 it asks
                    // for 0 bytes.
                    if (count <= rangeLength) {
                        len = raf.read(buf, 0, (int) (rangeLength - count));
                        if (len > 0) {
                            tempOut.write(buf, 0, len);
                        }
                    }
                    tempOut.flush();
                    break;
                // This class only ever sets rangeType to 0, 1 or 2; any other value writes
                // nothing.
                default:
                    tempOut.flush();
                    break;
            }
        } catch (FileNotFoundException e) {
            throw new HttpException("FILE_NOT_FOUND");
        } catch (IOException e) {
            throw new HttpException("IO_ERROR");
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    // nothing
                }
            }
        }
    }

    private void writeBytes(DataOutputStream dos) throws HttpException {
        try {
            if (bytes != null) {
                dos.write(bytes, 0, bytes.length);
                dos.flush();
            }
            bytes = null;
        } catch (IOException e) {
            throw new HttpException("IO_ERROR");
        }
    }

    /**
     * Unlike writeBytes, this leaves gzipBytes in place after writing.
     */
    private void writeGzipBytes(DataOutputStream dos) throws HttpException {
        try {
            if (gzipBytes != null) {
                dos.write(gzipBytes);
                dos.flush();
            }
        } catch (IOException e) {
            throw new HttpException("IO_ERROR");
        }
    }

    private String getContentType() {
        // A non-empty contentTypeOverride wins; otherwise the name comes from mimeType through
        // getMimeName.
        String contentType = TextUtils.isEmpty(contentTypeOverride) ? AbstractHandler$MimeType.getMimeName(mimeType)
                : contentTypeOverride;
        return contentType;
    }

    // //////////////////////////////////////////////Getter////////////////////////////////////////////0
    private String getFilePath() {
        return filePath;
    }

    private String getText() {
        return text;
    }

    private byte[] getBytes() {
        return bytes;
    }

    public final long getContentLength() {
        return contentLength;
    }

    protected final void resetContentLength() {
        // Back to -1, the value meaning that no length has been set.
        contentLength = -1;
    }

    protected final int getResponseMode() {
        return responseMode;
    }

    // //////////////////////////////////////////////Setter////////////////////////////////////////////
    protected final void setRangeMode() {
        // Only changes the mode; writeResponse still needs rangeFilePath from sendRangeFile, or it
        // throws "Bad Request.".
        responseMode = MODE_RANGE_FILE;
    }

    // //////////////////////////////////////////////Query//////////////////////////////////////////////
    public final int getIntParam(String name, int def) {
        return FormatsUtils.toInt(getParam(name), def);
    }

    public final String getParam(String name) {
        return query.getParam(name);
    }

    public final long getLongParam(String name, long def) {
        return FormatsUtils.toLong(getParam(name), def);
    }

    protected final boolean hasParam(String name) {
        return query.hasParam(name);
    }

    protected final boolean hasFileName() {
        return !TextUtils.isEmpty(query.getFileName());
    }

    public final String getFileName() {
        return query.getFileName();
    }

    public final long getLongFromFileName(long def) {
        // Parses the request's file name after FileHelper.removeFileExt, so a numeric id can be
        // carried in a name that has an extension.
        String file_name = FileHelper.removeFileExt(query.getFileName());
        return FormatsUtils.toLong(file_name, def);
    }

    public final int getIntFromFileName(int def) {
        String file_name = FileHelper.removeFileExt(query.getFileName());
        return FormatsUtils.toInt(file_name, def);
    }

    // //////////////////////////////////////////////Response//////////////////////////////////////////////
    protected final void sendError(String message) {
        // Goes through sendText, so the error is a text response with JSONP wrapping and gzip
        // applied like any other.
        sendText(ServerResponseUtils.getErrorResponse(message));
    }

    @SuppressWarnings("unused")
    private void sendErrorCode(int code) {
        sendText(ServerResponseUtils.getErrorResponse(context, code));
    }

    @SuppressWarnings("unused")
    private void sendNotModified() {
        query.setStatus(304);
        // Empty text makes encodeTextResponse return early, leaving gzipBytes as it was.
        sendText("");
    }

    protected void sendText(String text) {
        // Set first; setMimeType below then sets the content type again to the TYPE_JSON name.
        String textType = "text/javascript; charset=UTF-8";
        Head.setContentType(query.getResponse(), textType);

        responseMode = MODE_TEXT;
        this.text = text;
        setMimeType(AbstractHandler$MimeType.TYPE_JSON);
        // Must come after text and responseMode are set, because encodeTextResponse returns early
        // unless the mode is MODE_TEXT.
        encodeTextResponse();
    }

    protected final void sendEncodedText(String text) {
        // Base64 is applied before encodeTextResponse, so a JSONP callback wraps the encoded text,
        // not the original.
        if (text != null && config.isBase64()) {
            text = Base64Utils.AD.encode(text);
        }

        String textType = "text/javascript; charset=UTF-8";
        Head.setContentType(query.getResponse(), textType);

        responseMode = MODE_TEXT;
        this.text = text;
        encodeTextResponse();

    }

    /**
     * Tell the user agent to download the given file.
     *
     * @param filepath
     */
    protected final void sendFile(String filepath) {
        sendTempFile(filepath, false);
    }

    /**
     * Tell the user agent to download the given file.
     *
     * @param filepath
     * @param deleteAfterDone delete the file after it has been sent
     */
    protected final void sendTempFile(String filepath, boolean deleteAfterDone) {
        // Set before the existence check, so the flag stays set even when the call falls back to a
        // text message.
        this.deleteFileAfterSend = deleteAfterDone;

        filePath = filepath;

        if (filePath != null) {
            File file = new File(filepath);
            if (file.exists()) {
                // Recorded now; writeResponse copies up to this length even if the file changes
                // before it is sent.
                contentLength = file.length();
                responseMode = MODE_FILE;

                String filename = file.getName();
                setMimeType(AbstractHandler$MimeType.getTypeForFileName(filename));
            } else {
                // A missing file turns into a text body in MODE_TEXT, while filePath still holds
                // the given path.
                sendText("File " + filepath + " is not exited.");
            }
        } else {
            sendText("File " + filepath + " is not exited.");
        }

        new StringBuilder("responseFile: ").append(filePath).append(", ").append(contentLength);

    }

    /**
     * Sends a local file, or the part of it given by the request's Range header.
     * <p>
     * "bytes=start-" sends from start to the end of the file, "bytes=start-end"
     * sends the bytes from start through end inclusive. Without a Range header the whole file
     * is sent.
     * </p>
     */
    protected final void sendRangeFile(String filepath) {
        rangeFilePath = filepath;
        if (rangeFilePath != null) {
            File file = new File(filepath);
            if (file.exists()) {
                String range = query.getRequest().getHeader("Range");
                Long totalLength = file.length();
                // Without a valid Range the status stays unchanged and the whole file is sent with
                // rangeType 0.
                if (range == null || !applyValidRange(range, totalLength)) {
                    rangeType = 0;
                    rangeStart = 0;
                    rangeLength = totalLength;
                }
                // Example: a 1000-byte file gives contentLength 900 for "bytes=100-" and 1000 with
                // no Range header.
                contentLength = rangeLength;
                responseMode = MODE_RANGE_FILE;

                String filename = file.getName();
                setMimeType(AbstractHandler$MimeType.getTypeForFileName(filename));
            } else {
                sendText("File " + filepath + " is not exited.");
            }
        } else {
            sendText("File " + filepath + " is not exited.");
        }

    }

    private void applyRange(String range, Long totalLength) {
        // Same fallback as the inline one in sendRangeFile: a rejected range means the whole file
        // from offset 0.
        if (!applyValidRange(range, totalLength)) {
            rangeType = 0;
            rangeStart = 0;
            rangeLength = totalLength;
        }
    }

    private boolean applyValidRange(String range, long totalLength) {
        // replaceAll takes a regex, but "bytes=" has no special characters, so every literal
        // occurrence is removed.
        String rangeBytes = range.replaceAll("bytes=", "");
        int dash = rangeBytes.indexOf('-');
        if (dash < 0) {
            return false;
        }
        // A dash at the end means the open form "start-". A suffix form such as "-500" has an
        // empty start, which fails parsing and rejects the range. So does a list such as
        // "0-1,5-6", whose end "1,5-6" is not a number.
        boolean startOnly = dash == rangeBytes.length() - 1;
        long start;
        long end = -1;
        try {
            start = Long.parseLong(rangeBytes.substring(0, dash).trim());
            if (!startOnly) {
                end = Long.parseLong(rangeBytes.substring(dash + 1).trim());
            }
        } catch (NumberFormatException e) {
            return false;
        }
        // A start equal to totalLength passes for the open form and yields rangeLength 0.
        if (start < 0 || start > totalLength) {
            return false;
        }
        if (!startOnly && (end < start || end >= totalLength)) {
            return false;
        }
        // 206 is set only after the range has passed every check; rejected ranges leave the status
        // untouched.
        query.setStatus(206);
        if (startOnly) {
            // bytes=xxx- 这样的形式
            rangeType = 1;
            rangeStart = start;
            rangeLength = totalLength - rangeStart;

            // Example: "bytes=100-" on a 1000-byte file gives "bytes 100-999/1000" and rangeLength
            // 900.
            String contentRange = "bytes " + rangeStart + "-" + (totalLength - 1) + "/" + totalLength;

            query.addHeader("Content-Range", contentRange);
        } else {
            // 请求下载整个文件的一部分情况
            rangeType = MODE_FILE_ALT;
            rangeStart = start;
            rangeLength = end - rangeStart + 1;
            // Built from the stripped request text, so "bytes=100-199" on a 1000-byte file gives
            // "100-199/1000" and rangeLength 100, the end being inclusive.
            String contentRange = rangeBytes + "/" + totalLength;

            query.addHeader("Content-Range", contentRange);
        }
        return true;
    }

    public final void sendBytes(byte[] bytes) {
        this.bytes = bytes;
        responseMode = MODE_BYTES;

        // A null array fails here with NullPointerException, after bytes and responseMode were
        // already assigned.
        contentLength = bytes.length;
    }

    // //////////////////////////////////////////////Header//////////////////////////////////////////////
    protected final void addHeader(String name, String value) {
        // A null or empty name or value is dropped without any error.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            query.addHeader(name, value);
        }
    }

    protected final void setGzipEncodingHeader() {
        // Checks only the configuration; encodeTextResponse calls it only after it has actually
        // compressed the text.
        if (config.isGzipText()) {
            addHeader("Content-Encoding", "gzip");
        }
    }

    @SuppressWarnings("unused")
    private void setContentEncoding(String value) {
        addHeader("Content-Encoding", value);
    }

    /**
     * Filename will be used as the recommended save name for user agents
     *
     * @param filename
     */
    protected final void setAttachmentDisposition(String filename) {
        String userFileName = filename;
        String userAgent = query.getRequest().getHeader("User-Agent");
        if (!TextUtils.isEmpty(userAgent)) {
            userAgent = userAgent.toLowerCase();
            // The IE test must come first, since an IE User-Agent also contains "mozilla". IE gets
            // a URI-encoded name, other Mozilla-style agents a quoted name, and any other agent
            // the raw name.
            if (userAgent.indexOf("trident/7.0") != -1 || userAgent.indexOf("msie") != -1) {
                userFileName = Base64Utils.EncodingUtil.encodeURIComponent(filename);
            } else if (userAgent.indexOf("mozilla") != -1) {
                userFileName = "\"" + filename + "\"";
            }
        }
        addHeader("Content-Disposition", "attachment;filename=" + userFileName);
        addHeader("Content-Transfer-Encoding", "binary");
    }

    // //////////////////////////////////////////////Text//////////////////////////////////////////////
    private void encodeTextResponse() {
        // Runs only for non-empty text in MODE_TEXT; otherwise gzipBytes and contentLength keep
        // their previous values.
        if (getResponseMode() != MODE_TEXT || TextUtils.isEmpty(text)) {
            return;
        }
        // Padding text with callback if existed
        String jsonpCallback = query.getParam(config.getPACallback());
        if (!TextUtils.isEmpty(jsonpCallback)) {
            text = ServerResponseUtils.getJsonpResponse(text, jsonpCallback);
        }

        setMimeType(AbstractHandler$MimeType.TYPE_JSON);
        // Represent the string as a series of bytes using UTF-8
        try {
            // The UTF-8 bytes go into gzipBytes even when they stay uncompressed, because
            // MODE_TEXT is written by the MODE_GZIP branch.
            gzipBytes = text.getBytes("utf-8");
            // Compression needs both the config switch and a request for which RequestType does
            // not disable gzip.
            if (config.isGzipText() && !RequestType.isGzipDisabled(query.getRequest())) {
                ByteArrayOutputStream byteOutput = new ByteArrayOutputStream(gzipBytes.length);
                GZIPOutputStream out = new GZIPOutputStream(byteOutput);
                out.write(gzipBytes);
                // Closing the GZIPOutputStream writes the gzip trailer; calling toByteArray before
                // that would return incomplete data.
                out.close();
                byteOutput.close();
                gzipBytes = byteOutput.toByteArray();
                setGzipEncodingHeader();
            }
            // The length of what will actually be sent, compressed or not; an exception above
            // leaves the earlier value.
            contentLength = gzipBytes.length;
        } catch (Exception e) {
            // Nothing to do
        }
    }

    protected final void setMimeType(int type) {
        // Stores the category and at once sets the Content-Type header from it.
        mimeType = type;
        String contentType = AbstractHandler$MimeType.getMimeName(mimeType);

        Head.setContentType(query.getResponse(), contentType);
    }

    @SuppressWarnings("unused")
    private void setContentTypeOverride(String value) {
        contentTypeOverride = value;
        Head.setContentType(query.getResponse(), contentTypeOverride);
    }

    @SuppressWarnings("unused")
    private String resolveContentType() {
        String contentType = TextUtils.isEmpty(contentTypeOverride) ? AbstractHandler$MimeType.getMimeName(mimeType)
                : contentTypeOverride;
        return contentType;
    }

    @SuppressWarnings("unused")
    private void refreshContentType() {
        // Right now we can only refresh for files
        if (MODE_FILE != responseMode) {
            return;
        }

        // Recomputes the category from the file's name, and only in MODE_FILE.
        if (filePath != null) {
            File file = new File(filePath);
            String filename = file.getName();
            setMimeType(AbstractHandler$MimeType.getTypeForFileName(filename));
        }
    }

    // //////////////////////////////////////////////Range Header//////////////////////////////////////////////
    public boolean supportsRange() {
        // Public and not final, so a subclass can override the default false.
        return false;
    }

    // //////////////////////////////////////////////Cache Header//////////////////////////////////////////////
    public final void setEtag(String etag) {
        // Added only when config enables ETags and etag is non-null; addHeader also drops an empty
        // one.
        if (config.isETag() && etag != null) {
            addHeader("Etag", etag);
        }
    }

    public final String getIfNoneMatch() {
        return query.getRequest().getHeader("If-None-Match");

    }

    @SuppressWarnings("unused")
    private void setCacheControl(String value) {
        addHeader("Cache-Control", value);
    }

    public final void setMaxAge(int seconds) {
        // Written only when config enables max-age.
        if (config.isMaxAge()) {
            addHeader("Cache-Control", "max-age=" + seconds);
        }
    }

    // //////////////////////////////////////////////check//////////////////////////////////////////////
    protected static void checkNotEmpty(String field, String errorMessage) {
        // IllegalArgumentException is unchecked, so it propagates out of the handler method that
        // calls this.
        if (TextUtils.isEmpty(field)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    protected static void checkUrlParam(String url) {
        checkNotEmpty(url, "Missing url parameter(s).");
    }

    @SuppressWarnings("unused")
    private void checkNotEmptyResource(String field, int strId) {
        // The message is looked up with context, so notifyWakeManager must have run first.
        checkNotEmpty(field, Res.Str.get(context, strId));
    }
}
