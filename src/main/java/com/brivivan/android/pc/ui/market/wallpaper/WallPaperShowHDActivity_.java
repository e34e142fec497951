/*
 * Extends the HD wallpaper viewer activity with wiring that reads launch extras into fields, binds
 * views and click handlers once the layout is set, and routes work between threads. onCreate
 * injects the extras, then setContentView fires the notifier, which calls onViewChanged. That
 * method binds the views, shows the thumbnail with a loading dialog and starts the full-size
 * download. Download, save and statistics calls are moved onto BackgroundExecutor, while
 * showBitmap, dismissLoading and showToast are posted to the main looper. As a result, the
 * parent's versions of each run on a fixed thread whoever calls them.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.utils.AnimationUtil;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.storage.beans.WallPaper;
import com.brivivan.android.pc.ui.base.dialog.NewLoadingDialog;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uk.co.senab.photoview.PhotoView;

public final class WallPaperShowHDActivity_ extends WallPaperShowHDActivity implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return WallPaperShowHDActivity_.this.findViewById(id);
        }
    };

    /**
     * These public key constants hold the same strings that the intent builder writes and
     * injectExtras_ reads.
     */
    public static final String EXTRA_POS = "extraPos";
    public static final String EXTRA_SORT = "extraSort";
    public static final String EXTRA_WALL_PAPER = "extraWallPaper";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * The handler is bound to the main looper, so posting from a background task runs the Runnable
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // This activity's notifier is swapped in only for the span of super.onCreate, so listeners
        // registered during that call attach here. The previous notifier is restored right after,
        // so the swap doesn't outlast this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.application = MyApplication_.getInstance();
        // The extras and the no-title feature come first. Android rejects requestWindowFeature
        // once content is set, and onViewChanged reads wallPaper as soon as setContentView below
        // fires the notifier.
        injectExtras_();
        // Window.FEATURE_NO_TITLE
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the old notifier is restored, but the override notifies this activity's
        // own viewChangedNotifier directly, which then calls onViewChanged.
        setContentView(R.layout.wallpaper_hd);
    }

    private void getObjectGraph()
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.application = MyApplication_.getInstance();
        injectExtras_();
        requestWindowFeature(1);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        // Each setContentView overload notifies after the super call, so view lookups see the new
        // hierarchy.
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    public static WallPaperShowHDActivity_$IntentBuilder_ createIntent(Context context)
    {
        return new WallPaperShowHDActivity_$IntentBuilder_(context);
    }

    private static WallPaperShowHDActivity_$IntentBuilder_ createIntent(Fragment fragment)
    {
        return new WallPaperShowHDActivity_$IntentBuilder_(fragment);
    }

    private static WallPaperShowHDActivity_$IntentBuilder_ createIntent(android.support.v4.app.Fragment fragment)
    {
        return new WallPaperShowHDActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // titleView and photoView are used below without null checks, so the layout must contain
        // both ids. The three buttons are optional and get no listener if they are absent.
        this.titleView = ((TextView)hasViews.findViewById(R.id.tv_title));
        this.photoView = ((PhotoView)hasViews.findViewById(R.id.showPhotoView));
        this.llTop = ((LinearLayout)hasViews.findViewById(R.id.llTop));
        this.llBottom = ((LinearLayout)hasViews.findViewById(R.id.llBottom));

        View view = hasViews.findViewById(R.id.ibBack);

        if (view != null)
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    WallPaperShowHDActivity_.this.finish();
                }
            });

        view = hasViews.findViewById(R.id.settingWallPaper);

        if (view != null)
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Sets the full-size Url as the wallpaper, then reports PaperId, page and
                    // pageSize. In reportStatistics these arrive as pid, sortid and index, so
                    // traced back to the extras, sortid is extraSort and index is extraPos.
                    WallPaperShowHDActivity_.this.wallPaperHelper.setWallPaper(WallPaperShowHDActivity_.this.wallPaper.Url, WallPaperShowHDActivity_.this);
                    WallPaperShowHDActivity_.this.reportStatistics(WallPaperShowHDActivity_.this.wallPaper.PaperId, WallPaperShowHDActivity_.this.page, WallPaperShowHDActivity_.this.pageSize);
                }
            });

        view = hasViews.findViewById(R.id.downloadWallPaper);

        if (view != null)
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The toast is posted to the main thread and the save runs in the background,
                    // so the begin message appears before saving finishes. The report is queued as
                    // its own background task.
                    WallPaperShowHDActivity_.this.showToast(WallPaperShowHDActivity_.this.getResources().getString(R.string.wallpaper_down_begin));
                    WallPaperShowHDActivity_.this.saveWallPaper();
                    WallPaperShowHDActivity_.this.reportStatistics(WallPaperShowHDActivity_.this.wallPaper.PaperId, WallPaperShowHDActivity_.this.page, WallPaperShowHDActivity_.this.pageSize);
                }
            });

        this.titleView.setText(getResources().getString(R.string.wallpaper_show_title));
        this.loadingDialog = new NewLoadingDialog(this);
        this.loadingDialog.setTitle("");

        // Let touches pass through the loading dialog and keep the background undimmed.
        Window window = this.loadingDialog.getWindow();
        window.setFlags(32, 32);
        window.clearFlags(2);
        // Tapping the photo toggles the top and bottom bars.
        this.photoView.setOnPhotoTapListener((tappedView, x, y) ->
        {
            if (WallPaperShowHDActivity_.this.isTitleIsHide)
            {
                AnimationUtil.slideInTop(WallPaperShowHDActivity_.this, WallPaperShowHDActivity_.this.llTop);
                AnimationUtil.slideInBottom(WallPaperShowHDActivity_.this, WallPaperShowHDActivity_.this.llBottom);
                WallPaperShowHDActivity_.this.isTitleIsHide = false;
            }
            else
            {
                WallPaperShowHDActivity_.this.llTop.clearAnimation();
                WallPaperShowHDActivity_.this.llBottom.clearAnimation();
                WallPaperShowHDActivity_.this.isTitleIsHide = true;
                // Hiding skips animation, while showing slides the bars back in.
                WallPaperShowHDActivity_.this.llTop.setVisibility(View.GONE);
                WallPaperShowHDActivity_.this.llBottom.setVisibility(View.GONE);
            }
        });

        // Without a wallpaper or a thumbnail there is nothing to show, so the activity closes.
        // Otherwise the thumbnail is shown at once as a preview, the loading dialog opens, and the
        // full image at Url is fetched on a background thread.
        if (this.wallPaper != null && !TextUtils.isEmpty(this.wallPaper.Thumb))
        {
            this.imageLoader.displayImage(this.wallPaper.Thumb, this.photoView, this.wallPaperOptions);
            this.loadingDialog.show();
            downloadImage(this.wallPaper.Url);
        }
        else
        {
            finish();
        }
    }

    private void injectExtras_()
    {
        // Each field is set only when its key is present, so a missing extra leaves the field's
        // current value in place.
        Bundle extras_ = getIntent().getExtras();

        if (extras_ != null)
        {
            if (extras_.containsKey("extraPos"))
                this.pageSize = extras_.getInt("extraPos");

            if (extras_.containsKey("extraSort"))
                this.page = extras_.getInt("extraSort");

            if (extras_.containsKey("extraWallPaper"))
                this.wallPaper = (WallPaper)extras_.getSerializable("extraWallPaper");
        }
    }

    @Override
    public final void setIntent(Intent newIntent)
    {
        // Re-reading the extras lets a replacement intent update the fields. Views already bound,
        // and the image already shown, are not refreshed here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    @Subscribe
    public final void onConnectChangeEvent(ConnectChangeEvent event)
    {
        // The @Subscribe annotation is carried on this subclass, and the call defers to the
        // parent's handler with the event unchanged.
        super.onConnectChangeEvent(event);
    }

    @Override
    public final void showBitmap(final Bitmap bitmap)
    {
        // The work is posted rather than run directly, so a call from the background download
        // still touches views on the UI thread.
        this.handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                WallPaperShowHDActivity_.super.showBitmap(bitmap);
            }
        });
    }

    @Override
    public final void dismissLoading()
    {
        // This takes the same main-thread hop as showBitmap. The dialog closes only when the
        // queued Runnable runs, not when this method returns.
        this.handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                WallPaperShowHDActivity_.super.dismissLoading();
            }
        });
    }

    @Override
    public final void showToast(final String message)
    {
        // The message is captured as a final so the posted Runnable can pass it to the parent on
        // the UI thread.
        this.handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                WallPaperShowHDActivity_.super.showToast(message);
            }
        });
    }

    @Override
    public final void downloadImage(final String path)
    {
        // The parent's download runs off the main thread, so this call returns before the download
        // finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public final void execute()
            {
                try
                {
                    WallPaperShowHDActivity_.super.downloadImage(path);
                }
                catch (Throwable e)
                {
                    // Any failure is handed to the default uncaught-exception handler instead of
                    // staying inside the executor, so it surfaces as it would on an ordinary
                    // thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void saveWallPaper()
    {
        // This follows the same pattern as downloadImage. A failed save goes to the default
        // handler, and no completion is reported back to this method.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public final void execute()
            {
                try
                {
                    WallPaperShowHDActivity_.super.saveWallPaper();
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void reportStatistics(final int pid, final int sortid, final int index)
    {
        // The arguments are captured as finals for the task and passed to the parent's
        // reportStatistics in the same order.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public final void execute()
            {
                try
                {
                    WallPaperShowHDActivity_.super.reportStatistics(pid, sortid, index);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
