/*
 * Shows the detail page of one app and drives its action button through install, upgrade,
 * download, pause, resume and open. onCreate builds a child object graph and injects the fields;
 * the @AfterViews method or initStates starts loader 0, and onLoadFinished stores the result in
 * app2, fills the views and calls refreshDownloadState. That method picks the button state from
 * the installed package, the stored DownloadInfo and the static DownloadReceiver.pendingUrls set,
 * and an observer on the downloads provider reruns it on each change. onActionClick acts on the
 * button's current state, and progress is read off the UI thread.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.requests.AppDetailHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.storage.beans.Tag;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.download.DownloadReceiver;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.Downloads;

import dagger.ObjectGraph;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class AppDetailPriceFragment extends MyExProgressFragment implements LoaderManager.LoaderCallbacks {
    /**
     * Passed to detailLoader as the extra value in loadData.
     */
    @FragmentArg
    String appKey;
    /**
     * Passed to detailLoader as the package name and appended to the request path in
     * fetchDownloadUrl.
     */
    @FragmentArg
    String appId;
    /**
     * Its object graph is the parent of the graph built in onCreate.
     */
    @org.androidannotations.annotations.App
    MyApplication app;

    @Inject
    SimpleImageLoadingListener imageListener;
    @Inject
    ImageLoader imageLoader;
    /**
     * Display options for screenshot thumbnails, chosen by the qualifier; the unqualified
     * imageOptions below is used for the icon.
     */
    @Inject
    @Named("screenshot")
    DisplayImageOptions screenshotOptions;
    @Inject
    DisplayImageOptions imageOptions;
    @Inject
    AppDetailLoader detailLoader;
    @Inject
    LayoutInflater inflater;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    FormatHelper formatHelper;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    AppDetailHttpHandler httpHandler;
    @Inject
    AppManager appManager;

    @ViewById
    ImageView iconView;
    @ViewById
    TextView titleView, priceView;
    @ViewById
    AppActionButton progressButton;
    @ViewById
    TextView statusView;
    @ViewById
    LinearLayout screenshotsLayout;
    @ViewById
    TextView noScreenshotsView;
    @ViewById
    TextView descriptionView, permissionsView;
    @ViewById
    FlowLayout tagsLayout;
    /**
     * Holds the action state that refreshDownloadState sets and that onActionClick reads through
     * isInstall, isRetry and the other checks.
     */
    @ViewById
    AppActionButton downloadButton;

    /**
     * Starts as an empty App so handlers that read it have an object before the first load;
     * onLoadFinished replaces it with each loaded result.
     */
    App app2 = new App();

    private ObjectGraph graph;
    private AppDetailPriceFragment$DownloadChangeObserver downloadObserver;

    AppDetailActivity activity;

    /**
     * Set by updateDownloadState from the record that matches the latest APK's download URL, or
     * null when none matches; queryDownloadProgress reads it on a background thread.
     */
    DownloadInfo downloadInfo;

    private ObjectGraph getGraph() {
        return graph;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be an AppDetailActivity.
        activity = (AppDetailActivity) getActivity();
        // The child graph adds AppDetailActivityModule, built from the activity, to the
        // application graph; inject then fills the @Inject fields through the inject adapter
        // before any view exists.
        graph = app.getObjectGraph().plus(new AppDetailActivityModule(activity));
        getGraph().inject(this);
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.app_detail_empty, null);
    }

    @AfterViews
    final void createFadeInAnimation() {
        progressButton.setVisibility(View.GONE);
        if (AppDetailHttpHandler.isNetworkAvailable(getActivity())) {
            loadData(false);
        } else {
            showError(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on the first resume and removed in onDestroy; the observer is kept in a
        // field so the same instance is registered only once and later removed.
        registerDownloadObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterDownloadObserver();
    }

    @Override
    public final void initStates() {
        // Same checks as createFadeInAnimation, but the load flag is true and the error call
        // passes false.
        if (AppDetailHttpHandler.isNetworkAvailable(getActivity())) {
            loadData(true);
        } else {
            showError(false);
        }
    }

    /**
     * The settings go on the shared detailLoader before the loader starts, so both a first start
     * and a restart use the current appKey and appId.
     */
    private void loadData(boolean isInitLoading) {
        showProgress();
        detailLoader.setFlag(isInitLoading);
        detailLoader.setExtra(appKey);
        detailLoader.setPackageName(appId);
        // Loader id 0 is created once, with this fragment as callbacks; later calls restart the
        // same loader instead of creating another.
        if (getLoaderManager().getLoader(0) == null) {
            getLoaderManager().initLoader(0, null, this);
        } else {
            getLoaderManager().getLoader(0).startLoading();
        }
    }

    @Override
    public Loader<App> onCreateLoader(int i, Bundle bundle) {
        // Returns the injected instance rather than a new loader, so the settings made in loadData
        // are the ones used.
        return detailLoader;
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * A null result shows the empty state when the network is up and the error state otherwise.
     * For a result, app2 is set first because the helper methods read it. Any exception while
     * filling the views is printed and showContent still runs, so the page may be only partly
     * filled.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        App result = (App) data;
        if (result == null) {
            if (AppDetailHttpHandler.isNetworkAvailable(getActivity())) {
                showEmpty(true);
            } else {
                showError(true);
            }
        } else {
            try {
                app2 = result;
                imageLoader.displayImage(result.icons != null ? result.icons.px78 : null, iconView, imageOptions, imageListener);
                titleView.setText(Html.fromHtml(result.title));
                priceView.setText("$" + formatHelper.formatTwoDecimals(result.price));
                // The unit depends on a strict comparison: 25000 downloads takes unit_times after
                // the formatted count, while exactly 10000 takes unit_counts.
                String subtitle = ((result.downloadCount > 10000) ? formatHelper.formatCount(result.downloadCount) + getResources().getString(R.string.unit_times) : formatHelper.formatCount(result.downloadCount) + getResources().getString(R.string.unit_counts));

                // The file size is appended after a comma only when a latest APK is present.
                statusView.setText(result.latestApk != null ? (subtitle + ", " + Formatter.formatFileSize(getActivity(), result.latestApk.bytes)) : subtitle);
                refreshDownloadState();
                showScreenshots();
                showDescription();
                showTags();
            } catch (Exception e) {
                e.printStackTrace();
            }
            showContent();
        }
    }

    /**
     * Repeats the display steps of onLoadFinished for an App passed in directly.
     */
    private void showApp(final App result) {
        if (result == null) {
            if (AppDetailHttpHandler.isNetworkAvailable(getActivity())) {
                showEmpty(true);
            } else {
                showError(true);
            }
        } else {
            try {
                app2 = result;
                imageLoader.displayImage(result.icons != null ? result.icons.px78 : null, iconView, imageOptions, imageListener);
                titleView.setText(Html.fromHtml(result.title));
                priceView.setText("$" + formatHelper.formatTwoDecimals(result.price));
                String subtitle = ((result.downloadCount > 10000) ? formatHelper.formatCount(result.downloadCount) + getResources().getString(R.string.unit_times) : formatHelper.formatCount(result.downloadCount) + getResources().getString(R.string.unit_counts));

                statusView.setText(result.latestApk != null ? (subtitle + ", " + Formatter.formatFileSize(getActivity(), result.latestApk.bytes)) : subtitle);
                refreshDownloadState();
                showScreenshots();
                showDescription();
                showTags();
            } catch (Exception e) {
                e.printStackTrace();
            }
            showContent();
        }
    }

    /**
     * Builds the same count text, then appends the file size and a V-prefixed version name
     * separated by full-width commas, or nothing when there is no latest APK.
     */
    private void showSubtitle(App app) {
        String subtitle = app.downloadCount > 10000 ? formatHelper.formatCount(app.downloadCount) + getResources().getString(R.string.unit_times) : formatHelper.formatCount(app.downloadCount) + getResources().getString(R.string.unit_counts);
        subtitle += app.latestApk != null ? (" ， " + Formatter.formatFileSize(getActivity(), app.latestApk.bytes) + " ， V" + app.latestApk.versionName) : "";
        statusView.setText(subtitle);
    }

    /**
     * Clears the layout first so a repeated load does not duplicate thumbnails.
     */
    private void showScreenshots() {
        screenshotsLayout.removeAllViews();
        // Both lists must be non-empty for thumbnails to show; the null check on screenshots comes
        // first, so the size calls are not reached when screenshots is missing.
        if (app2.screenshots == null || app2.screenshots.small.size() <= 0 || app2.screenshots.normal.size() <= 0) {
            noScreenshotsView.setVisibility(View.VISIBLE);
        } else {
            // One thumbnail is made per small-size URL; each gets its own scaling listener and a
            // click handler holding its index, which the preview uses to index the normal-size
            // list.
            for (int i = 0; i < app2.screenshots.small.size(); i++) {
                ImageView screenImage = (ImageView) inflater.inflate(R.layout.app_screenshot, null);
                imageLoader.displayImage(app2.screenshots.small.get(i), screenImage, screenshotOptions, new AppDetailPriceFragment$ScreenDisplayListener(this));
                screenshotsLayout.addView(screenImage);
                screenImage.setOnClickListener(new AppDetailPriceFragment$1(this, i));
            }
            noScreenshotsView.setVisibility(View.GONE);
        }
    }

    private void showDescription() {
        if (!TextUtils.isEmpty(app2.description)) {
            descriptionView.setText(Html.fromHtml(app2.description));
        } else {
            descriptionView.setText(getResources().getString(R.string.no_description));
        }

        // Each permission is followed by <br/>, so ["A", "B"] renders as two lines; without a
        // latest APK the text is empty.
        StringBuffer sb = new StringBuffer("");
        if (app2.latestApk != null) {
            for (String permission : app2.latestApk.permissions) {
                sb.append(permission).append("<br/>");
            }
        }
        permissionsView.setText(Html.fromHtml(sb.toString()));

    }

    private void showTags() {
        tagsLayout.removeAllViews();
        // Tags are preferred; only when there are none does this fall back to categories, which
        // must then be non-null. Entries with an empty tag or alias get no view.
        if (app2.tags == null || app2.tags.size() <= 0) {
            for (final AppCategory category : app2.categories) {
                if (!TextUtils.isEmpty(category.alias)) {
                    // Category names are rendered as HTML, while tag text below is set as plain
                    // text.
                    final TextView tagView = (TextView) inflater.inflate(R.layout.app_tag, null);
                    tagView.setText(Html.fromHtml(category.name));
                    tagView.setOnClickListener(new AppDetailPriceFragment$3(this, category));
                    tagsLayout.addView(tagView);
                }
            }
        } else {
            for (final Tag t : app2.tags) {
                if (!TextUtils.isEmpty(t.tag)) {
                    TextView tagView = (TextView) inflater.inflate(R.layout.app_tag, null);
                    tagView.setText(t.tag);
                    tagView.setOnClickListener(new AppDetailPriceFragment$2(this, t));
                    tagsLayout.addView(tagView);
                }
            }
        }
    }

    @UiThread
    public void showToast(String msg) {
        // @UiThread lets background methods call this, and isAdded skips the toast once the
        // fragment is detached.
        if (isAdded()) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public final void refreshDownloadState() {
        try {
            // Clickability is restored first because showWaiting turns it off; any exception below
            // is printed and leaves the button as it was.
            downloadButton.setClickable(true);
            if (DeviceHelper.isAppInstalled(getActivity(), app2.packageName)) {
                updateInstalledState();
            } else {
                updateDownloadState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateInstalledState() {
        // Offers an upgrade only when the installed version code is lower than the latest APK's
        // and the signatures are not reported as mismatched. Installed 5 with latest 7 gives
        // upgrade; installed 7 gives the waiting state, which onActionClick treats as open. The
        // latest APK must be present here.
        if (DeviceHelper.getAppVersionCode(getActivity(), app2.packageName) < app2.latestApk.versionCode && !DeviceHelper.isSignatureMismatched(activity, app2)) {
            downloadButton.showUpgrade();
        } else {
            downloadButton.showWaiting();
        }
    }

    private void updateDownloadState() {
        // Without a download URL there is nothing to fetch, so the install state is shown.
        if (app2.latestApk != null && !TextUtils.isEmpty(app2.latestApk.downloadUrl)) {
            downloadInfo = downloadStorage.getByUrl(app2.latestApk.downloadUrl);
            if (downloadInfo == null) {
                // There is no stored record yet: a package in pendingUrls means a URL request is
                // still running, so the resume look is shown instead of install.
                if (DownloadReceiver.pendingUrls.contains(app2.packageName)) {
                    downloadButton.showResume();
                } else {
                    downloadButton.showInstall();
                }
            } else {
                applyDownloadStatus(downloadInfo);
            }
        } else {
            downloadButton.showInstall();
        }
    }

    private void applyDownloadStatus(DownloadInfo info) {
        // Started and paused records look up progress on a background thread; statuses not listed
        // here leave the button unchanged.
        switch (info.status) {
            case DownloadStorage.STATUS_STARTED:
            case DownloadStorage.STATUS_PAUSED:
                queryDownloadProgress();
                break;
            case DownloadStorage.STATUS_WAITING:
                showPending();
                break;
            case DownloadStorage.STATUS_ERROR:
                showFailed();
                break;
            // Status 32 shows the completed text with an open button that cannot be clicked.
            case 32:
                showWaiting();
                break;
            // A finished download re-checks installation. If the app is still not installed, the
            // install button is shown so the stored file can be installed.
            case DownloadStorage.STATUS_COMPLETED:
                if (DeviceHelper.isAppInstalled(activity, app2.packageName)) {
                    updateInstalledState();
                } else {
                    downloadButton.showInstall();
                }
                break;
        }
    }

    /**
     * The failed state uses the pending button look, which onActionClick treats like retry.
     */
    @UiThread
    public void showFailed() {
        statusView.setText(getResources().getString(R.string.app_status_failed));
        downloadButton.showPending();
    }

    @UiThread
    public void showPaused() {
        statusView.setText(getResources().getString(R.string.app_status_paused));
        downloadButton.showRetry();
    }

    @UiThread
    public void showStarting() {
        statusView.setText(getResources().getString(R.string.app_status_connecting));
        downloadButton.showDisabled();
    }

    /**
     * onActionClick treats a disabled button as a request to pause.
     */
    @UiThread
    public void showPending() {
        statusView.setText(getResources().getString(R.string.app_status_waiting));
        downloadButton.showDisabled();
    }

    @UiThread
    public void showWaiting() {
        statusView.setText(getResources().getString(R.string.app_status_completed));
        downloadButton.showOpen();
        // Turned off after showOpen; refreshDownloadState turns it back on when it starts.
        downloadButton.setClickable(false);
    }

    @Click
    final void onActionClick() {
        // Only an APK with a download URL can be acted on; the button state then decides the
        // branch, tested in this order.
        if (app2.latestApk != null && !TextUtils.isEmpty(app2.latestApk.downloadUrl)) {
            try {
                if (downloadButton.isInstall() || downloadButton.isUpgrade()) {
                    // Install and upgrade need the network. A stored record for the package is
                    // installed from its file; without one, the package is marked pending, the
                    // button shows resume and the URL is fetched in the background.
                    if (!downloadManager.isNetworkAvailable()) {
                        showToast(getResources().getString(R.string.error_network_unavailable));
                    } else {
                        DownloadInfo info = downloadStorage.getByPackage(app2.packageName);
                        if (info != null) {
                            appManager.installDownloaded(info);
                            refreshDownloadState();
                        } else {
                            downloadButton.showResume();
                            DownloadReceiver.pendingUrls.add(app2.packageName);
                            showToast(getResources().getString(R.string.data_getting_download_url));
                            fetchDownloadUrl();
                        }
                    }
                } else if (downloadButton.isRetry() || downloadButton.isPending()) {
                    // Retry and pending first check free space for the APK size, then resume the
                    // record for this app's download id. Above the mobile-data limit, a
                    // confirmation dialog runs resumeListener instead. Without a record nothing
                    // happens.
                    if (!DeviceHelper.hasEnoughSpace(app2.latestApk.bytes)) {
                        showToast(getResources().getString(R.string.error_low_space));
                    } else {
                        DownloadInfo info = downloadStorage.getById(downloadManager.getDownloadId(app2));
                        if (info != null) {
                            if (downloadManager.isRemainingOverMobileLimit(info.id)) {
                                downloadManager.showConfirmDialog(activity, resumeListener, info.id);
                            } else {
                                resumeDownload();
                            }
                        }
                    }
                } else if (downloadButton.isDisabled()) {
                    // A disabled button pauses: the button and the text change before the pause
                    // call, and the status field on the stored record is set to paused if one
                    // exists.
                    downloadButton.showRetry();
                    statusView.setText(getResources().getString(R.string.app_status_paused));
                    downloadManager.downloadManager.pauseDownload(downloadManager.getDownloadId(app2));
                    if (downloadStorage.getById(downloadManager.getDownloadId(app2)) != null) {
                        downloadStorage.getById(downloadManager.getDownloadId(app2)).status = DownloadStorage.STATUS_PAUSED;
                    }
                } else if (downloadButton.isWaiting()) {
                    // updateInstalledState sets the waiting state for an installed app with no
                    // upgrade, so the click launches that app.
                    DeviceHelper.launchApp(activity, app2.packageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getResources().getString(R.string.error_app_unavailable));
        }
    }

    /**
     * Created with the fragment and handed to showConfirmDialog, so confirming the dialog resumes
     * the download.
     */
    DialogInterface.OnClickListener resumeListener = new AppDetailPriceFragment$4(this);


    private void openApp() {
        DeviceHelper.launchApp(activity, app2.packageName);
    }

    /**
     * Repeats the retry branch of onActionClick.
     */
    private void startDownload() {
        if (!DeviceHelper.hasEnoughSpace(app2.latestApk.bytes)) {
            showToast(getResources().getString(R.string.error_low_space));
        } else {
            DownloadInfo info = downloadStorage.getById(downloadManager.getDownloadId(app2));
            if (info != null) {
                if (downloadManager.isRemainingOverMobileLimit(info.id)) {
                    downloadManager.showConfirmDialog(activity, resumeListener, info.id);
                } else {
                    resumeDownload();
                }
            }
        }
    }

    /**
     * Shows the connecting text, resumes the transfer by this app's download id and marks the
     * stored record as started; it expects getById to return a record for that id.
     */
    public final void resumeDownload() {
        progressButton.showDisabled();
        statusView.setText(getResources().getString(R.string.app_status_connecting));
        downloadManager.downloadManager.resumeDownload(downloadManager.getDownloadId(app2));
        downloadStorage.getById(downloadManager.getDownloadId(app2)).status = DownloadStorage.STATUS_STARTED;
    }

    /**
     * Repeats the disabled-button branch of onActionClick.
     */
    private void pauseDownload() {
        downloadButton.showRetry();
        statusView.setText(getResources().getString(R.string.app_status_paused));
        downloadManager.downloadManager.pauseDownload(downloadManager.getDownloadId(app2));
        if (downloadStorage.getById(downloadManager.getDownloadId(app2)) != null) {
            downloadStorage.getById(downloadManager.getDownloadId(app2)).status = DownloadStorage.STATUS_PAUSED;
        }
    }

    /**
     * Repeats the install branch of onActionClick after its network check.
     */
    private void installDownloaded() {
        DownloadInfo info = downloadStorage.getByPackage(app2.packageName);
        if (info != null) {
            appManager.installDownloaded(info);
            refreshDownloadState();
        } else {
            downloadButton.showResume();
            DownloadReceiver.pendingUrls.add(app2.packageName);
            showToast(getResources().getString(R.string.data_getting_download_url));
            fetchDownloadUrl();
        }
    }

    private void requestDownloadUrl() {
        downloadButton.showResume();
        DownloadReceiver.pendingUrls.add(app2.packageName);
        showToast(getResources().getString(R.string.data_getting_download_url));
        fetchDownloadUrl();
    }

    @Background
    public void fetchDownloadUrl() {
        // @Background runs this off the UI thread. The request path is "m/detail/" followed by
        // appId, and the result goes to onDownloadUrlReceived, which @UiThread posts back to the
        // UI thread.
        DownloadUrl result = activity.downLoadStatHttpHandler.loadDownloadUrl(app2, "m/detail/" + appId);
        onDownloadUrlReceived(result);
    }

    @UiThread
    public void onDownloadUrlReceived(DownloadUrl result) {
        // The pending mark is cleared before anything else, so the refresh at the end no longer
        // shows the resume look for a request that has finished.
        DownloadReceiver.pendingUrls.remove(app2.packageName);
        if (result != null) {
            // A state equal to the unknown or idle value only shows a toast; any other value adds
            // the download from result.url, and on success the activity's download count is
            // updated.
            if (TextUtils.isEmpty(String.valueOf(result.state))) {
                showToast(getResources().getString(R.string.error_url_unavailable));
            } else if (result.state == DownLoadStatHttpHandler.getUnknownState()) {
                showToast(getResources().getString(R.string.error_app_not_found));
            } else if (result.state == DownLoadStatHttpHandler.getIdleState()) {
                showToast(getResources().getString(R.string.error_app_removed));
            } else {
                boolean addSucc = downloadManager.downloadFromUrl(app2, result.url);
                if (addSucc) {
                    activity.updateDownloadCount();
                    showToast(getResources().getString(R.string.data_request_download) + app2.title);
                }
            }
        } else {
            showToast(getResources().getString(R.string.error_request_url));
        }
        // Runs in every case, so the button reflects the new record or the cleared pending mark.
        refreshDownloadState();
    }

    /**
     * Decodes twice from a JPEG copy: first only the bounds, to read the height, then the pixels,
     * with a sample size that brings the height near 200 dp. At density 2.0 the target is 400 px,
     * so a 1280-pixel-high image gives 1280 / 400 = 3, which the decoder may round down to a power
     * of two. Returns null when memory runs out.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        Bitmap output = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream stream = toJpegStream(bitmap);
            BitmapFactory.decodeStream(stream, null, options);
            options.inJustDecodeBounds = false;
            int targetHeightInDp = 200;
            // Adding 0.5 before the cast rounds to the nearest pixel: density 1.5 gives 300.5 and
            // then 300.
            int targetHeight = (int) (targetHeightInDp * activity.getResources().getDisplayMetrics().density + 0.5f);
            int sampleSize = options.outHeight / targetHeight;
            // A picture shorter than the target gives 0, which is replaced by 1, so it is decoded
            // at full size.
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            // A fresh stream is needed because the bounds pass has read the first one to its end.
            stream = toJpegStream(bitmap);
            output = BitmapFactory.decodeStream(stream, null, options);
        } catch (OutOfMemoryError e) {
        }
        return output;
    }

    private static InputStream toJpegStream(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the re-encoded copy as close to the bitmap as JPEG allows.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    private void registerDownloadObserver() {
        if (downloadObserver == null) {
            // The Handler is made on the calling thread, which is the main thread when called from
            // onResume, so onChange runs there; true also reports changes to URIs below the
            // downloads content URI.
            downloadObserver = new AppDetailPriceFragment$DownloadChangeObserver(this, new Handler());
            activity.getContentResolver()
                    .registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
        }
    }

    private void unregisterDownloadObserver() {
        activity.getContentResolver().unregisterContentObserver(downloadObserver);
    }

    @Background
    void queryDownloadProgress() {
        // Needs a stored record with a positive id; otherwise nothing is queried and the button is
        // left as it was.
        if (downloadInfo != null && downloadInfo.id > 0) {
            int[] result = downloadManager.getDownloadProgress(downloadInfo.id);
            // applyProgress is @UiThread, so the result is posted back to the UI thread.
            applyProgress(result);
        }
    }

    @UiThread
    public void applyProgress(int result[]) {
        // Nothing changes unless the download manager still has a task for this app. The third
        // element selects the display, and the first two give the percent through
        // calculatePercent.
        if (downloadManager.hasDownloadTask(app2)) {
            if (result[2] == 2) {
                downloadButton.showPrefix = true;
                statusView.setText(getResources().getString(R.string.app_status_connecting));
                downloadButton.showPercent(MyDownloadManager.calculatePercent(result[0], result[1]));
            } else if (result[2] == 4) {
                statusView.setText(getResources().getString(R.string.app_status_paused));
                // A fourth element of 195 replaces the paused text with the retrying text.
                if (result[3] == 195) {
                    statusView.setText(getResources().getString(R.string.app_status_retrying));
                }
                downloadButton.showRetryProgress(MyDownloadManager.calculatePercent(result[0], result[1]));
            } else if (result[2] == 16) {
                showFailed();
            } else {
                showPending();
            }
        }
    }

}
