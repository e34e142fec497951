/*
 * Extends BannerItemView to fill its layout fields and click handlers, and to choose the thread
 * each call runs on. Each constructor registers this view on its own notifier, so the one-time
 * inflation in onFinishInflate reaches onViewChanged, which binds the banner_item views and
 * attaches their listeners. showBanners, refreshUpdateView, showSingleBanner and showToast are
 * posted to a main-looper Handler. requestDownloadUrls and loadBanners run the parent's work on
 * BackgroundExecutor. Because of this split, the loading methods can call the display methods from
 * a worker thread, and the display work still happens on the UI thread.
 */
package com.brivivan.android.pc.ui.market.banner;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BannerItemView_
  extends BannerItemView
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            // Looks up ids in this view's own tree, so the lookups only succeed once banner_item
            // has been inflated into it.
            return BannerItemView_.this.findViewById(id);
        }
    };

  /**
   * Guards against inflating twice: build calls onFinishInflate directly, and the framework calls
   * it again when the view comes from XML.
   */
  private boolean initialized = false;
  /**
   * Holds only the listener registered in resetIndicator, so notifyViewChanged reaches this view's
   * onViewChanged and no other.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted runnables run on the UI thread whatever thread called the
   * wrapper.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private BannerItemView_(Context context)
  {
    super(context);
    // Registration must happen here, before any inflation, or the later notifyViewChanged would
    // find no listener and every view field would stay null.
    resetIndicator();
  }

  public BannerItemView_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    resetIndicator();
  }

  public BannerItemView_(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    resetIndicator();
  }

  /**
   * For views created in code: the framework only calls onFinishInflate after XML inflation, so
   * build calls it itself to inflate and bind.
   */
  public static BannerItemView build(Context context)
  {
    BannerItemView_ instance = new BannerItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    if (!this.initialized)
    {
      this.initialized = true;
      inflate(getContext(), R.layout.banner_item, this);
      // Runs onViewChanged synchronously, right after the children are attached, with viewFinder_
      // as the lookup.
      this.notifier.notifyViewChanged(viewFinder_);
    }
    // The parent's onFinishInflate runs on every call, including repeated ones that skip
    // inflation.
    super.onFinishInflate();
  }

  private void resetIndicator()
  {
    // replaceNotifier swaps the shared current notifier and returns the old one. Registering
    // between the two swaps puts this view on its own notifier and leaves the outer notifier as it
    // was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    // Built here in the constructor so commonPrefs exists before any click handler that writes to
    // it can run.
    this.commonPrefs = new CommonPrefs_(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Same as build(Context) but with XML attributes.
   */
  private static BannerItemView build(Context context, AttributeSet attrs)
  {
    BannerItemView_ instance = new BannerItemView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  private static BannerItemView build(Context context, AttributeSet attrs, int defStyle)
  {
    BannerItemView_ instance = new BannerItemView_(context, attrs, defStyle);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // A missing id leaves the field null. Only updateButton and updateLayout are null-checked
    // before listeners go on them.
    this.updateButton = ((Button)hasViews.findViewById(R.id.btnBanner));
    this.updateTipRelativeLayout = ((RelativeLayout)hasViews.findViewById(R.id.rlyUpdateTip));
    this.bannerRelativeLayout = ((RelativeLayout)hasViews.findViewById(R.id.rlyBanner));
    this.updateLayout = ((LinearLayout)hasViews.findViewById(R.id.lyUpdate));
    this.autoScrollPager = ((AutoScrollViewPager)hasViews.findViewById(R.id.pagerBanner));
    this.updateRelativeLayout = ((RelativeLayout)hasViews.findViewById(R.id.rlyUpdate));
    this.updateCountText = ((TextView)hasViews.findViewById(R.id.textUpdateCount));
    this.updateIconLayout = ((LinearLayout)hasViews.findViewById(R.id.lyUpdateIcon));
    this.updateBarLayout = ((LinearLayout)hasViews.findViewById(R.id.lyBtnUpdateBar));
    this.indicatorLayout = ((LinearLayout)hasViews.findViewById(R.id.lyIndicator));
    if (this.updateButton != null)
      this.updateButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // The dialog uses mainActivity as its context, so that field must be set before the
          // button is tapped. Only the positive button goes on to downloadAllUpdates.
          AlertDialog.Builder builder = new AlertDialog.Builder(BannerItemView_.this.mainActivity);
          builder.setMessage(BannerItemView_.this.getResources().getString(R.string.market_tip_dialog_msg)).setTitle(BannerItemView_.this.getResources().getString(R.string.market_tip_dialog_title)).setPositiveButton(BannerItemView_.this.getResources().getString(R.string.market_tip_dialog_positive), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
              dialog.dismiss();
              BannerItemView_.this.downloadAllUpdates();
            }
          }).setNegativeButton(BannerItemView_.this.getResources().getString(R.string.market_tip_dialog_negative), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          });
          builder.create().show();
        }
      });
    // These views are not kept in fields; they only receive listeners.
    View onlineGameButton = hasViews.findViewById(R.id.llyOnlineGameBtn);
    if (onlineGameButton != null)
      onlineGameButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // Goes through the showToast override, so the toast is posted to mainHandler instead of
          // shown inline.
          BannerItemView_.this.showToast("llOnlineGameClicked()");
        }
      });
    View giftButton = hasViews.findViewById(R.id.llyGiftBtn);
    if (giftButton != null)
      giftButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          BannerItemView_.this.showToast("llGiftBagClicked()");
        }
      });
    View closeTipView = hasViews.findViewById(R.id.imgCloseUpdateTip);
    if (closeTipView != null)
      closeTipView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // Hide the update tip and remember which updates it was shown for
          BannerItemView_.this.updateLayout.setVisibility(View.GONE);
          String updateKey = BannerItemView_.this.updateStorage.getUpdateKey();
          // Stores the key through the commonPrefs instance created in resetIndicator.
          BannerItemView_.this.commonPrefs.closedUpdateKey().put(updateKey);
        }
      });
    if (this.updateLayout != null)
      this.updateLayout.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          AppManagerActivity_.intent(BannerItemView_.this.mainActivity).start();
          // Called right after start so that these animations apply to this activity transition.
          BannerItemView_.this.mainActivity.overridePendingTransition(R.anim.anim_head_top_in, R.anim.anim_head_top_out);
        }
      });
  }

  @Override
  public final void showBanners(final int category)
  {
    // Returns at once; the parent's showBanners runs later on the main thread with the captured
    // category.
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        BannerItemView_.super.showBanners(category);
      }
    });
  }

  @Override
  public final void refreshUpdateView()
  {
    // Same posting as showBanners, so update views are only changed on the UI thread.
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        BannerItemView_.super.refreshUpdateView();
      }
    });
  }

  @Override
  public final void showSingleBanner(final int position)
  {
    // The position is captured as final and used when the runnable runs.
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        BannerItemView_.super.showSingleBanner(position);
      }
    });
  }

  @Override
  public final void showToast(final String text)
  {
    // Lets worker code such as click stubs or loaders show toasts from any thread.
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        BannerItemView_.super.showToast(text);
      }
    });
  }

  @Override
  public final void requestDownloadUrls(final ArrayList<App> apps, final String productIds)
  {
    // Returns at once; the parent's request runs on a BackgroundExecutor thread, off the UI
    // thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          BannerItemView_.super.requestDownloadUrls(apps, productIds);
          return;
        }
        catch (Throwable e)
        {
          // Any Throwable is handed to the default uncaught-exception handler for the current
          // thread, so the failure is not silently dropped inside the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public final void loadBanners(final int category)
  {
    // The category is captured as final and passed to the parent's loadBanners on the background
    // thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          BannerItemView_.super.loadBanners(category);
          return;
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
