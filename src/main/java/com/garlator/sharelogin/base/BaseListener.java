package com.garlator.sharelogin.base;

/**
 * What every share or login callback hears when the action did not go through.
 */
public interface BaseListener {
    void onFail(String message);

    void onCancel();
}
