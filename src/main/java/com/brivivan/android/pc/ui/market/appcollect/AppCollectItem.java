/*
 * Shows one app as a list row with title, info, rating, icon and an action button, and lets the
 * user select rows for a batch action on the owning AppCollectActivity. bind stores the app and
 * position and derives the stat and detail paths from the position. It hands button and info
 * rendering to viewAction, then restores the selection mark by checking the activity's
 * selectedPackages. Long-press selects a row only when no action mode is active; during action
 * mode a tap toggles selection, and otherwise a tap opens the detail screen. Selection lives in
 * two places kept in step, selectedMark's visibility and activity.selectedPackages.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import java.util.Iterator;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

/**
 * Names the layout these view fields come from; they stay null until that layout is inflated and
 * looked up.
 */
@EViewGroup(R.layout.item_app_collect)
public class AppCollectItem extends LinearLayout {

    Logger log = Logger.getLogger("AppCollectItem");

    @ViewById
    public TextView titleView;

    @ViewById
    public TextView infoView;

    @ViewById
    public ImageView iconView;

    @ViewById
    public AppActionButton actionButton;

    @ViewById
    RatingBar ratingBar;

    @ViewById
    LinearLayout itemLayout;

    @ViewById
    LinearLayout selectedMark;

    ImageLoader imageLoader;

    SimpleImageLoadingListener imageListener;

    DisplayImageOptions displayOptions;

    FormatHelper formatHelper;

    /**
     * Owning screen, which holds the shared selectedPackages collection and the actionMode that
     * the listeners read and update; every bind and click path dereferences it, so it must be set
     * first.
     */
    AppCollectActivity activity;

    public App app;

    /**
     * Row index, 0 until bind runs; both statPath and detailPath are built from it.
     */
    int position = 0;

    String detailPath;

    String statPath;

    UpdateStorage updateStorage;

    DeviceHelper deviceHelper;

    PackageManager packageManager;

    DownloadStorage downloadStorage;

    BaseViewAction viewAction;

    public AppCollectItem(Context context) {
        super(context);
    }

    /**
     * 绑定数据
     *
     * @param app
     * @param position
     */
    private void bind(App app, int position) {
        this.app = app;
        this.position = position;
        // For position 3 this gives statPath m/appcollect/3 and detailPath appcollect/3. The stat
        // path goes to the button handlers, and the detail path is passed to the detail screen as
        // its from value.
        statPath = "m/appcollect/" + this.position;
        detailPath = "appcollect/" + this.position;
        viewAction.updateButtonState(app, titleView, actionButton, activity, this.position, statPath);
        viewAction.bindAppInfo(app, infoView, ratingBar, iconView);
        // Reset first so a mark from an earlier bind doesn't carry over; the scan below turns it
        // on only for a matching package.
        selectedMark.setVisibility(GONE);
        // show the mark when this app is already among the selected packages
        if (activity.selectedPackages.size() > 0) {
            // Linear scan that stops at the first equal package name.
            Iterator<String> it = activity.selectedPackages.iterator();
            while (it.hasNext()) {
                String pkgName = it.next();
                if (pkgName.equals(app.packageName)) {
                    selectedMark.setVisibility(VISIBLE);
                    break;
                }
            }
        }
        // New listeners are set on each bind; they hold this item and read its current app at
        // click time.
        itemLayout.setOnLongClickListener(new OnLongClick(this));
        itemLayout.setOnClickListener(new OnItemClick(this));
    }

    /**
     * Disables the action button, shows the mark and records the package; it adds without checking
     * first, and the shown callers call it only when the mark is hidden or no action mode is
     * running.
     */
    public final void select() {
        // 不可操作
        setButtonClickable(false);
        selectedMark.setVisibility(VISIBLE);
        activity.selectedPackages.add(app.packageName);
    }

    /**
     * Marked to run on the UI thread; the AppCollectItem_ override posts the call to the main
     * looper before it reaches this body.
     */
    @UiThread
    public void setButtonClickable(boolean enable) {
        actionButton.setClickable(enable);
    }

    @Click
    private void onInstallClick() {
        viewAction.handleButtonClick(app, titleView, actionButton, activity, position, statPath);
    }

    /**
     * Marked for background execution because it queries downloadStorage by package; the record it
     * gets is handed, with the row's views, to viewAction to start a download-state task.
     */
    @Background
    public void refreshDownloadState() {
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        viewAction.startDownloadInfoTask(app, titleView, actionButton, activity, downloadInfo);
    }


    /**
     * Long-press only begins a selection: with action mode already active it does nothing, but it
     * still returns true so the event is consumed and no click follows.
     */
    static class OnLongClick implements OnLongClickListener {
        final AppCollectItem item;

        OnLongClick(AppCollectItem item) {
            this.item = item;
        }

        @Override
        public boolean onLongClick(View v) {
            if (item.activity.actionMode == null) {
                item.select();
                // Runs after select so the activity sees the new entry when it updates its action
                // mode.
                item.activity.updateActionMode();
            }
            return true;
        }
    }

    /**
     * During action mode a tap toggles this row's selection, updating the mark and
     * selectedPackages together; otherwise it opens the app's detail screen.
     */
    static class OnItemClick implements OnClickListener {
        final AppCollectItem item;

        OnItemClick(AppCollectItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            AppCollectActivity activity = item.activity;
            if (activity.actionMode != null) {
                // The mark's visibility serves as the row's selected state here.
                if (item.selectedMark.getVisibility() == View.GONE) {
                    item.select();
                } else if (item.selectedMark.getVisibility() == View.VISIBLE) {
                    item.selectedMark.setVisibility(GONE);
                    activity.selectedPackages.remove(item.app.packageName);
                }
                activity.updateActionMode();
            } else {
                // Passes package name, title and detailPath, then sets a slide transition right
                // after starting.
                AppDetailActivity_.intent(activity).packageName(item.app.packageName).appName(item.app.title).from(item.detailPath).start();
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
        }
    }
}
