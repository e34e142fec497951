// Stand-in for com.qq.e.ads.splash.SplashAD (Tencent GDT ads SDK), which no registry serves. Only
// the members that the project calls. It shows no ad: it always reports onNoAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Splash ad request. The stand-in fetches nothing and shows nothing in the container: once the
 * fetch delay has passed it reports onNoAD(NO_AD) to the listener on the main thread.
 */
public class SplashAD {
    /** Error code reported when there is no ad to show. */
    public static final int NO_AD = 5004;

    public SplashAD(Activity activity, ViewGroup container, View skipContainer, String appId,
                    String posId, final SplashADListener listener, int fetchDelay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(NO_AD);
            }
        }, Math.max(0, fetchDelay));
    }
}
