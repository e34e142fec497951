/*
 * Generated subclass that builds the row's layout and wires its views. Construction registers the
 * row as a listener on its own notifier. onFinishInflate inflates the layout once and notifies
 * that notifier, which calls onViewChanged to fill the view fields and attach click listeners.
 * build is the entry point for code that creates rows directly, and loadDownloadInfo pushes the
 * parent's body onto BackgroundExecutor.
 */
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

  /**
   * Guards onFinishInflate so the layout is added only once, even if both build and the framework
   * call it.
   */
  private boolean viewsInjected;
  private final OnViewChangedNotifier viewChangedNotifier;

  public AppsListViewItem_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.viewsInjected = false;
    this.viewChangedNotifier = new OnViewChangedNotifier();
    init();
  }

  private AppsListViewItem_(Context context)
  {
    super(context);
    this.viewsInjected = false;
    this.viewChangedNotifier = new OnViewChangedNotifier();
    init();
  }

  public static AppsListViewItem build(Context context)
  {
    AppsListViewItem_ instance = new AppsListViewItem_(context);
    // A row created in code is never inflated by the framework, so onFinishInflate is called here
    // to build its views.
    instance.onFinishInflate();
    return instance;
  }

  private static AppsListViewItem build(Context context, AttributeSet attrs)
  {
    AppsListViewItem_ instance = new AppsListViewItem_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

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
          // Throwables go to the default uncaught-exception handler rather than being lost inside
          // the executor.
          AppsListViewItem_.super.loadDownloadInfo();
          return;
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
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

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Any id absent from the layout yields null, which is why listeners are attached only after a
    // null check.
    this.ratingBar = ((RatingBar)hasViews.findViewById(2131296434));
    this.downloadCountView = ((TextView)hasViews.findViewById(2131296433));
    this.actionButton = ((AppActionButton)hasViews.findViewById(2131296435));
    this.sizeView = ((TextView)hasViews.findViewById(2131296417));
    this.titleView = ((TextView)hasViews.findViewById(2131296404));
    this.iconView = ((ImageView)hasViews.findViewById(2131296322));
    if (this.actionButton != null)
      this.actionButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          // The listener reads the row's fields at click time, so it acts on whatever app and
          // position getView bound last.
          viewAction.handleButtonClick(app, sizeView, actionButton, activity, position, statsPath);
        }
      });
    View contentView = hasViews.findViewById(2131296335);
    if (contentView != null)
      contentView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(trackingTag).start();
          activity.overridePendingTransition(2130968578, 2130968577);
        }
      });
  }

  private void init()
  {
    // Making this notifier current only for the register call attaches the row to its own
    // notifier. Restoring the previous one leaves any enclosing activity's notifier in place.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
