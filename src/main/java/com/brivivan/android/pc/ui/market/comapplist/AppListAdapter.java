/*
 * Feeds a RecyclerView with one AppListItemView row per App. onCreateViewHolder builds each row
 * from the stored context, and onBindViewHolder fills it from the App at that position: title,
 * icon, category and size line, comment and the download button state. Every row also gets the
 * adapter-wide source. The adapter holds the App list and replaces, clears or appends it through
 * setApps, clearApps and addApps. None of these methods calls a notify method, so the RecyclerView
 * is not told of the change by them.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.App;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class AppListAdapter extends RecyclerView.Adapter{

    /**
     * Same value for every position; it reaches the row's source field, the download button
     * refresh and, through the row's click handler, the detail screen and download action.
     */
    private String source;
    /**
     * Rows are built against this context, and AppListItemView_ casts it to ComAppListActivity, so
     * it must be that activity.
     */
    private Context context;
    Logger logger = Logger.getLogger(getClass().getSimpleName());

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppListAdapter$MyViewHolder myHolder = ((AppListAdapter$MyViewHolder) holder);
        // A null entry binds nothing, so a recycled row keeps whatever it showed before.
        App app = apps.get(position);
        if (app != null) {
            AppListItemView appItem = (AppListItemView) myHolder.itemView;
            // Setting the tags on every bind overwrites the package name left by the row's
            // previous App.
            appItem.setTag(app.packageName);
            appItem.actionButton.setTag(app.packageName);
            String source = this.source;
            int iPosition = position;
            App item = app;
            // The row stores app, position and source itself because its click handler reads them
            // from these fields, not from the adapter.
            appItem.app = item;
            appItem.position = iPosition;
            appItem.source = source;
            appItem.titleView.setText(Html.fromHtml(appItem.app.title));
            if (appItem.app.icons != null) {
                // The 256 px URL is preferred and the 78 px one is the fallback; if both are empty
                // the recycled image is not cleared.
                String px256 = appItem.app.icons.px256;
                if (TextUtils.isEmpty(px256)) {
                    px256 = appItem.app.icons.px78;
                }
                if (!TextUtils.isEmpty(px256)) {
                    appItem.iconImage.setImageURI(Uri.parse(px256));
                }
            }
            // Starting from an empty string means a row without latestApk shows no stale size.
            String sizeText = "";
            // With category "Tools" and a latestApk the line is "Tools | " plus the formatted byte
            // count; without a category it is the size alone; without latestApk it stays empty.
            if (!TextUtils.isEmpty(appItem.app.category) && appItem.app.latestApk != null) {
                sizeText = appItem.app.category + " | "
                        + Formatter.formatFileSize(appItem.getContext(), appItem.app.latestApk.bytes);
            } else if (TextUtils.isEmpty(appItem.app.category) && appItem.app.latestApk != null) {
                sizeText = Formatter.formatFileSize(appItem.getContext(), appItem.app.latestApk.bytes);
            }
            appItem.sizeView.setText(sizeText);

            // Precedence is editor comment, then description (both HTML-decoded), then a fixed "no
            // description" string.
            if (!TextUtils.isEmpty(appItem.app.editorComment)) {
                appItem.commentView.setText(Html.fromHtml(appItem.app.editorComment));
            } else if (!TextUtils.isEmpty(appItem.app.description)) {
                appItem.commentView.setText(Html.fromHtml(appItem.app.description));
            } else {
                appItem.commentView.setText(appItem.getResources().getString(R.string.ui_view_app_list_view_none_des));
            }
            appItem.refreshDownloadState.refreshDownloadButton(appItem.app, appItem.actionButton, appItem.activity,
                    position, appItem.source);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is built against the adapter's context, which the row later casts to
        // ComAppListActivity. It spans the list's width.
        AppListItemView row = AppListItemView_.build(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AppListAdapter$MyViewHolder(row);
    }

    public AppListAdapter(Context context, String source) {
        this.source = source;
        this.context = context;
    }

    /**
     * Unlike onCreateViewHolder, this sets no layout params on the row.
     */
    private AppListAdapter$MyViewHolder createHolder() {
        return new AppListAdapter$MyViewHolder(AppListItemView_.build(context));
    }

    /**
     * Same binding steps as onBindViewHolder, on a holder that is already typed.
     */
    private void bindHolder(AppListAdapter$MyViewHolder holder, int position) {
        App app = apps.get(position);
        if (app != null) {
            AppListItemView appItem = (AppListItemView) holder.itemView;
            appItem.setTag(app.packageName);
            appItem.actionButton.setTag(app.packageName);
            String source = this.source;
            appItem.app = app;
            appItem.position = position;
            appItem.source = source;
            appItem.titleView.setText(Html.fromHtml(appItem.app.title));
            if (appItem.app.icons != null) {
                String px256 = appItem.app.icons.px256;
                if (TextUtils.isEmpty(px256)) {
                    px256 = appItem.app.icons.px78;
                }
                if (!TextUtils.isEmpty(px256)) {
                    appItem.iconImage.setImageURI(Uri.parse(px256));
                }
            }
            String sizeText = "";
            if (!TextUtils.isEmpty(appItem.app.category) && appItem.app.latestApk != null) {
                sizeText = appItem.app.category + " | "
                        + Formatter.formatFileSize(appItem.getContext(), appItem.app.latestApk.bytes);
            } else if (TextUtils.isEmpty(appItem.app.category) && appItem.app.latestApk != null) {
                sizeText = Formatter.formatFileSize(appItem.getContext(), appItem.app.latestApk.bytes);
            }
            appItem.sizeView.setText(sizeText);

            if (!TextUtils.isEmpty(appItem.app.editorComment)) {
                appItem.commentView.setText(Html.fromHtml(appItem.app.editorComment));
            } else if (!TextUtils.isEmpty(appItem.app.description)) {
                appItem.commentView.setText(Html.fromHtml(appItem.app.description));
            } else {
                appItem.commentView.setText(appItem.getResources().getString(R.string.ui_view_app_list_view_none_des));
            }
            appItem.refreshDownloadState.refreshDownloadButton(appItem.app, appItem.actionButton, appItem.activity,
                    position, appItem.source);
        }
    }

    /**
     * Starts empty, not null, but setApps can make it null; getItemCount, clearApps, addApps and
     * findPosition all check for that.
     */
    private List<App> apps = new ArrayList<App>();

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    /**
     * Empties the previously held list in place, then keeps a reference to the caller's list
     * rather than a copy, so later changes to that list show in the adapter.
     */
    public final void setApps(List<App> apps) {
        if (this.apps != null) {
            this.apps.clear();
        }
        this.apps = apps;
    }

    public final void clearApps() {
        if (apps != null)
            this.apps.clear();
    }

    /**
     * Appends in order without filtering duplicates, creating a list first if setApps left none.
     */
    public final void addApps(List<App> apps) {
        if (this.apps == null) {
            this.apps = new ArrayList<App>();
        }
        this.apps.addAll(apps);
    }

    /**
     * Returns the live list, so changes through it affect the adapter directly.
     */
    public final List<App> getApps() {
        return this.apps;
    }

    /**
     * Linear scan that returns the index of the first App whose packageName equals the argument.
     * It returns null for a null list, an empty name or no match, which is why the result is a
     * boxed Integer.
     */
    public final Integer findPosition(String PackageName) {
        if (apps != null && !TextUtils.isEmpty(PackageName)) {
            for (int i = 0; i < apps.size(); i++) {
                App key = apps.get(i);
                if (key.packageName.equals(PackageName)) {
                    return i;
                }
            }
        }
        return null;
    }
}
