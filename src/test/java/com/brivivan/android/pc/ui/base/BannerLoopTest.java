/*
 * Drives LoopViewPager with a BannerPageAdapter over three strings and checks that getRealItem
 * maps the pager's raw position back to an item index, wrapping forward from the last item to the
 * first. A BannerPageChangeListener, given one ImageView per item and a two-drawable array, is fed
 * a selection. The dots' drawables are then read back through Robolectric's shadow to see which
 * dot is highlighted. A second test shows that a single item gives the adapter one page and
 * nothing to loop.
 */
package com.brivivan.android.pc.ui.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.banner.BannerHolder;
import com.brivivan.android.pc.ui.base.banner.BannerHolderCreator;
import com.brivivan.android.pc.ui.base.banner.BannerPageAdapter;
import com.brivivan.android.pc.ui.base.banner.BannerPageChangeListener;
import com.brivivan.android.pc.ui.base.banner.LoopViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home banner's pager: it starts on the first item, keeps moving forward past the last item
 * back to the first, and its dot follows the item shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BannerLoopTest {
    /**
     * The creator hands this holder to the adapter. createView makes a bare TextView, and updateUI
     * writes the item's string into it.
     */
    static class TextHolder implements BannerHolder<String> {
        @Override
        public View createView(Context context) {
            return new TextView(context);
        }

        @Override
        public void updateUI(Context context, View view, int position, String data) {
            ((TextView) view).setText(data);
        }
    }

    @Test
    public void pagerLoopsForwardAndTheDotFollows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoopViewPager pager = new LoopViewPager(activity);
        activity.setContentView(pager);
        List<String> items = Arrays.asList("a", "b", "c");
        // TextHolder keeps no per-page state, so one shared instance can serve every page the
        // adapter builds.
        final TextHolder holder = new TextHolder();
        BannerPageAdapter<String> adapter = new BannerPageAdapter<String>(new BannerHolderCreator() {
            @Override
            public Object createHolder() {
                return holder;
            }
        }, items);
        pager.setAdapter(adapter);
        // reset puts the pager on a raw position that maps to item 0, as the next assert checks.
        pager.reset();
        assertEquals(0, pager.getRealItem());

        ArrayList<ImageView> dots = new ArrayList<ImageView>();
        for (int i = 0; i < items.size(); i++) {
            dots.add(new ImageView(activity));
        }
        // Index 0 is the drawable for unselected dots and index 1 the one for the selected dot, as
        // the asserts below show.
        int[] res = {R.drawable.home_dot_white, R.drawable.home_dot_orange};
        BannerPageChangeListener listener = new BannerPageChangeListener(dots, res);
        pager.setOnPageChangeListener(listener);

        // Three steps forward from the first item come back to it.
        for (int step = 1; step <= 3; step++) {
            // The raw position moves forward by one each step, and the real item goes 1, 2, 0 for
            // steps 1 to 3, which is step % 3.
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            assertEquals(step % 3, pager.getRealItem());
        }
        // A fourth step lands on item 1 again.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals(1, pager.getRealItem());
        // The listener gets the raw position and still lights dot 1, so it reduces the raw
        // position to the real item itself. Every other dot gets the white drawable.
        listener.onPageSelected(pager.getCurrentItem());
        assertEquals(R.drawable.home_dot_orange, shadowRes(dots.get(1)));
        assertEquals(R.drawable.home_dot_white, shadowRes(dots.get(0)));

        // Past the adapter's last page the pager jumps back to the same item in the middle.
        pager.setCurrentItem(adapter.getCount() - 1, false);
        // The real item at the adapter's last raw page; its value depends on how the loop's count
        // divides.
        int real = pager.getRealItem();
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals((real + 1) % 3, pager.getRealItem());
        // Stepping past the last page still advances the real item by one. The raw position is
        // pulled back below the last page instead of staying at the edge.
        assertEquals(true, pager.getCurrentItem() < adapter.getCount() - 1);
    }

    @Test
    public void oneItemMakesOneStillPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerPageAdapter<String> adapter = new BannerPageAdapter<String>(new BannerHolderCreator() {
            @Override
            public Object createHolder() {
                return new TextHolder();
            }
        }, Arrays.asList("only"));
        // One item yields a count of 1, so after reset the pager rests on raw position 0 with
        // nothing to loop.
        assertEquals(1, adapter.getCount());
        LoopViewPager pager = new LoopViewPager(activity);
        pager.setAdapter(adapter);
        pager.reset();
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Returns the resource id the dot's current drawable was created from.
     */
    private static int shadowRes(ImageView v) {
        return org.robolectric.Shadows.shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
