/*
 * Supplies the rows of a thread's reply list. The reply list, the reply count and the activity are
 * set from outside. For each position, getView reuses or creates a ThreadReplyItemView and hands a
 * newly created one the injected image loader, options, listener and string helper. It then fills
 * the row from the reply at that position. Only the first row shows a header with the reply count.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.storage.beans.ThreadReply;
import com.brivivan.android.pc.ui.base.widget.MyMovementMethod;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ThreadReplyAdapter extends BaseAdapter
{
    /**
     * Starts empty so getCount returns 0 before setReplies; setReplies stores the caller's list
     * itself, not a copy, so the adapter reads that list directly.
     */
    private List<ThreadReply> replies = new ArrayList<ThreadReply>();

    @Inject
    LayoutInflater inflater;

    @Inject
    ImageLoader imageLoader;

    @Inject
    SimpleImageLoadingListener imageLoadingListener;

    @Inject
    @Named(value = "user")
    DisplayImageOptions displayOptions;

    @Inject
    StringHelper stringHelper;

    private ThreadDetailActivity activity;

    /**
     * Shown in the first row's header; setReplyCount does not refresh the list, so a new count
     * appears only when row 0 is next bound, for example after setReplies.
     */
    private int replyCount = 0 ;

    @Override
    public Object getItem(int i) {
        return getReply(i);
    }

    public final void setReplies(List<ThreadReply> listReplies) {
        this.replies = listReplies;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.replies.size();
    }

    private ThreadReply getReply(int i) {
        return this.replies.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an id follows the position and not the reply when the
        // list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container){
        ThreadReplyItemView reply;
        if (convertView == null) 
        {
            // Collaborators are copied in only on creation, and a recycled convertView already
            // carries them; the activity is the new view's context, so setActivity must be called
            // before the first row is built.
            reply = ThreadReplyItemView_.create(activity);
            reply.imageLoader = imageLoader;
            reply.displayOptions = displayOptions;
            reply.imageLoadingListener = imageLoadingListener;
            reply.activity = activity;
            reply.stringHelper = stringHelper;

        }
        else 
        {
            reply = (ThreadReplyItemView)convertView;
        }
        
        ThreadReply mThreadReply = getReply(position);
        int mReplyCount = this.getReplyCount();
        
        reply.imageLoader.displayImage(mThreadReply.UserIcon, reply.userIcon, reply.displayOptions);
        reply.nickText.setText(mThreadReply.UserNick);
        reply.floorText.setVisibility(View.VISIBLE);
        reply.floorText.setText(mThreadReply.Floor);
        reply.timeText.setText(mThreadReply.Time);

        reply.contentText.setMovementMethod(MyMovementMethod.getInstance());
        // The reply content goes through StringHelper.parseContent with the row's activity, and
        // MyMovementMethod is set first so the parsed text is shown with that movement handling.
        reply.contentText.setText(StringHelper.parseContent(mThreadReply.Content, reply.activity));
        
        // Recycled rows can move between positions, so every row except the first hides the header
        // explicitly; with a count of 12, row 0 shows the thread_header_reply_amount string
        // formatted with 12.
        if (position == 0)
        {
            reply.headerLayout.setVisibility(View.VISIBLE);
            reply.headerText.setText(String.format(reply.getResources().getString(R.string.thread_header_reply_amount), mReplyCount));
        } else {
            reply.headerLayout.setVisibility(View.GONE);
        }
        
        return reply;
    }

    private int getReplyCount() {
        return replyCount;
    }

    public final void setReplyCount(int repliesAmount) {
        this.replyCount = repliesAmount;
    }

    public final void setActivity(ThreadDetailActivity activity) {
        this.activity = activity;
    }
}
