/*
 * Builds and sends one HTTP/1.1 response on a connection stream. Headers sit in an ordered list
 * until writeHeaders, or the first non-empty write to the body stream, sends the status line and
 * header block. After that, committed is true and header changes no longer reach the wire. finish
 * either sends the buffered body with a Content-Length or flushes what the handler streamed, then
 * compares the counted body bytes with that length to decide whether the connection can be reused.
 */
package com.brivivan.server.http.query;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The response to one request. Handlers set the status and headers, commit them with
 * {@link #writeHeaders()} and then write the body to {@link #getOutputStream()}; the first body
 * write commits the headers too. A response that its handler did not commit is sent by the server
 * with {@link #getBody()} as its body.
 */
public class HttpResponse {

    private final OutputStream out;
    private final HttpRequest request;
    /**
     * Wraps BodyOutputStream, so the DataOutputStream write methods still pass every byte through
     * the commit and count logic.
     */
    private final DataOutputStream dataOut;
    /**
     * Name/value pairs in insertion order: headers go out in the order added, a name may repeat,
     * and lookups ignore case.
     */
    private final List<String[]> headers = new ArrayList<String[]>();
    private int status = 200;
    /**
     * Set once by writeHeaders and never cleared.
     */
    private boolean committed = false;
    private boolean keepAlive = false;
    /**
     * Includes bytes that a HEAD answer drops; finish compares this count with Content-Length.
     */
    private long written = 0;
    private byte[] body = new byte[0];

    /**
     * @param out the connection's stream
     * @param request the request answered, or null when it could not be read
     */
    public HttpResponse(OutputStream out, HttpRequest request) {
        this.out = out;
        this.request = request;
        this.dataOut = new DataOutputStream(new BodyOutputStream());
    }

    // ---------------------------------------------------------------- status and headers

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /** Sets the header, replacing any value it had. */
    public void setHeader(String name, String value) {
        // Removing first leaves a single pair, moved to the end of the list; a null value leaves
        // the header removed.
        removeHeader(name);
        addHeader(name, value);
    }

    /** Same as {@link #setHeader(String, String)}. */
    public void a(String name, String value) {
        setHeader(name, value);
    }

    /** Adds a value to the header (Set-Cookie may come several times). */
    public void addHeader(String name, String value) {
        // Skipping null parts means every stored pair has a name, so the case-insensitive lookups
        // never meet null.
        if (name != null && value != null) {
            headers.add(new String[] { name, value });
        }
    }

    public void removeHeader(String name) {
        for (Iterator<String[]> it = headers.iterator(); it.hasNext();) {
            // Every matching pair is removed, not only the first.
            if (it.next()[0].equalsIgnoreCase(name)) {
                it.remove();
            }
        }
    }

    /** The first value of the header, or null. */
    public String getHeader(String name) {
        for (String[] h : headers) {
            if (h[0].equalsIgnoreCase(name)) {
                return h[1];
            }
        }
        return null;
    }

    public boolean isCommitted() {
        return committed;
    }

    /** Whether the connection can carry another request after this response. */
    public boolean isKeepAlive() {
        return keepAlive;
    }

    /**
     * Sends the status line and the headers. Later header changes are not sent. The connection
     * stays open for another request only when the client wants it and the body is framed by a
     * Content-Length or by chunks.
     */
    public void writeHeaders() throws IOException {
        // A repeat call is a no-op, so the header block is never sent twice.
        if (committed) {
            return;
        }
        committed = true;
        String te = getHeader("Transfer-Encoding");
        // Framed means the client can find the end of the body without the connection closing.
        // Example: a GET answer with neither Content-Length nor chunked coding is unframed, so
        // even a keep-alive request gets Connection: close; a null request always does.
        boolean framed = getHeader("Content-Length") != null
                || (te != null && te.toLowerCase(Locale.US).contains("chunked"))
                || status == 204 || status == 304 || isHead();
        keepAlive = request != null && request.isKeepAlive() && framed;
        // Overwrites any Connection value a handler set, so the header always matches keepAlive.
        setHeader("Connection", keepAlive ? "keep-alive" : "close");
        // A Date the handler set is kept; otherwise the current time goes out in GMT with English
        // day and month names.
        if (getHeader("Date") == null) {
            SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            addHeader("Date", f.format(new Date()));
        }
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        for (String[] h : headers) {
            sb.append(h[0]).append(": ").append(h[1]).append("\r\n");
        }
        sb.append("\r\n");
        // ISO-8859-1 gives one byte per character; characters outside it become '?'.
        out.write(sb.toString().getBytes("ISO-8859-1"));
    }

    /** Same as {@link #writeHeaders()}. */
    public void a() throws IOException {
        writeHeaders();
    }

    // ---------------------------------------------------------------- body

    /** The body stream; its first write commits the headers. */
    public DataOutputStream getOutputStream() {
        return dataOut;
    }

    /** Same as {@link #getOutputStream()}. */
    public DataOutputStream b() {
        return dataOut;
    }

    /** The body the server sends when the handler did not commit the response itself. */
    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body == null ? new byte[0] : body;
    }

    /** Bytes written to the body so far. */
    public long getWritten() {
        return written;
    }

    /**
     * Replaces the response with a plain text error, if nothing has been sent yet.
     */
    public void sendError(int status, String message) throws IOException {
        if (committed) {
            return;
        }
        // Drops headers the handler already set, such as a Content-Length for the body that is
        // being replaced.
        headers.clear();
        this.status = status;
        setHeader("Content-Type", "text/plain; charset=UTF-8");
        setBody((status + " " + reason(status) + (message == null ? "" : ": " + message) + "\n").getBytes("UTF-8"));
        // The error is committed and flushed here, so any later body write would follow it on the
        // wire.
        finish();
    }

    /**
     * Ends the response: sends it if the handler did not, and flushes it. Returns whether the
     * connection can carry another request.
     */
    public boolean finish() throws IOException {
        if (!committed) {
            // An exact length with no Transfer-Encoding makes the buffered body framed. Example: a
            // 12-byte body goes out with Content-Length: 12, written ends at 12, and the check
            // below returns true.
            removeHeader("Transfer-Encoding");
            setHeader("Content-Length", String.valueOf(body.length));
            writeHeaders();
            // For HEAD the bytes are counted but not sent; an empty body writes nothing, because
            // the headers already went out above.
            dataOut.write(body);
        }
        dataOut.flush();
        out.flush();
        if (!keepAlive) {
            return false;
        }
        // Without a Content-Length, or for HEAD, there is nothing to compare, and a kept-alive
        // connection is reused.
        String cl = getHeader("Content-Length");
        if (cl != null && !isHead()) {
            try {
                // a body shorter or longer than announced leaves the stream out of step
                return Long.parseLong(cl.trim()) == written;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    private boolean isHead() {
        return request != null && request.getMethod() == Method.HEAD;
    }

    static String reason(int status) {
        switch (status) {
            case 100: return "Continue";
            case 200: return "OK";
            case 201: return "Created";
            case 204: return "No Content";
            case 206: return "Partial Content";
            case 301: return "Moved Permanently";
            case 302: return "Found";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 413: return "Payload Too Large";
            case 416: return "Range Not Satisfiable";
            case 500: return "Internal Server Error";
            case 501: return "Not Implemented";
            case 503: return "Service Unavailable";
            // Unlisted codes still get a non-empty reason phrase.
            default: return "Status";
        }
    }

    /** Counts the body, commits the headers first, and drops the body of a HEAD answer. */
    private final class BodyOutputStream extends OutputStream {
        @Override
        public void write(int b) throws IOException {
            // Single bytes take the array path, so they are counted and commit the headers too.
            write(new byte[] { (byte) b }, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            if (len == 0) {
                return;
            }
            if (!committed) {
                // Committing before the first byte keeps the header block ahead of the body.
                writeHeaders();
            }
            written += len;
            if (!isHead()) {
                // Bytes pass unchanged; a handler that sets chunked Transfer-Encoding must write
                // the chunk framing itself.
                out.write(b, off, len);
            }
        }

        @Override
        public void flush() throws IOException {
            out.flush();
        }

        @Override
        public void close() throws IOException {
            // the server closes the connection
            flush();
        }
    }
}
