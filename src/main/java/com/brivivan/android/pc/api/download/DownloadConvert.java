/*
 * Retrofit converter set on DownloadApi's service. It reads the response as text in the
 * Content-Type charset, or UTF-8 by default. The text is decrypted with SecurityHelper under the
 * same key-name literal that DownloadApi uses to encrypt the k parameter, and Gson parses the
 * result into the requested type. Outgoing objects are written as plain JSON without encryption.
 */
package com.brivivan.android.pc.api.download;

import com.google.gson.Gson;
import com.brivivan.android.pc.base.SecurityHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class DownloadConvert implements Converter {

    private static String CHARSET = "UTF-8";
    Logger logger = Logger.getLogger(DownloadConvert.class.getSimpleName());
    @Inject SecurityHelper securityHelper;
    @Inject Gson gson;

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // implement decrypt
        if (body.mimeType() != null) {
            // When the Content-Type names no charset, the previous value in the static field is
            // kept.
            CHARSET = MimeUtil.parseCharset(body.mimeType(), CHARSET);
        }

        try {
            String json = IOUtils.toString(body.in(), CHARSET);
            // Decryption comes before logging, so the debug line shows plaintext JSON. A
            // decryption or parse error becomes a ConversionException, which DownloadApi catches
            // and turns into a null result.
            json = SecurityHelper.decrypt(json, "YOUR_REQUEST_KEY");
            logger.debug("json:" + json);
            return gson.fromJson(json, type);
        } catch (Exception e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            String json = gson.toJson(object);
            return new JsonTypedOutput(json.getBytes(CHARSET), CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The length reports the byte count of the encoded JSON, which is what the request body needs.
     */
    static class JsonTypedOutput implements TypedOutput {

        private final byte[] bytes;
        private final String contentType;

        JsonTypedOutput(byte[] bytes, String mimeType) {
            this.bytes = bytes;
            this.contentType = "application/json; charset=" + mimeType;
        }

        @Override
        public String fileName() {
            return null;
        }

        @Override
        public String mimeType() {
            return contentType;
        }

        @Override
        public long length() {
            return bytes.length;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            out.write(bytes);
        }
    }
}
