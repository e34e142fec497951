// Stand-in for com.tencent.mm.sdk.openapi.WXMediaMessage of the older WeChat open SDK, which no
// registry serves; it is the newer modelmsg.WXMediaMessage under its old name.
package com.tencent.mm.sdk.openapi;

/** A message to share (old package name). */
public class WXMediaMessage extends com.tencent.mm.sdk.modelmsg.WXMediaMessage {
    public WXMediaMessage(IMediaObject mediaObject) {
        super(mediaObject);
    }
}
