/*
 * A list-row view that extends AppManagerItem: it inflates its layout once, binds the parent's
 * view fields and click handlers, and moves selected parent methods onto other threads. The
 * constructor runs init_, which registers the instance with its own OnViewChangedNotifier.
 * onFinishInflate then inflates the layout and fires that notifier, which calls onViewChanged with
 * viewFinder_ to look up each child by id. Overrides that change the UI post the parent's code to
 * the main-looper handler_, while refreshDownloadInfo and fetchDownloadUrl run the parent's code
 * on BackgroundExecutor. Instances made in code come from build, which calls onFinishInflate
 * itself.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadUrlV2;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppManagerItem_ extends AppManagerItem
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppManagerItem_.this.findViewById(id);
        }
    };

  /**
   * Makes onFinishInflate inflate the layout and bind views at most once, so a second call skips
   * straight to the parent's onFinishInflate.
   */
  private boolean initialized_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so every Runnable posted here runs on the UI thread, whichever
   * thread called the override.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  private AppManagerItem_(Context context)
  {
    super(context);
    init_();
  }

  public AppManagerItem_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }

  /**
   * Calls onFinishInflate by hand because no inflater does so for a view made in code; without it,
   * the fields set in onViewChanged would stay null.
   */
  public static AppManagerItem build(Context context)
  {
    AppManagerItem_ instance = new AppManagerItem_(context);
    instance.onFinishInflate();
    return instance;
  }

  private static AppManagerItem createWithAttributes(Context context, AttributeSet attrs)
  {
    AppManagerItem_ instance = new AppManagerItem_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  // Registers this view as listener on its own notifier, then restores the previously active notifier.
  private void init_()
  {
    // Registration goes to whichever notifier is current, so onViewChangedNotifier_ is swapped in
    // just for the register call. The old notifier is then put back, leaving it in place for
    // whatever registers after this view.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final void onDownloadProgress(final int[] progress)
  {
    // The parent method runs later on the UI thread, not before this call returns, and it receives
    // the same progress array reference the caller passed.
    this.handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppManagerItem_.super.onDownloadProgress(progress);
      }
    });
  }

  @Override
  public final void onDownloadUrlFetched(final DownloadUrlV2 downloadUrlV2, final App app)
  {
    this.handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppManagerItem_.super.onDownloadUrlFetched(downloadUrlV2, app);
      }
    });
  }

  @Override
  public final void onFinishInflate()
  {
    // For example, build's explicit call sets the flag, inflates and notifies, and any later call
    // finds the flag true and does none of that.
    if (!this.initialized_)
    {
      this.initialized_ = true;
      // Inflates with this item as the root, so the layout's views become its children and
      // viewFinder_ can find them.
      inflate(getContext(), 2130903078, this);
      // Must come after inflate, since onViewChanged looks up children that exist only once the
      // layout is inflated.
      this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Each lookup yields null if the id is absent from the inflated layout, and the cast throws
    // only if a view of another type carries the id.
    this.subtitleView = ((TextView)hasViews.findViewById(2131296354));
    this.changelogLayout = ((RelativeLayout)hasViews.findViewById(2131296356));
    this.expandIcon = ((ImageView)hasViews.findViewById(2131296329));
    this.changelogFrame = ((FrameLayout)hasViews.findViewById(2131296359));
    this.titleView = ((TextView)hasViews.findViewById(2131296348));
    this.actionButton = ((AppActionButton)hasViews.findViewById(2131296368));
    this.expandArea = ((RelativeLayout)hasViews.findViewById(2131296357));
    this.changelogIcon = ((ImageView)hasViews.findViewById(2131296355));
    this.badgeView = ((ImageView)hasViews.findViewById(2131296352));
    this.ratingBar = ((RatingBar)hasViews.findViewById(2131296367));
    this.changelogFull = ((TextView)hasViews.findViewById(2131296361));
    this.headerLayout = ((LinearLayout)hasViews.findViewById(2131296369));
    this.detailView = ((TextView)hasViews.findViewById(2131296353));
    this.iconView = ((ImageView)hasViews.findViewById(2131296347));
    this.statusView = ((TextView)hasViews.findViewById(2131296349));
    this.progressLayout = ((LinearLayout)hasViews.findViewById(2131296350));
    this.changelogShort = ((TextView)hasViews.findViewById(2131296360));
    // A listener is attached only when the view exists. This is the view just stored in
    // progressLayout, and clicking it calls uninstall.
    View view = hasViews.findViewById(2131296350);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          AppManagerItem_.this.uninstall();
        }
      });
    view = hasViews.findViewById(2131296368);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          AppManagerItem_.this.onActionClick();
        }
      });
    view = hasViews.findViewById(2131296369);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          AppManagerItem_.this.openDetail();
        }
      });
    // The expandArea and changelogFrame views both call toggleChangelog, so tapping either one has
    // the same effect.
    view = hasViews.findViewById(2131296357);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          AppManagerItem_.this.toggleChangelog();
        }
      });
    view = hasViews.findViewById(2131296359);
    if (view != null)
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          AppManagerItem_.this.toggleChangelog();
        }
      });
  }

  @Override
  public final void refreshDownloadInfo()
  {
    // Runs the parent's refresh on BackgroundExecutor, so this returns at once. Any UI change from
    // that work should go through the posted show overrides.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", "")
    {
      @Override
      public final void execute()
      {
        try
        {
          AppManagerItem_.super.refreshDownloadInfo();
          return;
        }
        catch (Throwable throwable)
        {
          // A throwable from the parent's code is passed to the default uncaught exception
          // handler, together with the worker thread, as if it had escaped that thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }

  @Override
  public final void fetchDownloadUrl(final App app)
  {
    // Uses the same background pattern as refreshDownloadInfo; the final app reference is captured
    // so the task can pass it to the parent.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", "")
    {
      @Override
      public final void execute()
      {
        try
        {
          AppManagerItem_.super.fetchDownloadUrl(app);
          return;
        }
        catch (Throwable throwable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }

  @Override
  public final void showInProgress()
  {
    // Calls made from the UI thread are deferred as well, so showInProgress, showPaused, showReady
    // and showWaiting take effect in the order they were posted.
    this.handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppManagerItem_.super.showInProgress();
      }
    });
  }

  @Override
  public final void showPaused()
  {
    this.handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppManagerItem_.super.showPaused();
      }
    });
  }

  @Override
  public final void showReady()
  {
    this.handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppManagerItem_.super.showReady();
      }
    });
  }

  @Override
  public final void showToast(final String tip)
  {
    this.handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppManagerItem_.super.showToast(tip);
      }
    });
  }

  @Override
  public final void showWaiting()
  {
    this.handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppManagerItem_.super.showWaiting();
      }
    });
  }

  @Override
  public final void updateExpandVisibility(final TextView probe, final TextView full)
  {
    // The parent receives probe and full on the UI thread, only after every message already queued
    // on the main looper has run.
    this.handler_.post(new Runnable()
    {
      @Override
      public void run()
      {
        AppManagerItem_.super.updateExpandVisibility(probe, full);
      }
    });
  }
}
