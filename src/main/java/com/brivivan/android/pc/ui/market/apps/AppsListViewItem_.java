package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.BackgroundExecutor$Task;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that inflates the layout itself and wires the views and click handlers.
 */
public final class AppsListViewItem_ extends AppsListViewItem
  implements HasViews, OnViewChangedListener
{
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
    BackgroundExecutor.a(new BackgroundExecutor$Task("", "")
    {
      @Override
      public final void a()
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
      this.viewChangedNotifier.a((HasViews) this);
    }
    super.onFinishInflate();
  }

  /**
   * Lookups may return null if an id is missing from the layout, so listeners are attached only
   * when the view exists.
   */
  @Override
  public final void a(HasViews paramHasViews)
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
          viewAction.handleActionClick(app, sizeView, actionButton, activity, position, statsPath);
        }
      });
    View localView = paramHasViews.findViewById(2131296335);
    if (localView != null)
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          AppDetailActivity_.intentBuilder(activity).packageName(app.packageName).title(app.title).trackingTag(trackingTag).b();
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
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.a(this.viewChangedNotifier);
    OnViewChangedNotifier.a((OnViewChangedListener) this);
    OnViewChangedNotifier.a(localOnViewChangedNotifier);
  }
}
