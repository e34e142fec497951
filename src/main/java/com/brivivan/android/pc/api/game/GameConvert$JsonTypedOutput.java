/*
 * Retrofit request body built from a fixed JSON byte array, with the charset named in its MIME
 * type.
 */
package com.brivivan.android.pc.api.game;

import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedOutput;

class GameConvert$JsonTypedOutput implements TypedOutput {
    private final byte[] jsonBytes;
    private final String mimeType;

    GameConvert$JsonTypedOutput(byte[] jsonBytes, String encode) {
        this.jsonBytes = jsonBytes;
        // For example, encode "UTF-8" gives "application/json; charset=UTF-8"; GameConvert passes
        // the same charset it used for getBytes.
        this.mimeType = "application/json; charset=" + encode;
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public long length() {
        // Exact byte count, so the body length matches what writeTo sends.
        return jsonBytes.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(jsonBytes);
    }
}
