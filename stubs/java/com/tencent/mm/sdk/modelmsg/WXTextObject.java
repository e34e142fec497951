// Stand-in for com.tencent.mm.sdk.modelmsg.WXTextObject (WeChat open SDK), which no registry
// serves. Only the members that the project calls.
package com.tencent.mm.sdk.modelmsg;

/** Text content. */
public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
