/*
 * An activity that shows the thread list of one coterie. It reads coterieId and coterieName from
 * intent extras and builds a child object graph from the application graph plus a module holding
 * this activity. It then injects itself and places a coterie-type CoterieListFragment for that ID
 * into the container. The action button opens the thread-posting screen for this coterie. A
 * successful return refreshes the list.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.content.Intent;
import android.os.Bundle;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseActionButtonActivity;
import com.brivivan.android.pc.ui.market.postthread.PostThreadActivity_;

import dagger.ObjectGraph;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_fragment_container)
public class CoterieListActivity extends BaseActionButtonActivity {
    @Extra
    int coterieId;
    @Extra
    String coterieName;
    private ObjectGraph objectGraph;
    private CoterieListFragment listFragment;

    /**
     * Returns this activity's object graph, despite the name. It is null until onCreate has built
     * it.
     */
    public final ObjectGraph getActionText() {
        return this.objectGraph;
    }

    private void finishActivity() {
        // Builds and injects the graph in the same way as onCreate.
        MyApplication myApplication = (MyApplication) getApplication();
        this.objectGraph = myApplication.getApplicationGraph().plus(new Object[]{new CoterieListActivityModule(this)});
        this.objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyApplication myApplication = (MyApplication) getApplication();
        // The graph must exist before the inject call below and before any code calls
        // getActionText.
        this.objectGraph = myApplication.getApplicationGraph().plus(new Object[]{new CoterieListActivityModule(this)});
        this.objectGraph.inject(this);
        setTitle(this.coterieName);
        setActionText(getString(R.string.coterie_post_thread));
        // The fragment is stored so onActivityResult can refresh it later.
        this.listFragment = CoterieListFragment_.newBuilder().withType(CoterieListFragment.TYPE_COTERIE).withId(this.coterieId).build();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, this.listFragment).commit();
    }

    @Override
    public final void onActionClicked() {
        // Source 1 and the coterie ID tell the posting screen where the thread goes. Request code
        // 1 is the one onActivityResult checks.
        PostThreadActivity_.intentBuilder(this).setSource(1).setSourceId(this.coterieId).startForResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so a cancelled post does not refresh the list.
        if (requestCode == 1 && resultCode == -1) {
            this.listFragment.refresh();
        }
    }
}
