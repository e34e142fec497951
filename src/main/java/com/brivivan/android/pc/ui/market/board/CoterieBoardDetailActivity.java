/*
 * Activity that hosts one board's detail fragment. Its id, title and type fields must already hold
 * the launch extras when onCreate runs. onCreate injects the activity from a graph extended with
 * CoterieBoardModule and keeps that graph for the fragment to reuse. It then sets the title and,
 * for share boards, records a click event.
 */
package com.brivivan.android.pc.ui.market.board;

import android.os.Bundle;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.t_coterie_board_detail)
public class CoterieBoardDetailActivity extends BaseActionBackActivity {
    @Extra
    int id;
    @Extra
    String title;
    @Extra
    int type;
    @Inject
    UmengHelper umengHelper;
    private ObjectGraph objectGraph;

    /**
     * Holds the graph only after onCreate has run; it is null before that.
     */
    public final ObjectGraph getObjectGraph() {
        return this.objectGraph;
    }

    private void initObjectGraph() {
        this.objectGraph = ((MyApplication) getApplication()).getObjectGraph()
                .plus(new CoterieBoardModule());
        this.objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.objectGraph = ((MyApplication) getApplication()).getObjectGraph()
                .plus(new CoterieBoardModule());
        this.objectGraph.inject(this);
        setTitle(this.title);
        // Tracking happens only for TYPE_SHARE (3); game boards (2) are not reported.
        if (CoterieBoardConstants.TYPE_SHARE == this.type) {
            UmengHelper.trackCircleWallpaperClick(this, this.title);
        }
        // The fragment receives id and type; the title stays with the activity.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.container,
                        CoterieBoardDetailFragment_.initHeadView().withId(this.id)
                                .withType(this.type).build()).commit();
    }
}
