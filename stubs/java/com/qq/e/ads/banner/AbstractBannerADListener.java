// Stand-in for com.qq.e.ads.banner.AbstractBannerADListener (Tencent GDT ads SDK), which no
// registry serves. Only the members that the project calls.
package com.qq.e.ads.banner;

/** Callbacks of a banner ad. */
public abstract class AbstractBannerADListener {
    public abstract void onNoAD(int errorCode);

    public abstract void onADReceiv();
}
