/*
 * Row view for one message, inflated from its layout id through the @EViewGroup annotation.
 * MessageItem_ fills its view fields and MessageAdapter sets its helper fields. msg and position
 * record what the row currently shows. Clicking the content marks the message read, refreshes the
 * list and opens the thread detail screen for its thread.
 */
package com.brivivan.android.pc.ui.market.message;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.MessageStorage;
import com.brivivan.android.pc.storage.beans.Msg;
import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903092)
public class MessageItem extends LinearLayout
{

  @ViewById
  public ImageView icon;

  @ViewById
  public TextView content;

  @ViewById
  public TextView nick;

  @ViewById
  public TextView time;

  @ViewById
  public TextView summary;

  @ViewById
  public TextView sourceTitle;

  @ViewById
  Button readButton;
  ImageLoader imageLoader;
  DisplayImageOptions displayOptions;
  FormatHelper formatHelper;
  MessageActivity activity;
  MessageStorage storage;
  DeviceHelper deviceHelper;
  PackageManager packageManager;
  public Msg msg;
  public int position;

  public MessageItem(Context context)
  {
    super(context);
  }

  /**
   * Fills the row from msg. Unlike the adapter, it leaves the icon as it was when there is no icon
   * URL.
   */
  private void bind(Msg msg, int position)
  {
    this.msg = msg;
    this.position = position;
    if ((msg != null) && (!TextUtils.isEmpty(msg.UserIcon)))
      this.imageLoader.displayImage(this.msg.UserIcon, this.icon, this.displayOptions);
    if (msg != null)
    {
      this.nick.setText(msg.UserNick);
      this.time.setText(msg.Time);
      this.content.setText(msg.Content);
      this.summary.setText(this.activity.getResources().getString(R.string.message_reply_prefix) + msg.ThreadSummary);
      this.sourceTitle.setText(msg.SourceTitle);
      if (!msg.IsRead)
      {
        this.readButton.setVisibility(View.VISIBLE);
        return;
      }
      this.readButton.setVisibility(View.GONE);
      return;
    }
  }

  @Click
  private void onContentClick()
  {
    // IsRead is set on the Msg object held in storage, so the refreshed list hides the read button
    // for it.
    this.msg.IsRead = true;
    this.activity.refreshAdapter();
    // A failure to open the detail screen is printed and swallowed; the message stays marked read.
    try
    {
      ThreadDetailActivity_.intentBuilder(this.activity).threadId(this.msg.ThreadId).start();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
