/*
 * Turns the annotated PricingViewItem into a working view: it inflates the layout, fills the view
 * fields, wires both click listeners and moves the annotated methods onto the right thread. Each
 * constructor registers the instance on its own notifier; onFinishInflate inflates once and
 * notifies, which calls onViewChanged to look up views and set listeners. updateDownloadProgress
 * and showToast are posted to the main looper, while refreshDownloadState runs on
 * BackgroundExecutor, so a refresh from bind returns at once and its result reaches the views
 * later.
 */
package com.brivivan.android.pc.ui.market.pricing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PricingViewItem_ extends PricingViewItem
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return PricingViewItem_.this.findViewById(id);
        }
    };

  /**
   * onFinishInflate can be called by the framework after XML inflation and by create; this flag
   * keeps the layout from being inflated into the row twice.
   */
  private boolean inflated = false;

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  /**
   * Bound to the main looper, so posted work runs on the UI thread whatever thread calls.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Reached only through create, which finishes inflation by hand.
   */
  private PricingViewItem_(Context context)
  {
    super(context);
    initNotifier();
  }

  public PricingViewItem_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initNotifier();
  }

  /**
   * Builds the row in code; no XML inflation calls onFinishInflate here, so create calls it to
   * inflate and bind the views before returning.
   */
  public static PricingViewItem create(Context context) {
    PricingViewItem_ instance = new PricingViewItem_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public final void onFinishInflate()
  {
    if (!(this.inflated)) {
      this.inflated = true;
      inflate(getContext(), R.layout.v_pricing_item, this);
      // This instance's notifier holds only this view, so onViewChanged fills the fields before
      // super.onFinishInflate runs.
      this.notifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  /**
   * Registration goes to whichever notifier is current, so this one is swapped in for the call and
   * the previous one restored afterwards, keeping other views' registrations unchanged.
   */
  private void initNotifier() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * The attribute-set counterpart of create, with the same manual onFinishInflate call.
   */
  private static PricingViewItem create(Context context, AttributeSet attrs)
  {
    PricingViewItem_ instance = new PricingViewItem_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  /**
   * Runs once after inflation. A missing id leaves its field null, and a missing detail layout or
   * action button gets no click listener.
   */
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Each cast needs the id to name a view of that type in v_pricing_item.
    this.actionButton = ((AppActionButton)hasViews.findViewById(R.id.action_btn_layout));
    this.titleView = ((TextView)hasViews.findViewById(R.id.title));
    this.iconView = ((ImageView)hasViews.findViewById(R.id.icon));
    this.priceView = ((TextView)hasViews.findViewById(R.id.price));
    this.statusView = ((TextView)hasViews.findViewById(R.id.status));
    this.descriptionView = ((TextView)hasViews.findViewById(R.id.description));
    View view = hasViews.findViewById(R.id.app_detail_layout);
    if (view != null) {
      // The detail click handler is private in the parent, so its body runs here.
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          AppDetailActivity_.intent(activity).packageName(app.packageName)
                  .appName(app.title).from(pricingPath).start();
          activity.overridePendingTransition(R.anim.alpha_form_nothing, R.anim.alpha_to_nothing);
        }
      });
    }if (this.actionButton != null)
      // The action button handler is private in the parent, so its body runs here.
      this.actionButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          try {
            // Checks run in the same order as the parent's actionButtonClicked, so button-state
            // priority matches: disabled, then waiting, install or upgrade, retry or pending,
            // and last the resume look.
            if (app.latestApk != null && !TextUtils.isEmpty(app.latestApk.downloadUrl)) {
              if (actionButton.isDisabled()) {
                actionButton.showRetry();
                statusView.setText(getResources().getString(R.string.download_paused));
                downloadManager.downloadManager.pauseDownload(downloadManager.getDownloadId(app));
                if (downloadStorage.getById(downloadManager.getDownloadId(app)) != null) {
                  downloadStorage.getById(downloadManager.getDownloadId(app)).status = DownloadStorage.STATUS_PAUSED;
                }
              } else if (actionButton.isWaiting()) {
                DeviceHelper.launchApp(activity, app.packageName);
              } else if (actionButton.isInstall() || actionButton.isUpgrade()) {
                if (!downloadManager.isNetworkAvailable()) {
                  showToast(getResources().getString(R.string.networkerror_toast_please_check_network));
                } else {
                  statusView.setText(getResources().getString(R.string.dl_state_waiting));
                  actionButton.showResume();
                  downloadManager.addPendingDownload(app);
                }
              } else if (actionButton.isRetry() || actionButton.isPending()) {
                if (!DeviceHelper.hasEnoughSpace(app.latestApk.bytes)) {
                  showToast(getResources().getString(R.string.pricing_no_enough_space));
                } else {
                  DownloadInfo info = downloadStorage.getById(downloadManager.getDownloadId(app));
                  if (info != null) {
                    if (downloadManager.isRemainingOverMobileLimit(info.id)) {
                      downloadManager.showConfirmDialog(activity, dialogClickListener, info.id);
                    } else {
                      resumeDownload();
                    }
                  }
                }
              } else {
                downloadManager.downloadFromUrl(app, app.latestApk.downloadUrl);
              }
            } else {
              showToast(getResources().getString(2131492895));
            }
          } catch (Exception e) {
            e.printStackTrace();
            showToast(getResources().getString(2131492877));
          }
        }
      });
  }

  /**
   * Posts the work so the parent body touches views only on the UI thread; the array is read when
   * the post runs, so callers should not change it afterwards.
   */
  @Override
  public final void updateDownloadProgress(final int[] progress)
  {
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        PricingViewItem_.super.updateDownloadProgress(progress);
      }
    });
  }

  /**
   * Posted to the main thread because toasts are shown from background work such as the click
   * handler's failures.
   */
  @Override
  public final void showToast(final String string)
  {
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        PricingViewItem_.super.showToast(string);
      }
    });
  }

  /**
   * Returns at once; the progress query runs on the executor with no delay, and its result is
   * posted back through updateDownloadProgress.
   */
  @Override
  public final void refreshDownloadState()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try {
          PricingViewItem_.super.refreshDownloadState();
        }
        catch (Throwable e) {
          // Anything thrown in the background is handed to the default uncaught handler of the
          // current thread rather than dropped.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
