/*
 * Shows one row of the app manager list in one of two layouts: an update row with an action
 * button, a source line and a collapsible changelog, or an installed row with label, icon, version
 * and size that opens the uninstall screen when tapped. bindApp picks the layout by comparing its
 * packageName argument with two string resources, then fills the views. Button state, download
 * progress and button clicks go through updateViewAction. Ignoring an update fades the row, marks
 * and stores the ignore, and RemoveAnimationListener drops the app from the activity's updatable
 * list once the fade ends. AppManagerItem_ attaches the views and click handlers and runs
 * saveIgnore off the calling thread.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.IgnoreAddEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.UpdateViewAction;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.db.AppUpdateIgnore;
import com.brivivan.db.AppUpdateIgnoreDao;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.list_appmanager_item)
public class AppManagerItem extends LinearLayout {
    public Logger logger = Logger.getLogger("AppManagerItem");
    DownloadStorage downloadStorage;
    @ViewById
    TextView appName;
    @ViewById
    TextView statusText;
    @ViewById
    TextView versionInfo;
    @ViewById
    TextView extraText;
    @ViewById
    TextView subtitleText;
    @ViewById
    TextView changelogShort;
    @ViewById
    TextView changelogFull;
    @ViewById
    TextView apkSourceText;
    @ViewById
    TextView expandText;
    @ViewById
    ImageView iconView;
    @ViewById
    ImageView badgeView;
    @ViewById
    ImageView changelogIcon;
    @ViewById
    ImageView expandArrow;
    @ViewById
    AppActionButton actionButton;
    @ViewById
    LinearLayout statusContainer;
    @ViewById
    LinearLayout clickContainer;
    @ViewById
    FrameLayout expandContainer;
    @ViewById
    RelativeLayout titleContainer;
    @ViewById
    RelativeLayout changelogContainer;
    PackageManager packageManager;
    /**
     * True while the short changelog is showing; toggleChangelog reads it to choose what to show,
     * then flips it.
     */
    public boolean collapsed = true;

    int itemType;
    public App app;
    /**
     * Row index, handed with the app to updateViewAction for button state and button clicks.
     */
    int position;
    /**
     * bindApp sets both: source goes to the detail screen as its from value, and pagePath goes to
     * updateViewAction.
     */
    String source;
    String pagePath;
    /**
     * Version name of the installed package. It stays empty unless a package lookup succeeds, and
     * it is reset to empty when an update bind throws.
     */
    String installedVersion = "";
    /**
     * Owning screen, used for intents, toasts, changelog strings and the list refresh after an
     * ignore, so it must be set before a bind or a click.
     */
    public AppManagerActivity activity;
    DeviceHelper deviceHelper;
    UpdateViewAction updateViewAction;
    UpdateStorage updateStorage;
    AppUpdateIgnoreDao ignoreDao;

    public AppManagerItem(Context context) {
        super(context);
    }

    public AppManagerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the row's app, type and position, then picks a layout. If packageName contains the
     * update-button text, the row gets the update layout. If its first five characters equal the
     * latest-version text, it gets the installed layout. When both match, the installed layout is
     * applied last and wins. An empty or null packageName leaves every view untouched.
     */
    private void bindApp(App app, int itemType, int position, String packageName) {
        this.app = app;
        this.itemType = itemType;
        this.position = position;
        this.source = "appmanager";
        this.pagePath = "m/u/appmanager";
        String desc = this.getResources().getString(R.string.update_is_latest_version);

        if (!TextUtils.isEmpty(packageName)) {
            if (packageName.contains(getResources().getString(R.string.update_button_update))) {
                // Name, status and icon are filled before the try block, so they still show if the
                // package lookup below fails.
                updateViewAction.bindAppInfo(this.app, appName, statusText, iconView, activity);
                try {
                    statusContainer.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.VISIBLE);

                    // getPackageInfo throws NameNotFoundException when the package isn't
                    // installed. The catch then clears installedVersion and skips the source and
                    // changelog setup for this bind.
                    PackageInfo packageInfo = packageManager.getPackageInfo(this.app.packageName, 1);
                    boolean NoNullApp = packageInfo != null;
                    if (NoNullApp & installedVersion != null) {
                        installedVersion = packageInfo.versionName;
                    }
                    // 设置更新包来源
                    if (!TextUtils.isEmpty(this.app.latestApk.apkfrom) && !this.app.latestApk.apkfrom.equals(getResources().getString(R.string.update_default_source))) {
                        // Only a non-empty, non-default source is written. A default or empty
                        // apkfrom leaves apkSourceText unchanged.
                        apkSourceText.setText(String.format(activity.getResources().getString(R.string.update_apksource), this.app.latestApk.apkfrom));
                    }
                    // 设置版本更新详情
                    if (this.app != null) {
                        if (TextUtils.isEmpty(this.app.changelog)) {
                            // The empty-changelog text is written into the App object itself, so
                            // later binds of the same app see a non-empty changelog.
                            this.app.changelog = activity.getResources().getString(R.string.update_changelog_empty);
                        }
                    }

                    changelogContainer.setVisibility(View.VISIBLE);
                    changelogIcon.setVisibility(View.VISIBLE);

                    // 去掉空白符
                    String tmpChangelog = this.app.changelog.replaceAll("\\s+", "")
                                .replaceAll("<br/>*<br/>", "").trim();
                    // By this point tmpChangelog has lost all whitespace, including spaces between
                    // words, and every two-break run matching <br/>*<br/>, so "a<br/><br/>b"
                    // becomes "ab". The short form then strips h3, br and p tags, and
                    // Html.fromHtml turns the rest into plain text: "<h3>v2</h3><p>Fixes</p><br/>"
                    // becomes "v2Fixes".
                    String shortChangelog = Html.fromHtml(tmpChangelog.replaceAll("<h3>", "")
                            .replaceAll("</h3>", "").replaceAll("<br/>", "").replaceAll("<p>", "").replaceAll("</p>", "")).toString();
                    // The full form keeps the markup but cuts one trailing five-character "<br/>"
                    // before rendering, so "<p>Fixes</p><br/>" renders as "Fixes".
                    String longChangelog = Html.fromHtml(tmpChangelog.endsWith("<br/>") ? tmpChangelog.substring(0,
                            tmpChangelog.length() - 5) : tmpChangelog).toString();

                    this.changelogShort.setText(shortChangelog);
                    changelogFull.setText(longChangelog);

                    // Each bind starts on the short text; toggleChangelog switches to the full
                    // text.
                    changelogShort.setVisibility(View.VISIBLE);
                    changelogFull.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    installedVersion = "";
                }

                // This runs even when the lookup above threw, so an update row always gets its
                // button state refreshed.
                updateViewAction.updateButtonState(app, versionInfo, actionButton, activity, position, pagePath);
            }

            // Compares only the first five characters of packageName with the latest-version text.
            if (packageName.substring(0, 5).equals(desc)) {
                changelogContainer.setVisibility(View.GONE);
                changelogIcon.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                statusContainer.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                try {
                    // Label, icon and size come from the installed package on the device. A failed
                    // lookup is printed and leaves the remaining views as they were.
                    appName.setText(DeviceHelper.getAppLabel(activity, this.app.packageName));
                    iconView.setImageDrawable(DeviceHelper.getAppIcon(activity, this.app.packageName));
                    versionInfo.setText("V" + this.app.versionName + " ， " + Formatter.formatFileSize(activity, DeviceHelper.getApkFileSize(activity, this.app.packageName)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Switches the row to its installed layout: hides the changelog, status text and action
     * button, shows the tappable status container, and fills label, icon, version and APK size
     * from the device.
     */
    private void bindInstalledInfo() {
        changelogContainer.setVisibility(View.GONE);
        changelogIcon.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        statusContainer.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        try {
            appName.setText(DeviceHelper.getAppLabel(activity, this.app.packageName));
            iconView.setImageDrawable(DeviceHelper.getAppIcon(activity, this.app.packageName));
            versionInfo.setText("V" + this.app.versionName + " ， " + Formatter.formatFileSize(activity, DeviceHelper.getApkFileSize(activity, this.app.packageName)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system uninstall screen for the row's app through a DELETE intent with a package:
     * URI. Nothing happens when no app or package name is bound, or for one hard-coded package.
     */
    @Click({R.id.status_container})
    private void uninstall() {
        if (this.app != null && !TextUtils.isEmpty(this.app.packageName) && !this.app.packageName.equals("com.garlator.tui")) {
            Uri packageURI = Uri.parse("package:" + this.app.packageName);
            Intent uninstallIntent = new Intent("android.intent.action.DELETE", packageURI);
            uninstallIntent.addFlags(268435456);
            this.activity.startActivity(uninstallIntent);
        }
    }

    /**
     * Runs on the UI thread; the subclass posts it to the main looper, so background work may call
     * it.
     */
    @UiThread
    public void showToast(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies the same update-layout steps as bindApp's update branch, without name, icon or
     * button state. A failed package lookup clears installedVersion and skips the source and
     * changelog.
     */
    private void showUpdateInfo() {
        try {
            statusContainer.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);

            PackageInfo packageInfo = packageManager.getPackageInfo(this.app.packageName, 1);
            boolean NoNullApp = packageInfo != null;
            if (NoNullApp & installedVersion != null) {
                installedVersion = packageInfo.versionName;
            }
            // 设置更新包来源
            if (!TextUtils.isEmpty(this.app.latestApk.apkfrom) && !this.app.latestApk.apkfrom.equals(getResources().getString(R.string.update_default_source))) {
                apkSourceText.setText(String.format(activity.getResources().getString(R.string.update_apksource), this.app.latestApk.apkfrom));
            }
            // 设置版本更新详情
            if (this.app != null) {
                if (TextUtils.isEmpty(this.app.changelog)) {
                    this.app.changelog = activity.getResources().getString(R.string.update_changelog_empty);
                }
            }

            changelogContainer.setVisibility(View.VISIBLE);
            changelogIcon.setVisibility(View.VISIBLE);

            // 去掉空白符
            String tmpChangelog = this.app.changelog.replaceAll("\\s+", "")
                        .replaceAll("<br/>*<br/>", "").trim();
            String shortChangelog = Html.fromHtml(tmpChangelog.replaceAll("<h3>", "")
                    .replaceAll("</h3>", "").replaceAll("<br/>", "").replaceAll("<p>", "").replaceAll("</p>", "")).toString();
            String longChangelog = Html.fromHtml(tmpChangelog.endsWith("<br/>") ? tmpChangelog.substring(0,
                    tmpChangelog.length() - 5) : tmpChangelog).toString();

            this.changelogShort.setText(shortChangelog);
            changelogFull.setText(longChangelog);

            changelogShort.setVisibility(View.VISIBLE);
            changelogFull.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            installedVersion = "";
        }
}

    /**
     * Fills and shows the collapsed changelog without any package lookup. An app must already be
     * bound.
     */
    private void showChangelog() {
        // 设置版本更新详情
        if (this.app != null) {
            if (TextUtils.isEmpty(this.app.changelog)) {
                this.app.changelog = activity.getResources().getString(R.string.update_changelog_empty);
            }
        }

        changelogContainer.setVisibility(View.VISIBLE);
        changelogIcon.setVisibility(View.VISIBLE);

        // 去掉空白符
        String tmpChangelog = this.app.changelog.replaceAll("\\s+", "")
                .replaceAll("<br/>*<br/>", "").trim();
        String shortChangelog = Html.fromHtml(tmpChangelog.replaceAll("<h3>", "")
                .replaceAll("</h3>", "").replaceAll("<br/>", "").replaceAll("<p>", "").replaceAll("</p>", "")).toString();
        String longChangelog = Html.fromHtml(tmpChangelog.endsWith("<br/>") ? tmpChangelog.substring(0,
                tmpChangelog.length() - 5) : tmpChangelog).toString();

        this.changelogShort.setText(shortChangelog);
        changelogFull.setText(longChangelog);

        changelogShort.setVisibility(View.VISIBLE);
        changelogFull.setVisibility(View.GONE);
    }

    @UiThread
    void updateExpandState(TextView appVersion) {
        if (appVersion.getLineCount() <= 1) {
            expandArrow.setVisibility(View.GONE);
            titleContainer.setClickable(false);
            expandContainer.setClickable(false);
            expandText.setVisibility(View.VISIBLE);
        } else {
            expandArrow.setVisibility(View.VISIBLE);
            titleContainer.setClickable(true);
            expandContainer.setClickable(true);
        }
    }

    @Click({R.id.title_container, R.id.expand_container})
    final void toggleChangelog() {
        if (collapsed) {
            changelogShort.setVisibility(View.GONE);
            changelogFull.setVisibility(View.VISIBLE);
            expandText.setVisibility(View.VISIBLE);
        } else {
            changelogShort.setVisibility(View.VISIBLE);
            changelogFull.setVisibility(View.GONE);
            expandText.setVisibility(View.GONE);
        }
        // The arrow is picked before collapsed flips, so expanding sets the downward icon and
        // collapsing sets the upward one.
        updateArrowIcon(expandArrow);
        collapsed = !collapsed;
    }

    private void updateArrowIcon(ImageView view) {
        if (collapsed) {
            view.setImageResource(R.drawable.icon_downward_arrow);
        } else {
            view.setImageResource(R.drawable.icon_upward_arrow);
        }
    }

    @Click(R.id.expand_text)
    private void ignoreUpdate() {
        Animation alphaAnim = AnimationUtils.loadAnimation(activity, R.anim.alpha_100_0_anim);
        // The listener is built here so it captures this.app before the row can be rebound.
        alphaAnim.setAnimationListener(new RemoveAnimationListener(this));
        startAnimation(alphaAnim);
        app.isIgnore = true;
        activity.refreshUpdateTitle();
        // 加入忽略列表
        EventBusProvider.getBus().post(new IgnoreAddEvent(this.app));
        saveIgnore(this.app);
    }

    /**
     * Fades the row out and removes its app from the list at the end, without marking or storing
     * an ignore.
     */
    private void playRemoveAnimation() {
        Animation alphaAnim = AnimationUtils.loadAnimation(activity, 2130968580);
        alphaAnim.setAnimationListener(new RemoveAnimationListener(this));
        this.startAnimation(alphaAnim);
    }

    /** Takes the tapped app: the row's own app may be another one by the time this runs. */
    @Background
    void saveIgnore(App app) {
        AppUpdateIgnore entity = new AppUpdateIgnore();
        entity.setPackageName(app.packageName);
        // Deletes every stored row for the package before inserting, so a single row per package
        // remains afterwards.
        Query delQuery = QueryBuilder.internalCreate(this.ignoreDao)
                .where(AppUpdateIgnoreDao.Properties.PackageName.eq(app.packageName)).build();
        this.ignoreDao.deleteInTx(delQuery.list());
        this.ignoreDao.insertOrReplace(entity);
    }

    private void refreshDownloadState() {
        // Looks up the stored download for the app's package and passes it to updateViewAction to
        // start showing its state on the button.
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        updateViewAction.startDownloadInfoTask(app, versionInfo, actionButton, activity, downloadInfo);
    }

    @Click
    private void onUpdateClick() {
        // updateViewAction decides what the tap does from the app, position and pagePath set by
        // bindApp.
        this.updateViewAction.handleButtonClick(app, versionInfo, actionButton, activity, position, pagePath);
    }

    @Click
    private void openDetail() {
        // Opens the detail screen only when the app has a title. It passes package, title and
        // source, then applies the push transition.
        if (!TextUtils.isEmpty(this.app.title)) {
            AppDetailActivity_.intent(this.activity).packageName(this.app.packageName).appName(this.app.title).from(source).start();
            this.activity.overridePendingTransition(R.anim.trans_push_in, R.anim.trans_push_out);
        }
    }

    // 淡出动画结束后，从可更新列表中移除该应用并刷新界面
    static class RemoveAnimationListener implements Animation.AnimationListener {
        /**
         * Kept so the end callback can reach the row's activity.
         */
        final AppManagerItem itemView;
        // the tapped app: the list may bind the row to another app before the fade ends
        final App app;

        RemoveAnimationListener(AppManagerItem itemView) {
            this.itemView = itemView;
            this.app = itemView.app;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            AppManagerActivity appManagerActivity = itemView.activity;
            App item = this.app;
            // Removes entries whose packageName matches the captured app, then passes the new
            // count to the update button and refreshes the lists and the adapter, in that order.
            for (int i = 0; i < appManagerActivity.updatableApps.size(); i++) {
                if (appManagerActivity.updatableApps.get(i).packageName.equals(item.packageName)) {
                    appManagerActivity.updatableApps.remove(i);
                }
            }
            appManagerActivity.updateUpdateButton(appManagerActivity.updatableApps.size());
            appManagerActivity.refreshUpdateLists();
            appManagerActivity.notifyAdapterChanged();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

}
