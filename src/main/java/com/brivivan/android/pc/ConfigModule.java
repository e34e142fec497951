/*
 * Provides a singleton ConfigHelper and a MarketUrls implementation, TuiUrls, which is created
 * anew on each request.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.configs.TuiUrls;
import com.garlator.downloads.DownloadProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
		library = true,
		complete = false,
		injects = {}
)
public class ConfigModule {
	static {
		// Runs once, when the class is first initialized, so download setup happens before any
		// instance exists.
		DownloadProvider.init("com.garlator.tui.downloads");
	}

	@Provides
	@Singleton
	ConfigHelper provideConfigHelper() {
		return new ConfigHelper();
	}

	@Provides
	MarketUrls provideMarketUrls() {
		return new TuiUrls();
	}

}
