/*
 * Shows the app's version and drives a one-button self-update flow. On resume it looks in the
 * background for an already downloaded package with a higher version code. Failing that, it sends
 * this app's package name and version to the lab API. updateUi then sets the button label from the
 * shared fields updateState, apkPath and updates, and a click either opens the downloaded package
 * for install or asks the update agent to download the first offered app. Between onResume and
 * onPause it also listens to the download provider and the event bus and forwards both to the
 * update agent.
 */
package com.brivivan.android.pc.ui.market.about;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.lab.LabApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Updates;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.market.TuiUpdateAgent;
import com.brivivan.android.pc.ui.market.debug.DebugActivity_;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.squareup.otto.Subscribe;
import com.garlator.downloads.Downloads;

import dagger.ObjectGraph;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_about)
public class AboutActivity extends BaseActivity {
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    LabApi labApi;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    TuiUpdateAgent tuiUpdateAgent;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    FileHelper fileHelper;
    @Inject
    FormatHelper formatHelper;
    @Pref
    CommonPrefs_ prefs;
    @ViewById(R.id.version)
    TextView versionText;
    @ViewById(R.id.action_update)
    Button actionButton;
    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.version_layout)
    View versionLayout;

    /**
     * Built in initViews as a child of the application graph, extended with an AboutActivityModule
     * for this activity.
     */
    public ObjectGraph objectGraph;
    private static final int STATE_READY = 1;
    /**
     * 0 means there is no ready download. Only checkUpdate changes it, to STATE_READY, and nothing
     * in this class sets it back.
     */
    private int updateState = 0;

    /**
     * Starts as an empty Updates so updateUi and the click handler have an object before any reply
     * arrives. fetchUpdates replaces it with the API result.
     */
    Updates updates = new Updates();
    /**
     * Filled by checkUpdate from the download manager. It keeps its last value when no title is
     * stored in the preferences.
     */
    String apkPath = "";
    private DownloadChangeObserver downloadObserver;
    /**
     * Shared by the logo and version-row handlers, so taps on either one advance the same count.
     */
    public int clickCount = 0;

    @AfterViews
    private void initViews() {
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new AboutActivityModule(this));
        objectGraph.inject(this);

        toolbar.a(getResources().getString(R.string.about_about));
        a(toolbar);
        b().b(true);

        // For a versionName of 2.3, the label reads v2.3.
        String versionName = DeviceHelper.getAppVersionName(this, getPackageName());
        versionText.setText("v" + versionName);
        actionButton.setText(getString(R.string.about_update_check));
    }

    /**
     * Example: with a stored title whose downloaded archive has version code 12 and an installed
     * code of 10, the state becomes ready and no network call is made. Every other case falls
     * through to fetchUpdates.
     */
    @Background
    void checkUpdate() {
        // updateUi stores this title from the last offered update, and it is the lookup key for
        // the downloaded file.
        if (!TextUtils.isEmpty(prefs.updateAppTitle().get())) {
            apkPath = downloadManager.getDownloadedPath(prefs.updateAppTitle().get());
        }

        // 获取已下载新版本应用路径
        if (!TextUtils.isEmpty(apkPath)) {
            // 如果已下载版本号 > 当前版本号 则已下载状态
            if (DeviceHelper.getVersionCode(this, this.getPackageName())
                    < DeviceHelper.getArchiveVersionCode(this, apkPath)) {
                updateState = STATE_READY;
                updateUi();
                return;
            }
        }

        // 正常应用状态
        fetchUpdates();
    }

    /**
     * Blank text is ignored, so callers can pass a string that may be empty without checking it
     * first.
     */
    @UiThread
    void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    void updateUi() {
        // A ready download takes priority over any API result. Otherwise the label depends on the
        // network; when offline, only a toast is shown and the button text stays as it was.
        if (updateState == STATE_READY && !TextUtils.isEmpty(apkPath)) {
            actionButton.setText(getString(R.string.about_now_install));
        } else {
            if (NetWorkHelper.isNetworkAvailable(labApi.context)) {
                if (updates != null && updates.userApps.size() > 0) {
                    actionButton.setText(getString(R.string.about_now_install));
                    // Storing the first offered title lets a later checkUpdate find that app's
                    // downloaded file.
                    prefs.updateAppTitle().put(updates.userApps.get(0).title);
                } else {
                    actionButton.setText(getString(R.string.about_latest_version));
                }
            } else {
                showToast(getString(R.string.net_error));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update check runs asynchronously, so its updateUi may fire after the observer and
        // bus registrations below.
        checkUpdate();
        registerObserver();
        // Paired with the unregister in onPause, so the activity receives DownloadCompleteEvent
        // only while it is in the foreground.
        EventBusProvider.getBus().register(this);
    }

    @Background
    public void fetchUpdates() {
        // 获取他推版本更新新版本
        if (NetWorkHelper.isNetworkAvailable(labApi.context)) {
            try {
                Updates apps = new Updates();
                ArrayList<App> list = new ArrayList<App>();

                App app = new App();
                app.packageName = getPackageName();
                app.versionCode = DeviceHelper.getVersionCode(this, app.packageName);
                app.versionName = DeviceHelper.getAppVersionName(this, app.packageName);

                list.add(app);
                apps.userApps = list;

                String params = apps.toJson();

                updates = labApi.checkUpdates(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when offline, so the no-network toast is shown through updateUi.
        updateUi();
    }

    // ================== 状态更新监听 ===================
    private void registerObserver() {
        // The observer is created once and reused, so each onResume after an onPause registers the
        // same observer again.
        if (downloadObserver == null) {
            // The Handler takes the looper of the thread running onResume, so onChange calls
            // arrive on that thread.
            downloadObserver =
                new DownloadChangeObserver(this, new Handler());
        }
        // true also delivers changes for URIs below the downloads content URI, such as single
        // rows.
        getContentResolver().registerContentObserver(
                Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    private void unregisterObserver() {
        getContentResolver().unregisterContentObserver(downloadObserver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterObserver();
        EventBusProvider.getBus().unregister(this);
    }

    /**
     * The bus calls this only while the activity is registered, between onResume and onPause.
     */
    @Subscribe
    public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
        tuiUpdateAgent.onDownloadComplete();
    }

    class DownloadChangeObserver extends ContentObserver {
        /**
         * Held directly so onChange can reach the update agent of the activity that created this
         * observer.
         */
        final AboutActivity activity;
        public DownloadChangeObserver(AboutActivity activity, Handler handler)
        {
            super(handler);
            this.activity = activity;
        }

        @Override
        public void onChange(boolean selfChange) {
            activity.tuiUpdateAgent.onDownloadChange();
        }
    }

    @Click(R.id.action_update)
    final void onDownloadClick() {
        // Uses the same test as updateUi, so a click installs exactly when the label offers
        // installing a ready file.
        if (updateState == STATE_READY && !TextUtils.isEmpty(apkPath)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The file URI and the APK MIME type hand the package to the system installer. If
                // the activity fails to start, the error is only printed.
                intent.setDataAndType(Uri.parse("file://" + apkPath),
                        "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (NetWorkHelper.isNetworkAvailable(labApi.context)) {
                // If no app is offered, the click does nothing.
                if (updates != null && updates.userApps.size() > 0) {
                    // 下载升级
                    tuiUpdateAgent.startUpdate(updates.userApps.get(0), this);
                }
            } else {
                // 没有网
                showToast(getString(R.string.net_error));
            }
        }
    }

    /**
     * Example: a fifth logo tap opens the debug screen and resets the count to zero. The 20 branch
     * is reached only when version-row taps carry the count past 5 without a logo tap landing on
     * 5, for example 6 row taps followed by 14 logo taps.
     */
    @Click({R.id.logo})
    private void onLogoClick() {
        clickCount++;
        if (clickCount == 5) {
            showToast("debug");
            DebugActivity_.intent(this).start();
            clickCount = 0;
        } else if (clickCount == 20) {
            if (DeviceHelper.getLanguage().contains("en")) {
                showToast(getString(R.string.debug_open));
            }
        }
    }

    @Click({R.id.version_layout})
    private void onVersionClick() {
        // The count resets here only when the language contains en. Otherwise it passes 20, and
        // this branch is not reached again.
        clickCount++;
        if (clickCount == 20) {
            if (DeviceHelper.getLanguage().contains("en")) {
                showToast(getString(R.string.debug_open));
                clickCount = 0;
            }
        }
    }
}
