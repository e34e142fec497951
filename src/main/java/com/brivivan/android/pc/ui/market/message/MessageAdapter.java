/*
 * ListView adapter over the message list in MessageStorage. It reads storage.messages on every
 * call, so the list shows whatever the storage holds at that moment. getView reuses a recycled
 * MessageItem or builds a new one and copies the injected helpers into it. It then fills the row's
 * text, icon and read-state button from the message at that position.
 */
package com.brivivan.android.pc.ui.market.message;

import com.brivivan.android.pc.R;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.MessageStorage;
import com.brivivan.android.pc.storage.beans.Msg;

import javax.inject.Inject;
import javax.inject.Named;

public class MessageAdapter extends BaseAdapter
{

  @Inject
  MessageActivity activity;

  @Inject
  MessageStorage storage;

  @Inject
  ImageLoader imageLoader;

  @Named("user")
  @Inject
  DisplayImageOptions displayOptions;

  @Inject
  FormatHelper formatHelper;

  @Inject
  DeviceHelper deviceHelper;

  @Inject
  PackageManager packageManager;
  /**
   * Holds the row most recently returned by getView; overwritten on every call.
   */
  MessageItem messageItem;

  @Inject
  public MessageAdapter()
  {
  }

  @Override
  public int getCount()
  {
    // The count follows storage.messages, so the adapter must be refreshed after that list
    // changes.
    return this.storage.messages.size();
  }

  @Override
  public Object getItem(int position)
  {
    return getMsg(position);
  }

  private Msg getMsg(int position)
  {
    return this.storage.messages.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // Ids are positions, so they do not stay with a message when rows are inserted or removed.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A new row gets the adapter's own helpers, since MessageItem has no injection of its own.
    if (convertView == null)
    {
      this.messageItem = MessageItem_.build(this.activity);
      this.messageItem.displayOptions = this.displayOptions;
      this.messageItem.imageLoader = this.imageLoader;
      this.messageItem.activity = this.activity;
      this.messageItem.formatHelper = this.formatHelper;
      this.messageItem.storage = this.storage;
      this.messageItem.deviceHelper = this.deviceHelper;
      this.messageItem.packageManager = this.packageManager;
    }
    else
    {
      // A recycled view is cast to MessageItem, so only rows made here may be passed back.
      this.messageItem = (MessageItem)convertView;
    }
    Msg msg = getMsg(position);
    MessageItem item = this.messageItem;
    item.msg = msg;
    item.position = position;
    // The icon is loaded only for a non-empty URL; otherwise the row's image is reset to the empty
    // state.
    if ((msg != null) && (!TextUtils.isEmpty(msg.UserIcon)))
      item.imageLoader.displayImage(item.msg.UserIcon, item.icon, item.displayOptions);
    else
      item.imageLoader.displayImage(null, item.icon, item.displayOptions);
    // A null message leaves a recycled row's old text and button in place.
    if (msg != null)
    {
      item.nick.setText(msg.UserNick);
      item.time.setText(msg.Time);
      item.content.setText(msg.Content);
      item.summary.setText(item.activity.getResources().getString(R.string.message_reply_prefix) + msg.ThreadSummary);
      item.sourceTitle.setText(msg.SourceTitle);
      // Setting visibility in both branches stops a recycled row from keeping the previous
      // message's read state.
      if (!msg.IsRead)
      {
        item.readButton.setVisibility(View.VISIBLE);
      }
      else
      {
        item.readButton.setVisibility(View.GONE);
      }
    }
    return this.messageItem;
  }
}
