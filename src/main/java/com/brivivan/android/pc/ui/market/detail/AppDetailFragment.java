/*
 * Shows one app's detail page. onCreate builds a fragment-scoped Dagger graph and injects
 * services. initViews starts loader 0, the injected AppDetailLoader. onLoadFinished fills the
 * header, security, description, permission, tag, changelog, info and screenshot sections from the
 * returned App, then background tasks check the user's collection state and fetch recommendations.
 * The loaded App is kept in the app field, which click handlers, the download observer and bus
 * events read to refresh the action button through DetailViewAction. @Background methods run off
 * the UI thread and pass results to @UiThread methods.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.otto.AppCollectDelEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.AppCollectAddHttpHandler;
import com.brivivan.android.pc.requests.AppCollectDelHttpHandler;
import com.brivivan.android.pc.requests.AppCollectHttpHandler;
import com.brivivan.android.pc.requests.AppDetailHttpHandler;
import com.brivivan.android.pc.requests.RecommendHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.storage.beans.Recommend;
import com.brivivan.android.pc.storage.beans.SecurityProvider;
import com.brivivan.android.pc.storage.beans.Tag;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.DetailViewAction;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.garlator.downloads.Downloads;

import dagger.ObjectGraph;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class AppDetailFragment extends MyExProgressFragment implements
		LoaderCallbacks {
	/**
	 * Static and public so the bus event handler can log through the same logger.
	 */
	public static Logger LOG = Logger.getLogger("AppDetailFragment");
	@ViewById
	ImageView appIcon;
	@ViewById
	TextView screenshotTitle;
	@ViewById
	TextView appTitleIcon;
	@ViewById
	TextView description;
	@ViewById
	TextView changelog;
	@ViewById
	LinearLayout changelogLayout;
	@ViewById
	ImageView changelogIcon;
	@ViewById
	TextView permissions;
	@ViewById
	TextView updateTime;
	@ViewById
	TextView versionName;
	@ViewById
	TextView source;
	@ViewById
	TextView developer;
	@ViewById
	TextView securityStatus;
	@ViewById
	TextView adsType;
	@ViewById
	TextView permissionLevel;
	@ViewById
	TextView verified;
	@ViewById
	RatingBar ratingBar;
	@ViewById
	AppActionButton secondaryActionButton;
	@ViewById
	AppActionButton actionButton;
	@ViewById
	LinearLayout screenshotsLayout;
	@ViewById
	LinearLayout descriptionLayout;
	@ViewById
	LinearLayout tagsLayout;
	@ViewById
	LinearLayout infoLayout;
	@ViewById
	LinearLayout contentLayout;
	@ViewById
	RelativeLayout securityLayout;
	@ViewById
	ImageView securityIndicator;
	@ViewById
	ImageView securityArrow;
	@ViewById
	ImageView collectIcon;
	@ViewById
	FlowLayout tagFlowLayout;
	@ViewById
	TextView tencentStatus;
	@ViewById
	TextView status360;
	@ViewById
	TextView lbeStatus;
	@ViewById
	TextView unusedText;
	@ViewById
	LinearLayout securityStatusLayout;
	@ViewById
	LinearLayout adsLayout;
	@ViewById
	LinearLayout tencentLayout;
	@ViewById
	LinearLayout layout360;
	@ViewById
	LinearLayout lbeLayout;
	@ViewById
	LinearLayout dangerousPermissionLayout;
	@ViewById
	LinearLayout verifiedSpecialLayout;
	@ViewById
	LinearLayout adsWarningLayout;
	@ViewById
	LinearLayout permissionLevelLayout;
	@ViewById
	LinearLayout verifiedLayout;
	@ViewById
	ImageView securityStatusIcon;
	@ViewById
	ImageView adsIcon;
	@ViewById
	ImageView unusedIcon;
	@ViewById
	ImageView permissionIcon;
	@ViewById
	LinearLayout recommendLayout;
	@ViewById
	LinearLayout recommendAppsLayout;
	@ViewById
	LinearLayout footerLayout;

	/**
	 * Package name of the app shown. It is passed to the loader, the collection requests and the
	 * login screen.
	 */
	@FragmentArg
	String appKey;
	/**
	 * Source of the visit. The loader receives it as its extra, detailUrl is built from it, and
	 * the value "login" changes what checkCollected does.
	 */
	@FragmentArg
	String entryFrom;
	/**
	 * Starts as an empty App, so updateActionButton in onResume has a non-null object before the
	 * first load finishes. onLoadFinished replaces it.
	 */
	App app = new App();
	/**
	 * One instance for the fragment's life, so the object registered in onResume is the same one
	 * unregistered in onPause.
	 */
	private AppDetailFragment$EventHandler eventHandler = new AppDetailFragment$EventHandler(this);
	/**
	 * Set in onCreate by casting getActivity(). Hosting this fragment in any other activity throws
	 * ClassCastException there.
	 */
	AppDetailActivity activity;
	@Inject
	SimpleImageLoadingListener imageLoadingListener;
	@Inject
	ImageLoader imageLoader;
	@Inject
	@Named(value = "screenshot")
	DisplayImageOptions screenshotOptions;
	@Inject
	DisplayImageOptions iconOptions;
	@Inject
	AppDetailLoader appDetailLoader;
	@Inject
	LayoutInflater layoutInflater;
	@Inject
	DeviceHelper deviceHelper;
	@Inject
	AppDetailHttpHandler appDetailHandler;
	@Inject
	RecommendHttpHandler recommendHandler;
	@Inject
	DetailViewAction detailViewAction;
	/**
	 * Injected by AndroidAnnotations; onCreate reads its object graph to build the fragment's
	 * graph.
	 */
	@org.androidannotations.annotations.App
	MyApplication application;
	@ViewById
	TextView installStatusView;
	@Inject
	WindowManager windowManager;
	@Inject
	FormatHelper formatHelper;
	@Inject
	UserStorage userStorage;
	@Inject
	AppCollectHttpHandler collectHandler;
	@Inject
	AppCollectAddHttpHandler collectAddHandler;
	@Inject
	AppCollectDelHttpHandler collectDelHandler;
	/**
	 * Both URLs are built in initViews. detailUrl is passed to every DetailViewAction call, and
	 * recommendUrl is passed to detail screens opened from recommendations.
	 */
	String detailUrl;
	String recommendUrl;

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The single loader's result; null means no App could be loaded.
		App app = (App) data;
		try {
			// With a network the empty state is shown, without one the error state. The early
			// return skips showContent at the end, so that state stays up.
			if (app == null) {
				if (AppDetailHttpHandler.isNetworkAvailable(getActivity())) {
					showEmpty(true);
				} else {
					showError(true);
				}
				return;
			} else {
				// Stored first because the later steps (updateActionButton, updateTags,
				// updateScreenshots, checkCollected, loadRecommend) all read the field, not the
				// local.
				this.app = app;
				if (activity.titleView != null) {
					activity.titleView.setTitle(app.title);
				}
				actionButton.setTag(this.app.packageName);
				detailViewAction.bindAppInfo(app, appTitleIcon, ratingBar, appIcon);
				updateActionButton();

				if (this.app.latestApk != null) {
					// The security header is shown if status, ads type or permission level is
					// non-empty, or if verified is anything other than VERIFIED_NO. Example: all
					// three empty and verified "0" leave the header at its layout-default
					// visibility.
					if (!TextUtils.isEmpty(this.app.latestApk.securityStatus)
							|| !TextUtils.isEmpty(this.app.latestApk.adsType)
							|| !TextUtils
									.isEmpty(this.app.latestApk.permissionLevel)
							|| (!TextUtils.isEmpty(this.app.latestApk.verified) && !this.app.latestApk.verified
									.equals(VERIFIED_NO))) {
						securityIndicator.setVisibility(View.VISIBLE);
						securityLayout.setVisibility(View.VISIBLE);
					}
					if (!TextUtils.isEmpty(this.app.latestApk.securityStatus)) {
						securityStatusLayout.setVisibility(View.VISIBLE);
						// Only SAFE and UNKNOWN change the text. Any other status keeps the
						// layout's default text, colour and icon.
						if (this.app.latestApk.securityStatus
								.equals(STATUS_SAFE)) {
							securityStatus
									.setText(getResources().getString(
											2131493024));
						} else if (this.app.latestApk.securityStatus
								.equals(STATUS_UNKNOWN)) {
							securityStatus
									.setText(getResources().getString(
											2131493022));
							securityStatus.setTextColor(getResources()
									.getColor(2131230752));
							securityStatusIcon.setImageResource(2130837703);
						}
					}
					if (!TextUtils.isEmpty(this.app.latestApk.adsType)) {
						adsLayout.setVisibility(View.VISIBLE);
						// ADS_NONE gets the no-ads text. Any other non-empty value is treated as
						// having ads and gets the warning text, colour and icon.
						if (this.app.latestApk.adsType.equals(ADS_NONE)) {
							adsType.setText(getResources().getString(
									2131493015));
						} else {
							adsType.setText(getResources().getString(
									2131493013));
							adsType.setTextColor(getResources().getColor(
									2131230734));
							adsIcon.setImageResource(2130837704);
						}
					}

					if (!TextUtils.isEmpty(this.app.latestApk.permissionLevel)) {
						permissionLevelLayout.setVisibility(View.VISIBLE);
						// Every non-empty level gets the same text; only DANGEROUS changes the
						// colour and icon.
						permissionLevel.setText(getStringSafe(2131493017));
						if (this.app.latestApk.permissionLevel
								.equals(PERMISSION_DANGEROUS)) {
							permissionLevel.setTextColor(getResources()
									.getColor(2131230734));
							permissionIcon.setImageResource(2130837704);
						}
					}
					if (!TextUtils.isEmpty(this.app.latestApk.verified)
							&& !this.app.latestApk.verified.equals(VERIFIED_NO)) {
						verifiedLayout.setVisibility(View.VISIBLE);
						verified.setText(getStringSafe(2131493028));
					}
					// 让安全状态不可点击查看
					if ((this.app.latestApk.securityDetail == null || this.app.latestApk.securityDetail
							.size() == 0)
							&& (TextUtils.isEmpty(this.app.latestApk.adsType) || this.app.latestApk.adsType
									.equals(ADS_NONE))
							&& (TextUtils
									.isEmpty(this.app.latestApk.permissionLevel) || !this.app.latestApk.permissionLevel
									.equals(PERMISSION_DANGEROUS))
							&& (TextUtils.isEmpty(this.app.latestApk.verified) || !this.app.latestApk.verified
									.equals(VERIFIED_SPECIAL))) {
						// The section stays clickable only if it has provider details, ads other
						// than NONE, a DANGEROUS level or VERIFIED_SPECIAL. Example: ads NONE,
						// level NORMAL, verified "1" and no details make it unclickable and hide
						// the arrow.
						securityLayout.setClickable(false);
						securityArrow.setVisibility(View.GONE);
					}

					if (this.app.latestApk.securityDetail != null
							&& this.app.latestApk.securityDetail.size() > 0) {
						// Each detail entry is matched against the three provider constants, and
						// other providers are skipped. A status other than SAFE shows the row with
						// its default text. A null provider or status throws into the outer catch
						// and ends the rendering.
						for (int i = 0; i < this.app.latestApk.securityDetail
								.size(); i++) {
							SecurityProvider sp = this.app.latestApk.securityDetail
									.get(i);
							if (sp.provider.equals(PROVIDER_TENCENT)) {
								tencentLayout.setVisibility(View.VISIBLE);
								if (sp.status.equals(STATUS_SAFE)) {
									tencentStatus
											.setText(getResources()
													.getString(
															2131493019));
									tencentStatus.setTextColor(getResources()
											.getColor(
													2131230733));
								}
							} else if (sp.provider.equals(PROVIDER_360)) {
								layout360.setVisibility(View.VISIBLE);
								if (sp.status.equals(STATUS_SAFE)) {
									status360.setText(getResources().getString(
											2131493019));
									status360.setTextColor(getResources()
											.getColor(2131230733));
								}
							} else if (sp.provider.equals(PROVIDER_LBE)) {
								lbeLayout.setVisibility(View.VISIBLE);
								if (sp.status.equals(STATUS_SAFE)) {
									lbeStatus.setText(getResources().getString(
											2131493019));
									lbeStatus.setTextColor(getResources()
											.getColor(2131230733));
								}
							}
						}
					}

					// These three warning rows use the same tests as the clickability check above.
					if (!TextUtils.isEmpty(this.app.latestApk.adsType)
							&& !this.app.latestApk.adsType.equals(ADS_NONE)) {
						adsWarningLayout.setVisibility(View.VISIBLE);
					}
					if (!TextUtils.isEmpty(this.app.latestApk.permissionLevel)
							&& this.app.latestApk.permissionLevel
									.equals(PERMISSION_DANGEROUS)) {
						dangerousPermissionLayout.setVisibility(View.VISIBLE);
					}
					if (!TextUtils.isEmpty(this.app.latestApk.verified)
							&& this.app.latestApk.verified
									.equals(VERIFIED_SPECIAL)) {
						verifiedSpecialLayout.setVisibility(View.VISIBLE);
					}
				} else {
					// Without latestApk the whole security section is hidden, and the remaining
					// sections still run.
					securityIndicator.setVisibility(View.GONE);
					securityLayout.setVisibility(View.GONE);
				}

				if (!TextUtils.isEmpty(this.app.description)) {
					// The description is rendered as HTML; an empty one falls back to a string
					// resource.
					description.setText(Html.fromHtml(this.app.description));
				} else {
					description
							.setText(getStringSafe(2131492980));
				}

				// permissions
				StringBuffer sb = new StringBuffer("");
				if (this.app.latestApk != null) {
					// Each permission becomes one line, joined with <br/>, and no latestApk gives
					// empty text. A null permissions list throws into the outer catch.
					for (String p : this.app.latestApk.permissions) {
						sb.append(p).append("<br/>");
					}
				}
				permissions.setText(Html.fromHtml(sb.toString()));

				// tags
				updateTags();

				try {
					// The changelog is shown only when the installed version code is below
					// latestApk.versionCode and the signatures are not reported as mismatched. A
					// null latestApk throws here, the inner catch absorbs it, and the changelog
					// visibility stays as it was.
					if (this.app != null
							&& DeviceHelper.getAppVersionCode(activity,
									this.app.packageName) < this.app.latestApk.versionCode
							&& !DeviceHelper.isSignatureMismatched(activity,
									this.app)) {
						// changelog
						if (TextUtils.isEmpty(this.app.changelog)) {
							this.app.changelog = activity
									.getResources()
									.getString(
											2131492885);
						}
						changelogLayout.setVisibility(View.VISIBLE);
						changelogIcon.setVisibility(View.VISIBLE);
						// All whitespace is removed first, including spaces between words, and
						// then <br/> pairs are removed. Example: "a <br/> <br/> b" becomes
						// "a<br/><br/>b" and then "ab".
						String cleanChangelog = this.app.changelog
								.replaceAll("\\s+", "").replaceAll(
										"<br/>*<br/>", "");
						String html = cleanChangelog.replaceAll("<h3>", "")
								.replaceAll("</h3>", "").replaceAll("<br />",
										"").replaceAll("<p>", "")
								.replaceAll("</p>", "");
						String log = Html.fromHtml(html).toString();
						log = cleanChangelog;
						// Html.fromHtml(...).toString() drops the markup, so the view receives
						// plain text.
						changelog.setText(Html.fromHtml(log).toString());

					} else {
						changelogLayout.setVisibility(View.GONE);
						changelogIcon.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (this.app.latestApk != null) {
					infoLayout.setVisibility(View.VISIBLE);
					// Keeps the first ten characters of lasttime. A shorter value throws into the
					// outer catch, which skips screenshots, the collection check and
					// recommendations while content is still shown.
					updateTime.setText(getResources().getString(
							2131492988)
							+ " : "
							+ this.app.latestApk.lasttime.substring(0, 10));
					versionName.setText(getResources().getString(
							2131492983)
							+ " : " + this.app.latestApk.versionName);
					source.setText(getResources().getString(
							2131492979)
							+ " : " + this.app.latestApk.apkfrom);
					// The developer row is shown only for a non-empty developer; otherwise it
					// keeps its layout-default visibility.
					if (!TextUtils.isEmpty(this.app.developer)) {
						developer.setVisibility(View.VISIBLE);
						developer.setText(getResources().getString(
								2131492978)
								+ " : " + this.app.developer);
					}
				} else {
					infoLayout.setVisibility(View.GONE);
				}

				// These three steps run only if everything above succeeded. checkCollected and
				// loadRecommend return at once and do their network work on background threads.
				updateScreenshots();
				// 检查是否已经收藏
				checkCollected();
				loadRecommend();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after success or after any caught exception, so the content view appears even
		// when part of the page failed to fill.
		showContent();
	}

	private ObjectGraph getObjectGraph() {
		return objectGraph;
	}

	/**
	 * Fragment-scoped graph: the application graph extended with AppDetailActivityModule bound to
	 * the host activity.
	 */
	private ObjectGraph objectGraph;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// activity is assigned before the graph is built because the module is constructed with
		// it.
		activity = (AppDetailActivity) getActivity();
		objectGraph = application.getObjectGraph().plus(
				new AppDetailActivityModule(activity));
		// Fills every @Inject field. They are null until this runs, so loader setup and all view
		// code must come after onCreate.
		objectGraph.inject(this);
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		return inflater.inflate(2130903068, null);
	}

	/**
	 * Values compared with server fields: PROVIDER_* with SecurityProvider.provider, STATUS_* with
	 * securityStatus and provider status, ADS_NONE with adsType, PERMISSION_DANGEROUS with
	 * permissionLevel, and VERIFIED_* with verified. The comparisons use equals, so case must
	 * match exactly.
	 */
	public static final String PROVIDER_TENCENT = "tencent";
	public static final String PROVIDER_360 = "360";
	public static final String PROVIDER_LBE = "lbe";
	public static final String STATUS_SAFE = "SAFE";
	public static final String STATUS_UNKNOWN = "UNKNOWN";
	public static final String ADS_NONE = "NONE";
	public static final String PERMISSION_DANGEROUS = "DANGEROUS";
	public static final String VERIFIED_NO = "0";
	public static final String VERIFIED_YES = "1";
	public static final String VERIFIED_SPECIAL = "3";

	@AfterViews
	final void initViews() {
		// The secondary button is hidden when the views are set up; only the main button is used
		// on this page.
		secondaryActionButton.setVisibility(View.GONE);
		actionButton.showPrefix = true;
		// Without a network the error view is shown and no loader is started.
		if (AppDetailHttpHandler.isNetworkAvailable(getActivity())) {
			loadApp(false);
		} else {
			showError(true);
		}
		// Built by string concatenation: entryFrom "home" gives "m/detail/home", and a null
		// entryFrom gives "m/detail/null".
		detailUrl = "m/detail/" + entryFrom;
		recommendUrl = "recommend/";
	}

	/**
	 * Written from the UI thread in onCollectClick and from the background methods checkCollected,
	 * addCollect and removeCollect.
	 */
	public boolean collected = false;

	@Override
	public final void initStates() {
		if (AppDetailHttpHandler.isNetworkAvailable(getActivity())) {
			// Forced reload: loader 0 is destroyed and created again rather than restarted.
			loadApp(true);
		} else {
			showError(true);
		}
	}

	/**
	 * The loader always gets forceRefresh set to true, whatever the force argument is. appKey is
	 * passed as the package name and entryFrom as the from value. Without force, an existing
	 * loader 0 is restarted instead of being initialised again.
	 */
	private void loadApp(boolean force) {
		showProgress();
		// All three setters run before the loader starts, because onCreateLoader returns this same
		// instance and ignores its args bundle.
		appDetailLoader.setFlag(true);
		appDetailLoader.setExtra(entryFrom);
		appDetailLoader.setPackageName(appKey);
		if (!force) {
			android.support.v4.content.Loader plel = (Loader) getLoaderManager()
					.getLoader(0);
			if (plel == null) {
				getLoaderManager().initLoader(0, null, this);
			} else {
				// An existing loader is started again directly, keeping the callbacks it was first
				// registered with.
				getLoaderManager().getLoader(0).startLoading();
			}
		} else {
			// onCreateLoader hands back the same loader, so restartLoader can't be used.
			getLoaderManager().destroyLoader(0);
			getLoaderManager().initLoader(0, null, this);
		}
	}

	@Override
	public Loader<App> onCreateLoader(int id, Bundle args) {
		// Returns the injected instance for every id and args, so the fragment works with loader
		// id 0 alone.
		return appDetailLoader;
	}

	@Override
	public void onLoaderReset(Loader loader) {

	}

	void updateActionButton() {
		// Position 0 and detailUrl are passed with the current app. This runs after each load, in
		// onResume, on download-content changes and on bus events.
		detailViewAction.updateButtonState(app, installStatusView, actionButton, activity, 0,
				detailUrl);
	}

	/**
	 * Renders an App passed in directly with the same steps as onLoadFinished, including the null
	 * handling, the early return and the final showContent.
	 */
	private void showApp(App app) {
		try {
			if (app == null) {
				if (AppDetailHttpHandler.isNetworkAvailable(getActivity())) {
					showEmpty(true);
				} else {
					showError(true);
				}
				return;
			} else {
				this.app = app;
				if (activity.titleView != null) {
					activity.titleView.setTitle(app.title);
				}
				actionButton.setTag(this.app.packageName);
				detailViewAction.bindAppInfo(app, appTitleIcon, ratingBar, appIcon);
				updateActionButton();

				if (this.app.latestApk != null) {
					if (!TextUtils.isEmpty(this.app.latestApk.securityStatus)
							|| !TextUtils.isEmpty(this.app.latestApk.adsType)
							|| !TextUtils
									.isEmpty(this.app.latestApk.permissionLevel)
							|| (!TextUtils.isEmpty(this.app.latestApk.verified) && !this.app.latestApk.verified
									.equals(VERIFIED_NO))) {
						securityIndicator.setVisibility(View.VISIBLE);
						securityLayout.setVisibility(View.VISIBLE);
					}
					if (!TextUtils.isEmpty(this.app.latestApk.securityStatus)) {
						securityStatusLayout.setVisibility(View.VISIBLE);
						if (this.app.latestApk.securityStatus
								.equals(STATUS_SAFE)) {
							securityStatus
									.setText(getResources().getString(
											2131493024));
						} else if (this.app.latestApk.securityStatus
								.equals(STATUS_UNKNOWN)) {
							securityStatus
									.setText(getResources().getString(
											2131493022));
							securityStatus.setTextColor(getResources()
									.getColor(2131230752));
							securityStatusIcon.setImageResource(2130837703);
						}
					}
					if (!TextUtils.isEmpty(this.app.latestApk.adsType)) {
						adsLayout.setVisibility(View.VISIBLE);
						if (this.app.latestApk.adsType.equals(ADS_NONE)) {
							adsType.setText(getResources().getString(
									2131493015));
						} else {
							adsType.setText(getResources().getString(
									2131493013));
							adsType.setTextColor(getResources().getColor(
									2131230734));
							adsIcon.setImageResource(2130837704);
						}
					}

					if (!TextUtils.isEmpty(this.app.latestApk.permissionLevel)) {
						permissionLevelLayout.setVisibility(View.VISIBLE);
						permissionLevel.setText(getStringSafe(2131493017));
						if (this.app.latestApk.permissionLevel
								.equals(PERMISSION_DANGEROUS)) {
							permissionLevel.setTextColor(getResources()
									.getColor(2131230734));
							permissionIcon.setImageResource(2130837704);
						}
					}
					if (!TextUtils.isEmpty(this.app.latestApk.verified)
							&& !this.app.latestApk.verified.equals(VERIFIED_NO)) {
						verifiedLayout.setVisibility(View.VISIBLE);
						verified.setText(getStringSafe(2131493028));
					}
					// 让安全状态不可点击查看
					if ((this.app.latestApk.securityDetail == null || this.app.latestApk.securityDetail
							.size() == 0)
							&& (TextUtils.isEmpty(this.app.latestApk.adsType) || this.app.latestApk.adsType
									.equals(ADS_NONE))
							&& (TextUtils
									.isEmpty(this.app.latestApk.permissionLevel) || !this.app.latestApk.permissionLevel
									.equals(PERMISSION_DANGEROUS))
							&& (TextUtils.isEmpty(this.app.latestApk.verified) || !this.app.latestApk.verified
									.equals(VERIFIED_SPECIAL))) {
						securityLayout.setClickable(false);
						securityArrow.setVisibility(View.GONE);
					}

					if (this.app.latestApk.securityDetail != null
							&& this.app.latestApk.securityDetail.size() > 0) {
						for (int i = 0; i < this.app.latestApk.securityDetail
								.size(); i++) {
							SecurityProvider sp = this.app.latestApk.securityDetail
									.get(i);
							if (sp.provider.equals(PROVIDER_TENCENT)) {
								tencentLayout.setVisibility(View.VISIBLE);
								if (sp.status.equals(STATUS_SAFE)) {
									tencentStatus
											.setText(getResources()
													.getString(
															2131493019));
									tencentStatus.setTextColor(getResources()
											.getColor(
													2131230733));
								}
							} else if (sp.provider.equals(PROVIDER_360)) {
								layout360.setVisibility(View.VISIBLE);
								if (sp.status.equals(STATUS_SAFE)) {
									status360.setText(getResources().getString(
											2131493019));
									status360.setTextColor(getResources()
											.getColor(2131230733));
								}
							} else if (sp.provider.equals(PROVIDER_LBE)) {
								lbeLayout.setVisibility(View.VISIBLE);
								if (sp.status.equals(STATUS_SAFE)) {
									lbeStatus.setText(getResources().getString(
											2131493019));
									lbeStatus.setTextColor(getResources()
											.getColor(2131230733));
								}
							}
						}
					}

					if (!TextUtils.isEmpty(this.app.latestApk.adsType)
							&& !this.app.latestApk.adsType.equals(ADS_NONE)) {
						adsWarningLayout.setVisibility(View.VISIBLE);
					}
					if (!TextUtils.isEmpty(this.app.latestApk.permissionLevel)
							&& this.app.latestApk.permissionLevel
									.equals(PERMISSION_DANGEROUS)) {
						dangerousPermissionLayout.setVisibility(View.VISIBLE);
					}
					if (!TextUtils.isEmpty(this.app.latestApk.verified)
							&& this.app.latestApk.verified
									.equals(VERIFIED_SPECIAL)) {
						verifiedSpecialLayout.setVisibility(View.VISIBLE);
					}
				} else {
					securityIndicator.setVisibility(View.GONE);
					securityLayout.setVisibility(View.GONE);
				}

				if (!TextUtils.isEmpty(this.app.description)) {
					description.setText(Html.fromHtml(this.app.description));
				} else {
					description
							.setText(getStringSafe(2131492980));
				}

				// permissions
				StringBuffer sb = new StringBuffer("");
				if (this.app.latestApk != null) {
					for (String p : this.app.latestApk.permissions) {
						sb.append(p).append("<br/>");
					}
				}
				permissions.setText(Html.fromHtml(sb.toString()));

				// tags
				updateTags();

				try {
					if (this.app != null
							&& DeviceHelper.getAppVersionCode(activity,
									this.app.packageName) < this.app.latestApk.versionCode
							&& !DeviceHelper.isSignatureMismatched(activity,
									this.app)) {
						// changelog
						if (TextUtils.isEmpty(this.app.changelog)) {
							this.app.changelog = activity
									.getResources()
									.getString(
											2131492885);
						}
						changelogLayout.setVisibility(View.VISIBLE);
						changelogIcon.setVisibility(View.VISIBLE);
						String cleanChangelog = this.app.changelog
								.replaceAll("\\s+", "").replaceAll(
										"<br/>*<br/>", "");
						String html = cleanChangelog.replaceAll("<h3>", "")
								.replaceAll("</h3>", "").replaceAll("<br />",
										"").replaceAll("<p>", "")
								.replaceAll("</p>", "");
						String log = Html.fromHtml(html).toString();
						log = cleanChangelog;
						changelog.setText(Html.fromHtml(log).toString());

					} else {
						changelogLayout.setVisibility(View.GONE);
						changelogIcon.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (this.app.latestApk != null) {
					infoLayout.setVisibility(View.VISIBLE);
					updateTime.setText(getResources().getString(
							2131492988)
							+ " : "
							+ this.app.latestApk.lasttime.substring(0, 10));
					versionName.setText(getResources().getString(
							2131492983)
							+ " : " + this.app.latestApk.versionName);
					source.setText(getResources().getString(
							2131492979)
							+ " : " + this.app.latestApk.apkfrom);
					if (!TextUtils.isEmpty(this.app.developer)) {
						developer.setVisibility(View.VISIBLE);
						developer.setText(getResources().getString(
								2131492978)
								+ " : " + this.app.developer);
					}
				} else {
					infoLayout.setVisibility(View.GONE);
				}

				updateScreenshots();
				// 检查是否已经收藏
				checkCollected();
				loadRecommend();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		showContent();
	}

	/**
	 * Only the security section, with the provider rows handed to updateSecurityProviders; the
	 * rules match those in onLoadFinished.
	 */
	private void updateSecurityState() {
		if (app.latestApk != null) {
			if (!TextUtils.isEmpty(app.latestApk.securityStatus)
					|| !TextUtils.isEmpty(app.latestApk.adsType)
					|| !TextUtils.isEmpty(app.latestApk.permissionLevel)
					|| (!TextUtils.isEmpty(app.latestApk.verified) && !app.latestApk.verified
							.equals(VERIFIED_NO))) {
				securityIndicator.setVisibility(View.VISIBLE);
				securityLayout.setVisibility(View.VISIBLE);
			}
			if (!TextUtils.isEmpty(app.latestApk.securityStatus)) {
				securityStatusLayout.setVisibility(View.VISIBLE);
				if (app.latestApk.securityStatus.equals(STATUS_SAFE)) {
					securityStatus.setText(getResources().getString(
							2131493024));
				} else if (app.latestApk.securityStatus.equals(STATUS_UNKNOWN)) {
					securityStatus.setText(getResources().getString(
							2131493022));
					securityStatus.setTextColor(getResources().getColor(
							2131230752));
					securityStatusIcon.setImageResource(2130837703);
				}
			}
			if (!TextUtils.isEmpty(app.latestApk.adsType)) {
				adsLayout.setVisibility(View.VISIBLE);
				if (app.latestApk.adsType.equals(ADS_NONE)) {
					adsType.setText(getResources().getString(
							2131493015));
				} else {
					adsType.setText(getResources()
							.getString(2131493013));
					adsType.setTextColor(getResources().getColor(
							2131230734));
					adsIcon.setImageResource(2130837704);
				}
			}

			if (!TextUtils.isEmpty(app.latestApk.permissionLevel)) {
				permissionLevelLayout.setVisibility(View.VISIBLE);
				permissionLevel.setText(getStringSafe(2131493017));
				if (app.latestApk.permissionLevel.equals(PERMISSION_DANGEROUS)) {
					permissionLevel.setTextColor(getResources().getColor(
							2131230734));
					permissionIcon.setImageResource(2130837704);
				}
			}
			if (!TextUtils.isEmpty(app.latestApk.verified)
					&& !app.latestApk.verified.equals(VERIFIED_NO)) {
				verifiedLayout.setVisibility(View.VISIBLE);
				verified.setText(getStringSafe(2131493028));
			}
			// 让安全状态不可点击查看
			if ((app.latestApk.securityDetail == null || app.latestApk.securityDetail
					.size() == 0)
					&& (TextUtils.isEmpty(app.latestApk.adsType) || app.latestApk.adsType
							.equals(ADS_NONE))
					&& (TextUtils.isEmpty(app.latestApk.permissionLevel) || !app.latestApk.permissionLevel
							.equals(PERMISSION_DANGEROUS))
					&& (TextUtils.isEmpty(app.latestApk.verified) || !app.latestApk.verified
							.equals(VERIFIED_SPECIAL))) {
				securityLayout.setClickable(false);
				securityArrow.setVisibility(View.GONE);
			}
			updateSecurityProviders();
			if (!TextUtils.isEmpty(app.latestApk.adsType)
					&& !app.latestApk.adsType.equals(ADS_NONE)) {
				adsWarningLayout.setVisibility(View.VISIBLE);
			}
			if (!TextUtils.isEmpty(app.latestApk.permissionLevel)
					&& app.latestApk.permissionLevel
							.equals(PERMISSION_DANGEROUS)) {
				dangerousPermissionLayout.setVisibility(View.VISIBLE);
			}
			if (!TextUtils.isEmpty(app.latestApk.verified)
					&& app.latestApk.verified.equals(VERIFIED_SPECIAL)) {
				verifiedSpecialLayout.setVisibility(View.VISIBLE);
			}
		} else {
			securityIndicator.setVisibility(View.GONE);
			securityLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Requires app.latestApk to be non-null, since it is dereferenced without a check. Unknown
	 * providers are skipped.
	 */
	private void updateSecurityProviders() {
		if (app.latestApk.securityDetail != null
				&& app.latestApk.securityDetail.size() > 0) {
			for (int i = 0; i < app.latestApk.securityDetail.size(); i++) {
				SecurityProvider sp = app.latestApk.securityDetail.get(i);
				if (sp.provider.equals(PROVIDER_TENCENT)) {
					tencentLayout.setVisibility(View.VISIBLE);
					if (sp.status.equals(STATUS_SAFE)) {
						tencentStatus.setText(getResources().getString(
								2131493019));
						tencentStatus.setTextColor(getResources().getColor(
								2131230733));
					}
				} else if (sp.provider.equals(PROVIDER_360)) {
					layout360.setVisibility(View.VISIBLE);
					if (sp.status.equals(STATUS_SAFE)) {
						status360.setText(getResources().getString(
								2131493019));
						status360.setTextColor(getResources().getColor(
								2131230733));
					}
				} else if (sp.provider.equals(PROVIDER_LBE)) {
					lbeLayout.setVisibility(View.VISIBLE);
					if (sp.status.equals(STATUS_SAFE)) {
						lbeStatus.setText(getResources().getString(
								2131493019));
						lbeStatus.setTextColor(getResources().getColor(
								2131230733));
					}
				}
			}
		}
	}

	/**
	 * Like the next two methods, this requires app.latestApk to be non-null. Any non-empty ads
	 * type other than ADS_NONE shows the warning row.
	 */
	private void updateAdsState() {
		if (!TextUtils.isEmpty(app.latestApk.adsType)
				&& !app.latestApk.adsType.equals(ADS_NONE)) {
			adsWarningLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the dangerous-permission row only for the exact value DANGEROUS.
	 */
	private void updatePermissionState() {
		if (!TextUtils.isEmpty(app.latestApk.permissionLevel)
				&& app.latestApk.permissionLevel.equals(PERMISSION_DANGEROUS)) {
			dangerousPermissionLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the special-verification row only for VERIFIED_SPECIAL; "0" and "1" leave it hidden.
	 */
	private void updateVerifiedState() {
		if (!TextUtils.isEmpty(app.latestApk.verified)
				&& app.latestApk.verified.equals(VERIFIED_SPECIAL)) {
			verifiedSpecialLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills the info rows, or hides the block without latestApk. A lasttime shorter than ten
	 * characters throws StringIndexOutOfBoundsException to the caller, because this method has no
	 * catch.
	 */
	private void updateInfoRows() {
		if (app.latestApk != null) {
			infoLayout.setVisibility(View.VISIBLE);
			updateTime.setText(getResources().getString(
					2131492988)
					+ " : " + app.latestApk.lasttime.substring(0, 10));
			versionName.setText(getResources().getString(
					2131492983)
					+ " : " + app.latestApk.versionName);
			source.setText(getResources().getString(2131492979)
					+ " : " + app.latestApk.apkfrom);
			if (!TextUtils.isEmpty(app.developer)) {
				developer.setVisibility(View.VISIBLE);
				developer.setText(getResources().getString(
						2131492978)
						+ " : " + app.developer);
			}
		} else {
			infoLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The thumbnail row is rebuilt only when the small list is non-empty; otherwise the existing
	 * views and the title are left as they are.
	 */
	private void updateScreenshots() {
		if (app.screenshots != null && app.screenshots.small.size() > 0) {
			screenshotsLayout.removeAllViews();
			screenshotTitle.setVisibility(View.GONE);

			for (int i = 0; i < app.screenshots.small.size(); i++) {
				ImageView ssImageView = (ImageView) layoutInflater.inflate(
						2130903071, null);
				// Each thumbnail loads asynchronously, and a new ScreenDisplayListener rescales it
				// when loading completes.
				imageLoader.displayImage(app.screenshots.small.get(i), ssImageView,
						screenshotOptions, new AppDetailFragment$ScreenDisplayListener(this));
				screenshotsLayout.addView(ssImageView);
				try {
					// The index in the small list is passed on, and the click handler opens the
					// normal list at that same index, so the two lists must line up.
					ssImageView.setOnClickListener(new AppDetailFragment$1(this, i));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns a copy scaled to 160 dp high that keeps the aspect ratio. Example: density 2.0 gives
	 * a height of 320, and an 800-high, 480-wide bitmap gets width 192 and scale 0.4 on both axes.
	 * Returns null on OutOfMemoryError.
	 */
	public final Bitmap scaleBitmap(Bitmap bitmap) {
		Bitmap stretchedBitmap;
		try {
			final float density = activity.getResources().getDisplayMetrics().density;
			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();

			int DEFAULT_HEIGHT = 160;
			// Adding 0.5f rounds to the nearest pixel before the int cast. Example: density 1.5
			// gives 240.5, which becomes 240.
			int resHeight = (int) (DEFAULT_HEIGHT * density + 0.5f);
			// The multiplication comes before the division so integer truncation loses less.
			// Example: 320 * 481 / 800 = 192.
			int resWidth = resHeight * bitmapWidth / bitmapHeight;

			float scaleWidth = ((float) resWidth) / bitmapWidth;
			float scaleHeight = ((float) resHeight) / bitmapHeight;

			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			// The final true asks for filtered scaling, which smooths the result.
			stretchedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth,
					bitmapHeight, matrix, true);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			stretchedBitmap = null;
		}
		return stretchedBitmap;
	}

	/**
	 * Renders the description and the permission list with the same rules as onLoadFinished; a
	 * null permissions list throws to the caller.
	 */
	private void updateDescription() {
		if (!TextUtils.isEmpty(app.description)) {
			description.setText(Html.fromHtml(this.app.description));
		} else {
			description.setText(getStringSafe(2131492980));
		}
		StringBuffer sb = new StringBuffer("");
		if (app.latestApk != null) {
			for (String p : app.latestApk.permissions) {
				sb.append(p).append("<br/>");
			}
		}
		permissions.setText(Html.fromHtml(sb.toString()));
	}

	/**
	 * Tags take priority, and categories are used only when tags are null or empty. Entries with
	 * empty text or alias are skipped, so a list of only empty tags leaves a visible but empty tag
	 * area.
	 */
	private void updateTags() {
		tagsLayout.setVisibility(View.VISIBLE);
		tagFlowLayout.removeAllViews();
		if (app.tags != null && app.tags.size() > 0) {
			for (final Tag t : app.tags) {
				if (!TextUtils.isEmpty(t.tag)) {
					TextView tagView = (TextView) layoutInflater.inflate(
							2130903111, null);
					tagView.setText(t.tag);
					tagView.setOnClickListener(new AppDetailFragment$2(this, t));
					tagFlowLayout.addView(tagView);
				}
			}
		} else if (app.categories != null && app.categories.size() > 0) {
			for (final AppCategory ac : app.categories) {
				if (!TextUtils.isEmpty(ac.alias)) {
					TextView tagView = (TextView) layoutInflater.inflate(
							2130903111, null);
					// Category names are rendered as HTML, unlike tag text, which is set as it is.
					tagView.setText(Html.fromHtml(ac.name));
					tagView.setOnClickListener(new AppDetailFragment$3(this, ac));
					tagFlowLayout.addView(tagView);
				}
			}
		} else {
			tagsLayout.setVisibility(View.GONE);
		}
	}

	@UiThread
	public void showToast(String text) {
		try {
			// Nothing is shown for empty text or once the fragment is detached; other failures are
			// caught and printed.
			if (!TextUtils.isEmpty(text) && isAdded()) {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String getStringSafe(int resId) {
		// Returns an empty string when the fragment is not attached, so setText calls made then do
		// not throw.
		if (isAdded()) {
			return activity.getResources().getString(resId);
		} else {
			return "";
		}
	}

	@Click
	final void onActionClick() {
		// Uses the same position 0 and detailUrl as updateActionButton, so the click handling and
		// the displayed state refer to the same app.
		detailViewAction.handleButtonClick(app, installStatusView, actionButton, activity, 0,
				detailUrl);
	}

	/**
	 * Created on the first registration and then reused, so unregisterContentObserver receives the
	 * same object that was registered.
	 */
	private AppDetailFragment$DownloadChangeObserver downloadObserver;

	private void registerDownloadObserver() {
		if (downloadObserver == null) {
			// The Handler is bound to the calling thread, which is the main thread when called
			// from onResume, so onChange and the button refresh run there.
			downloadObserver = new AppDetailFragment$DownloadChangeObserver(this, new Handler());
		}
		// notifyForDescendants is true, so a change to any URI under the downloads content URI
		// also triggers the observer.
		activity.getContentResolver().registerContentObserver(
				Downloads.Impl.CONTENT_URI, true, downloadObserver);
	}

	private void unregisterDownloadObserver() {
		activity.getContentResolver().unregisterContentObserver(
				downloadObserver);
	}

	/**
	 * The changelog step of onLoadFinished on its own: shown only for an update whose signatures
	 * are not reported as mismatched, with an empty changelog replaced by a string resource.
	 */
	private void updateChangelog() {
		try {
			if (app != null
					&& DeviceHelper.getAppVersionCode(activity, app.packageName) < app.latestApk.versionCode
					&& !DeviceHelper.isSignatureMismatched(activity, app)) {
				// changelog
				if (TextUtils.isEmpty(app.changelog)) {
					app.changelog = activity
							.getResources()
							.getString(2131492885);
				}
				changelogLayout.setVisibility(View.VISIBLE);
				changelogIcon.setVisibility(View.VISIBLE);
				// Strips all whitespace, then <br/> pairs; "a <br/> <br/> b" becomes "ab".
				String cleanChangelog = app.changelog.replaceAll("\\s+", "")
						.replaceAll("<br/>*<br/>", "");
				String html = cleanChangelog.replaceAll("<h3>", "")
						.replaceAll("</h3>", "").replaceAll("<br />",
								"").replaceAll("<p>", "").replaceAll(
								"</p>", "");

				String log = Html.fromHtml(html).toString();
				log = cleanChangelog;
				changelog.setText(Html.fromHtml(log).toString());

			} else {
				changelogLayout.setVisibility(View.GONE);
				changelogIcon.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Otto's unregister throws IllegalArgumentException for a handler that is not
			// registered. The catch also covers the observer unregistration.
			EventBusProvider.getBus().unregister(eventHandler);
			unregisterDownloadObserver();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Background
	void loadRecommend() {
		try {
			// Runs on a background thread. A failure is printed and leaves the recommendation
			// section as it was.
			showRecommend(recommendHandler.loadRecommend(app));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@UiThread
	void showRecommend(Recommend recommend) {
		// A null result hides the section.
		if (recommend != null) {
			recommendLayout.setVisibility(View.VISIBLE);
			DisplayMetrics dm = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			// base the item width on the shorter screen side
			int width = screenHeight > screenWidth ? windowManager
					.getDefaultDisplay().getWidth() - 50
					: windowManager.getDefaultDisplay().getHeight() - 50;
			// Fewer than three apps hides the section. Otherwise every app is added, each at a
			// quarter of the base width.
			if (recommend.apps.size() >= 3) {
				recommendAppsLayout.removeAllViews();
				for (int i = 0; i < recommend.apps.size(); i++) {
					final App app = recommend.apps.get(i);
					View recommendView = layoutInflater.inflate(
							2130903076, null);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							width / 4, -1);
					recommendAppsLayout.addView(recommendView, lp);
					ImageView recommendIcon = (ImageView) recommendView
							.findViewById(R.id.iconImageView);
					TextView recommendTitle = (TextView) recommendView
							.findViewById(R.id.titleTextView);
					// Apps without icons give a null URL, which is passed to the image loader as
					// it is.
					String iconUrl = app.icons != null ? app.icons.px78 : null;
					imageLoader.displayImage(iconUrl, recommendIcon,
							iconOptions, imageLoadingListener);
					recommendTitle.setText(app.title);
					// The listener captures this loop iteration's app, so each icon opens its own
					// detail page.
					recommendIcon.setOnClickListener(new AppDetailFragment$4(this, app));
				}
			} else {
				recommendLayout.setVisibility(View.GONE);
			}
		} else {
			recommendLayout.setVisibility(View.GONE);
		}
	}

	@Background
	void checkCollected() {
		try {
			// The check is skipped when no user is logged in. Any data other than "0" from the
			// server counts as collected.
			if (userStorage.userInfo != null && userStorage.userInfo.isLogin) {
				if (!collectHandler.fetchCollect(appKey,
						userStorage.userInfo.id + "").data.equals("0")) {
					showCollected();
					collected = true;
					// Coming back from login with the app already collected only shows a toast.
					if (!TextUtils.isEmpty(entryFrom)
							&& entryFrom.equals("login")) {
						showToast(getResources().getString(
								2131492878));
					}
				} else {
					if (!TextUtils.isEmpty(entryFrom)
							&& entryFrom.equals("login")) {
						// Coming back from login with the app not yet collected collects it
						// automatically.
						addCollect();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@UiThread
	void showCollected() {
		collectIcon.setImageResource(2130837690);
	}

	@Click
	void onCollectClick() {
		// Toggles the state. A user who is not logged in is sent to login with this package name,
		// and the app is not collected yet.
		if (collected) {
			removeCollect();
		} else {
			if (userStorage.userInfo != null && userStorage.userInfo.isLogin) {
				addCollect();
				// The flag is set at once, before the background request finishes, so a second tap
				// goes to removeCollect.
				collected = true;
			} else {
				LoginActivity_.intentBuilder(activity).packageName(appKey).start();
				activity.overridePendingTransition(2130968578,
						2130968579);
			}
		}

	}

	@Background
	void addCollect() {
		try {
			// The icon is switched before the request and switched back when the server reports
			// failure or the call throws.
			setCollectIcon(true);
			if (collectAddHandler.addAppCollect(appKey,
					userStorage.userInfo.id + "").status) {
				collected = true;
				showToast(getResources().getString(2131492880));
			} else {
				setCollectIcon(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			showToast(getResources().getString(2131492879));
			setCollectIcon(false);
		}
	}

	@Background
	void removeCollect() {
		try {
			// The icon is cleared first and restored on failure. On success an AppCollectDelEvent
			// carrying the package name is posted.
			setCollectIcon(false);
			if (collectDelHandler.delAppCollect(appKey,
					userStorage.userInfo.id + "").status) {
				collected = false;
				showToast(getResources().getString(2131492977));
				AppCollectDelEvent event = new AppCollectDelEvent();
				event.setPackageName(appKey);
				notifyCollectDeleted(event);
			} else {
				setCollectIcon(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			setCollectIcon(true);
		}
	}

	@UiThread
	void notifyCollectDeleted(AppCollectDelEvent event) {
		// Posting through a @UiThread method makes the bus dispatch happen on the main thread, not
		// on removeCollect's worker thread.
		EventBusProvider.getBus().post(event);
	}

	@UiThread
	void setCollectIcon(boolean collectState) {
		// true selects the collected drawable and false the uncollected one. These are the same
		// two drawables used by showCollected and the collect requests.
		if (collectState) {
			collectIcon.setImageResource(2130837690);
		} else {
			collectIcon.setImageResource(2130837689);
		}
	}

	/**
	 * Registrations made here are undone in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		EventBusProvider.getBus().register(eventHandler);
		registerDownloadObserver();
		// Refreshing after registering picks up any download or install change that happened while
		// the fragment was paused.
		updateActionButton();
	}
}
