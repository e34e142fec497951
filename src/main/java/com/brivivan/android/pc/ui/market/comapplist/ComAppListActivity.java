/*
 * Hosts the common app list. onCreate extends the application's object graph with this activity's
 * module before super.onCreate, and getObjectGraph hands that graph to the fragment and rows that
 * inject themselves; the up arrow simply finishes the activity.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.ui.base.BaseActivity;

import dagger.ObjectGraph;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * The common app list: one ComAppFragment for the list path pkg (a rank list, the must-have apps,
 * the online games, more of an editor's recommendation...), under a toolbar with the title.
 * Written from ComAppListActivity_, its module and its callers; the fragment and its rows inject
 * themselves from getObjectGraph().
 */
@EActivity
public class ComAppListActivity extends BaseActivity
{
    @Extra
    String title;
    /** The source path the list reports its downloads under (the detail page's own path). */
    @Extra
    String from;
    /** The list path, e.g. "m/app/rank/". */
    @Extra
    String pkg;
    /** The editor's topic for "m/recommend/more". */
    @Extra
    int id;

    Toolbar toolbar;
    FrameLayout contentFrame;
    /**
     * Null until onCreate has run, so getObjectGraph returns null before then.
     */
    private ObjectGraph objectGraph;

    public final ObjectGraph getObjectGraph()
    {
        return objectGraph;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The graph must exist before the fragment attaches and injects itself.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new ComAppListActivityModule(this));
        objectGraph.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Finishing instead of going to a parent screen returns to whichever screen opened the
        // list.
        finish();
        return true;
    }
}
