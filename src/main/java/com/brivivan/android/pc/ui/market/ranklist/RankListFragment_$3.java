/*
 * Runnable posted by RankListFragment_.refreshAdapter that runs the base refreshAdapter on the
 * main thread.
 */
package com.brivivan.android.pc.ui.market.ranklist;

class RankListFragment_$3
    implements Runnable
{

    final RankListFragment_ fragment;

    public void run()
    {
        fragment.superRefreshAdapter();
    }

    RankListFragment_$3(RankListFragment_ fragment)
    {
        this.fragment = fragment;
    }
}
