/*
 * Hosts the detail fragment for one thread under an action-bar view whose action button forwards
 * clicks to that fragment. onCreate first extends the application's Dagger graph with
 * ThreadDetailActivityModule and injects into this activity. It then builds the fragment from the
 * threadId extra and places it in the detailFragment container. Action clicks and activity results
 * are passed to that fragment, so both need onCreate to have run first.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseActionBarActivity;
import com.brivivan.android.pc.ui.market.ActionBarButtonView;
import com.brivivan.android.pc.ui.market.ActionBarButtonView_;

import dagger.ObjectGraph;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_thread_detail)
public class ThreadDetailActivity extends BaseActionBarActivity implements ActionBarButtonView.OnActionClickListener {
    private ThreadDetailFragment detailFragment;
    private ActionBarButtonView actionBarButtonView;
    @Extra
    int threadId;

    private ObjectGraph objectGraph;

    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private void initGraph() {
        final MyApplication app = (MyApplication) getApplication();
        // plus keeps every application binding and adds this activity as one. The resulting graph
        // is kept so that other objects can reach it through getObjectGraph.
        objectGraph = app.getObjectGraph().plus(new ThreadDetailActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGraph();

        // threadId must already hold the extra at this point; the subclass loads it from the
        // intent before calling this onCreate.
        detailFragment = ThreadDetailFragment_.builder().setThreadId(threadId).build();
        getSupportFragmentManager().beginTransaction().replace(R.id.detailFragment, detailFragment).commit();
    }

    @Override
    public final View createHeaderView() {
        actionBarButtonView = ActionBarButtonView_.build(this);
        actionBarButtonView.setTitleText(getString(R.string.thread_detail_title));
        actionBarButtonView.setActionText(getString(R.string.reply));
        actionBarButtonView.setOnActionClickListener(this);
        return actionBarButtonView;
    }

    @Override
    public final void onBackClick() {
        finish();
    }

    @Override
    public final void onActionClick() {
        detailFragment.onActionClick();
    }

    /**
     * Returns the action button's text and needs createHeaderView to have run, because
     * actionBarButtonView is assigned only there; setActionBarTitle has the same requirement.
     */
    public final String getActionBarTitle() {
        return actionBarButtonView.getActionText();
    }

    public final void setActionBarTitle(String title) {
        actionBarButtonView.setActionText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the fragment whatever its request code.
        detailFragment.onActivityResult(requestCode, resultCode, data);
    }


}
