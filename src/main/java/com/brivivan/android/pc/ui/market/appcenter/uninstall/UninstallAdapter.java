/*
 * Feeds the fragment's AppInfo list to a RecyclerView, with one UninstallItem row per app. Each
 * holder gets a fresh row view and is bound by writing the icon, title and version text from the
 * AppInfo at its position; the icon arrives asynchronously through the shared ImageLoader. Because
 * apps is the same list the fragment edits, getItemCount follows its removals once
 * notifyDataSetChanged runs.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class UninstallAdapter extends RecyclerView.Adapter {

    /**
     * This is the fragment's own appInfos list, not a copy, so edits there change what this
     * adapter reports.
     */
    public List<AppInfo> apps;
    private ImageLoader imageLoader;
    private Context context;
    private UninstallFragment fragment;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate item layout and create holder
        return createHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // bind view within the holder
        bindHolder((UninstallAdapter$MyHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // return size of items data set
        return apps.size();
    }

    public UninstallAdapter(List<AppInfo> apps, ImageLoader imageLoader, Context context, UninstallFragment fragment) {
        this.apps = apps;
        this.imageLoader = imageLoader;
        this.context = context;
        this.fragment = fragment;
    }

    private UninstallAdapter$MyHolder createHolder() {
        // Every row view is an UninstallItem_ built from the context, regardless of viewType; it
        // spans the list's width.
        UninstallItem row = UninstallItem_.build(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new UninstallAdapter$MyHolder(row);
    }

    private void bindHolder(UninstallAdapter$MyHolder holder, int position) {

        // The cast holds because createHolder builds every row as an UninstallItem_.
        UninstallItem item = (UninstallItem_) holder.itemView;

        AppInfo data = apps.get(position);

        ImageLoader loader = imageLoader;
        UninstallItem itemView = item;
        itemView.fragment = this.fragment;
        String packageName = data.packageName;
        // The tag is set before the load starts, so ImageLoader posts an icon only if this view
        // still shows this package when loading ends.
        itemView.icon.setTag(packageName);
        loader.displayImage(packageName, itemView.icon);

        itemView.titleText.setText(data.appName);

        // Example: versionName 2.1 and size text 5.3 MB give V2.1, a fullwidth comma with spaces
        // around it, then 5.3 MB.
        itemView.versionText.setText("V" + data.versionName + " \uff0c " + data.fileSizeText);
    }
}
