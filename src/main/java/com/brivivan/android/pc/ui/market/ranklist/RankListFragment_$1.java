/*
 * Runnable posted to the main thread by RankListFragment_.showToast; it runs the base showToast
 * with the captured message.
 */
package com.brivivan.android.pc.ui.market.ranklist;

class RankListFragment_$1
    implements Runnable
{

    final RankListFragment_ fragment;
    final String text;

    public void run()
    {
        fragment.superShowToast(text);
    }

    RankListFragment_$1(RankListFragment_ fragment, String message)
    {
        this.fragment = fragment;
        text = message;
    }
}
