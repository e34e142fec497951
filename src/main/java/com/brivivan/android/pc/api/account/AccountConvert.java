/*
 * Converts Retrofit bodies for the account services. fromBody reads the response text, keeps the
 * part before the first ";;;", decrypts it with TbSecurityHelper and parses the JSON into the
 * requested type with Gson. toBody serialises an object with Gson into a JSON body. The charset is
 * a static field shared by every instance: it starts as UTF-8, each response with a MIME type
 * replaces it with the charset parsed from that type, and later toBody calls use the replaced
 * value.
 */
package com.brivivan.android.pc.api.account;

import com.google.gson.Gson;
import com.brivivan.android.pc.api.market.MarketConvert;
import com.brivivan.android.pc.base.TbSecurityHelper;

import java.io.InputStream;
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

public class AccountConvert implements Converter {
    private static String charset = "UTF-8";

    @Inject
    Gson gson;
    @Inject
    TbSecurityHelper securityHelper;
    Logger logger = Logger.getLogger(MarketConvert.class.getSimpleName());

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        if (body.mimeType() != null) {
            charset = MimeUtil.parseCharset(body.mimeType(), charset);
        }
        String data;
        try {
            InputStream in = body.in();
            data = IOUtils.toString(in, charset);
            // Text without ";;;" is kept whole as split[0], while "abc;;;xyz" keeps "abc". Text
            // made only of ";;;" gives an empty array, and the resulting index exception is
            // wrapped in the ConversionException below.
            String[] split = data.split(";;;");
            data = split[0];
            data = TbSecurityHelper.decrypt(data);
            logger.debug("json:" + data);
            return gson.fromJson(data, type);
        } catch (Exception e) {
            // Any failure in reading, decrypting or parsing reaches Retrofit as a
            // ConversionException.
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object o) {
        try {
            AccountConvert$JsonTypedOutput jsonTypedOutput = new AccountConvert$JsonTypedOutput(gson.toJson(o).getBytes(charset), charset);
            return jsonTypedOutput;
        } catch (UnsupportedEncodingException e) {
            // This can only happen if the static charset names an encoding the platform lacks; the
            // error is rethrown unchecked as AssertionError.
            throw new AssertionError(e);
        }
    }
}
