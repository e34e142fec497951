// Stand-in for com.tencent.mm.sdk.modelmsg.SendMessageToWX (WeChat open SDK), which no registry
// serves. Only the members that the project calls.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Sharing a message to WeChat. */
public class SendMessageToWX {
    private SendMessageToWX() {
    }

    /** The share request: message and where it goes. */
    public static class Req extends BaseReq {
        /** Scene: a chat. */
        public static final int WXSceneSession = 0;
        /** Scene: the moments timeline. */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }

    /** WeChat's answer to a share request. */
    public static class Resp extends com.tencent.mm.sdk.modelbase.BaseResp {
        @Override
        public int getType() {
            return 2;
        }
    }
}
