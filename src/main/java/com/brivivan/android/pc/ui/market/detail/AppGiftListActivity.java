/*
 * Screen that lists the gifts for one app package. It builds a child object graph with this
 * activity's module, injects itself, and puts a gift fragment for packageName into the container.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.os.Bundle;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import dagger.ObjectGraph;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.appgift_activity)
public class AppGiftListActivity extends BaseActionBackActivity {

    @Extra
    String packageName;

    @App
    MyApplication application;

    private ObjectGraph objectGraph;

    /**
     * Null until onCreate has built the graph.
     */
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getResources().getString(R.string.json_key_gift));

        // Extends the application's graph, so the bindings from AppGiftActivityModule are added on
        // top of the app-wide ones for this screen only.
        objectGraph = application.getObjectGraph().plus(
                new AppGiftActivityModule(this));
        objectGraph.inject(this);

        // Runs on every onCreate, including a recreation with saved state, so a freshly built
        // fragment replaces any restored one each time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, AppGiftFragment_.loadGifts().withPackageName(packageName).build())
                .commit();
    }
}
