/*
 * Fills the related tab of an app detail screen with gift, article and recommended-app lists and
 * keeps the recommended items' download state current. initialize runs once the views are bound.
 * It builds a child object graph and injects the fields, then registers an Otto event handler and
 * a downloads content observer, and starts loading if an app is already set. Gifts and articles
 * are fetched on a worker thread and drawn on the UI thread. Recommendations arrive by
 * RecommendFinishedEvent, and download or package events refresh the matching recommended items.
 * onDestroy removes both registrations.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.otto.AppDetailEvent;
import com.brivivan.android.pc.otto.AppPackageAddEvent;
import com.brivivan.android.pc.otto.AppPackageChangeEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.RecommendFinishedEvent;
import com.brivivan.android.pc.otto.SlienceInstallFailedEvent;
import com.brivivan.android.pc.otto.TouchModeEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.ArticlesResult;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.storage.beans.GiftsResult;
import com.brivivan.android.pc.storage.beans.Recommend;
import com.brivivan.android.pc.ui.base.widget.AttachUtil;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.article.ArticleActivity_;
import com.brivivan.android.pc.ui.market.article.ArticleViewItem;
import com.brivivan.android.pc.ui.market.article.ArticleViewItem_;
import com.squareup.otto.Subscribe;
import com.garlator.downloads.Downloads;

import dagger.ObjectGraph;

import java.util.HashSet;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class AppDetailRelatedFragment extends Fragment {
	@org.androidannotations.annotations.App
	MyApplication application;
	/**
	 * A child of the application graph, built in initialize from the hosting activity; it is null
	 * before that.
	 */
	private ObjectGraph objectGraph;
	@Inject
	MarketApi marketApi;
	@Inject
	SimpleImageLoadingListener imageLoadingListener;
	@Inject
	ImageLoader imageLoader;
	@Inject
	DisplayImageOptions displayOptions;
	@Inject
	@Named("banner")
	DisplayImageOptions bannerDisplayOptions;
	@Inject
	@Named("article")
	DisplayImageOptions articleDisplayOptions;
	@Inject
	DownloadStorage downloadStorage;
	@Inject BaseViewAction viewAction;
	@Inject
	FormatHelper formatHelper;

	@ViewById
	LinearLayout recommendContainer;
	@ViewById
	LinearLayout recommendRowOne;
	@ViewById
	LinearLayout recommendRowTwo;
	@ViewById
	LinearLayout recommendRowThree;
	@ViewById
	LinearLayout giftContainer;	
	@ViewById
	LinearLayout giftList;
	@ViewById
	LinearLayout articleContainer;
	@ViewById
	LinearLayout articleList;
	@ViewById
	LinearLayout giftMoreLayout;
	@ViewById
	LinearLayout articleMoreLayout;
	@ViewById
	TextView recommendEmptyText;
	@ViewById
	TextView articleTitleText;
	/**
	 * Set by setApp before the views exist, or by the first AppDetailEvent.
	 */
	App app;
	AppDetailActivity activity;

	String listPath;
	Logger logger = Logger.getLogger(AppDetailRelatedFragment.class.getSimpleName());

	/**
	 * Stores the app for initialize to load later and returns this for chaining; it starts no
	 * loading.
	 */
	public final AppDetailRelatedFragment setApp(App app){
		this.app = app;
		return this;
	}

	private ObjectGraph getObjectGraph() {
		return objectGraph;
	}
	
	/**
	 * Guards that make each load happen once: detailLoaded is set by initialize or the first
	 * AppDetailEvent, and recommendFinished by the first RecommendFinishedEvent.
	 */
	boolean detailLoaded = false;
	boolean recommendFinished = false;
	/**
	 * The handler, not the fragment, is registered with the bus; it holds a reference back to the
	 * fragment.
	 */
	private EventHandler eventHandler = new EventHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the layout's root layout_ attributes are not applied.
		View rootView = inflater.inflate(R.layout.fragment_app_detail_related,
				null);
		final ScrollView scrollView = (ScrollView) rootView
				.findViewById(R.id.fragmentRelatedScrollView);
		// On each touch, posts whether the scroll view sits at its top. Returning false leaves the
		// scroll handling untouched.
		scrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				EventBusProvider.getInstance().post(new TouchModeEvent(AttachUtil.isScrollViewAtTop(scrollView)));
				return false;
			}
		});
		return rootView;

	}

	@AfterViews
	final void initialize() {
		// The host must be an AppDetailActivity, or this cast throws.
		activity = (AppDetailActivity) getActivity();
		// The graph must exist and the fields must be injected before loadDetail, because the
		// fetches use marketApi and the image fields.
		objectGraph = application.getObjectGraph().plus(new AppDetailActivityModule(activity));
		objectGraph.inject(this);
		// A failed registration is printed and setup carries on.
		try {
			EventBusProvider.getInstance().register(eventHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The observer is created once and reused. The true flag means changes to any row under
		// the downloads URI trigger onChange.
		if (downloadObserver == null) {
			downloadObserver = new DownloadChangeObserver(new Handler());
		}
		activity.getContentResolver().registerContentObserver(
				Downloads.Impl.CONTENT_URI, true, downloadObserver);

		listPath = "recommend/";
		// If no app was set yet, loading waits for an AppDetailEvent.
		if (!detailLoaded && app != null) {
			loadDetail(app);
			detailLoaded = true;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusProvider.getInstance().unregister(eventHandler);
		if (downloadObserver != null)
			activity.getContentResolver()
					.unregisterContentObserver(downloadObserver);
	}

	/**
	 * Starts both fetches, each on its own background call, so gifts and articles may appear in
	 * either order.
	 */
	final void loadDetail(App app) {
		this.app = app;
		fetchGifts(app);
		fetchArticles(app);
	}

	@Background
	void fetchGifts(App app) {
		GiftsResult result = null;
		try {
			result = marketApi.getApkGiftList2(app.packageName, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		showGifts(result);
	}

	@UiThread
	void showGifts(GiftsResult result) {
		if (result != null && result.Code == 0 && result.Data != null
				&& result.Data.Items.size() > 0) {
			giftContainer.setVisibility(View.VISIBLE);
			int number = result.Data.Items.size();
			if (number > 2) {
				giftMoreLayout.setVisibility(View.VISIBLE);
				number = 2;
			}else{
				giftMoreLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < number; i++) {
				Gift gift = result.Data.Items.get(i);
				AppGiftItem item = AppGiftItem_.create(activity);
				item.imageLoader = imageLoader;
				item.displayOptions = displayOptions;
				item.imageLoadingListener = imageLoadingListener;
				item.activity = activity;
				item.bind(gift);
				giftList.addView(item);
			}
			if (giftList.getChildCount() <= 0) {
				giftContainer.setVisibility(View.GONE);
			}
		} else {
			giftContainer.setVisibility(View.GONE);
		}
	}

	@Click
	final void openGiftList() {
		AppGiftListActivity_.intentBuilder(activity)
									.withPackageName(app.packageName)
									.start();
	}

	@Background
	void fetchArticles(App app) {
		ArticlesResult result = null;
		try {
			result = marketApi.getApkGuideList2(app.packageName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		showArticles(result);
	}

	@UiThread
	void showArticles(ArticlesResult result) {
		if (result != null && result.Code == 0 && result.Data != null
				&& result.Data.Items.size() > 0) {
			articleContainer.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(app.type)&&app.type.equalsIgnoreCase("app")) {
				articleTitleText.setText(activity.getResources().getString(R.string.txt_title_strategy));
			}else{
				articleTitleText.setText(activity.getResources().getString(R.string.txt_title_activity));
			}
			int number = result.Data.Items.size();
			if (number > 3) {
				number = 3;
				articleMoreLayout.setVisibility(View.VISIBLE);
			}else{
				articleMoreLayout.setVisibility(View.GONE);
			}
			for (int i = 0; i < number; i++) {
				ArticleViewItem item = ArticleViewItem_.create(activity);
				item.imageLoader = imageLoader;
				item.displayImageOptions = articleDisplayOptions;
				item.imageLoadingListener = imageLoadingListener;
				item.formatHelper = formatHelper;
				item.activity = activity;
				if (!TextUtils.isEmpty(app.type)&&app.type.equalsIgnoreCase("app")) {
					item.title = activity.getResources().getString(R.string.txt_title_strategy);
				}else{
					item.title = activity.getResources().getString(R.string.txt_title_activity);
				}
				item.bindArticle(result.Data.Items.get(i));
				articleList.addView(item);
			}
		} else {
			articleContainer.setVisibility(View.GONE);
		}
	}

	@Click
	final void openArticleList() {
		ArticleActivity_.intent(activity)
									.titleName(app.title+activity.getResources().getString(R.string.detail_article_title))
									.isFromDetail()
									.packageName(app.packageName)
									.start();
	}

	@UiThread
	void showRecommend(Recommend recommend) {
		if (recommend != null && recommend.status == 0) {
			recommendContainer.setVisibility(View.VISIBLE);
			logger.debug("recommend size:" + recommend.apps.size());
			if (recommend.apps.size() > 0) {
				recommendEmptyText.setVisibility(View.GONE);
				for (int i = 0; i < recommend.apps.size(); i++) {
					LinearLayout parentLayout = rowFor(i);
					addRecommendItem(recommend, i, parentLayout);
				}
			} else {
				recommendEmptyText.setVisibility(View.VISIBLE);
			}
		} else {
			recommendEmptyText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Weight 1.0 with full width makes the items in a row share its width equally. An index past
	 * the list's end gives an item with its icon, name and button hidden.
	 */
	private void addRecommendItem(Recommend recommend, int i,
			LinearLayout parentLayout) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		AppRecommendItemList item = AppRecommendItemList_
				.newInstance(activity);
		if (i < recommend.apps.size()) {
			item.detailActivity = activity;
			item.downloadStorage = downloadStorage;
			item.displayOptions = displayOptions;
			item.imageLoader = imageLoader;
			item.imageLoadingListener = imageLoadingListener;
			item.viewAction = viewAction;
			// The "m/detail/more/recommend/" path is what EventHandler matches in download names
			// to track these items.
			item.bind("m/detail/more/recommend/", recommend.apps.get(i),
					i);
		} else {
			item.iconView.setVisibility(View.GONE);
			item.nameView.setVisibility(View.GONE);
			item.actionButton.setVisibility(View.GONE);
		}
		parentLayout.addView(item, params);
	}

	/**
	 * Positions of recommended items with running downloads, added from DownloadRunningEvent. The
	 * set drops duplicate positions.
	 */
	HashSet<Integer> pendingPositions = new HashSet<Integer>();

	private DownloadChangeObserver downloadObserver;

	/**
	 * On each downloads change, refreshes the download state of every pending position. The
	 * Handler is made in initialize on the UI thread, so onChange runs there.
	 */
	private class DownloadChangeObserver extends ContentObserver {

		/**
		 * Creates a content observer.
		 * 
		 * @param handler
		 *            The handler to run {@link #onChange} on, or null if none.
		 */
		public DownloadChangeObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			Iterator<Integer> it = pendingPositions.iterator();
			while (it.hasNext()) {
				Integer i = it.next();
				refreshRecommendItem(i);
			}
		}
	}

	/**
	 * Same lazy creation and registration as in initialize.
	 */
	private void registerDownloadObserver() {
		if (downloadObserver == null) {
			downloadObserver = new DownloadChangeObserver(new Handler());
		}
		activity.getContentResolver().registerContentObserver(
				Downloads.Impl.CONTENT_URI, true, downloadObserver);
	}

	private void unregisterDownloadObserver() {
		if (downloadObserver != null)
			activity.getContentResolver()
					.unregisterContentObserver(downloadObserver);
	}

	/**
	 * Finds the item by row and column. Index 4, for example, maps to recommendRowTwo and child 4
	 * % 3 = 1. A child that is not a recommended item is skipped.
	 */
	public final void refreshRecommendItem(int index) {
		LinearLayout parentLayout = rowFor(index);
		View itemView = parentLayout.getChildAt(index % 3);
		if (itemView instanceof AppRecommendItemList) {
			AppRecommendItemList item = (AppRecommendItemList) itemView;
			item.refreshDownloadState();
		}
	}

	/**
	 * Indices 0 to 2 map to the first row and every higher index to the second.
	 */
	private LinearLayout rowFor(int index) {
		return index < 3 ? recommendRowOne : recommendRowTwo;
	}
	
	/**
	 * Otto subscriber kept separate from the fragment. Each method forwards an event to the
	 * fragment's state or views.
	 */
	public static class EventHandler {
		final AppDetailRelatedFragment fragment;
		
		public EventHandler(AppDetailRelatedFragment fragment) {
			this.fragment = fragment;
		}

		@Subscribe
		public void onDownloadRunningEvent(DownloadRunningEvent event) {
			// A recommended download is recognized by its name path, and its id is stored as the
			// item's position.
			String url = event.getDownloadName();
			if (!TextUtils.isEmpty(url) && url.contains("detail/more/recommend")) {
				int index = event.getDownloadId();
				fragment.pendingPositions.add(index);
			}
		}

		@Subscribe
		public void onDownloadToInstallEvent(DownloadToInstallEvent event) {
			// Package-level events refresh every recommended item whose package matches, in all
			// rows.
			fragment.refreshItems(event.getDownloadInfo().package_name);
		}

		@Subscribe
		public void onAppPackageChangeEvent(AppPackageChangeEvent event) {
			DownloadInfo di = event.getDownloadInfo();
			if (di != null) {
				fragment.refreshItems(di.package_name);
			}
		}

		@Subscribe
		public void onDownloadToTaskEvent(DownloadToTaskEvent event) {
			DownloadInfo di = event.getDownloadInfo();
			if (di != null) {
				fragment.refreshItems(di.package_name);
			}
		}

		@Subscribe
		public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
			// A completed download only updates the activity's download count; the item refresh is
			// left to the observer and the package events.
			fragment.activity.updateDownloadCount();
		}

		@Subscribe
		public void onAppPackageAddEvent(AppPackageAddEvent event) {
			fragment.refreshItems(event.getPackageName());
		}
		
		@Subscribe
		public void onSlienceInstallFailedEvent(SlienceInstallFailedEvent event) {
			DownloadInfo di = event.getDownloadInfo();
			if (di != null) {
				fragment.refreshItems(di.package_name);
			}
		}
		
		@Subscribe
		public void onDownloadDeleteEvent(DownloadDeleteEvent event) {
			DownloadInfo di = event.getDownloadInfo();
			if (di != null) {
				fragment.refreshItems(di.package_name);
			}
		}
		
		@Subscribe
		public void onAppDetailEvent(AppDetailEvent event) {
			// Loads only when initialize had no app to load, so the content is never fetched
			// twice.
			if (!fragment.detailLoaded) {
				fragment.app = event.getApp();
				fragment.loadDetail(event.getApp());
				fragment.detailLoaded = true;
			}
		}
		
		@Subscribe
		public void onRecommendFinishedEvent(RecommendFinishedEvent event) {
			// Only the first recommendation result is drawn; later ones are ignored.
			if( !fragment.recommendFinished ){
				fragment.showRecommend(event.getRecommend());
				fragment.recommendFinished = true;
			}
		}
	}
	
	private void refreshItems(String packagename) {
		refreshLayout(packagename, recommendRowOne);
		refreshLayout(packagename, recommendRowTwo);
		refreshLayout(packagename, recommendRowThree);
	}

	/**
	 * Each recommended item checks the package name itself. Other children are skipped, and an
	 * empty layout does nothing.
	 */
	static void refreshLayout(String packagename, LinearLayout layout) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			View v = layout.getChildAt(i);
			if (v instanceof AppRecommendItemList) {
				AppRecommendItemList item = (AppRecommendItemList) v;
				item.refreshIfPackageMatches(packagename);
			}
		}
	}
}
