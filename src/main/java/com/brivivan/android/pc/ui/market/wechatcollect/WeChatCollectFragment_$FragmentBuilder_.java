/*
 * Builder returned by WeChatCollectFragment_.builder(). build() creates the generated
 * WeChatCollectFragment_ subclass and attaches the builder's argument bundle to it.
 */
package com.brivivan.android.pc.ui.market.wechatcollect;

import org.androidannotations.api.builder.FragmentBuilder;

public class WeChatCollectFragment_$FragmentBuilder_
        extends FragmentBuilder<WeChatCollectFragment_$FragmentBuilder_, WeChatCollectFragment> {

    @Override
    public WeChatCollectFragment build() {
        return create();
    }

    public WeChatCollectFragment create() {
        WeChatCollectFragment_ fragment_ = new WeChatCollectFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }
}
