/*
 * Builds and fills AppsActivity instances for the dependency graph. attach resolves bindings for
 * the download manager, the stats HTTP handler and the BaseSherlockFragmentActivity members, and
 * injectMembers assigns the two fields and then lets the parent binding fill the inherited fields.
 * attach must run before get or injectMembers.
 */
package com.brivivan.android.pc.ui.market.apps;

import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppsActivity$$InjectAdapter extends Binding<AppsActivity> implements Provider<AppsActivity>, MembersInjector<AppsActivity> {
  private Binding<MyDownloadManager> downloadManager;
  private Binding<DownLoadStatHttpHandler> statHttpHandler;
  private Binding<BaseSherlockFragmentActivity> supertype;

  public AppsActivity$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get builds a new activity object.
    super("com.brivivan.android.pc.ui.market.apps.AppsActivity", "members/com.brivivan.android.pc.ui.market.apps.AppsActivity", false, AppsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", AppsActivity.class, getClass().getClassLoader());
    statHttpHandler = (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", AppsActivity.class, getClass().getClassLoader());
    // Requested by its members key only, so the parent class is injected into this object rather
    // than constructed.
    supertype = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", AppsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set, since get uses the no-argument constructor.
    injectMembersBindings.add(downloadManager);
    injectMembersBindings.add(statHttpHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AppsActivity get() {
    AppsActivity result = new AppsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppsActivity object) {
    // AppsActivity.onCreate reaches this through objectGraph.inject.
    object.downloadManager = downloadManager.get();
    object.statHttpHandler = statHttpHandler.get();
    supertype.injectMembers(object);
  }

}
