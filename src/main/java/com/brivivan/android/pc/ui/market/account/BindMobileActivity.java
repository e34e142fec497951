/*
 * Screen that sets its title from a string resource and injects itself through the application's
 * injector after its views are in place.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;

@EActivity(2130903146)
public class BindMobileActivity extends BaseActionBackActivity {
	/**
	 * The subclass fills this in during onCreate, before the view callback needs it.
	 */
	@App
	MyApplication app;

	@AfterViews
	private void initViewsAndInject() {
		setTitle(getString(R.string.account_bind_mobile_title));
		app.getInjector().inject(this);
	}

}
