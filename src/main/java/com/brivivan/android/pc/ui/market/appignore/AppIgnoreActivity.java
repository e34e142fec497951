/*
 * Screen listing the apps whose updates are ignored, with actions to un-ignore one app or all of
 * them. onCreate extends the application's object graph with this activity's module and injects
 * the DAO, adapter and update storage. Each removal clears the in-memory ignore flag and refreshes
 * the stored name list when it matched. It then redraws the list, posts an IgnoreRemoveEvent on
 * the bus and deletes the database rows, and switches to the empty view once no ignored apps
 * remain.
 */
package com.brivivan.android.pc.ui.market.appignore;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.view.Menu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.IgnoreRemoveEvent;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.ActionBarTitleView;
import com.brivivan.android.pc.ui.market.ActionBarTitleView_;
import com.brivivan.db.AppUpdateIgnoreDao;

import dagger.ObjectGraph;

import de.greenrobot.dao.query.QueryBuilder;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.ignore_app_manage_activity)
public class AppIgnoreActivity extends BaseSherlockFragmentActivity {
    public Logger logger = Logger.getLogger("AppIgnoreActivity");
    @Inject
    AppUpdateIgnoreDao ignoreDao;
    @App
    MyApplication application;
    @Inject
    AppIgnoreAdapter adapter;
    @Inject
    UpdateStorage updateStorage;
    @Pref
    CommonPrefs_ prefs;
    @ViewById
    ListView listView;
    @ViewById
    RelativeLayout emptyView;
    private ObjectGraph objectGraph;
    private ActionBarTitleView titleView;

    private ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The child graph adds the module that provides this activity, so bindings built in it can
        // depend on the activity; injection has to finish here, before the views attach the
        // adapter.
        objectGraph = application.getObjectGraph().plus(new AppIgnoreActivityModule(this));
        objectGraph.inject(this);
        // The title view is built here but only placed in the action bar by onCreateOptionsMenu.
        titleView = ActionBarTitleView_.build(this);
    }

    @AfterViews
    private void bindAdapter() {
        listView.setAdapter(adapter);
    }

    private void rebuildGraph() {
        objectGraph = application.getObjectGraph().plus(new AppIgnoreActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hides the home, up and built-in title elements so the custom title view fills the bar;
        // the -1 and -2 below are match-parent width and wrap-content height.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        titleView.setTitle(getResources().getString(R.string.m_center_update_ignored));
        titleView.setSubTitle(getResources().getString(R.string.my_app_ignore_instruction));
        getSupportActionBar().setCustomView(titleView, new com.actionbarsherlock.app.ActionBar.LayoutParams(-1, -2));
        return true;
    }

    public final void removeIgnoredApp(com.brivivan.android.pc.storage.beans.App app) {
        // With no ignored apps, only the empty-state check below runs.
        if (updateStorage.getIgnoredApps().size() > 0) {
            String updateAppName = prefs.updateAppNameField().get();
            // read before the flag changes, so the stored value can be refreshed afterwards
            String packagesHasUpdate = updateStorage.getPackageNames();
            app.isIgnore = false;
            // The preference is rewritten only when it held exactly the package-name list from
            // before the change; an empty or different stored value is left as it is.
            if (!TextUtils.isEmpty(updateAppName) && TextUtils.equals(updateAppName, packagesHasUpdate)) {
                prefs.updateAppNameField().put(updateStorage.getPackageNames());
            }
            adapter.notifyDataSetChanged();
            EventBusProvider.getBus().post(new IgnoreRemoveEvent(app));
            // Deletes, in one transaction, every ignore row whose package name equals this app's;
            // with no matching row nothing is deleted.
            ignoreDao.deleteInTx(QueryBuilder.internalCreate(ignoreDao).where(com.brivivan.db.AppUpdateIgnoreDao.Properties.PackageName.eq(app.packageName)).build().list());
        }
        updateEmptyState();
    }

    public final void clearIgnoreList() {
        if (updateStorage.getIgnoredApps().size() > 0) {
            String packagesHasUpdate = updateStorage.getPackageNames();
            // Resets the in-memory flag on each ignored app; the database rows are removed
            // afterwards by deleteAll.
            for (com.brivivan.android.pc.storage.beans.App app : updateStorage.getIgnoredApps()) {
                app.isIgnore = false;
            }
            String updateAppName = prefs.updateAppNameField().get();
            if (!TextUtils.isEmpty(updateAppName) && TextUtils.equals(updateAppName, packagesHasUpdate)) {
                prefs.updateAppNameField().put(updateStorage.getPackageNames());
            }
            // Posts the event without an app, whereas the single removal posts it with the removed
            // app.
            EventBusProvider.getBus().post(new IgnoreRemoveEvent());
            adapter.notifyDataSetChanged();
            ignoreDao.deleteAll();
        }
        updateEmptyState();
    }

    /**
     * Only switches to the empty state; nothing here makes the list visible again once it is
     * hidden.
     */
    private void updateEmptyState() {
        if (updateStorage.getIgnoredApps().isEmpty()) {
            titleView.setSubTitleVisible(false);
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
}
