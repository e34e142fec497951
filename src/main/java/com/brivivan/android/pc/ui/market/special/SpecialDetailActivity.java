/*
 * Hosts the special-detail screen. It reads a title and an alias, builds a scoped object graph,
 * and places a detail fragment for that alias into the content container. The graph extends the
 * application's graph with a module that supplies this activity. The fragment later fetches the
 * graph through getGraph to inject itself, so the graph must exist before the fragment is created.
 */
package com.brivivan.android.pc.ui.market.special;

import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.ObjectGraph;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class SpecialDetailActivity extends BaseSherlockFragmentActivity {
	private ObjectGraph graph;

	@Extra
	public String title;
    @Extra
    public String alias;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_detail_activity);
		// Built before the fragment transaction, so getGraph is already non-null when the
		// fragment's onCreate runs.
		initGraph();
        setTitle(title);
        // replace swaps any fragment the manager restored into R.id.content for a fresh one bound
        // to the current alias.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, SpecialDetailFragment_.builder().withAlias(alias).create()).commit();
	}
	
    private void initGraph() {
        graph = ((MyApplication) getApplication()).getObjectGraph().plus(new SpecialDetailActivityModule(this));
    }
	
	public final ObjectGraph getGraph() {
		return graph;
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportMenuInflater().inflate(R.menu.similar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
