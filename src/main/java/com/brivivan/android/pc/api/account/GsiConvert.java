/*
 * Retrofit converter that reads a response body as text in the charset named by its Content-Type,
 * or UTF-8 otherwise. It decrypts that text with TbSecurityHelper's static decrypt and maps the
 * JSON onto the requested type with Gson. Outgoing objects become plain, unencrypted JSON bytes.
 * The Gson field is filled by injection and must be set before either direction is used, and any
 * read, decrypt or parse failure surfaces as a ConversionException.
 */
package com.brivivan.android.pc.api.account;

import com.google.gson.Gson;
import com.brivivan.android.pc.api.market.MarketConvert;
import com.brivivan.android.pc.base.TbSecurityHelper;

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

public class GsiConvert implements Converter {
    private static String CHARSET = "UTF-8";
    Logger logger = Logger.getLogger(MarketConvert.class.getSimpleName());
    @Inject
    TbSecurityHelper securityHelper;
    @Inject
    Gson gson;
    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Perform decrypt +json -> object
        if(body.mimeType() != null) {
            // parseCharset keeps the current value when the Content-Type has no charset parameter.
            // The result is stored in the static field, which toBody also reads.
            CHARSET = MimeUtil.parseCharset(body.mimeType(), CHARSET);
        }


        try {
            String json = IOUtils.toString(body.in(), CHARSET);
            // This log line runs before decryption, so it shows the still-encrypted body.
            logger.debug("| " + json + " |");
            json = TbSecurityHelper.decrypt(json);
            return gson.fromJson(json, type);
        } catch (Exception e) {
            throw new ConversionException(e);
        }

    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            String json = gson.toJson(object);
            return new GsiConvert.JsonTypedOutput(json.getBytes(CHARSET), CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
    /**
     * The length is the byte count of the encoded JSON, not its character count, so multi-byte
     * text is sized correctly for the request.
     */
    static class JsonTypedOutput implements TypedOutput {
        private final byte[] bytes;
        private final String contentType;

        JsonTypedOutput(byte[] bytes, String mimeType) {
            this.bytes = bytes;
            // With the default charset this yields "application/json; charset=UTF-8".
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
