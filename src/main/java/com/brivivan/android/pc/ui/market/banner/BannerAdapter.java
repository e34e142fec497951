/*
 * Feeds a ViewPager with banner views built beforehand: each page's key object is the
 * BannerImageItem itself, added to the container when the page is created and removed when it is
 * destroyed, so isViewFromObject can compare by identity.
 */
package com.brivivan.android.pc.ui.market.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class BannerAdapter extends PagerAdapter {
    public ArrayList<BannerImageItem> items = new ArrayList<>();
    public HashMap<String, Integer> itemIndexMap = new HashMap<>();

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        // A null list counts as zero pages rather than throwing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view is both added and returned, which is why isViewFromObject uses ==.
        container.addView(this.items.get(position));
        return this.items.get(position);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((BannerImageItem) object);
    }
}
