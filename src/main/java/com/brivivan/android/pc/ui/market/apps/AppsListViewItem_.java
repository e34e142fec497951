package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that inflates the layout itself and wires the views and click handlers.
 */
public final class AppsListViewItem_ extends AppsListViewItem
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppsListViewItem_.this.findViewById(id);
        }
    };

  private boolean viewsInjected;
  private final OnViewChangedNotifier viewChangedNotifier;

  public AppsListViewItem_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.viewsInjected = false;
    this.viewChangedNotifier = new OnViewChangedNotifier();
    init();
  }

  private AppsListViewItem_(Context paramContext)
  {
    super(paramContext);
    this.viewsInjected = false;
    this.viewChangedNotifier = new OnViewChangedNotifier();
    init();
  }

  /**
   * Use build rather than the constructor so the layout is inflated and the view fields are
   * filled.
   */
  public static AppsListViewItem build(Context paramContext)
  {
    AppsListViewItem_ localAppsListViewItem_ = new AppsListViewItem_(paramContext);
    localAppsListViewItem_.onFinishInflate();
    return localAppsListViewItem_;
  }

  private static AppsListViewItem build(Context paramContext, AttributeSet paramAttributeSet)
  {
    AppsListViewItem_ localAppsListViewItem_ = new AppsListViewItem_(paramContext, paramAttributeSet);
    localAppsListViewItem_.onFinishInflate();
    return localAppsListViewItem_;
  }

  /**
   * The base method runs on the background executor; failures go to the default uncaught handler
   * instead of being lost.
   */
  @Override
  public final void loadDownloadInfo()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          AppsListViewItem_.super.loadDownloadInfo();
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  // Inflates the layout only once, then lets the listeners bind the views
  @Override
  public final void onFinishInflate()
  {
    if (!this.viewsInjected)
    {
      this.viewsInjected = true;
      inflate(getContext(), 2130903094, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  /**
   * Lookups may return null if an id is missing from the layout, so listeners are attached only
   * when the view exists.
   */
  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.ratingBar = ((RatingBar)paramHasViews.findViewById(2131296434));
    this.downloadCountView = ((TextView)paramHasViews.findViewById(2131296433));
    this.actionButton = ((AppActionButton)paramHasViews.findViewById(2131296435));
    this.sizeView = ((TextView)paramHasViews.findViewById(2131296417));
    this.titleView = ((TextView)paramHasViews.findViewById(2131296404));
    this.iconView = ((ImageView)paramHasViews.findViewById(2131296322));
    if (this.actionButton != null)
      this.actionButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          // Fields are read when the click happens, so the handler follows the row's current
          // binding after recycling.
          viewAction.handleButtonClick(app, sizeView, actionButton, activity, position, statsPath);
        }
      });
    View localView = paramHasViews.findViewById(2131296335);
    if (localView != null)
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(trackingTag).start();
          activity.overridePendingTransition(2130968578, 2130968577);
        }
      });
  }

  /**
   * Installs this view's notifier only while registering itself, then restores the previous one so
   * other views are unaffected.
   */
  private void init()
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
}
