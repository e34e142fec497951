/*
 * A banner that shows a looping pager of items with a row of dot indicators and advances on its
 * own. After the views are bound, initBanner injects the image holder from the MainActivity object
 * graph, sizes the banner height from the screen width and installs a custom scroller. setItems
 * then builds the adapter and dots and starts the timer loop. The handler posts autoScrollTask
 * every interval milliseconds, and the task re-posts itself while autoPlaying stays true.
 * stopAutoScroll ends the loop by clearing the flag and removing pending posts.
 */
package com.brivivan.android.pc.ui.market.main.head;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.banner.BannerHolderCreator;
import com.brivivan.android.pc.ui.base.banner.BannerPageAdapter;
import com.brivivan.android.pc.ui.base.banner.BannerPageChangeListener;
import com.brivivan.android.pc.ui.base.banner.LoopViewPager;
import com.brivivan.android.pc.ui.base.banner.ViewPagerScroller;
import com.brivivan.android.pc.ui.market.banner.NetWorkImageHolder;
import com.brivivan.android.pc.ui.market.main.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.banner_layout)
public class HeadViewBanner<T> extends RelativeLayout {
    @Inject
    NetWorkImageHolder imageHolder;

    @ViewById(R.id.vp_ad)
    protected LoopViewPager viewPager;
    @ViewById
    protected LinearLayout indicatorLayout;

    @ViewById
    protected RelativeLayout bannerLayout;

    private List<T> items;
    private BannerHolderCreator holderCreator;
    private BannerPageAdapter pageAdapter;
    private BannerPageChangeListener pageChangeListener;
    private int[] indicatorResIds;
    private ArrayList<ImageView> indicatorViews = new ArrayList<ImageView>();

    private boolean started = false;

    /**
     * Package-visible so HeadViewBanner$1 can read the delay and the on/off flag on every tick.
     */
    long interval;
    boolean autoPlaying;

    public HeadViewBanner(Context context) {
        this(context, null);
    }

    public HeadViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private Context context;

    @AfterViews
    protected final void initBanner() {
        // The context must be a MainActivity, or the cast throws ClassCastException. Injection has
        // to finish before setItems, because the holder creator hands out imageHolder.
        MainActivity mainActivity = (MainActivity)context;
        mainActivity.getObjectGraph().inject(this);

        // Banner height follows the screen width at a ratio of 2.55:1.
        int width =(int)( context.getResources().getDisplayMetrics().widthPixels / 2.55f);

        // Worked example: a 1080 px wide screen gives 1080 / 2.55 = 423.5, which is truncated to
        // 423 px. Only the height is changed; the width keeps its layout value.
        ViewGroup.LayoutParams linearParams = bannerLayout.getLayoutParams();

        linearParams.height = width;
        bannerLayout.setLayoutParams(linearParams);
        initScroller();
    }

    // Swaps the ViewPager's private scroller for a custom one through reflection.
    private void initScroller() {
        try {
            // If the field lookup or the assignment fails, the error is only printed and the pager
            // keeps its default scroller.
            Field mScroller=ViewPager.class.getDeclaredField("mScroller");

            mScroller.setAccessible(true);

            ViewPagerScroller scroller=new ViewPagerScroller(viewPager.getContext());

            mScroller.set(viewPager, scroller);
        }catch(NoSuchFieldException e){
            e.printStackTrace();
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }catch(IllegalAccessException e){
            e.printStackTrace();
        }
    }

    public final  void setItems(List<T> items,final int position){
        this.items =items;
        // The position argument plays no part in paging. It goes to the holder creator, which
        // stamps it onto the shared image holder.
        this.holderCreator = new HeadViewBanner$2(this, position);
        pageAdapter = new BannerPageAdapter<T>(holderCreator, this.items);
        viewPager.setAdapter(pageAdapter);
        viewPager.reset();

        // Index 1 is the highlighted dot and index 0 the normal one. The page change listener gets
        // the same array so it can swap them.
        indicatorResIds=new int[]{R.drawable.home_dot_white,R.drawable.home_dot_orange};
        indicatorLayout.removeAllViews();
        indicatorViews.clear();
        for (int i = 0; i <this.items.size() ; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setPadding(5, 0, 5, 0);
            // The list is empty only on the first pass, so only the first dot is highlighted. For
            // three items the dots are 1, 0, 0; an empty list shows no dots.
            if (indicatorViews.isEmpty())
                iv.setImageResource(indicatorResIds[1]);
            else
                iv.setImageResource(indicatorResIds[0]);
            indicatorViews.add(iv);
            indicatorLayout.addView(iv);
        }
        pageChangeListener = new BannerPageChangeListener(indicatorViews, indicatorResIds);
        viewPager.setOnPageChangeListener(pageChangeListener);

        // Stopping first removes any pending task, so calling setItems again does not leave two
        // loops running and double the scroll speed.
        if (autoPlaying)
            stopAutoScroll();
        started = true;
        // The delay between automatic page changes is 8000 ms.
        this.interval = 8000;
        autoPlaying = true;
        handler.postDelayed(autoScrollTask, interval);
    }


    /**
     * A Handler created without a Looper binds to the thread that builds the view, so the scroll
     * task runs on that thread.
     */
    Handler handler =new Handler();
    Runnable autoScrollTask = new HeadViewBanner$1(this);


    /**
     * Rebuilds the dots from the current items, the same way setItems does. The items must already
     * be set, or items.size() throws NullPointerException.
     */
    private void rebuildIndicators(){
        indicatorResIds=new int[]{R.drawable.home_dot_white,R.drawable.home_dot_orange};
        indicatorLayout.removeAllViews();
        indicatorViews.clear();
        for (int i = 0; i <items.size() ; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setPadding(5, 0, 5, 0);
            if (indicatorViews.isEmpty())
                iv.setImageResource(indicatorResIds[1]);
            else
                iv.setImageResource(indicatorResIds[0]);
            indicatorViews.add(iv);
            indicatorLayout.addView(iv);
        }
        pageChangeListener = new BannerPageChangeListener(indicatorViews, indicatorResIds);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Only the stopAutoScroll call depends on the if. The lines after it run on every call and
     * restart the 8000 ms loop.
     */
    private void startAutoScroll() {
        if (autoPlaying)
            stopAutoScroll();
            started = true;
            this.interval = 8000;
            autoPlaying = true;
            handler.postDelayed(autoScrollTask, interval);
    }

    /**
     * Clearing the flag also makes a task that is already running return early, even after it has
     * left the handler queue.
     */
    public final void stopAutoScroll() {
        autoPlaying = false;
        handler.removeCallbacks(autoScrollTask);
    }


}
