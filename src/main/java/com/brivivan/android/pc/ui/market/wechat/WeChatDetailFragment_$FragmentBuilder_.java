/*
 * Builds a WeChatDetailFragment_ with an argument bundle: extraFrom and id store ints under the
 * keys that onCreate reads into action and emotionId, and build attaches the bundle to a new
 * fragment.
 */
package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.builder.FragmentBuilder;

public class WeChatDetailFragment_$FragmentBuilder_ extends FragmentBuilder<WeChatDetailFragment_$FragmentBuilder_, WeChatDetailFragment>
{
  @Override
  public final WeChatDetailFragment build()
  {
    WeChatDetailFragment fragment = new WeChatDetailFragment_();
    fragment.setArguments(this.args);
    return fragment;
  }

  public final WeChatDetailFragment_$FragmentBuilder_ extraFrom(int extraFrom)
  {
    this.args.putInt("extraFrom", extraFrom);
    return this;
  }

  public final WeChatDetailFragment_$FragmentBuilder_ id(int id)
  {
    this.args.putInt("id", id);
    return this;
  }
}
