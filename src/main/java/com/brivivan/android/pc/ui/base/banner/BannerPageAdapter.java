/*
 * Maps a long run of pager pages onto a short item list. getCount reports 300 rounds once there
 * are two or more items, and toRealPosition folds any page back to an item index. instantiateItem
 * builds a fresh page view through a new holder for every page the pager asks for. The page view
 * itself is the key object, matched by identity.
 */
package com.brivivan.android.pc.ui.base.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of a LoopViewPager: with more than one item it reports many rounds of the items, so the
 * pager can keep moving forward, and page p shows item p % size.
 */
public class BannerPageAdapter<T> extends PagerAdapter {
    /** Rounds of the item list that the pager can run through. */
    static final int ROUNDS = 300;

    /**
     * The list is kept by reference, not copied.
     */
    protected List<T> items;
    protected BannerHolderCreator holderCreator;

    public BannerPageAdapter(BannerHolderCreator holderCreator, List<T> items) {
        this.holderCreator = holderCreator;
        this.items = items;
    }

    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    public int toRealPosition(int position) {
        int real = getRealCount();
        // With zero items the modulo would divide by zero, so 0 is returned instead. For example,
        // with 4 items, page 605 gives item 1.
        return real == 0 ? 0 : position % real;
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        // With one item there is nothing to loop. For example, 4 items give 1200 pages.
        return real <= 1 ? real : real * ROUNDS;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        int real = toRealPosition(position);
        // Views are not reused: each call makes its own holder and view.
        BannerHolder<T> holder = (BannerHolder<T>) holderCreator.createHolder();
        View view = holder.createView(container.getContext());
        holder.updateUI(container.getContext(), view, real, items.get(real));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
