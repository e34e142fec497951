/*
 * Checks the server for a newer version of this app and takes the user from a progress spinner,
 * through an update dialog, to an install or a download. checkUpdate shows the spinner and, when a
 * network is present, checkUpdateInBackground sends this app's package and version to
 * appUpdateHandler off the main thread. onUpdatesReceived then shows the first returned app
 * through showUpdateTip, or shows a toast. Confirming the dialog installs a local APK when it is
 * newer than the running build; otherwise fetchDownloadUrl asks for a URL on a new thread and
 * messageHandler hands it to downloadManager. All UI work is posted to mainHandler, and every step
 * reads the shared context field.
 */
package com.brivivan.android.pc.ui.market;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.UpdateEvent;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.storage.beans.Updates;
import com.brivivan.android.pc.ui.base.dialog.UpdateTipDialog;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.log4j.Logger;

public class TuiUpdateAgent
{
    @Inject
    public DownLoadStatHttpHandler downLoadStatHandler;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    NetWorkHelper netWorkHelper;
    @Inject
    DeviceHelper deviceHelper;
    /**
     * Injected, but replaced by the context passed to checkUpdate or checkAppUpdate, so later
     * dialogs, toasts and resource lookups use the caller's context.
     */
    @Inject
    Context context;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    AppUpdateHttpHandler appUpdateHandler;

    @Inject
    DownloadStorage downloadStorage;

    /**
     * Built once by showProgress and reused for every later check.
     */
    ProgressDialog progressDialog;

    Logger logger = Logger.getLogger("TuiUpdateAgent");

    /**
     * Tied to the main looper, so runnables posted from the background executor or any other
     * thread touch views on the UI thread.
     */
    private android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
    /**
     * Created on the first showUpdateTip with the context current at that moment, then reused for
     * later tips.
     */
    UpdateTipDialog updateTipDialog = null;

    @Inject
    public TuiUpdateAgent()
    {
    }

    /**
     * Shows the update dialog for an app that is already known, without making a network request.
     */
    private void checkAppUpdate(App app, Context context)
    {
        this.context = context;
        showUpdateTip(app);
    }

    public final void checkUpdate(Context context)
    {
        this.context = context;
        try
        {
            // The show is posted before any dismiss below, and both go through the same
            // main-thread queue, so the dismiss runs after it.
            showProgress();
            // Without a network the request is skipped, and a toast with string resource text is
            // shown in its place.
            if (!AppUpdateHttpHandler.isNetworkAvailable(this.context))
            {
                showToast(this.context.getString(2131492938));
                dismissProgress();
            } else
            {
                checkUpdateInBackground();
            }
        } catch (Exception e)
        {
            e.printStackTrace();

        }

    }

    private void checkUpdateInBackground()
    {
        BackgroundExecutor.execute(new Runnable()
        {
            public void run()
            {
                // Network state is checked again because it may have changed since checkUpdate
                // ran.
                if (AppUpdateHttpHandler.isNetworkAvailable(context))
                {
                    try
                    {
                        // The request body lists a single app: this package with its installed
                        // version code and name, serialized by Updates.toJson.
                        Updates updates = new Updates();
                        ArrayList<App> apps = new ArrayList<App>();
                        App app = new App();
                        app.packageName = context.getPackageName();
                        app.versionCode = DeviceHelper.getVersionCode(context, app.packageName);
                        app.versionName = DeviceHelper.getAppVersionName(context, app.packageName);
                        apps.add(app);
                        updates.userApps = apps;
                        String content = updates.toJson();
                        // The reply is passed to onUpdatesReceived, which moves the result back to
                        // the main thread.
                        Updates returnUpdates = appUpdateHandler.fetchUpdates(content);
                        onUpdatesReceived(returnUpdates);

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 处理返回
     */
    public final void onUpdatesReceived(final Updates updates)
    {
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Only the first returned app is used, matching the single app that was sent. A
                // null or empty reply shows a string resource toast instead, and both branches
                // dismiss the spinner.
                if (updates != null && updates.userApps.size() > 0)
                {
                    App app = updates.userApps.get(0);
                    showUpdateTip(app);
                    dismissProgress();
                }else {
                    showToast(context.getString(2131493050));
                    dismissProgress();
                }
            }
        });
    }

    /**
     * 显示信息
     */
    final void showToast(final String msg)
    {
        try{
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Null or empty messages are dropped rather than shown as blank toasts.
                    if (!TextUtils.isEmpty(msg))
                    {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 更新提示
     */
    final void showUpdateTip(final App app)
    {
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(updateTipDialog == null){
                    updateTipDialog = new UpdateTipDialog(context);
                }
                // Looks for a local APK for this package at the latest version code, passed as a
                // string. An empty result means there is nothing to install from disk.
                final String path = downloadManager.queryLocalFileByInfo(app.packageName, app.latestApk.versionCode + "");
                logger.debug("local_path:" + path);
                String changelogTxt = Html.fromHtml(app.changelog).toString();
                updateTipDialog.setTitle(context.getResources().getString(2131492884) + "(V " + app.latestApk.versionName + ")");
                // A found path that also passes isPathEmptyOrExists marks the dialog as downloaded
                // and appends install text after the changelog.
                if (!TextUtils.isEmpty(path) && MyDownloadManager.isPathEmptyOrExists(path))
                {
                    String install = context.getResources().getString(2131492893);
                    String orgTxt = app.changelog + "<br/><br/>" + install;
                    String finalTxt = Html.fromHtml(orgTxt).toString();
                    updateTipDialog.setDownloaded();
                    SpannableString styledText = new SpannableString(finalTxt);
                    // The red span starts at the plain changelog's length. For a changelog
                    // rendering to "Fixes" (5 chars), the br tags add two newlines, so the span
                    // runs from index 5 to the end, covering both newlines and the install text.
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), changelogTxt.length(), finalTxt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    updateTipDialog.setContent(styledText);
                } else
                {
                    updateTipDialog.setContent(changelogTxt);
                }
                updateTipDialog.setConfirmListener(new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The click uses only whether a path was found; the archive's version code
                        // then decides between installing and downloading.
                        if (!TextUtils.isEmpty(path))
                        {
                            int current_version = DeviceHelper.getVersionCode(context, context.getPackageName());
                            int local_version = DeviceHelper.getArchiveVersionCode(context, path);
                            logger.debug("current_version:" + current_version + ",local_version" + local_version);
                            // Installs only when the archive is newer than the running build, e.g.
                            // running 10 with an archive at 12. An archive at 10 or lower leads to
                            // a fresh download instead.
                            if (current_version < local_version)
                            {
                                try
                                {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    String type = "application/vnd.android.package-archive";
                                    intent.setDataAndType(Uri.parse("file://" + path), type);
                                    // FLAG_ACTIVITY_NEW_TASK is required when the stored context
                                    // is not an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            } else
                            {
                                fetchDownloadUrl(app);
                            }
                        } else
                        {
                            fetchDownloadUrl(app);
                        }
                    }
                });
                updateTipDialog.show();

            }
        });
    }

    /**
     * 显示进度
     */
    private void showProgress()
    {
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // The spinner is built once. Its message formats the running app's version name
                // into a string resource and is not refreshed on later shows.
                if (progressDialog == null)
                {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage(String.format(context.getResources().getString(2131493045), DeviceHelper.getAppVersionName(context, context.getPackageName())));
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(true);
                }
                progressDialog.show();
            }
        });

    }

    /**
     * 关闭进度
     */
    final void dismissProgress()
    {
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // The null check covers a dismiss that is posted when no spinner was ever built.
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                }
            }
        });
    }


    private void fetchDownloadUrl(final App app)
    {
        // loadDownloadUrl is called on this new thread, keeping the request off the thread that
        // handled the click.
        Thread thread = new Thread()
        {
            @Override
            public void run()
            {
                DownloadUrl downloadUrl = downLoadStatHandler.loadDownloadUrl(app, "m/tui/update");
                Message message = new Message();
                Bundle bundle = new Bundle();
                // With no URL the bundle stays empty, so handleMessage reads state as 0 and does
                // nothing.
                if (downloadUrl != null)
                {
                    bundle.putString("download_url", downloadUrl.url);
                    bundle.putInt("state", downloadUrl.state);
                }
                // The app travels in message.obj so the handler knows what to download.
                message.obj = app;
                message.setData(bundle);
                messageHandler.sendMessage(message);
            }
        };
        thread.start();
    }

    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs the
     * agent. That thread must have a looper, and messages from fetchDownloadUrl are handled on it.
     */
    Handler messageHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // Only state 1 starts a download. A download that starts successfully posts an
            // UpdateEvent on the event bus for listeners.
            if (bundle.getInt("state") == 1)
            {
                String url = bundle.getString("download_url");
                App app = (App) msg.obj;
                if (downloadManager.downloadFromUrl(app, url))
                {
                    EventBusProvider.getBus().post(new UpdateEvent());
                }
            }
        }
    };

}
