package com.brivivan.android.pc.ui.market.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects fragment arguments and views into the base fragment, and routes UI updates
 * to the main thread and network work to a background executor.
 */
public final class AppDetailPriceFragment_ extends AppDetailPriceFragment
  implements HasViews, OnViewChangedListener
{

  public static final String ARG_PACKAGE_NAME = "argPackageName";
  public static final String ARG_FROM = "argFrom";
  private View rootView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  private Handler handler;

  public AppDetailPriceFragment_()
  {
    // Bound to the main looper, so every posted Runnable below runs on the UI thread whatever
    // thread called it.
    Handler localHandler = new Handler(Looper.getMainLooper());
    this.handler = localHandler;
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // Register this fragment with our own notifier while the base class is created
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    // This registration happens while our notifier is installed, so notifyViewChanged in
    // onViewCreated reaches onViewChanged.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle localBundle = getArguments();
    if (localBundle != null)
    {
      // Fields are set only when the key is present, so a missing argument leaves the base class
      // default in place.
      if (localBundle.containsKey("argPackageName"))
      {
        String packageName = localBundle.getString("argPackageName");
        this.appKey = packageName;
      }
      if (localBundle.containsKey("argFrom"))
      {
        String from = localBundle.getString("argFrom");
        // The "argFrom" value is stored in appId and "argPackageName" in appKey; builder callers
        // must pass values in that mapping.
        this.appId = from;
      }
    }
    this.app = MyApplication_.getInstance();
    // Arguments and app must be assigned before super.onCreate so the base class can already use
    // them there.
    super.onCreate(paramBundle);
    // Restore the previous notifier even though ours stays registered, so other components created
    // later are not bound to this fragment.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View findViewById(int paramInt)
  {
    // Returns null before onCreateView and after onDestroyView, which is why onViewChanged checks
    // downloadButton for null.
    return this.rootView == null ? null : this.rootView.findViewById(paramInt);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View view = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    this.rootView = view;
    return this.rootView;
  }

  @Override
  public final void onDestroyView()
  {
    // Cleared before super so lookups during teardown return null instead of views that are being
    // destroyed.
    this.rootView = null;
    super.onDestroyView();
  }

  private void initArguments()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle localBundle = getArguments();
    if (localBundle != null)
    {
      if (localBundle.containsKey("argPackageName"))
      {
        String packageName = localBundle.getString("argPackageName");
        this.appKey = packageName;
      }
      if (localBundle.containsKey("argFrom"))
      {
        String from = localBundle.getString("argFrom");
        this.appId = from;
      }
    }
    this.app = MyApplication_.getInstance();
  }

  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Runs after the base onViewCreated, so view fields are still null while that method executes.
    this.viewNotifier.notifyViewChanged(this);
  }

  public static AppDetailPriceFragment_$FragmentBuilder_ builder()
  {
    return new AppDetailPriceFragment_$FragmentBuilder_();
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.downloadButton = ((AppActionButton)paramHasViews.findViewById(2131296353));
    this.permissionsView = ((TextView)paramHasViews.findViewById(2131296340));
    this.iconView = ((ImageView)paramHasViews.findViewById(2131296322));
    this.titleView = ((TextView)paramHasViews.findViewById(2131296404));
    this.progressButton = ((AppActionButton)paramHasViews.findViewById(2131296435));
    this.screenshotsLayout = ((LinearLayout)paramHasViews.findViewById(2131296332));
    this.noScreenshotsView = ((TextView)paramHasViews.findViewById(2131296333));
    this.descriptionView = ((TextView)paramHasViews.findViewById(2131296339));
    this.priceView = ((TextView)paramHasViews.findViewById(2131296437));
    this.statusView = ((TextView)paramHasViews.findViewById(2131296417));
    this.tagsLayout = ((FlowLayout)paramHasViews.findViewById(2131296343));
    // The layout may lack this view; the click listener is attached only when the view is found.
    if (this.downloadButton != null)
      this.downloadButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          AppDetailPriceFragment_.this.onActionClick();
        }
      });
    // Called on every view creation, after all view fields are assigned.
    createFadeInAnimation();
  }

  private void restoreArguments()
  {
    Bundle localBundle = getArguments();
    if (localBundle != null)
    {
      if (localBundle.containsKey("argPackageName"))
      {
        String packageName = localBundle.getString("argPackageName");
        this.appKey = packageName;
      }
      if (localBundle.containsKey("argFrom"))
      {
        String from = localBundle.getString("argFrom");
        this.appId = from;
      }
    }
  }

  @Override
  public final void showFailed()
  {
    // Posting makes this safe to call from background tasks, but the update runs later and may run
    // after the view is destroyed.
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.showFailed();
      }
    });
  }

  @Override
  public final void onDownloadUrlReceived(final DownloadUrl paramDownloadUrl)
  {
    // The DownloadUrl reference is captured as-is and handed over on the UI thread.
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.onDownloadUrlReceived(paramDownloadUrl);
      }
    });
  }

  @Override
  public final void showWaiting()
  {
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.showWaiting();
      }
    });
  }

  @Override
  public final void showToast(final String paramString)
  {
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.showToast(paramString);
      }
    });
  }

  @Override
  public final void showPaused()
  {
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.showPaused();
      }
    });
  }

  @Override
  public final void applyProgress(final int[] paramArrayOfInt)
  {
    // The same array is passed through without copying, so changing it before the post runs
    // changes what is applied.
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.applyProgress(paramArrayOfInt);
      }
    });
  }

  @Override
  public final void showPending()
  {
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.showPending();
      }
    });
  }

  @Override
  public final void showStarting()
  {
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.showStarting();
      }
    });
  }

  @Override
  public final void fetchDownloadUrl()
  {
    // Empty id and serial put the task under no id and in no serial queue, so calls may overlap.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          AppDetailPriceFragment_.super.fetchDownloadUrl();
          return;
        }
        catch (Throwable localThrowable)
        {
          // Errors go to the default uncaught handler instead of being lost silently inside the
          // executor thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public final void queryDownloadProgress()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          AppDetailPriceFragment_.super.queryDownloadProgress();
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
}
