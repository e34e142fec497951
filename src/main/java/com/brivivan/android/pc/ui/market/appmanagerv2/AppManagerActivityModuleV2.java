/*
 * Dagger module that hands out the activity passed to its constructor, so the graph shares that
 * one activity as a singleton.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(complete = false, injects = {
	AppManagerActivityV2_.class
},
library = true)
public class AppManagerActivityModuleV2 {

	private AppManagerActivityV2 activity;

	public AppManagerActivityModuleV2(AppManagerActivityV2 activity) {
		this.activity = activity;
	}

	@Provides
	@Singleton
	AppManagerActivityV2 provideAppManagerActivityV2() {
		return activity;
	}
}
