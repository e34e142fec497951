/*
 * List adapter that shows the emotions held in the "collect" storage, one row per list entry. Rows
 * are WeChatCollectViewItem views; a row is built once, given the adapter's injected
 * collaborators, and then rebound on reuse. The storage list is read directly on every call and
 * not copied, so whoever changes it must call notifyDataSetChanged afterwards.
 */
package com.brivivan.android.pc.ui.market.wechatcollect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.EmotionsStorage;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity;
import com.brivivan.db.EmotionDao;

import javax.inject.Inject;
import javax.inject.Named;

// collect adapter
public class WeChatCollectAdapter extends BaseAdapter {


    @Inject
    @Named("collect")
    public EmotionsStorage collectStorage;
    @Inject
    WeChatListActivity activity;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener loadingListener;
    @Inject
    DisplayImageOptions displayOptions;
    @Inject
    EmotionDao emotionDao;


    @Override
    public int getCount() {
        // A missing storage or list counts as zero rows, so the adapter can be attached to a list
        // view before injection or before the first load.
        if (collectStorage != null && collectStorage.emotions != null) {
            return collectStorage.emotions.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getEmotion(position);
    }

    private Emotion getEmotion(int position) {
        // Unlike getCount, there is no null guard here: it needs both the storage and its list to
        // be set, and a position below the list size.
        return collectStorage.emotions.get(position);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WeChatCollectViewItem viewItem = null;
        if (view == null) {
            // A new row gets its collaborators by plain field copies, not by injection; a recycled
            // row keeps the ones it was given, so only bind() is repeated for it.
            viewItem = WeChatCollectViewItem_.build(this.activity);
            viewItem.activity = this.activity;
            viewItem.imageLoader = this.imageLoader;
            viewItem.loadingListener = this.loadingListener;
            viewItem.displayOptions = this.displayOptions;
            viewItem.emotionDao = this.emotionDao;
        } else {
            viewItem = (WeChatCollectViewItem) view;
        }
        viewItem.bind(getEmotion(i), i);
        return viewItem;
    }
}
