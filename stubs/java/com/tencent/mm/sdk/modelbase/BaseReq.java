// Stand-in for com.tencent.mm.sdk.modelbase.BaseReq (WeChat open SDK), which no registry serves.
// Only the members that the project calls.
package com.tencent.mm.sdk.modelbase;

/** A request to WeChat. */
public abstract class BaseReq {
    /** Caller's id of this request, returned in the response. */
    public String transaction;
}
