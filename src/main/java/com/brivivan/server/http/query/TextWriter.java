/*
 * Sends a complete text body in one step. It encodes the text as UTF-8 and, while the headers are
 * still open, sets type and length through Head. It then writes and flushes through the response's
 * body stream.
 */
package com.brivivan.server.http.query;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Sends a whole text response in UTF-8.
 */
public final class TextWriter {

    private static final Logger log = Logger.getLogger("TextWriter");

    private TextWriter() {
    }

    /**
     * Sets the type and length, commits the headers and writes the text. A connection that breaks
     * meanwhile is only logged: the server closes it.
     */
    public static void write(HttpResponse response, String text, String contentType) {
        try {
            // A null text becomes an empty body with length 0.
            byte[] data = (text == null ? "" : text).getBytes("UTF-8");
            // If the response is already committed, the bytes are simply appended to the body
            // under way, with no new type or length.
            if (!response.isCommitted()) {
                Head.setContentType(response, contentType);
                Head.setContentLength(response, data.length);
                response.writeHeaders();
            }
            response.getOutputStream().write(data);
            response.getOutputStream().flush();
        } catch (IOException e) {
            log.info("write failed: " + e.getMessage());
        }
    }
}
