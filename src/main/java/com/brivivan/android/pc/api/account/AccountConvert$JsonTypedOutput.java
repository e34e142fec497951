/*
 * Wraps JSON bytes that are already encoded as a Retrofit request body. The MIME type is JSON with
 * the charset the bytes were encoded in, the length is the byte count, no file name is given, and
 * writeTo copies the bytes unchanged.
 */
package com.brivivan.android.pc.api.account;

import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedOutput;

class AccountConvert$JsonTypedOutput implements TypedOutput
{
  private final byte[] content;
  private final String contentType;

  AccountConvert$JsonTypedOutput(byte[] content, String charset)
  {
    this.content = content;
    this.contentType = ("application/json; charset=" + charset);
  }

  @Override
  public String fileName()
  {
    return null;
  }

  @Override
  public String mimeType()
  {
    return this.contentType;
  }

  @Override
  public long length()
  {
    return this.content.length;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException
  {
    out.write(this.content);
  }
}
