/*
 * Screen that shows the information notice: on creation it extends the application's dependency
 * graph with an activity-level module, injects itself, sets the title from a string resource and
 * places a newly built information fragment in the detail container.
 */
package com.brivivan.android.pc.ui.market.information;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import dagger.ObjectGraph;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_information)
public class InformationActivity extends BaseActionBackActivity {

    private ObjectGraph objectGraph;

    private ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private void initObjectGraph() {
        // plus() builds a child graph that holds this activity's bindings on top of the
        // application graph; inject() has to follow so that this activity's fields are filled from
        // that child graph.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph()
                .plus(new InformationActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjectGraph();
        setPageTitle(getResources().getString(R.string.information_notice));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layoutDetailWrap, InformationFragment_.builder().build());
        fragmentTransaction.commit();
    }

    private void setPageTitle(String name) {
        this.setTitle(name);
    }
}
