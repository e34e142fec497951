/*
 * Board list adapter for topic items; the injectable constructor lets Dagger create it.
 */
package com.brivivan.android.pc.ui.market.board;

import com.brivivan.android.pc.storage.beans.CoterieTopicItem;

import javax.inject.Inject;

public class CoterieTopicAdapter extends CoterieBoardListAdapter<CoterieTopicItem>
{

    @Inject
    public CoterieTopicAdapter()
    {
    }
}
