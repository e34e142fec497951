/*
 * A module that supplies the activity instance it was constructed with, so an extended graph can
 * provide AppUnInstallActivity; marking it incomplete and library allows unresolved and unused
 * bindings.
 */
package com.brivivan.android.pc.ui.market.appuninstall;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects={AppUnInstallActivity_.class}, complete=false, library=true)
public class AppUnInstallActivityModule {
	private AppUnInstallActivity activity;
	
	public AppUnInstallActivityModule(AppUnInstallActivity activity) {
		this.activity = activity;
	}
	
	@Provides @Singleton 
	AppUnInstallActivity provideAppUnInstallActivity() { 
		return activity; 
	} 
}
