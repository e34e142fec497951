/*
 * Feeds an expandable list where each group is a DownloadManager and each child is one of its
 * DownloadInfo entries. Group rows get a title with the entry count and a status line, and both
 * depend on whether the group is the fragment's active group. Child rows are DownloadItem views
 * bound to one DownloadInfo. Position lookups go through findGroup and findChild, which return
 * null past the end.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadManager;

import java.util.ArrayList;
import java.util.Iterator;

public class DownloadAdapter extends BaseExpandableListAdapter {
    /**
     * The constructor replaces this with the caller's list reference, so the adapter reads that
     * list directly.
     */
    private ArrayList<DownloadManager> groups = new ArrayList<>();
    private Context context;
    private DownloadFragment fragment;

    public DownloadAdapter(Context context, ArrayList<DownloadManager> groups, DownloadFragment fragment) {
        this.context = context;
        this.groups = groups;
        this.fragment = fragment;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the list is null or empty; otherwise groupPosition is used as an index as
        // given.
        return groups != null && groups.size() != 0 ? groups.get(groupPosition).downloadInfos.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return findGroup(groupPosition);
    }

    /**
     * Only the upper bound is checked, so any position at or past the size gives null.
     */
    private DownloadManager findGroup(int groupPosition) {
        if (groupPosition < groups.size()) {
            return groups.get(groupPosition);
        }
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return findChild(groupPosition, childPosition);
    }

    /**
     * Returns null if either position is past the end; getChildView then returns no view.
     */
    private DownloadInfo findChild(int groupPosition, int childPosition) {
        if (groupPosition < groups.size()) {
            DownloadManager manager = groups.get(groupPosition);
            if (childPosition < manager.downloadInfos.size()) {
                return manager.downloadInfos.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the product of the one-based positions, e.g. group 1, child 2 gives 2*3=6.
        // Group 0, child 1 and group 1, child 0 both give 2, and hasStableIds reports false.
        return (groupPosition + 1) * (childPosition + 1);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DownloadHeadItem headItem = null;
        DownloadManager group = findGroup(groupPosition);
        if (group != null) {
            // A recycled view is cast to DownloadHeadItem, so it must have come from this method.
            if (convertView == null) {
                headItem = DownloadHeadItem_.build(context);
            } else {
                headItem = (DownloadHeadItem) convertView;
            }
            String text1;
            // The title gets the entry count in parentheses, e.g. three entries give "(3)".
            if (group == fragment.getActiveGroup()) {
                text1 = context.getString(R.string.downloading_tasks) + "(" + group.downloadInfos.size() + ")";
            } else {
                text1 = context.getString(R.string.downloaded_list) + "(" + group.downloadInfos.size() + ")";
            }
            String text2 = "";
            if (group == fragment.getActiveGroup()) {
                // The scan stops at the first started or waiting entry. If none is found, text2
                // stays empty and the waiting-download line is used instead.
                Iterator<DownloadInfo> iterator = group.downloadInfos.iterator();
                while (iterator.hasNext()) {
                    DownloadInfo info = iterator.next();
                    if (info.status == DownloadStorage.STATUS_STARTED || info.status == DownloadStorage.STATUS_WAITING) {
                        text2 = context.getString(R.string.downloading_long);
                        break;
                    }
                }

                if (TextUtils.isEmpty(text2)) {
                    text2 = context.getString(R.string.waiting_download);
                }
            } else {
                // Any group other than the active one always shows the no-tasks line.
                text2 = context.getString(R.string.no_download_tasks);
            }

            headItem.setTexts(text1, text2);

        }
        // This is null when groupPosition is out of range.
        return headItem;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DownloadItem childItem;
        if (convertView == null) {
            childItem = DownloadItem_.build(context);
        } else {
            childItem = (DownloadItem) convertView;
        }

        DownloadInfo downloadInfo = findChild(groupPosition, childPosition);
        if (downloadInfo != null) {
            // The row is tagged with the entry's identity before it is bound.
            childItem.setTag(downloadInfo.identity);
            childItem.bindInfo(downloadInfo, childPosition);
        } else {
            // A missing child makes this method return null, even if a recycled view was passed
            // in.
            childItem = null;
        }

        return childItem;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // No child row can be selected.
        return false;
    }
}
