/*
 * Content observer on the downloads URI. On each change it redraws only those tiles whose flat
 * positions are in the fragment's indexSet, and only when their card is on screen.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.database.ContentObserver;
import android.os.Handler;

import java.util.Iterator;

class RecommendFragment$2 extends ContentObserver {
    final RecommendFragment fragment;

    RecommendFragment$2(RecommendFragment recommendFragment, Handler handler) {
        super(handler);
        fragment = recommendFragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        // layoutManager is set in loadIfVisible; changes that arrive before that are ignored.
        if (fragment.layoutManager != null) {
            int firstPos = fragment.layoutManager.findFirstVisibleItemPosition();
            int lastPos = fragment.layoutManager.findLastVisibleItemPosition();
            Iterator iter = fragment.indexSet.iterator();
            while (iter.hasNext()) {
                int index = ((Integer) iter.next()).intValue();
                // Three apps per card; app cards start at list position 2.
                int cardIndex = index / RecommendAppItem.APPS_PER_ROW + 2;
                int appIndex = index % RecommendAppItem.APPS_PER_ROW;
                fragment.logger.debug("i " + index + " cardIndex " + cardIndex + " appIndex " + appIndex + " first " + firstPos + " last " + lastPos + " indexSetSize " + fragment.indexSet.size());
                // getChildAt counts attached children, so the adapter position becomes an offset
                // from the first visible one. For example, index 7 gives card 7/3+2 = 4 and tile
                // 1; with first visible 3, the child at offset 1 is refreshed.
                if (firstPos <= cardIndex && cardIndex <= lastPos) {
                    fragment.refreshCardItem(cardIndex - firstPos, appIndex);
                }
            }
        }
    }
}
