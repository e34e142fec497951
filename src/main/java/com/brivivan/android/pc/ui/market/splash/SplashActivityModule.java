/*
 * Activity-scoped module that hands out the SplashActivity instance it was created with as a
 * singleton. complete=false lets the module rely on bindings supplied by the application graph it
 * extends.
 */
package com.brivivan.android.pc.ui.market.splash;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library=true, complete=false, injects={SplashActivity_.class}, overrides = true)
public class SplashActivityModule {
	private SplashActivity activity;

	public SplashActivityModule(SplashActivity activity){
		this.activity = activity;
	}
	
	@Provides @Singleton
	SplashActivity provideSplashActivity(){
		return activity;
	}
}
