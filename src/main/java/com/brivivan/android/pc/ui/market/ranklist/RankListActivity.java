/*
 * Screen that holds the rank list fragment under a custom action bar with a back view and title.
 * onCreate first builds a child object graph, then the back view, then places the fragment with
 * the "from" value. onCreateOptionsMenu later puts that back view into the action bar, so it
 * relies on onCreate having built it.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import android.os.Bundle;
import android.view.ViewGroup;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.ActionbarBackView;
import com.brivivan.android.pc.ui.market.ActionbarBackView_;

import dagger.ObjectGraph;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.apache.log4j.Logger;

@EActivity(value = R.layout.activity_rank_list)
public class RankListActivity extends BaseSherlockFragmentActivity {
    public static Logger logger = Logger.getLogger("RankListActivity");
    @Extra
    String from;
    private ObjectGraph objectGraph;

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private ActionbarBackView actionbarBackView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, so getObjectGraph already returns the graph by the time the
        // fragment is added.
        injectDependencies();
        actionbarBackView = ActionbarBackView_.build(this);
        // replace swaps out whatever fragment is in that container, and the new one gets from
        // through its builder.
        getSupportFragmentManager().beginTransaction().replace(2131296493, RankListFragment_.builder().from(from).build()).commit();
    }

    private void injectDependencies() {
        // plus extends the application graph with this activity's module, so the child graph also
        // sees application-wide bindings.
        objectGraph = ((MyApplication) this.getApplication()).getObjectGraph().plus(new RankListActivityModule(this));
        objectGraph.inject(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hides the up arrow, the home icon and the default title, so only the custom back view
        // shows in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionbarBackView.setTitle(getResources().getString(R.string.rank_list_title));
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getSupportActionBar().setCustomView(actionbarBackView, layout);
        // Returning true lets the menu be shown.
        return true;
    }
}
