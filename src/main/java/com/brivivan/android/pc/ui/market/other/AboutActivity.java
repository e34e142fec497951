/*
 * Shows the app's version and a single button that checks for, downloads or installs an update of
 * the app itself. Each resume starts checkUpdate in the background. If preferences hold a saved
 * title and the download manager finds a local archive whose version code is higher than the
 * installed one, the state becomes ready; otherwise fetchUpdates posts this package and its
 * version to the server. refreshUpdateState then sets the button text on the UI thread. A click
 * either opens the stored archive with the package installer or, when the server listed an update,
 * asks for a download URL and queues the download. updates, apkPath and updateState are written by
 * background methods and read by UI-thread methods.
 */
package com.brivivan.android.pc.ui.market.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.storage.beans.Updates;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.ActionbarBackView;
import com.brivivan.android.pc.ui.market.ActionbarBackView_;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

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

/**
 * 关于 activity
 */
@EActivity(R.layout.activity_about)
public class AboutActivity extends BaseSherlockFragmentActivity {
    /**
     * Assigned by the subclass in its onCreate, before this class's onCreate runs.
     */
    @Pref
    CommonPrefs_ prefs;

    /**
     * Child of the application graph, extended with this activity's module in onCreate.
     */
    public ObjectGraph objectGraph;

    /**
     * Filled by objectGraph.inject in onCreate and null before that.
     */
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    AppUpdateHttpHandler appUpdateHttpHandler;

    @Inject
    DeviceHelper deviceHelper;

    @Inject
    public DownLoadStatHttpHandler downLoadStatHttpHandler;


    @ViewById
    TextView versionView;

    @ViewById
    Button updateButton;

    /**
     * updateState is 0 until checkUpdate finds a newer downloaded archive and sets it to
     * STATE_READY; nothing in this class resets it.
     */
    private final static int STATE_READY = 1;


    private int updateState = 0;

    /**
     * Starts as an empty Updates and is replaced by the server reply in fetchUpdates; the null
     * checks below cover a reply of null.
     */
    Updates updates = new Updates();
    /**
     * Path of a downloaded update archive; empty means none was found.
     */
    String apkPath = "";

    private ActionbarBackView actionbarBackView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the application to be MyApplication; the extended graph must exist before
        // inject so that the activity module's bindings are available.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new AboutActivityModule(this));
        objectGraph.inject(this);

        // Built here so that onCreateOptionsMenu can set its title later.
        actionbarBackView = ActionbarBackView_.build(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Turns off the default home, up and title so that only the custom back view set below is
        // shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionbarBackView.setTitle(getResources().getString(R.string.category_about));
        getSupportActionBar().setCustomView(actionbarBackView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

        return true;
    }

    /**
     * Runs once the views are bound. For example, an installed version name of 1.2 is shown as
     * v1.2.
     */
    @AfterViews
    private void setupViews() {
        String packageName = getPackageName();
        String versionName = DeviceHelper.getAppVersionName(this, packageName);
        versionView.setText("v" + versionName);
        updateButton.setText(getString(R.string.check_update));
    }

    /**
     * Runs off the UI thread because it queries the download manager and reads an archive's
     * version. Example: installed code 10 and saved archive code 11 give STATE_READY with no
     * network call, while archive code 10 or no archive falls through to fetchUpdates.
     */
    @Background
    void checkUpdate() {
        // 是否有保存的升级信息
        if (!TextUtils.isEmpty(prefs.appTitleField().get())) {
            // The saved title is written by refreshUpdateState when the server lists an update, so
            // it names the file a previous download produced.
            String localfilename = prefs.appTitleField().get();
            apkPath = downloadManager.queryLocalFileByTitle(localfilename);
        }
        // The comparison is strict, so an archive of the version already installed is not offered
        // again.
        if (!TextUtils.isEmpty(apkPath)
                && DeviceHelper.getVersionCode(this, getPackageName()) < DeviceHelper.getArchiveVersionCode(this, apkPath)) {
            updateState = STATE_READY;
            refreshUpdateState();
        } else {
            fetchUpdates();
        }
    }

    @UiThread
    void showToast(String toast) {
        // Empty or null text is dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(toast))
            Toast.makeText(AboutActivity.this, toast, Toast.LENGTH_SHORT).show();
    }

    @UiThread
    void refreshUpdateState() {

        // There are three outcomes for the button text: a ready archive, an update listed by the
        // server, or already the latest version. With no network only a toast is shown and the
        // text is left unchanged.
        if (updateState == STATE_READY && !TextUtils.isEmpty(apkPath)) {
            updateButton.setText(getString(R.string.installed));
        } else if (AppUpdateHttpHandler.isNetworkAvailable(this)) {
            // A null or empty list means the server offered nothing newer.
            if (updates != null && updates.userApps.size() > 0) {
                updateButton.setText(getString(R.string.installed));
                // Saving the first listed title lets a later checkUpdate find the downloaded file
                // by that title.
                prefs.appTitleField().put(updates.userApps.get(0).title);
            } else {
                updateButton.setText(getString(R.string.list_curr_new_version));
            }
        } else {
            showToast(getString(R.string.no_network_wifi));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks every time the screen returns, so an archive that finished downloading in the
        // meantime switches the button to install.
        checkUpdate();
    }

    @Background
    public void fetchUpdates() {

        // Without a network no request is sent, and refreshUpdateState below shows the no-network
        // toast.
        if (AppUpdateHttpHandler.isNetworkAvailable(this)) {
            try {
                // The request body lists one app, this package with its installed version code and
                // name, serialised by toJson.
                Updates requestUpdates = new Updates();
                ArrayList<App> userApps = new ArrayList<App>();
                App app = new App();
                app.packageName = getPackageName();
                app.versionCode = DeviceHelper.getVersionCode(this, app.packageName);
                app.versionName = DeviceHelper.getAppVersionName(this, app.packageName);
                userApps.add(app);
                requestUpdates.userApps = userApps;
                String params = requestUpdates.toJson();
                updates = appUpdateHttpHandler.fetchUpdates(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshUpdateState();
    }

    @Click(R.id.btnCheckUpdate)
    final void onUpdateClick() {

        if (updateState == STATE_READY && !TextUtils.isEmpty(apkPath)) {
            try {
                // Opens the archive as a file URI with the package-archive MIME type so that the
                // system installer handles it; the NEW_TASK flag starts the installer in its own
                // task.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse("file://" + apkPath),
                        "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (AppUpdateHttpHandler.isNetworkAvailable(this)) {
            // With a network but no update listed, a click does nothing.
            if (updates != null && updates.userApps.size() > 0) {
                promptDownload();
            }
        } else {
            showToast(getString(R.string.no_network_wifi));
        }


    }

    /**
     * Shows a preparing toast, then requests the URL off the UI thread.
     */
    private void promptDownload() {
        showToast(getResources().getString(
                R.string.download_prepare_dialog_description));
        requestDownloadUrl();
    }

    @Background
    public void requestDownloadUrl() {
        // 向服务器请求下载地址,统计下载数据
        DownloadUrl downloadUrlObj = downLoadStatHttpHandler.loadDownloadUrl(updates.userApps.get(0), "m/tui/update");
        if (downloadUrlObj != null) {
            showDownloadResult(downloadUrlObj.url, downloadUrlObj.state);
        } else {
            showToast(getResources().getString(R.string.download_error));
        }

    }

    @UiThread
    public void showDownloadResult(String url, int state) {
        if (TextUtils.isEmpty(String.valueOf(state))) {
            showToast(getResources().getString(R.string.download_error));
        } else if (state == DownLoadStatHttpHandler.getUnknownState()) {
            showToast(getResources()
                    .getString(R.string.download_no_server_exsit));
        } else if (state == DownLoadStatHttpHandler.getIdleState()) {
            showToast(getResources().getString(R.string.download_no_server));
        } else {
            if (downloadManager.downloadFromUrl(this.updates.userApps.get(0), url)) {
                showToast(getString(R.string.join_download_task) + updates.userApps.get(0).title);
            }
        }
    }

}
