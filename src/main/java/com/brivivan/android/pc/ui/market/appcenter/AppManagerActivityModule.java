/*
 * Supplies the activity-scoped objects for the app manager screen: the activity itself, under both
 * its own type and Context, and the three tab fragments built by their generated builders.
 * injectDependencies creates a new instance per activity and adds it to the application graph, so
 * the singleton scope holds within that activity's child graph.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import android.content.Context;

import com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment;
import com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment_;
import com.brivivan.android.pc.ui.market.appcenter.download.DownloadHeadItem_;
import com.brivivan.android.pc.ui.market.appcenter.download.DownloadItem_;
import com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment;
import com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment_;
import com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallItem_;
import com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment;
import com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment_;
import com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeItem_;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The listed classes are the generated subclasses, because those are the runtime types injected;
 * complete=false allows dependencies from the parent graph.
 */
@Module(injects={AppManagerActivity_.class, DownloadFragment_.class, UninstallFragment_.class, UpgradeFragment_.class, DownloadItem_.class, UninstallItem_.class, UpgradeItem_.class, DownloadHeadItem_.class}, complete=false, library=true)
public class AppManagerActivityModule {
	private AppManagerActivity activity;

	public AppManagerActivityModule(AppManagerActivity activity) {
		this.activity = activity;
	}

	@Singleton
	@Provides
	Context provideContext() {
		return activity;
	}

	@Singleton
	@Provides
	AppManagerActivity provideAppManagerActivity() {
		return activity;
	}

	@Singleton
	@Provides
	DownloadFragment provideDownloadFragment() {
		// Built without arguments, so the fragment starts with its default state.
		return DownloadFragment_.builder().build();
	}

	@Singleton
	@Provides
	UpgradeFragment provideUpgradeFragment() {
		return UpgradeFragment_.builder().build();
	}

	@Singleton
	@Provides
	UninstallFragment provideUninstallFragment() {
		return UninstallFragment_.builder().build();
	}
}
