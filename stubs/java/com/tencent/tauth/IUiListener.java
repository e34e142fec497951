// Stand-in for com.tencent.tauth.IUiListener (Tencent QQ open SDK), which no registry serves.
// Only the members that the project calls.
package com.tencent.tauth;

/** Outcome of a QQ share or sign-in. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
