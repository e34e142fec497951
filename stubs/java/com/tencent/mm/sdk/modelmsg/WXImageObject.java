// Stand-in for com.tencent.mm.sdk.modelmsg.WXImageObject (WeChat open SDK), which no registry
// serves. Only the members that the project calls.
package com.tencent.mm.sdk.modelmsg;

/** Image content, given by its bytes or by a local file path. */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imagePath;

    public void setImagePath(String path) {
        imagePath = path;
    }
}
