/*
 * Frames everything written into HTTP/1.1 chunks on the wrapped stream. Bytes collect in a fixed
 * buffer, and each full buffer goes out as one chunk. flush() sends whatever is buffered, and
 * close() ends the body once; writing after close throws.
 */
package com.brivivan.common;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an HTTP/1.1 chunked body: buffers up to bufferSize bytes per chunk, and close() sends
 * the last chunk and the final empty line (the socket stream itself stays open).
 */
public class ChunkedOutputStream extends OutputStream {
    private final OutputStream out;
    private final byte[] buffer;
    private int count;
    private boolean closed;

    public ChunkedOutputStream(OutputStream out, int bufferSize) {
        this.out = out;
        // A size of 0 or below falls back to 8192 bytes.
        this.buffer = new byte[bufferSize > 0 ? bufferSize : 8192];
    }

    private void writeChunk(byte[] data, int off, int len) throws IOException {
        // A zero-length chunk is the end marker of a chunked body, so an empty buffer must write
        // nothing.
        if (len == 0) {
            return;
        }
        // The chunk size line is hexadecimal, so 4096 bytes give "1000\r\n".
        out.write((Integer.toHexString(len) + "\r\n").getBytes("US-ASCII"));
        out.write(data, off, len);
        out.write("\r\n".getBytes("US-ASCII"));
    }

    private void flushBuffer() throws IOException {
        writeChunk(buffer, 0, count);
        count = 0;
    }

    @Override
    public void write(int b) throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
        if (count == buffer.length) {
            flushBuffer();
        }
        buffer[count++] = (byte) b;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
        while (len > 0) {
            if (count == buffer.length) {
                flushBuffer();
            }
            // Copies as much as fits, so with an 8192-byte buffer a 20000-byte write sends two
            // full chunks and leaves 3616 bytes buffered.
            int n = Math.min(len, buffer.length - count);
            System.arraycopy(b, off, buffer, count, n);
            count += n;
            off += n;
            len -= n;
        }
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        flushBuffer();
        // A zero-size chunk and an empty line end the body with no trailers; the wrapped stream is
        // flushed but left open for the connection.
        out.write("0\r\n\r\n".getBytes("US-ASCII"));
        out.flush();
        closed = true;
    }
}
