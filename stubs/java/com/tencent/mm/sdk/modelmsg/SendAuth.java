// Stand-in for com.tencent.mm.sdk.modelmsg.SendAuth (WeChat open SDK), which no registry serves.
// Only the members that the project calls.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

/** Signing in with WeChat. */
public class SendAuth {
    private SendAuth() {
    }

    /** Sign-in request: the scope asked for and a state echoed back. */
    public static class Req extends com.tencent.mm.sdk.modelbase.BaseReq {
        public String scope;
        public String state;
    }

    /** Sign-in answer; code is the grant WeChat gives when the user agreed. */
    public static class Resp extends BaseResp {
        public String code;

        @Override
        public int getType() {
            return 1;
        }
    }
}
