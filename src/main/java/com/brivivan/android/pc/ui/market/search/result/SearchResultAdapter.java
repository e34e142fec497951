/*
 * Feeds a RecyclerView with search results, one row per App in an internal list.
 * onCreateViewHolder builds a fresh result item for each holder. onBindViewHolder copies the app
 * at that position and the search keyword onto the row, then fills its title, icon, info line,
 * comment text and download button. setItems, appendItems, clear and findPosition change only the
 * data and call no notify method, so the caller must tell the RecyclerView about changes.
 */
package com.brivivan.android.pc.ui.market.search.result;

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

public class SearchResultAdapter extends RecyclerView.Adapter {

    private List<App> items = new ArrayList<>();
    private Context context;

    /**
     * Read at bind time, so a changed keyword affects only rows bound afterward.
     */
    public String keyword = "";

    public SearchResultAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    private SearchResultAdapter$ViewHolder createViewHolder() {
        return new SearchResultAdapter$ViewHolder(SearchResultItem_.build(context));
    }

    private void bindItem(SearchResultAdapter$ViewHolder holder, int position) {
        App app = items.get(position);
        SearchResultItem itemView = (SearchResultItem) holder.itemView;
        String keyword = this.keyword;

        itemView.app = app;
        itemView.position = position;
        itemView.keyword = keyword;
        // The row key joins keyword and position, so "chat" at position 2 gives "chat2". It serves
        // as the download button's tracking tag.
        itemView.itemKey = keyword + itemView.position;

        // 应用名称
        itemView.titleView.setText(Html.fromHtml(itemView.app.title));

        // 应用图标
        if (itemView.app.icons != null) {
            String icon = itemView.app.icons.px256;
            if (TextUtils.isEmpty(icon)) {
                icon = itemView.app.icons.px78;
            }
            itemView.thumbnailView.setImageURI(Uri.parse(icon));
        }

        // 应用信息
        String info = "";
        // Same rule as the suggestion row: "category | size" when both exist, the size alone
        // without a category, and empty text with no latestApk.
        if (!TextUtils.isEmpty(itemView.app.category) && itemView.app.latestApk != null) {
            info = itemView.app.category + " | " + Formatter.formatFileSize(itemView.getContext(), itemView.app.latestApk.bytes);
        } else if (TextUtils.isEmpty(itemView.app.category) && itemView.app.latestApk != null) {
            info = Formatter.formatFileSize(itemView.getContext(), itemView.app.latestApk.bytes);
        }
        itemView.sizeView.setText(info);

        // The editor comment takes priority over the description. The no-description string fills
        // in when both are null or empty, and both texts are parsed as HTML.
        if (!TextUtils.isEmpty(itemView.app.editorComment)) {
            itemView.commentView.setText(Html.fromHtml(itemView.app.editorComment));
        } else if (!TextUtils.isEmpty(itemView.app.description)) {
            itemView.commentView.setText(Html.fromHtml(itemView.app.description));
        } else {
            itemView.commentView.setText(itemView.getResources().getString(R.string.app_no_description));
        }

        itemView.refreshDownloadState.refreshDownloadButton(itemView.app, itemView.actionButton, itemView.searchActivity, position, itemView.itemKey);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and reports zero rows.
        return items != null ? items.size() : 0;
    }

    public final List<App> getItems() {
        return items;
    }

    public final void setItems(List<App> items) {
        // The old list is emptied before it is replaced, so any reference previously taken from
        // getItems then sees no entries.
        if (this.items != null) {
            this.items.clear();
        }
        this.items = items;
    }

    public final void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public final void appendItems(List<App> items) {
        // A null list is recreated so that appending always has a target. New entries go after the
        // existing ones, which keeps earlier positions stable.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    /**
     * Returns the index of the first app whose package matches. Returns null when the list is
     * null, the name is empty or nothing matches.
     */
    public final Integer findPosition(String packageName) {
        if (items == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i).packageName;
            if (item.equals(packageName)) {
                return i;
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SearchResultAdapter$ViewHolder) holder, position);
    }
}
