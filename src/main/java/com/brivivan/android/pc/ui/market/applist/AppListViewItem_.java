/*
 * Builds and wires AppListViewItem rows. Each constructor registers the item with its own
 * view-change notifier. onFinishInflate then inflates the row layout into the item once and fires
 * that notifier, so onViewChanged assigns the base class's view fields, attaches click listeners
 * and finally calls initFromActivity for injection. create calls onFinishInflate itself for items
 * built in code, and loadDownloadInfo is moved onto a background executor.
 */
package com.brivivan.android.pc.ui.market.applist;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.ui.market.AppActionButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppListViewItem_ extends AppListViewItem
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppListViewItem_.this.findViewById(id);
        }
    };

  /**
   * Guards against inflating twice, since create calls onFinishInflate and the framework may call
   * it again for an item inflated from XML.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private AppListViewItem_(Context context)
  {
    super(context);
    init();
  }

  public AppListViewItem_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  private static AppListViewItem create(Context context, AttributeSet attrs)
  {
    AppListViewItem_ instance = new AppListViewItem_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static AppListViewItem create(Context context)
  {
    AppListViewItem_ instance = new AppListViewItem_(context);
    // This call is what inflates the layout and injects dependencies for items built in code;
    // without it the view fields would stay null.
    instance.onFinishInflate();
    return instance;
  }

  public void onFinishInflate()
  {
    if (!this.initialized)
    {
      this.initialized = true;
      inflate(getContext(), R.layout.app_list_item, this);
      this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void init()
  {
    // Registration goes to the static current notifier, so this item's notifier is swapped in for
    // the call and the previous one put back, leaving any other notifier untouched.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public void onViewChanged(HasViews hasViews)
  {
    this.icon = ((SimpleDraweeView)hasViews.findViewById(R.id.icon));
    this.actionButton = ((AppActionButton)hasViews.findViewById(R.id.actionButton));
    this.titleView = ((TextView)hasViews.findViewById(R.id.titleView));
    this.sizeView = ((TextView)hasViews.findViewById(R.id.sizeView));
    this.descriptionView = ((TextView)hasViews.findViewById(R.id.descriptionView));
    this.subtitleView = ((TextView)hasViews.findViewById(R.id.subtitleView));
    this.giftView = ((TextView)hasViews.findViewById(R.id.giftView));
    this.badgeView = ((TextView)hasViews.findViewById(R.id.badgeView));
    this.tagView = ((TextView)hasViews.findViewById(R.id.tagView));
    // Click listeners are set only on views the layout actually has, so a layout without
    // detailLayout or container gets no handler for it.
    View detailView = hasViews.findViewById(R.id.detailLayout);
    View containerView = hasViews.findViewById(R.id.container);
    if (detailView != null)
      detailView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          onDetailClick();
        }
      });
    if (containerView != null)
      containerView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          onButtonClick(view);
        }
      });
    // The action button and the container both feed onButtonClick, which tells them apart by view
    // id.
    if (this.actionButton != null)
      this.actionButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          onButtonClick(view);
        }
      });
    // Runs after all view fields are assigned, so the activity lookup and injection happen only
    // once the views exist.
    initFromActivity();
  }

  @Override
  void loadDownloadInfo()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        try
        {
          // Errors from the storage lookup are forwarded to the default uncaught-exception handler
          // instead of ending silently on the worker thread.
          AppListViewItem_.super.loadDownloadInfo();
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
