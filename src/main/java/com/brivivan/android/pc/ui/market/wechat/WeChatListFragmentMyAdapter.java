/*
 * Binds the fragment's emotions list to grid cells. It reads the list, inflater, image loader,
 * prefs and sort straight from the fragment, so every change to that list must be followed by
 * notifyDataSetChanged. Each cell shows a thumbnail and title, opens the detail screen when
 * tapped, and shows a lock icon when the item's lock batch is above the one stored in prefs.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.ui.base.widget.SquareImageView;

class WeChatListFragmentMyAdapter extends BaseAdapter {
    final WeChatListFragment fragment;

    WeChatListFragmentMyAdapter(WeChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object getItem(int position) {
        return getEmotion(position);
    }

    @Override
    public int getCount() {
        return fragment.emotions.size();
    }

    private Emotion getEmotion(int position) {
        return fragment.emotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change whenever the list is cleared or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeChatListFragmentViewHolder holder;
        if (convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.fragment_wechat_list_item, parent, false);
            holder = new WeChatListFragmentViewHolder();
            holder.thumbView = (SquareImageView) convertView.findViewById(R.id.ivEmotionThumb);
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.ivLock);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.container = (FrameLayout) convertView.findViewById(R.id.flThumb);
            convertView.setTag(holder);
        } else {
            holder = (WeChatListFragmentViewHolder) convertView.getTag();
            // A recycled cell may still show the lock from its previous item, so the lock is
            // hidden before the check below shows it again when needed.
            holder.lockIcon.setVisibility(View.GONE);
        }
        final Emotion emotion = getEmotion(position);

        fragment.imageLoader.displayImage(emotion.Thumb, holder.thumbView, fragment.displayOptions);
        holder.titleView.setText(emotion.Title);

        // A new listener is set on each bind, so it captures this position's emotion.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeChatDetailActivity_.intentFor(fragment.activity)
                        .emotionId(emotion.Id)
                        .source(fragment.sort != 2 ? 1 : 2)
                        .sourceId(fragment.page)
                        .start();
            }
        });
        // A batch of 0 never locks. Example: item batch 3 with stored batch 2 shows the lock;
        // stored batch 3 hides it.
        if (emotion.SharingLockBatch != 0 && fragment.prefs.sharingLockBatch().get() < emotion.SharingLockBatch) {
            holder.lockIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
