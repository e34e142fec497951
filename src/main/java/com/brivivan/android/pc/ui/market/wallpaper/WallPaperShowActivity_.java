/*
 * Extends the wallpaper viewer activity with extra handling, view binding and threading. onCreate
 * reads four intent extras into base fields, and setting the layout then fires onViewChanged. That
 * method finds the pager and four buttons, wires their clicks, installs the adapter and moves to
 * the start page. showToast and notifyDataChanged post the base call to the main looper, while
 * setWallpaper, downloadPaper, reportPaper and loadMore run the base call on BackgroundExecutor.
 * IntentBuilder_ writes the same extra keys that readExtras reads, so callers start the screen
 * with a wallpaper list and a position.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.beans.WallPaper;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Final subclass whose overrides wrap the base methods; fields such as pageItems, viewPager,
 * adapter and pageSize live in the base class and are filled here.
 */
public final class WallPaperShowActivity_
    extends WallPaperShowActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return WallPaperShowActivity_.this.findViewById(id);
        }
    };


    /**
     * Extra keys; readExtras and the IntentBuilder_ setters repeat these as literal strings, so a
     * rename here must be matched in both places.
     */
    public static final String EXTRA_POSITION = "extraPosition";
    public static final String EXTRA_WALL_PAPERS = "wallPapers";
    public static final String EXTRA_SORT = "extraSort";
    public static final String EXTRA_PAGE_INDEX = "pageIndex";
    /**
     * Collects the listener registered during onCreate and is fired by each setContentView variant
     * below.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * showToast or notifyDataChanged.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Listeners registered during injection go to this activity's notifier; the previous one is restored afterwards
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Runs before super.onCreate, so app and the extra fields are already set when the base
        // onCreate executes.
        initInjection();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires the notifier, so view binding in onViewChanged happens as the
        // last step of onCreate.
        setContentView(R.layout.wallpaper_show_activity);
    }

    private void initInjection() {
        // Registers with whichever notifier is installed at this moment, which is the one onCreate
        // has just swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
        readExtras();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant fires the notifier, so onViewChanged runs again on each
        // layout change and rebinds the pager, adapter and buttons.
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    /**
     * Returns a builder for chained extras, e.g.
     * createIntent(ctx).wallPapers(list).extraPosition(3).start().
     */
    public static WallPaperShowActivity_.IntentBuilder_ createIntent(Context context) {
        return new WallPaperShowActivity_.IntentBuilder_(context);
    }

    private static WallPaperShowActivity_.IntentBuilder_ createIntent(android.support.v4.app.Fragment fragment) {
        return new WallPaperShowActivity_.IntentBuilder_(fragment);
    }

    private static WallPaperShowActivity_.IntentBuilder_ createIntent(Fragment fragment) {
        return new WallPaperShowActivity_.IntentBuilder_(fragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; on its first press this calls onBackPressed only below API
        // level 5, and the event always continues to the base handler.
        if ((android.os.Build.VERSION.SDK_INT < 5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The cast requires the viewpager id to be a ViewPager; the buttons are looked up nullable
        // and wired only when present in the layout.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewpager));
        View view_HD = hasViews.findViewById(R.id.btn_hd);
        if (view_HD!= null) {
            view_HD.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The item is read from pageItems at click time by the pager's current index,
                    // so it follows swipes and any items appended later.
                    WallPaperShowHDActivity_.createIntent(WallPaperShowActivity_.this).setExtraWallPaper(pageItems.get(viewPager.getCurrentItem())).start();
                }

            }
            );
        }
        View view_SetWallPaper = hasViews.findViewById(R.id.btn_wallpaper);
        if (view_SetWallPaper!= null) {
            view_SetWallPaper.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The toast is posted to the main thread, an analytics event is logged, then
                    // the wallpaper change starts on a background task.
                    showToast(getResources().getString(R.string.wallpaper_set_desktop));
                    UmengHelper.trackWallpaperEvent(WallPaperShowActivity_.this, "设置为壁纸");
                    setWallpaper();
                    // Reports the page's PaperId, the value read from extraSort (held in pageSize)
                    // and the current page index; this also runs in the background.
                    reportPaper(pageItems.get(viewPager.getCurrentItem()).PaperId, pageSize, viewPager.getCurrentItem());
                }

            }
            );
        }
        View view_SetLockScreen = hasViews.findViewById(R.id.btn_lockscreen);
        if (view_SetLockScreen!= null) {
            view_SetLockScreen.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    showToast(getResources().getString(R.string.wallpaper_set_lock_screen));
                    UmengHelper.trackWallpaperEvent(WallPaperShowActivity_.this, "设置为锁屏");
                    // Unlike the desktop button, the lock-screen call goes straight to
                    // wallPaperHelper with the page's Url on the calling thread.
                    wallPaperHelper.setLockScreen(pageItems.get(viewPager.getCurrentItem()).Url, (WallPaperShowActivity_.this));
                    reportPaper(pageItems.get(viewPager.getCurrentItem()).PaperId, pageSize, viewPager.getCurrentItem());
                }

            }
            );
        }
        View view_Download = hasViews.findViewById(R.id.btn_download);
        if (view_Download!= null) {
            view_Download.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    showToast(getResources().getString(R.string.wallpaper_downloading));
                    UmengHelper.trackWallpaperEvent(WallPaperShowActivity_.this, "下载");
                    downloadPaper();
                    reportPaper(pageItems.get(viewPager.getCurrentItem()).PaperId, pageSize, viewPager.getCurrentItem());
                }

            }
            );
        }
        if (pageItems.size() == 0) {
            finish();
        }
        adapter = new WallPaperShowActivity$ImageViewAdapter(this);
        viewPager.setAdapter(adapter);
        // The activity itself is the page listener, so page changes reach the base class's
        // handlers.
        viewPager.setOnPageChangeListener(this);
        // A negative start position is clamped to 0; for example, extraPosition -1 opens the first
        // page.
        currentPosition = startPosition;
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        viewPager.setCurrentItem(currentPosition);
    }

    private void readExtras() {
        // Each key is copied only if present, so a missing extra leaves its field at its current
        // value, and a null bundle changes nothing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("extraPosition")) {
                startPosition = extras_.getInt("extraPosition");
            }
            if (extras_.containsKey("wallPapers")) {
                // Read back as a Serializable, matching wallPapers() in the builder, which stores
                // an ArrayList.
                pageItems = ((ArrayList<WallPaper> ) extras_.getSerializable("wallPapers"));
            }
            if (extras_.containsKey("extraSort")) {
                // The extraSort value is stored in pageSize, which the click handlers later pass
                // as pSize to reportPaper.
                pageSize = extras_.getInt("extraSort");
            }
            if (extras_.containsKey("pageIndex")) {
                pageNumber = extras_.getInt("pageIndex");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Re-reading keeps the fields in step with the new intent's extras; views and the adapter
        // are not rebound here.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public final void showToast(final String msg) {
        // Posting lets background tasks call showToast; the base toast then runs on the main
        // thread after messages already queued.
        handler.post(new Runnable() {


            @Override
            public void run() {
                WallPaperShowActivity_.super.showToast(msg);
            }

        }
        );
    }

    @Override
    public final void notifyDataChanged(final ArrayList<WallPaper> items) {
        // Deferred to the main thread because the base method adds to pageItems and updates the
        // adapter, which must not be touched from background tasks.
        handler.post(new Runnable() {


            @Override
            public void run() {
                WallPaperShowActivity_.super.notifyDataChanged(items);
            }

        }
        );
    }

    @Override
    public final void setWallpaper() {
        // Runs the base setWallpaper on a BackgroundExecutor thread with zero delay, so the click
        // handler returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public final void execute() {
                try {
                    WallPaperShowActivity_.super.setWallpaper();
                } catch (Throwable e) {
                    // Any Throwable, Errors included, is handed to the default uncaught-exception
                    // handler instead of ending inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public final void downloadPaper() {
        // Same background pattern as setWallpaper, applied to the base download.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public final void execute() {
                try {
                    WallPaperShowActivity_.super.downloadPaper();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public final void reportPaper(final int paperId, final int pSize, final int position) {
        // The arguments are final and captured when reportPaper is called, so the task reports the
        // page chosen at click time, not a later pager position.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public final void execute() {
                try {
                    WallPaperShowActivity_.super.reportPaper(paperId, pSize, position);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public final void loadMore(final int position) {
        // Same background pattern; position is captured when loadMore is called and passed
        // unchanged to the base method.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public final void execute() {
                try {
                    WallPaperShowActivity_.super.loadMore(position);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Builds the launch intent; the fragment constructors keep the fragment so startForResult can
     * start from it and the result returns to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<WallPaperShowActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, WallPaperShowActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity() becomes the builder's context, so the fragment should be attached to
            // an activity when the builder is made.
            super(fragment.getActivity(), WallPaperShowActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WallPaperShowActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Picks the starter in order: support fragment, platform fragment, then an Activity
            // context; any other context has no result channel, so it only starts the activity
            // with lastOptions.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
                }
            }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

        /**
         * Each setter writes under the key readExtras looks for and returns the builder for
         * chaining.
         */
        public final WallPaperShowActivity_.IntentBuilder_ extraPosition(int extraPosition) {
            return super.extra("extraPosition", extraPosition);
        }

        public final WallPaperShowActivity_.IntentBuilder_ wallPapers(ArrayList<WallPaper> wallPapers) {
            return super.extra("wallPapers", wallPapers);
        }

        public final WallPaperShowActivity_.IntentBuilder_ extraSort(int extraSort) {
            return super.extra("extraSort", extraSort);
        }

        public final WallPaperShowActivity_.IntentBuilder_ pageIndex(int pageIndex) {
            return super.extra("pageIndex", pageIndex);
        }

    }

}
