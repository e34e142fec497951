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

/**
 * List adapter over the message storage; rows are MessageItem views built with the injected
 * helpers.
 */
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
  MessageItem messageItem;

  @Inject
  public MessageAdapter()
  {
  }

  @Override
  public int getCount()
  {
    // The count is read from storage on every call, so storage changes show after the adapter is
    // refreshed.
    return this.storage.messages.size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    return getMsg(paramInt);
  }

  private Msg getMsg(int paramInt)
  {
    return this.storage.messages.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    // The position is used as the id, so ids are not stable when messages are inserted or removed.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A recycled row already holds its helpers; only a new row needs them set.
    if (paramView == null)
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
      this.messageItem = (MessageItem)paramView;
    }
    Msg localMsg = getMsg(paramInt);
    MessageItem localMessageItem = this.messageItem;
    localMessageItem.msg = localMsg;
    localMessageItem.position = paramInt;
    // The icon is loaded only for a non-empty URL; otherwise the row's image is reset to the empty
    // state.
    if ((localMsg != null) && (!TextUtils.isEmpty(localMsg.UserIcon)))
      localMessageItem.imageLoader.displayImage(localMessageItem.msg.UserIcon, localMessageItem.icon, localMessageItem.displayOptions);
    else
      localMessageItem.imageLoader.displayImage(null, localMessageItem.icon, localMessageItem.displayOptions);
    // A null message leaves the recycled row's old text in place.
    if (localMsg != null)
    {
      localMessageItem.nick.setText(localMsg.UserNick);
      localMessageItem.time.setText(localMsg.Time);
      localMessageItem.content.setText(localMsg.Content);
      localMessageItem.summary.setText(localMessageItem.activity.getResources().getString(R.string.message_reply_prefix) + localMsg.ThreadSummary);
      localMessageItem.sourceTitle.setText(localMsg.SourceTitle);
      if (!localMsg.IsRead)
      {
        localMessageItem.readButton.setVisibility(View.VISIBLE);
      }
      else
      {
        localMessageItem.readButton.setVisibility(View.GONE);
      }
    }
    return this.messageItem;
  }
}
