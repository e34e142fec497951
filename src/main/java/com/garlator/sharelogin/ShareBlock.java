/*
 * Keeps the WeChat and QQ app ids in one eagerly created process-wide instance. The init methods
 * store a null id as an empty string and return the instance, so calls can be chained. Getters
 * return whatever was last stored.
 */
package com.garlator.sharelogin;

/**
 * Holds the app ids that the share and login managers hand to the WeChat and QQ SDKs. The app
 * registers them once; a manager whose id is empty does not talk to that SDK at all.
 */
public class ShareBlock {
    private static final ShareBlock INSTANCE = new ShareBlock();

    /**
     * Empty until the matching init call; because null is stored as empty, the getters never
     * return null.
     */
    private String wechatAppId = "";
    private String qqAppId = "";

    private ShareBlock() {
    }

    public static ShareBlock getInstance() {
        return INSTANCE;
    }

    public ShareBlock initWechat(String appId) {
        this.wechatAppId = appId == null ? "" : appId;
        return this;
    }

    public ShareBlock initQQ(String appId) {
        this.qqAppId = appId == null ? "" : appId;
        return this;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getQqAppId() {
        return qqAppId;
    }
}
