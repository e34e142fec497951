// Stand-in for com.tencent.mm.sdk.modelmsg.WXMediaMessage (WeChat open SDK), which no registry
// serves. Only the members that the project calls.
package com.tencent.mm.sdk.modelmsg;

/** A message to share: title, description, thumbnail and one media object. */
public class WXMediaMessage {
    /** Content of a message: text, image, web page, music or emoji. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
