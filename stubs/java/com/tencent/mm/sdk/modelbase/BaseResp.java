// Stand-in for com.tencent.mm.sdk.modelbase.BaseResp (WeChat open SDK), which no registry serves.
// Only the members that the project calls.
package com.tencent.mm.sdk.modelbase;

/** A response from WeChat. */
public abstract class BaseResp {
    /** Result codes of errCode. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    /** The transaction of the request answered. */
    public String transaction;

    /** Kind of request answered (1 = sign-in). */
    public abstract int getType();
}
