/*
 * Board list fragment for picture groups: it supplies the base fragment with the injected
 * CoteriePicAdapter and loads each page through GameApi.getPicGroupList. Its fields are injected
 * in onCreate from the host activity's object graph, so getAdapter, hasNetwork and loadTopics must
 * not be called before onCreate has run.
 */
package com.brivivan.android.pc.ui.market.board;

import android.os.Bundle;

import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.storage.beans.CoterieBoardResult;
import com.brivivan.android.pc.storage.beans.CoteriePicItem;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import org.json.JSONException;

public class CoteriePicListFragment extends CoterieBoardListFragment<CoteriePicItem>
{

    @Inject
    GameApi gameApi;
    @Inject
    CoteriePicAdapter picAdapter;

    public final CoterieBoardListAdapter<CoteriePicItem> getAdapter()
    {
        return this.picAdapter;
    }

    public final boolean hasNetwork()
    {
        // Checks connectivity using the Context held by the injected GameApi.
        return NetWorkHelper.isNetworkAvailable(this.gameApi.context);
    }

    /**
     * Passes the page index straight to the API; the declared crypto and JSON exceptions propagate
     * to the caller.
     */
    public final CoterieBoardResult<CoteriePicItem> loadTopics(int pageIndex)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException
    {
        return this.gameApi.getPicGroupList(pageIndex);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Injection happens after super.onCreate. The cast requires the fragment to be hosted by a
        // CoterieBoardListActivity; otherwise a ClassCastException is thrown.
        super.onCreate(savedInstanceState);
        ((CoterieBoardListActivity)getActivity()).getObjectGraph().inject(this);
    }
}
