package com.brivivan.android.pc.ui.market.wechat;

import org.androidannotations.api.builder.FragmentBuilder;

public class WeChatDetailFragment_$FragmentBuilder_ extends FragmentBuilder
{
  @Override
  public final Object b()
  {
    // The base builder's b() is routed to build(), so every build path uses the _ subclass.
    return build();
  }

  public final WeChatDetailFragment build()
  {
    // Instantiates the generated subclass so injection and threading apply; the result is typed as
    // the base class.
    WeChatDetailFragment fragment = new WeChatDetailFragment_();
    fragment.setArguments(this.a);
    return fragment;
  }

  public final WeChatDetailFragment_$FragmentBuilder_ extraFrom(int extraFrom)
  {
    // The key must match the one onCreate reads into action.
    this.a.putInt("extraFrom", extraFrom);
    return this;
  }

  public final WeChatDetailFragment_$FragmentBuilder_ id(int id)
  {
    this.a.putInt("id", id);
    return this;
  }
}
