/*
 * Binds arguments, views and click listeners into AppDetailFragment and moves several of its
 * methods onto the right thread. onCreate copies the argument bundle into entryFrom and appKey and
 * registers this fragment with a notifier. onCreateView keeps the root view so findViewById works,
 * and onViewCreated fires the notifier, which calls onViewChanged to fill every view field, attach
 * the click handlers and start initViews. The UI methods are posted to the main looper, while
 * addCollect, checkCollected, loadRecommend and removeCollect run on BackgroundExecutor, so the
 * base class can call either kind from any thread.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.otto.AppCollectDelEvent;
import com.brivivan.android.pc.storage.beans.Recommend;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppDetailFragment_
  extends AppDetailFragment
  implements HasViews, OnViewChangedListener
{
  public static final String argFromKey = "argFrom";
  public static final String argPackageNameKey = "argPackageName";
  /**
   * Bound to the main looper, so every posted Runnable runs on the UI thread, after the calling
   * method has returned.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Non-null only between onCreateView and onDestroyView; findViewById depends on it.
   */
  private View rootView;
  /**
   * One notifier per fragment; it takes listener registrations made during onCreate and is fired
   * once the view exists.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  /**
   * Searches only this fragment's root view and returns null before onCreateView or after
   * onDestroyView, instead of throwing.
   */
  @Override
  public View findViewById(int id)
  {
    if (this.rootView == null)
    return null;
    return this.rootView.findViewById(id);
  }

  @Override
  public void notifyCollectDeleted(final AppCollectDelEvent event)
  {
    // Posted rather than called directly, so the base handler touches views on the main thread
    // even when the event arrives on another thread.
    this.handler.post(new Runnable() {
      public void run() {
        AppDetailFragment_.super.notifyCollectDeleted(event);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping this fragment's notifier in makes the registration below, and any made in
    // super.onCreate, go to viewChangedNotifier. The previous notifier is put back at the end so
    // other components keep their own.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle args = getArguments();
    // Without a bundle, or without a key, entryFrom and appKey keep whatever value the base class
    // gives them.
    if (args != null) {
      if (args.containsKey("argFrom"))
        this.entryFrom = args.getString("argFrom");
      if (args.containsKey("argPackageName"))
        this.appKey = args.getString("argPackageName");
    }
    // Set before super.onCreate so the base class can already use the application instance there.
    this.application = MyApplication_.getInstance();
    super.onCreate(savedInstanceState);
    // Must run even though no view exists yet; otherwise later registrations elsewhere would land
    // on this fragment's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The base class inflates the layout; it is kept here so findViewById can search it.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return this.rootView;
  }

  @Override
  public void onDestroyView()
  {
    // Cleared first, so lookups made while the base class tears down return null rather than a
    // detached view.
    this.rootView = null;
    super.onDestroyView();
  }

  /**
   * Each field is filled by a view id lookup on the given root. An id absent from the layout
   * leaves its field null, and a view of another type makes the cast throw ClassCastException.
   */
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.lbeLayout = ((LinearLayout)hasViews.findViewById(2131296374));
    this.verifiedSpecialLayout = ((LinearLayout)hasViews.findViewById(2131296379));
    this.securityStatusIcon = ((ImageView)hasViews.findViewById(2131296359));
    this.secondaryActionButton = ((AppActionButton)hasViews.findViewById(2131296435));
    this.tagsLayout = ((LinearLayout)hasViews.findViewById(2131296341));
    this.developer = ((TextView)hasViews.findViewById(2131296351));
    this.securityStatus = ((TextView)hasViews.findViewById(2131296360));
    this.lbeStatus = ((TextView)hasViews.findViewById(2131296375));
    this.screenshotTitle = ((TextView)hasViews.findViewById(2131296333));
    this.updateTime = ((TextView)hasViews.findViewById(2131296348));
    this.tencentStatus = ((TextView)hasViews.findViewById(2131296371));
    this.verified = ((TextView)hasViews.findViewById(2131296369));
    this.permissions = ((TextView)hasViews.findViewById(2131296340));
    this.recommendLayout = ((LinearLayout)hasViews.findViewById(2131296344));
    this.status360 = ((TextView)hasViews.findViewById(2131296373));
    this.versionName = ((TextView)hasViews.findViewById(2131296349));
    this.unusedText = ((TextView)hasViews.findViewById(2131296377));
    this.permissionIcon = ((ImageView)hasViews.findViewById(2131296365));
    this.recommendAppsLayout = ((LinearLayout)hasViews.findViewById(2131296346));
    this.securityIndicator = ((ImageView)hasViews.findViewById(2131296330));
    this.tagFlowLayout = ((FlowLayout)hasViews.findViewById(2131296343));
    this.adsLayout = ((LinearLayout)hasViews.findViewById(2131296361));
    this.adsIcon = ((ImageView)hasViews.findViewById(2131296362));
    this.source = ((TextView)hasViews.findViewById(2131296350));
    this.securityArrow = ((ImageView)hasViews.findViewById(2131296355));
    this.appIcon = ((ImageView)hasViews.findViewById(2131296322));
    this.unusedIcon = ((ImageView)hasViews.findViewById(2131296368));
    this.securityLayout = ((RelativeLayout)hasViews.findViewById(2131296357));
    this.changelogLayout = ((LinearLayout)hasViews.findViewById(2131296381));
    this.contentLayout = ((LinearLayout)hasViews.findViewById(2131296354));
    this.ratingBar = ((RatingBar)hasViews.findViewById(2131296434));
    this.description = ((TextView)hasViews.findViewById(2131296339));
    this.verifiedLayout = ((LinearLayout)hasViews.findViewById(2131296367));
    this.descriptionLayout = ((LinearLayout)hasViews.findViewById(2131296331));
    this.actionButton = ((AppActionButton)hasViews.findViewById(2131296353));
    this.tencentLayout = ((LinearLayout)hasViews.findViewById(2131296370));
    this.changelog = ((TextView)hasViews.findViewById(2131296383));
    this.installStatusView = ((TextView)hasViews.findViewById(2131296417));
    this.dangerousPermissionLayout = ((LinearLayout)hasViews.findViewById(2131296378));
    this.changelogIcon = ((ImageView)hasViews.findViewById(2131296334));
    this.adsWarningLayout = ((LinearLayout)hasViews.findViewById(2131296376));
    this.permissionLevelLayout = ((LinearLayout)hasViews.findViewById(2131296364));
    this.appTitleIcon = ((TextView)hasViews.findViewById(2131296404));
    this.footerLayout = ((LinearLayout)hasViews.findViewById(2131296347));
    this.infoLayout = ((LinearLayout)hasViews.findViewById(R.id.infoLayout));
    this.permissionLevel = ((TextView)hasViews.findViewById(2131296366));
    this.collectIcon = ((ImageView)hasViews.findViewById(2131296352));
    this.screenshotsLayout = ((LinearLayout)hasViews.findViewById(2131296332));
    this.layout360 = ((LinearLayout)hasViews.findViewById(2131296372));
    this.adsType = ((TextView)hasViews.findViewById(2131296363));
    this.securityStatusLayout = ((LinearLayout)hasViews.findViewById(2131296358));
    // A listener is attached only if the layout contains the view, so layouts without it still
    // bind.
    if (this.collectIcon != null)
    {
      this.collectIcon.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          AppDetailFragment_.this.onCollectClick();
        }
      });
    }
    if (this.actionButton != null) {
      this.actionButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          AppDetailFragment_.this.onActionClick();
        }
      });
    }
    // The @AfterViews method, once the views are bound: starts loading the app.
    initViews();
  }

  /**
   * Posting lets background code change the icon safely; the base method runs later on the main
   * thread, not before this returns.
   */
  @Override
  public void setCollectIcon(final boolean collectState)
  {
    this.handler.post(new Runnable()
    {
      public void run()
      {
        AppDetailFragment_.super.setCollectIcon(collectState);
      }
    });
  }

  /**
   * Same as setCollectIcon: deferred to the main thread.
   */
  @Override
  public void showCollected()
  {
    this.handler.post(new Runnable()
    {
      public void run()
      {
        AppDetailFragment_.super.showCollected();
      }
    });
  }

  /**
   * The Recommend object is captured as it is and handed to the base method later on the main
   * thread, so changing it in between changes what gets shown.
   */
  @Override
  public void showRecommend(final Recommend recommend)
  {
    this.handler.post(new Runnable()
    {
      public void run()
      {
        AppDetailFragment_.super.showRecommend(recommend);
      }
    });
  }

  /**
   * Deferred to the main thread.
   */
  @Override
  public void showToast(final String text)
  {
    this.handler.post(new Runnable()
    {
      public void run()
      {
        AppDetailFragment_.super.showToast(text);
      }
    });
  }

  /**
   * Entry point for making this fragment with its arguments; see the builder's withFrom and
   * withPackageName.
   */
  public static AppDetailFragment_$FragmentBuilder_ builder()
  {
    return new AppDetailFragment_$FragmentBuilder_();
  }

  @Override
  public void addCollect()
  {
    // Runs the base method off the main thread. This method returns at once, so callers cannot
    // rely on the collect having finished.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          AppDetailFragment_.super.addCollect();
          return;
        } catch (Throwable e) {
          // A throwable would otherwise be swallowed inside the executor; it is passed to the
          // default uncaught-exception handler for the current thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void checkCollected()
  {
    // Runs on the background executor; the result reaches the UI only through the posted methods
    // such as setCollectIcon.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          AppDetailFragment_.super.checkCollected();
          return;
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void loadRecommend()
  {
    // Loading happens off the main thread; showRecommend then posts the result back.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          AppDetailFragment_.super.loadRecommend();
          return;
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void removeCollect()
  {
    // Same background dispatch as addCollect.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          AppDetailFragment_.super.removeCollect();
          return;
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  private void restoreArguments()
  {
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey("argFrom"))
        this.entryFrom = args.getString("argFrom");
      if (args.containsKey("argPackageName"))
        this.appKey = args.getString("argPackageName");
    }
  }

  private void bindArguments()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle args = getArguments();
    if (args != null) {
      if (args.containsKey("argFrom"))
        this.entryFrom = args.getString("argFrom");
      if (args.containsKey("argPackageName"))
        this.appKey = args.getString("argPackageName");
    }
    this.application = MyApplication_.getInstance();
  }

  /**
   * super runs first so the base view setup is done before notifyViewChanged, which runs
   * onViewChanged and so initViews.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
}
