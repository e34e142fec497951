// Stand-in for com.qq.e.ads.banner.BannerView (Tencent GDT ads SDK), which no registry serves.
// Only the members that the project calls. It shows no ad: loadAD() always reports onNoAD.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Banner ad view. The stand-in stays empty and reports onNoAD(NO_AD) for every load. */
public class BannerView extends FrameLayout {
    /** Error code reported when there is no ad to show. */
    public static final int NO_AD = 5004;

    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /** Refresh interval in seconds; with no ad there is nothing to refresh. */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    /** Reports onNoAD on the main thread. */
    public void loadAD() {
        final AbstractBannerADListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onNoAD(NO_AD);
                }
            });
        }
    }
}
