// Stand-in for com.tencent.mm.sdk.modelmsg.WXMusicObject (WeChat open SDK), which no registry
// serves. Only the members that the project calls.
package com.tencent.mm.sdk.modelmsg;

/** Music content, given by its page URL. */
public class WXMusicObject implements WXMediaMessage.IMediaObject {
    public String musicUrl;
}
