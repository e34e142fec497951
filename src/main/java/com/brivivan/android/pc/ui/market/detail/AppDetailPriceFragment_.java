/*
 * Wraps AppDetailPriceFragment to supply its arguments, its views and the threads its methods run
 * on. onCreate copies the two argument strings into appKey and appId and sets app before the base
 * onCreate runs. onCreateView keeps the returned root so findViewById can search it, and
 * onViewCreated then fires the notifier, which calls onViewChanged to bind the view fields and the
 * click listener. Most of the UI-facing overrides post the base method to the main looper through
 * handler, while fetchDownloadUrl and queryDownloadProgress run the base method on
 * BackgroundExecutor.
 */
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

public final class AppDetailPriceFragment_ extends AppDetailPriceFragment
  implements HasViews, OnViewChangedListener
{

  public static final String ARG_PACKAGE_NAME = "argPackageName";
  public static final String ARG_FROM = "argFrom";
  private View rootView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Tied to the main looper in the constructor, so each posted runnable runs on the UI thread
   * whichever thread made the call.
   */
  private Handler handler;

  public AppDetailPriceFragment_()
  {
    Handler handler = new Handler(Looper.getMainLooper());
    this.handler = handler;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Register this fragment with our own notifier while the base class is created
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The fields are assigned before super.onCreate, so the base class already sees appKey, appId
    // and app there; a missing key or a null Bundle leaves the field as it was.
    Bundle args = getArguments();
    if (args != null)
    {
      if (args.containsKey("argPackageName"))
      {
        String packageName = args.getString("argPackageName");
        this.appKey = packageName;
      }
      if (args.containsKey("argFrom"))
      {
        String from = args.getString("argFrom");
        this.appId = from;
      }
    }
    this.app = MyApplication_.getInstance();
    super.onCreate(savedInstanceState);
    // Puts back whichever notifier was active before, so the registration above goes only to this
    // fragment's viewNotifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View findViewById(int id)
  {
    // Returns null before onCreateView and after onDestroyView, so lookups outside the view's
    // lifetime give null instead of searching a stale tree.
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    this.rootView = view;
    return this.rootView;
  }

  @Override
  public final void onDestroyView()
  {
    // Cleared before the base call, so findViewById stops returning views from the destroyed
    // hierarchy.
    this.rootView = null;
    super.onDestroyView();
  }

  private void initArguments()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle args = getArguments();
    if (args != null)
    {
      if (args.containsKey("argPackageName"))
      {
        String packageName = args.getString("argPackageName");
        this.appKey = packageName;
      }
      if (args.containsKey("argFrom"))
      {
        String from = args.getString("argFrom");
        this.appId = from;
      }
    }
    this.app = MyApplication_.getInstance();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Calls onViewChanged with this fragment as the HasViews source; its lookups go through
    // findViewById on rootView, which onCreateView set before this callback.
    this.viewNotifier.notifyViewChanged(this);
  }

  public static AppDetailPriceFragment_$FragmentBuilder_ builder()
  {
    return new AppDetailPriceFragment_$FragmentBuilder_();
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Any lookup gives null when the view tree has no view with that id; of these fields, only
    // downloadButton is null-checked here before use.
    this.downloadButton = ((AppActionButton)hasViews.findViewById(2131296353));
    this.permissionsView = ((TextView)hasViews.findViewById(2131296340));
    this.iconView = ((ImageView)hasViews.findViewById(2131296322));
    this.titleView = ((TextView)hasViews.findViewById(2131296404));
    this.progressButton = ((AppActionButton)hasViews.findViewById(2131296435));
    this.screenshotsLayout = ((LinearLayout)hasViews.findViewById(2131296332));
    this.noScreenshotsView = ((TextView)hasViews.findViewById(2131296333));
    this.descriptionView = ((TextView)hasViews.findViewById(2131296339));
    this.priceView = ((TextView)hasViews.findViewById(2131296437));
    this.statusView = ((TextView)hasViews.findViewById(2131296417));
    this.tagsLayout = ((FlowLayout)hasViews.findViewById(2131296343));
    // A click on the download button goes straight to the base onActionClick.
    if (this.downloadButton != null)
      this.downloadButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          AppDetailPriceFragment_.this.onActionClick();
        }
      });
    // Runs only after every view field above has been assigned.
    createFadeInAnimation();
  }

  private void restoreArguments()
  {
    Bundle args = getArguments();
    if (args != null)
    {
      if (args.containsKey("argPackageName"))
      {
        String packageName = args.getString("argPackageName");
        this.appKey = packageName;
      }
      if (args.containsKey("argFrom"))
      {
        String from = args.getString("argFrom");
        this.appId = from;
      }
    }
  }

  @Override
  public final void showFailed()
  {
    // Posting defers the base showFailed even when the caller is already on the main thread, so it
    // runs after the current message has finished.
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
  public final void onDownloadUrlReceived(final DownloadUrl result)
  {
    // The same result object is passed on later, on the main thread, when the runnable runs.
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.onDownloadUrlReceived(result);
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
  public final void showToast(final String msg)
  {
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.showToast(msg);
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
  public final void applyProgress(final int[] result)
  {
    // The array is captured by reference, so the base method sees any change the caller makes to
    // it before the posted runnable runs.
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppDetailPriceFragment_.super.applyProgress(result);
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
    // The base fetchDownloadUrl runs on a BackgroundExecutor worker, and this call returns without
    // waiting for it.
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
        catch (Throwable e)
        {
          // Hands any throwable to the process-wide default handler, so a failure inside the task
          // is reported as if it were uncaught on this worker thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public final void queryDownloadProgress()
  {
    // Same background dispatch and error forwarding as fetchDownloadUrl, applied to the base
    // progress query.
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
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
