/*
 * Retrofit converter for the market API. fromBody reads a response body in its charset, decrypts
 * the text with SecurityHelper and a fixed key string, and parses it with the injected Gson into
 * the requested type. toBody serializes an object with Gson into a JsonTypedOutput and adds no
 * encryption. Both methods read and write the same static charset field.
 */
package com.brivivan.android.pc.api.market;

import com.google.gson.Gson;
import com.brivivan.android.pc.base.SecurityHelper;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import javax.inject.Inject;

import lombok.SneakyThrows;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * 联网converter
 */
public class MarketConvert implements Converter {
  /**
   * Static and overwritten by fromBody, so the charset of the last response read also applies to
   * later toBody calls in every instance.
   */
  private static String charset = "UTF-8";

  @Inject
  Gson gson;

  @Inject SecurityHelper securityHelper;

  Logger logger = Logger.getLogger(MarketConvert.class.getSimpleName());

    /**
     * Read a typed object from an HTTP response body.
     */
    @SneakyThrows
    @Override
    public Object fromBody(TypedInput body, Type type) {
        if (body.mimeType() != null) {
          // A mime type of application/json; charset=ISO-8859-1 switches the field to ISO-8859-1.
          // Without a charset parameter, the current value is kept as the default.
          charset = MimeUtil.parseCharset(body.mimeType(), charset);
        }
        try {
            String json = SecurityHelper.decrypt(IOUtils.toString(body.in(), charset), "CHANGEME");
            logger.debug("json:" + json);
            return gson.fromJson(json,type);
        } catch (Exception e) {
          // Any failure in reading, decrypting or parsing is wrapped as a ConversionException.
          // SneakyThrows lets this checked exception leave a method that declares none.
          throw new ConversionException(e);
        }
    }

    /**
     * Create a typed output for the specified object.
     */
    @Override
    public TypedOutput toBody(Object object) {
        try {
          // The bytes are encoded in the shared charset, and the same name is written into the
          // content type, so the two always match.
          return new JsonTypedOutput(gson.toJson(object).getBytes(charset), charset);
        }
        catch (UnsupportedEncodingException e) {
          // An unsupported charset name is treated as impossible and raised as an AssertionError
          // rather than a conversion error.
          throw new AssertionError(e);
        }
    }

    /**
     * Holds bytes that are already encoded, so length and writeTo always describe exactly the same
     * content.
     */
    static class JsonTypedOutput implements TypedOutput
    {
      private final byte[] body;
      private final String contentType;

      JsonTypedOutput(byte[] jsonBytes, String charset) {
          body = jsonBytes;
          contentType = ("application/json; charset=" + charset);
      }

      public String fileName()
      {
        // Null because this body is plain JSON and not a named file part.
        return null;
      }

      public String mimeType()
      {
        return contentType;
      }

      public long length()
      {
        return body.length;
      }

      @SneakyThrows
      public void writeTo(OutputStream out)
      {
          // The whole array is written in one call. SneakyThrows lets an IOException from the
          // stream escape even though the signature declares none.
          out.write(body);
      }
    }
}
