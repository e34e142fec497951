/*
 * The single method's result is cast to BannerHolder by the adapter, so returning any other type
 * fails there with ClassCastException.
 */
package com.brivivan.android.pc.ui.base.banner;

/** Gives the BannerHolder that builds a banner page; BannerPageAdapter asks it once a page. */
public interface BannerHolderCreator {
    Object createHolder();
}
