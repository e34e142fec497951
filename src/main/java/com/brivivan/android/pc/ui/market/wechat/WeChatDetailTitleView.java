/*
 * Title bar whose back control finishes the hosting activity with a custom transition, and whose
 * setOnClickListener only stores a listener that back-layout clicks forward to.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903063)
public class WeChatDetailTitleView extends LinearLayout
{
  private Activity activity;

  @ViewById
  LinearLayout backLayout;

  View.OnClickListener clickListener;

  @ViewById
  ImageView iconView;

  @ViewById
  TextView titleText;

  public WeChatDetailTitleView(Context context)
  {
    super(context);
    // The context must be an Activity; any other Context throws ClassCastException here.
    this.activity = ((Activity)context);
  }

  public WeChatDetailTitleView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.activity = ((Activity)context);
  }

  @Click
  final void onBackClicked()
  {
    // The transition override comes right after finish, so the two animations apply to this
    // activity's exit.
    this.activity.finish();
    this.activity.overridePendingTransition(2130968576, 2130968577);
  }

  private void setTitle(String title)
  {
    this.titleText.setText(title);
  }

  public final void setIcon(int resId)
  {
    this.iconView.setImageDrawable(getResources().getDrawable(resId));
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener)
  {
    // Stored, not passed to super, so clicks on the bar itself don't fire it; only the back layout
    // forwards to it.
    this.clickListener = listener;
  }

  @AfterViews
  private void setupListeners()
  {
    this.backLayout.setOnClickListener(new WeChatDetailTitleView$1(this));
  }
}
