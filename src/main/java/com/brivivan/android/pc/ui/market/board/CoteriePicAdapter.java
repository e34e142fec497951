/*
 * Board list adapter for picture items; the injectable constructor lets Dagger create it.
 */
package com.brivivan.android.pc.ui.market.board;

import com.brivivan.android.pc.storage.beans.CoteriePicItem;

import javax.inject.Inject;

public class CoteriePicAdapter extends CoterieBoardListAdapter<CoteriePicItem>
{

    @Inject
    public CoteriePicAdapter()
    {
    }
}
