/*
 * Feeds a list of Thread beans to a list view, with each row drawn by a ThreadViewItem. The
 * injected image loader, display options and context are copied into each row view when that view
 * is first created, so injection must happen before the first getView call. Recycled rows keep the
 * values they received when they were created.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.storage.beans.Thread;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.log4j.Logger;

public class ThreadAdapter extends BaseAdapter {
    Logger logger = Logger.getLogger(ThreadAdapter.class.getSimpleName());
    public Activity activity;
    /**
     * Starts empty, so getCount returns 0 before setThreads is called. setThreads stores the
     * caller's list reference itself, and a null list would make getCount throw.
     */
    private List<Thread> threads = new ArrayList();
    @Inject
    ImageLoader imageLoader;
    @Inject @Named("user")
    DisplayImageOptions avatarOptions;
    @Inject
    DisplayImageOptions picOptions;
    @Inject
    Context context;
    @Override
    public Object getItem(int i) {
        return getThread(i)
                ;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow list order rather than the thread.
        return i;
    }

    public final void setThreads(List<Thread> threads) {
        this.threads = threads;
        notifyDataSetChanged();
        return;
    }

    @Override
    public int getCount() {
        return threads.size();
    }

    private Thread getThread(int position) {
        return this.threads.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ThreadViewItem itemView;
        if (convertView == null) {
            itemView = ThreadViewItem_.create(context);
            itemView.imageLoader = imageLoader;
            itemView.avatarOptions = avatarOptions;
            itemView.picOptions = picOptions;
            itemView.activity = activity;
        }
        else {
            itemView = (ThreadViewItem) convertView;
        }
        // Only the first row hides its divider. A recycled view must be reset both ways, because a
        // view first shown at position 0 may be reused at position 3.
        if (position == 0) {
            itemView.setDividerVisibility(View.GONE);
        }
        else{
            itemView.setDividerVisibility(View.VISIBLE);
        }
        itemView.bindThread(getThread(position));
        return itemView;
    }
}
