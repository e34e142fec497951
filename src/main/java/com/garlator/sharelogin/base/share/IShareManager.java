package com.garlator.sharelogin.base.share;

/**
 * A platform's way to share one piece of content; the listener hears how it ended.
 */
public interface IShareManager {
    void share(ShareContent shareContent, ShareListener listener);
}
