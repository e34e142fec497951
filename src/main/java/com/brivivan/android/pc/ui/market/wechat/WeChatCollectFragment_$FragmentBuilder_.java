/*
 * Creates the generated fragment subclass, so its view-wiring and thread-dispatching overrides
 * apply, and gives it the arguments bundle the builder has collected.
 */
package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.builder.FragmentBuilder;

public class WeChatCollectFragment_$FragmentBuilder_ extends FragmentBuilder<WeChatCollectFragment_$FragmentBuilder_, WeChatCollectFragment>
{
  @Override
  public final WeChatCollectFragment build()
  {
    WeChatCollectFragment_ localWeChatCollectFragment_ = new WeChatCollectFragment_();
    localWeChatCollectFragment_.setArguments(this.args);
    return localWeChatCollectFragment_;
  }
}
