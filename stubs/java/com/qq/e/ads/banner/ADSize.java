// Stand-in for com.qq.e.ads.banner.ADSize (Tencent GDT ads SDK), which no registry serves. Only
// the members that the project calls.
package com.qq.e.ads.banner;

/** Banner sizes. */
public enum ADSize {
    BANNER
}
