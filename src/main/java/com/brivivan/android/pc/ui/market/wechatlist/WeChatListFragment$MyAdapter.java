package com.brivivan.android.pc.ui.market.wechatlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.ui.market.wechat.WeChatDetailActivity_;

import java.util.ArrayList;

/**
 * Adapter over the fragment's own `emotions` list, not a copy.
 */
class WeChatListFragment$MyAdapter extends BaseAdapter {
    final WeChatListFragment fragment;
    private ArrayList<Emotion> emotions;

    /**
     * The byte argument is ignored. It only selects this non-private constructor.
     */
    WeChatListFragment$MyAdapter(WeChatListFragment fragment, ArrayList arraylist, byte byte0)
    {
        this(fragment, arraylist);
    }

    public Object getItem(int i)
    {
        return getEmotion(i);
    }

    private WeChatListFragment$MyAdapter(WeChatListFragment fragment, ArrayList emotions)
    {
        super();
        this.fragment = fragment;
        this.emotions = emotions;
    }

    public int getCount()
    {
        return emotions.size();
    }

    private Emotion getEmotion(int i)
    {
        return emotions.get(i);
    }

    /**
     * Ids are positions, so they are not stable when merges reorder or insert items.
     */
    public long getItemId(int i)
    {
        return i;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView = convertView;
        WeChatListFragment$ViewHolder holder;
        final Emotion emotion;
        if (rowView == null)
        {
            rowView = fragment.inflater.inflate(R.layout.item_grid_new, parent, false);
            holder = new WeChatListFragment$ViewHolder((byte)0);
            holder.thumb = (ImageView)rowView.findViewById(2131296587);
            holder.lockIcon = (ImageView)rowView.findViewById(R.id.lock_icon);
            holder.title = (TextView)rowView.findViewById(R.id.title);
            holder.container = (FrameLayout)rowView.findViewById(R.id.container);
            rowView.setTag(holder);
        } else
        {
            holder = (WeChatListFragment$ViewHolder)rowView.getTag();
            // A recycled cell may carry a lock from another emotion, so the lock is hidden before
            // the check below.
            holder.lockIcon.setVisibility(View.GONE);
        }
        emotion = getEmotion(position);
        fragment.imageLoader.displayImage(emotion.Thumb, holder.thumb, fragment.displayOptions, fragment.loadingListener);
        holder.title.setText(emotion.Title);
        holder.container.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view)
            {
                // List type 2 sends source 2, and every other type sends 1. The source id is the
                // fragment's `page` at tap time, not the page this item came from.
                WeChatDetailActivity_.intentFor(fragment.activity).emotionId(emotion.Id).source(fragment.listType == 2 ? 2 : 1).sourceId(fragment.page).start();
            }

        });
        // Same lock rule as the collect grid. A non-zero batch above the stored pref shows the
        // lock.
        if (emotion.SharingLockBatch != 0 && fragment.prefs.sharingLockBatchField().get() < emotion.SharingLockBatch)
            holder.lockIcon.setVisibility(View.VISIBLE);
        return rowView;
    }

}
