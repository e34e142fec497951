/*
 * Runnable posted by RankListFragment_.showApps that runs the base showApps on the main thread
 * with the captured page; the field named position holds the error code.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import com.brivivan.android.pc.storage.beans.Apps;

class RankListFragment_$2
    implements Runnable
{

    final RankListFragment_ fragment;
    final Apps apps;
    final int position;

    public void run()
    {
        fragment.superShowApps(apps, position);
    }

    RankListFragment_$2(RankListFragment_ fragment1, Apps apps1, int i)
    {
        fragment = fragment1;
        apps = apps1;
        position = i;
    }
}
