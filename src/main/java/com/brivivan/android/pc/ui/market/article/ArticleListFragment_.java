/*
 * Adds argument loading, view lookup and thread switching to ArticleListFragment. onCreate copies
 * bundle arguments into fields before the superclass runs. After the view exists, onViewCreated
 * fires the notifier, and the notifier calls onViewChanged to look up the views and call
 * initViews. fetchArticles runs the superclass fetch on a background executor. onArticlesLoaded
 * and showToast are reposted to the main looper, so their superclass bodies run on the UI thread
 * whichever thread calls them. findViewById searches rootView, which is set in onCreateView and
 * cleared in onDestroyView.
 */
package com.brivivan.android.pc.ui.market.article;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.PullAndLoadListView;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.storage.beans.ArticlesResult;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleListFragment_ extends ArticleListFragment implements HasViews, OnViewChangedListener {
  public static final String PACKAGE_NAME = "packageName";
  public static final String TITLE = "title";
  public static final String TYPE = "type";
  public static final String IS_FROM_DETAIL = "isFromDetail";
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted runnables run on the UI thread even when they are posted
   * from the background fetch.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this instance's notifier so the registration on the next line lands in
    // viewChangedNotifier; the previous notifier is restored at the end so other registrations are
    // not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Runs before super.onCreate, so the superclass already sees url, title, categoryId and useUrl
    // populated.
    loadArguments();
    app = MyApplication_.getInstance();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, so view lookups made outside that
    // window yield null.
    return (rootView == null ? null : rootView.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    rootView = null;
    super.onDestroyView();
  }

  /**
   * Repeats the listener registration, argument loading and app lookup of onCreate, but without
   * swapping the notifier first.
   */
  private void loadArticles() {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadArguments();
    app = MyApplication_.getInstance();

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Called after super.onViewCreated; rootView was already set in onCreateView, so onViewChanged
    // can resolve the views through findViewById.
    viewChangedNotifier.notifyViewChanged(this);
  }

  public static ArticleListFragment_$FragmentBuilder_ selectBanner() {
    return new ArticleListFragment_$FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    noNetworkView = ((TextView) hasViews.findViewById(R.id.no_network));
    listView = ((PullAndLoadListView) hasViews.findViewById(android.R.id.list));
    initViews();
  }

  /**
   * Only keys that are present overwrite fields. A bundle holding just "title" sets title and
   * leaves url, categoryId and useUrl unchanged, and a null bundle changes nothing.
   */
  private void loadArguments() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      if (args_.containsKey(PACKAGE_NAME)) {
        url = args_.getString(PACKAGE_NAME);
      }
      if (args_.containsKey(TITLE)) {
        title = args_.getString(TITLE);
      }
      if (args_.containsKey(TYPE)) {
        categoryId = args_.getString(TYPE);
      }
      if (args_.containsKey(IS_FROM_DETAIL)) {
        useUrl = args_.getBoolean(IS_FROM_DETAIL);
      }
    }
  }

  @Override
  @Subscribe
  public void onConnectChangeEvent(ConnectChangeEvent event) {
    super.onConnectChangeEvent(event);
  }

  @Override
  public void onArticlesLoaded(final ArticlesResult result) {
    handler.post(new Runnable() {
      public void run() {
        ArticleListFragment_.super.onArticlesLoaded(result);
      }
    }
    );
  }

  @Override
  public void showToast(final String message) {
    handler.post(new Runnable() {
      public void run() {
        ArticleListFragment_.super.showToast(message);
      }
    }
    );
  }

  @Override
  public void fetchArticles() {
    // The superclass fetch runs off the main thread; its results come back through
    // onArticlesLoaded, which moves them to the UI thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          ArticleListFragment_.super.fetchArticles();
        } catch (Throwable exception) {
          // Passes any failure to the default uncaught-exception handler instead of letting it end
          // silently inside the executor task.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
      }
    }
    );
  }
}
