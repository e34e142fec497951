/*
 * Dagger adapter that fills the six injected fields of the download receiver. attach must run
 * first: it asks the linker for one binding per field type, keyed by class name. getDependencies
 * reports all six as member-injection dependencies. get builds a receiver with its no-argument
 * constructor, then calls injectMembers, which pulls each value from its binding.
 */
package com.brivivan.android.pc.ui.market.download;

import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.components.apkupdate.PatchThread;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DownloadReceiver$$InjectAdapter extends Binding<DownloadReceiver>
  implements MembersInjector<DownloadReceiver>, Provider<DownloadReceiver>
{
  /**
   * All six fields stay null until attach runs, so calling injectMembers before then throws a
   * NullPointerException.
   */
  private Binding<AppManager> appManager;
  private Binding<ConfigHelper> configHelper;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<MyDownloadManager> myDownloadManager;
  private Binding<PatchThread> patchThread;
  private Binding<SupportDownloadManager> supportDownloadManager;

  @Override
  public DownloadReceiver get()
  {
    DownloadReceiver result = new DownloadReceiver();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DownloadReceiver object)
  {
    // Each value comes from the binding's get, so a singleton binding yields the shared instance
    // and an unscoped one yields a new object.
    object.downloadStorage = this.downloadStorage.get();
    object.supportDownloadManager = this.supportDownloadManager.get();
    object.appManager = this.appManager.get();
    object.configHelper = this.configHelper.get();
    object.myDownloadManager = this.myDownloadManager.get();
    object.patchThread = this.patchThread.get();
  }

  public DownloadReceiver$$InjectAdapter()
  {
    // The key with the members/ prefix is the one a module's injects list names. false marks the
    // receiver as not a singleton, so each get creates a new receiver.
    super("com.brivivan.android.pc.ui.market.download.DownloadReceiver", "members/com.brivivan.android.pc.ui.market.download.DownloadReceiver", false, DownloadReceiver.class);
  }

  @Override
  public void attach(Linker linker)
  {
    // DownloadReceiver.class is passed as the requester, which Dagger names in its error if the
    // binding cannot be found.
    this.downloadStorage = (Binding<DownloadStorage>)linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", DownloadReceiver.class, getClass().getClassLoader());
    this.supportDownloadManager = (Binding<SupportDownloadManager>)linker.requestBinding("com.garlator.downloads.SupportDownloadManager", DownloadReceiver.class, getClass().getClassLoader());
    this.appManager = (Binding<AppManager>)linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", DownloadReceiver.class, getClass().getClassLoader());
    this.configHelper = (Binding<ConfigHelper>)linker.requestBinding("com.brivivan.android.pc.base.ConfigHelper", DownloadReceiver.class, getClass().getClassLoader());
    this.myDownloadManager = (Binding<MyDownloadManager>)linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", DownloadReceiver.class, getClass().getClassLoader());
    this.patchThread = (Binding<PatchThread>)linker.requestBinding("com.brivivan.android.pc.components.apkupdate.PatchThread", DownloadReceiver.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // getBindings gets nothing, because the receiver comes from its no-argument constructor and
    // every dependency arrives through field injection.
    injectMembersBindings.add(this.downloadStorage);
    injectMembersBindings.add(this.supportDownloadManager);
    injectMembersBindings.add(this.appManager);
    injectMembersBindings.add(this.configHelper);
    injectMembersBindings.add(this.myDownloadManager);
    injectMembersBindings.add(this.patchThread);
  }
}
