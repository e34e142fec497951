/*
 * Retrofit converter for GameService. fromBody reads the whole response as text, decrypts it with
 * SecurityHelper.KEY and hands the plain JSON to Gson for the declared type. toBody serialises an
 * object to JSON bytes without encryption. Any failure while reading, decrypting or parsing comes
 * back as a ConversionException.
 */
package com.brivivan.android.pc.api.game;

import com.google.gson.Gson;
import com.brivivan.android.pc.api.market.MarketConvert;
import com.brivivan.android.pc.base.SecurityHelper;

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

public class GameConvert implements Converter {
    @Inject
    Gson gson;
    @Inject
    SecurityHelper securityHelper;

    private static String CHARSET = "UTF-8";
    Logger logger = Logger.getLogger(MarketConvert.class.getSimpleName());

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        if (body.mimeType() != null) {
            // parseCharset falls back to the current CHARSET when the MIME type names none.
            CHARSET = MimeUtil.parseCharset(body.mimeType(), CHARSET);
        }
        try {
            String json = IOUtils.toString(body.in(), CHARSET);
            json = SecurityHelper.decrypt(json, SecurityHelper.KEY);
            logger.debug("json:" + json);
            return gson.fromJson(json, type);
        } catch (Exception e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            // Encodes the Gson output with CHARSET and puts the same charset name in the MIME
            // type.
            return new GameConvert$JsonTypedOutput(gson.toJson(object).getBytes(CHARSET), CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
