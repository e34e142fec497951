/*
 * Shows the app-center manager screen: three fragments (download, upgrade, uninstall) in a
 * ViewPager with matching tabs. onCreate registers the activity on the event bus, builds a child
 * object graph that adds AppManagerActivityModule to the application graph, and injects the Lazy
 * fragment fields from it. setupViews runs once the views are bound; it resolves those Lazy
 * fields, hands the fragments to AppManagerPagerAdapter and selects the tab given by page.
 * Injection must finish before setupViews, because the Lazy fields are null until then.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment;
import com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment;
import com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment;

import dagger.Lazy;
import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_app_center_manager)
public class AppManagerActivity extends BaseActivity {
	/**
	 * Index of the tab opened first: 0 is download, 1 is upgrade, 2 is uninstall, matching the
	 * list order built in setupViews.
	 */
	@Extra
	int page = 0;
	@App
	MyApplication application;
	@ViewById
	TabLayout tabLayout;
	@ViewById
	ViewPager viewPager;
	@ViewById
	Toolbar toolbar;
	@Inject
	Lazy<DownloadFragment> downloadFragment;
	@Inject
	Lazy<UninstallFragment> uninstallFragment;
	@Inject
	Lazy<UpgradeFragment> upgradeFragment;
	private ObjectGraph objectGraph;
	private List<Fragment> fragments;
	private AppManagerPagerAdapter pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBusProvider.getBus().register(this);
		injectDependencies();
	}

	public final void injectDependencies() {
		AppManagerActivityModule appManagerActivityModule = null;
		try {
			// A failed lookup leaves the module null, so the branch below builds the child graph.
			appManagerActivityModule = application.getObjectGraph().get(AppManagerActivityModule.class);
		} catch (Exception e) {
			// ignored: a new module is added to the graph below
		}
		if (appManagerActivityModule == null) {
			objectGraph = application.getObjectGraph().plus(new AppManagerActivityModule(this));
		}
		objectGraph.inject(this);
	}

	@AfterViews
	public final void setupViews() {
		// The add order must match the title order in AppManagerPagerAdapter, or the tabs get the
		// wrong labels.
		fragments = new ArrayList<>();
		fragments.add(downloadFragment.get());
		fragments.add(upgradeFragment.get());
		fragments.add(uninstallFragment.get());
		pagerAdapter = new AppManagerPagerAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		tabLayout.removeAllTabs();
		tabLayout.clearOnTabSelectedListeners();
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setBackgroundColor(getResources().getColor(R.color.manager_tab_background));
		toolbar.setTitle(R.string.app_center_manager_title);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// For example, page 2 selects UninstallFragment, the third entry added above.
		viewPager.setCurrentItem(page);
	}

	public final ObjectGraph getObjectGraph() {
		return objectGraph;
	}
}
