/*
 * Screen listing boards of one kind: onCreate extends the application's object graph with
 * CoterieBoardModule, injects itself, then picks a title and a fragment from listType. Fragments
 * and views in this screen can reach that graph through getObjectGraph, which returns null until
 * onCreate has run.
 */
package com.brivivan.android.pc.ui.market.board;

import android.os.Bundle;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import dagger.ObjectGraph;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity (R.layout.coterie_board_list_activity)
public class CoterieBoardListActivity extends BaseActionBackActivity {

    // Value 2 shows the topic list; any other value shows the picture list.
    @Extra
    int listType; // 板块列表的类型 2:话题墙 其他:贴图

    private ObjectGraph objectGraph;

    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private void initObjectGraph() {
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new CoterieBoardModule());
        objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The graph is built after super.onCreate and before the fragment transaction is
        // committed, so it exists before the fragment can ask for it.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new CoterieBoardModule());
        objectGraph.inject(this);
        if (listType == 2) {
            setTitle(getString(R.string.board_list_topics_title));
            // replace removes whatever already sits in R.id.content, so a recreated activity does
            // not stack a second list fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new CoterieTopicListFragment()).commit();
        } else {
            setTitle(getString(R.string.board_list_pics_title));
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new CoteriePicListFragment()).commit();
        }
    }
}
