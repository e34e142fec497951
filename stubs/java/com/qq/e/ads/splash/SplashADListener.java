// Stand-in for com.qq.e.ads.splash.SplashADListener (Tencent GDT ads SDK), which no registry
// serves. Only the members that the project calls.
package com.qq.e.ads.splash;

/** Callbacks of a splash ad. */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(int errorCode);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);
}
