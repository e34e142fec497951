/*
 * Supplies the topic-specific parts of a CoterieBoardListFragment. It loads a page of topics
 * through the injected GameApi, reports network availability using the API's context, and exposes
 * the injected CoterieTopicAdapter as the list adapter. Both injected fields are filled in
 * onCreate from the hosting activity's object graph, so they are null before then.
 */
package com.brivivan.android.pc.ui.market.board;

import android.os.Bundle;

import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.storage.beans.CoterieBoardResult;
import com.brivivan.android.pc.storage.beans.CoterieTopicItem;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import org.json.JSONException;

public class CoterieTopicListFragment extends CoterieBoardListFragment<CoterieTopicItem> {

    @Inject
    CoterieTopicAdapter topicAdapter;
    @Inject
    GameApi gameApi;

    @Override
    public final CoterieBoardResult<CoterieTopicItem> loadTopics(int i) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        return this.gameApi.getTopicList(i);
    }

    @Override
    public final boolean hasNetwork() {
        // Reads the context held by the GameApi, so it needs gameApi to have been injected
        // already.
        return NetWorkHelper.isNetworkAvailable(this.gameApi.context);
    }

    @Override
    public final CoterieBoardListAdapter<CoterieTopicItem> getAdapter() {
        // Returns the injected adapter, which is null until onCreate has run the injection.
        return this.topicAdapter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The injection happens only after super.onCreate. The host activity must be a
        // CoterieBoardListActivity, or the cast on the next line throws ClassCastException.
        super.onCreate(bundle);
        ((CoterieBoardListActivity) getActivity()).getObjectGraph().inject(this);
    }
}
