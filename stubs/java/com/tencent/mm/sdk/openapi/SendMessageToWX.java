// Stand-in for com.tencent.mm.sdk.openapi.SendMessageToWX of the older WeChat open SDK, which no
// registry serves; its Req is the newer modelmsg.SendMessageToWX.Req under its old name.
package com.tencent.mm.sdk.openapi;

/** Sharing a message to WeChat (old package name). */
public class SendMessageToWX {
    private SendMessageToWX() {
    }

    /** The share request (old package name). */
    public static class Req extends com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req {
    }
}
