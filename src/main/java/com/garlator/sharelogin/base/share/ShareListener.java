package com.garlator.sharelogin.base.share;

import com.garlator.sharelogin.base.BaseListener;

/**
 * Outcome of one share: onComplete only when the platform reported that the share went out.
 */
public interface ShareListener extends BaseListener {
    void onComplete();
}
