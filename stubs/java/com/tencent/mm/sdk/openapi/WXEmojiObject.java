// Stand-in for com.tencent.mm.sdk.openapi.WXEmojiObject of the older WeChat open SDK, which no
// registry serves; it is the newer modelmsg.WXEmojiObject under its old name.
package com.tencent.mm.sdk.openapi;

/** Emoji content (old package name). */
public class WXEmojiObject extends com.tencent.mm.sdk.modelmsg.WXEmojiObject {
}
