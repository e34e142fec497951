/*
 * Row view for one thread reply, whose child views are found in the thread_reply_item layout. The
 * image loader, options, activity and string helper fields are not injected here. The adapter
 * assigns them after it creates the view. bind fills the children from a reply in the same way the
 * adapter's getView does.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.storage.beans.ThreadReply;
import com.brivivan.android.pc.ui.base.widget.MyMovementMethod;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.thread_reply_item)
public class ThreadReplyItemView extends RelativeLayout 
{

    @ViewById
    ImageView userIcon;

    @ViewById
    TextView nickText, floorText, timeText, contentText;
    
    @ViewById
    RelativeLayout headerLayout;
    @ViewById
    TextView headerText;

    /**
     * Assigned by ThreadReplyAdapter right after the view is created, and null until then.
     */
    ImageLoader imageLoader;
    SimpleImageLoadingListener imageLoadingListener;
    DisplayImageOptions displayOptions;

    ThreadDetailActivity activity;

    StringHelper stringHelper;
    
    public ThreadReplyItemView(Context context) {
        super(context);
    }

    public ThreadReplyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Expects the child views to be found and the collaborators to be assigned first; position 0
     * shows the header with replyCount and any other position hides it, which matters when a
     * recycled row changes position.
     */
    private void bind(ThreadReply reply, int position, int replyCount) {
        
        imageLoader.displayImage(reply.UserIcon, userIcon, displayOptions);
        nickText.setText(reply.UserNick);
        floorText.setVisibility(View.VISIBLE);
        floorText.setText(reply.Floor);
        timeText.setText(reply.Time);

        contentText.setMovementMethod(MyMovementMethod.getInstance());
        contentText.setText(StringHelper.parseContent(reply.Content, activity));
        
        if (position == 0)
        {
            headerLayout.setVisibility(View.VISIBLE);
            headerText.setText(String.format(getResources().getString(R.string.thread_header_reply_amount), replyCount));
        } else {
            headerLayout.setVisibility(View.GONE);
        }

    }

}
