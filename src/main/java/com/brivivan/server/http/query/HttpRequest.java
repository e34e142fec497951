/*
 * Parses one request from a connection's stream and wraps its body so reads stop where the request
 * ends. read takes the request line and headers byte by byte. The constructor lower-cases header
 * names, copies the query parameters, and chooses a chunked or a Content-Length body stream.
 * prepare can fold a url-encoded form body into the parameters, handlers read whatever remains
 * through getInputStream, and drain skips the rest so the server can read the next request from
 * the same stream. Caps on line length, header count, form size and drained bytes limit what one
 * request can make the server hold or read.
 */
package com.brivivan.server.http.query;

import com.brivivan.server.http.HttpException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One HTTP/1.x request as read from a connection: the request line, the headers, the parameters
 * of the query (and, once {@link #prepare()} has run, of a url-encoded form body) and the body
 * stream, which never reads past the end of this request.
 */
public class HttpRequest {

    /**
     * One line may hold 16 KiB characters; readLine throws past that.
     */
    private static final int MAX_LINE = 16 * 1024;
    private static final int MAX_HEADERS = 200;
    /**
     * prepare fails once the buffered form body exceeds 8 MiB.
     */
    private static final int MAX_FORM = 8 * 1024 * 1024;

    private final Method method;
    private final String uri;
    private final String version;
    private final Url url;
    /** Header values by lower-case name; repeated headers are joined with ", ". */
    private final Map<String, String> headers;
    /**
     * Keeps names in the order first seen. Every value is kept, and the first is what getParameter
     * returns.
     */
    private final Map<String, List<String>> parameters = new LinkedHashMap<String, List<String>>();
    private final BodyInputStream body;
    private boolean prepared = false;

    public HttpRequest(Method method, String uri, String version, Map<String, String> headers,
            InputStream in) throws HttpException {
        this.method = method;
        this.uri = uri;
        this.version = version;
        this.headers = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // Lower-cased here too, so that getHeader, which lower-cases its argument, matches
            // whatever case the given map used.
            this.headers.put(e.getKey().toLowerCase(Locale.US), e.getValue());
        }
        this.url = new Url(uri);
        for (Map.Entry<String, List<String>> e : url.getQueryValues().entrySet()) {
            // Each list is copied, so adding form values later never touches the lists held by
            // url.
            parameters.put(e.getKey(), new ArrayList<String>(e.getValue()));
        }
        String te = getHeader("Transfer-Encoding");
        // Chunked framing wins when both headers are sent, as HTTP/1.1 requires.
        if (te != null && te.toLowerCase(Locale.US).contains("chunked")) {
            body = new ChunkedInputStream(in);
        } else {
            String cl = getHeader("Content-Length");
            // With neither header the body length is 0, so the body stream reports its end at
            // once.
            long length = 0;
            if (cl != null) {
                try {
                    length = Long.parseLong(cl.trim());
                } catch (NumberFormatException e) {
                    throw new HttpException("Bad Content-Length: " + cl);
                }
                // A negative length is refused like an unparsable one, and the server answers 400.
                if (length < 0) {
                    throw new HttpException("Bad Content-Length: " + cl);
                }
            }
            body = new FixedInputStream(in, length);
        }
    }

    /**
     * Reads the next request of a connection: null when the peer closed it before a request began.
     */
    public static HttpRequest read(InputStream in) throws IOException, HttpException {
        String line = readLine(in);
        // robust servers skip empty lines before a request line
        while (line != null && line.length() == 0) {
            line = readLine(in);
        }
        if (line == null) {
            return null;
        }
        // The line must split into exactly three parts on single spaces. "GET /sdctl/x?a=1
        // HTTP/1.1" passes; a double space gives an empty extra part and is refused.
        String[] parts = line.split(" ");
        if (parts.length != 3 || !parts[2].startsWith("HTTP/")) {
            throw new HttpException("Bad request line: " + line);
        }
        Map<String, String> headers = new LinkedHashMap<String, String>();
        int count = 0;
        while (true) {
            String h = readLine(in);
            if (h == null) {
                throw new HttpException("Connection closed in the headers.");
            }
            if (h.length() == 0) {
                break;
            }
            // The count is checked before the header is parsed, so the 201st header line fails.
            if (++count > MAX_HEADERS) {
                throw new HttpException("Too many headers.");
            }
            int colon = h.indexOf(':');
            // A line with no colon, or with a colon first (an empty name), is refused.
            if (colon <= 0) {
                throw new HttpException("Bad header: " + h);
            }
            String name = h.substring(0, colon).trim().toLowerCase(Locale.US);
            String value = h.substring(colon + 1).trim();
            String old = headers.get(name);
            // A repeated name is merged: "Accept: a" followed by "Accept: b" gives "a, b".
            headers.put(name, old == null ? value : old + ", " + value);
        }
        // The method is checked only after the whole header block is read, so even a 501 reply
        // follows a fully read request head.
        Method method = Method.parse(parts[0]);
        if (method == null) {
            throw new UnsupportedMethodException(parts[0]);
        }
        // The body stream reads from the same in, which now stands just past the blank line that
        // ends the headers.
        return new HttpRequest(method, parts[1], parts[2], headers, in);
    }

    /** One CRLF (or LF) ended line in ISO-8859-1; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException, HttpException {
        StringBuilder sb = new StringBuilder();
        int c;
        boolean any = false;
        // Reading single bytes means no byte past the line's LF is taken, so the body stays in the
        // stream.
        while ((c = in.read()) != -1) {
            any = true;
            if (c == '\n') {
                int len = sb.length();
                // Only a CR right before the LF is dropped, so CRLF and bare LF lines both end
                // cleanly.
                if (len > 0 && sb.charAt(len - 1) == '\r') {
                    sb.setLength(len - 1);
                }
                return sb.toString();
            }
            // The check comes before the append, so a line can reach MAX_LINE characters but not
            // one more.
            if (sb.length() >= MAX_LINE) {
                throw new HttpException("Line too long.");
            }
            // Each byte becomes the char with the same value, which is the ISO-8859-1 mapping.
            sb.append((char) c);
        }
        // Text cut off by the end of the stream still comes back as a last line. null is returned
        // only when no byte at all was read.
        return any ? sb.toString() : null;
    }

    // ---------------------------------------------------------------- request line

    public Method getMethod() {
        return method;
    }

    /** The request target as sent, with its query. */
    public String getUri() {
        return uri;
    }

    public String getVersion() {
        return version;
    }

    public Url getUrl() {
        return url;
    }

    /** The decoded path of the target, without its query. */
    public String getPath() {
        return url.getPath();
    }

    // ---------------------------------------------------------------- headers

    public String getHeader(String name) {
        return name == null ? null : headers.get(name.toLowerCase(Locale.US));
    }

    /** Same as {@link #getHeader(String)}. */
    public String c(String name) {
        return getHeader(name);
    }

    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    /** Whether the client keeps the connection open after this request. */
    public boolean isKeepAlive() {
        String connection = getHeader("Connection");
        String c = connection == null ? "" : connection.toLowerCase(Locale.US);
        // An HTTP/1.0 connection stays open only if keep-alive is asked for. Any other version
        // stays open unless close is asked for. Both are substring tests, so "Keep-Alive, Upgrade"
        // counts.
        if ("HTTP/1.0".equals(version)) {
            return c.contains("keep-alive");
        }
        return !c.contains("close");
    }

    // ---------------------------------------------------------------- parameters

    /**
     * Reads a url-encoded form body (POST or PUT with Content-Type
     * application/x-www-form-urlencoded) into the parameters. Other bodies are left in the stream
     * for the handler. Runs once.
     */
    public void prepare() throws IOException {
        if (prepared) {
            return;
        }
        // Set before the body is read, so a second call after a failed read doesn't try to read
        // again.
        prepared = true;
        // Bodies of other methods are never parsed; they are left for the handler or for drain.
        if (method != Method.POST && method != Method.PUT) {
            return;
        }
        String type = getHeader("Content-Type");
        if (type == null || !type.toLowerCase(Locale.US).startsWith("application/x-www-form-urlencoded")) {
            return;
        }
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = body.read(buf)) != -1) {
            form.write(buf, 0, n);
            // Checked after each write, so the buffer can grow to MAX_FORM plus one 4096-byte read
            // before this fails.
            if (form.size() > MAX_FORM) {
                throw new IOException("Form body too large.");
            }
        }
        // The body bytes are decoded as UTF-8 before the form is parsed.
        Url.parseForm(form.toString("UTF-8"), parameters);
    }

    /** Same as {@link #prepare()}. */
    public void i() throws IOException {
        prepare();
    }

    /** The first value of the parameter, or null. */
    public String getParameter(String name) {
        List<String> values = parameters.get(name);
        // A name with an empty value list counts as missing.
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Same as {@link #getParameter(String)}. */
    public String a(String name) {
        return getParameter(name);
    }

    public Map<String, List<String>> getParameters() {
        // An unmodifiable view of the live map, so values a later prepare adds show through it.
        return Collections.unmodifiableMap(parameters);
    }

    // ---------------------------------------------------------------- body

    /** The body of this request; it ends where the request ends. */
    public InputStream getInputStream() {
        // close on this stream does nothing, so a handler that closes the body leaves the socket
        // open.
        return body;
    }

    /**
     * Skips what the handler left of the body, so the next request of the connection can be read.
     * False when too much is left or the body is broken.
     */
    public boolean drain() {
        try {
            byte[] buf = new byte[8192];
            long skipped = 0;
            int n;
            // Both body streams return -1 at the end of this request, so the loop never reads into
            // the next one.
            while ((n = body.read(buf)) != -1) {
                skipped += n;
                // More than 1 MiB left over gives up on the connection instead of reading it
                // through; the server then closes it.
                if (skipped > 1024 * 1024) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            // After a broken body the stream position is unknown, so the connection can't carry
            // another request.
            return false;
        }
    }

    @Override
    public String toString() {
        return method + " " + uri + " " + version;
    }

    /** Thrown by {@link #read(InputStream)} for a method the server does not serve. */
    public static class UnsupportedMethodException extends HttpException {
        private static final long serialVersionUID = 1L;

        public UnsupportedMethodException(String method) {
            super("Method not implemented: " + method);
        }
    }

    private abstract static class BodyInputStream extends InputStream {
        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            int n = read(one, 0, 1);
            // The mask turns byte value 255 into 255 instead of -1, which would be taken for the
            // end of the stream.
            return n == -1 ? -1 : one[0] & 0xff;
        }

        @Override
        public void close() {
            // the connection stays open for the response
        }
    }

    /** Content-Length framed body. */
    private static final class FixedInputStream extends BodyInputStream {
        private final InputStream in;
        private long remaining;

        FixedInputStream(InputStream in, long length) {
            this.in = in;
            this.remaining = length;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // Once remaining reaches 0 the end is reported without touching the connection, so the
            // next request's bytes are never consumed.
            if (remaining <= 0) {
                return -1;
            }
            if (len == 0) {
                return 0;
            }
            // Never asks for more than is left of the body. The cast can't overflow because the
            // minimum is at most len, which is an int.
            int n = in.read(b, off, (int) Math.min(len, remaining));
            if (n == -1) {
                // A peer that closes before Content-Length bytes have arrived is an error, not the
                // end of the body.
                throw new IOException("Connection closed in the body.");
            }
            remaining -= n;
            return n;
        }

        @Override
        public int available() throws IOException {
            // Never reports more bytes than are left of the body.
            return (int) Math.min(in.available(), remaining);
        }
    }

    /** Transfer-Encoding: chunked body. */
    private static final class ChunkedInputStream extends BodyInputStream {
        private final InputStream in;
        private long chunkLeft = 0;
        private boolean eof = false;

        ChunkedInputStream(InputStream in) {
            this.in = in;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (eof) {
                return -1;
            }
            if (chunkLeft == 0) {
                String size;
                try {
                    size = readLine(in);
                    // Every chunk after the first is preceded by the CRLF that closed the previous
                    // chunk's data, which reads as an empty line.
                    if (size != null && size.length() == 0) {
                        // CRLF closing the previous chunk
                        size = readLine(in);
                    }
                } catch (HttpException e) {
                    throw new IOException(e.getMessage());
                }
                if (size == null) {
                    throw new IOException("Connection closed in the body.");
                }
                int semi = size.indexOf(';');
                try {
                    // Extensions after ';' are dropped and the size is hexadecimal: "1a;n=x" gives
                    // 26 bytes.
                    chunkLeft = Long.parseLong((semi >= 0 ? size.substring(0, semi) : size).trim(), 16);
                } catch (NumberFormatException e) {
                    throw new IOException("Bad chunk size: " + size);
                }
                // A chunk size of 0 ends the body. The trailer lines up to the empty line are read
                // and dropped, so the stream ends up at the next request.
                if (chunkLeft == 0) {
                    // trailers up to the empty line
                    try {
                        String t;
                        while ((t = readLine(in)) != null && t.length() > 0) {
                            // trailers are ignored
                        }
                    } catch (HttpException e) {
                        throw new IOException(e.getMessage());
                    }
                    eof = true;
                    return -1;
                }
            }
            // Reads at most what is left of the current chunk, so the CRLF that closes the chunk
            // is never handed to the caller.
            int n = in.read(b, off, (int) Math.min(len, chunkLeft));
            if (n == -1) {
                throw new IOException("Connection closed in the body.");
            }
            chunkLeft -= n;
            return n;
        }
    }
}
