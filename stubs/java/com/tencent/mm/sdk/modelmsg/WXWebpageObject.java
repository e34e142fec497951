// Stand-in for com.tencent.mm.sdk.modelmsg.WXWebpageObject (WeChat open SDK), which no registry
// serves. Only the members that the project calls.
package com.tencent.mm.sdk.modelmsg;

/** Web page content, given by its URL. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
