// Stand-in for com.tencent.mm.sdk.modelmsg.WXEmojiObject (WeChat open SDK), which no registry
// serves. Only the members that the project calls.
package com.tencent.mm.sdk.modelmsg;

/** Emoji content, given as the image bytes. */
public class WXEmojiObject implements WXMediaMessage.IMediaObject {
    public byte[] emojiData;

    public void setEmojiData(byte[] data) {
        emojiData = data;
    }
}
