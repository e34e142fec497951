/*
 * Builds a WeChatListFragment_ whose arguments bundle carries an int under "sort". Callers chain
 * setSort, then build, which attaches the accumulated args to the new fragment.
 */
package com.brivivan.android.pc.ui.market.wechatlist;

import org.androidannotations.api.builder.FragmentBuilder;

public class WeChatListFragment_$FragmentBuilder_ extends FragmentBuilder<WeChatListFragment_$FragmentBuilder_, WeChatListFragment>
{

    public WeChatListFragment_$FragmentBuilder_()
    {
    }

    public WeChatListFragment build()
    {
        WeChatListFragment weChatListFragment = new WeChatListFragment_();
        // The fragment reads "sort" from these arguments in its onCreate, so the value must be set
        // before build is called.
        weChatListFragment.setArguments(args);
        return weChatListFragment;
    }

    public WeChatListFragment_$FragmentBuilder_ setSort(int sort)
    {
        args.putInt("sort", sort);
        return this;
    }
}
