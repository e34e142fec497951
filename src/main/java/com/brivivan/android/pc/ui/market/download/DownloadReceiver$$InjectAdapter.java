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

/**
 * Injects the receiver's six dependencies from the object graph.
 */
public final class DownloadReceiver$$InjectAdapter extends Binding<DownloadReceiver>
  implements MembersInjector<DownloadReceiver>, Provider<DownloadReceiver>
{
  private Binding<AppManager> appManager;
  private Binding<ConfigHelper> configHelper;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<MyDownloadManager> myDownloadManager;
  private Binding<PatchThread> patchThread;
  private Binding<SupportDownloadManager> supportDownloadManager;

  @Override
  public DownloadReceiver get()
  {
    DownloadReceiver localDownloadReceiver = new DownloadReceiver();
    // get() is used only for graph-built instances; onReceive injects into the instance the system
    // created.
    injectMembers(localDownloadReceiver);
    return localDownloadReceiver;
  }

  @Override
  public void injectMembers(DownloadReceiver paramDownloadReceiver)
  {
    paramDownloadReceiver.downloadStorage = ((DownloadStorage)this.downloadStorage.get());
    paramDownloadReceiver.supportDownloadManager = ((SupportDownloadManager)this.supportDownloadManager.get());
    paramDownloadReceiver.appManager = ((AppManager)this.appManager.get());
    paramDownloadReceiver.configHelper = ((ConfigHelper)this.configHelper.get());
    paramDownloadReceiver.myDownloadManager = ((MyDownloadManager)this.myDownloadManager.get());
    paramDownloadReceiver.patchThread = ((PatchThread)this.patchThread.get());
  }

  public DownloadReceiver$$InjectAdapter()
  {
    // The provides key and members key both use the receiver class; false marks it as not a
    // singleton.
    super("com.brivivan.android.pc.ui.market.download.DownloadReceiver", "members/com.brivivan.android.pc.ui.market.download.DownloadReceiver", false, DownloadReceiver.class);
  }

  @Override
  public void attach(Linker paramLinker)
  {
    // Each key string must equal the fully qualified type name of the field it fills, or linking
    // fails.
    this.downloadStorage = (Binding<DownloadStorage>)paramLinker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", DownloadReceiver.class, getClass().getClassLoader());
    this.supportDownloadManager = (Binding<SupportDownloadManager>)paramLinker.requestBinding("com.garlator.downloads.SupportDownloadManager", DownloadReceiver.class, getClass().getClassLoader());
    this.appManager = (Binding<AppManager>)paramLinker.requestBinding("com.brivivan.android.pc.components.install.AppManager", DownloadReceiver.class, getClass().getClassLoader());
    this.configHelper = (Binding<ConfigHelper>)paramLinker.requestBinding("com.brivivan.android.pc.base.ConfigHelper", DownloadReceiver.class, getClass().getClassLoader());
    this.myDownloadManager = (Binding<MyDownloadManager>)paramLinker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", DownloadReceiver.class, getClass().getClassLoader());
    this.patchThread = (Binding<PatchThread>)paramLinker.requestBinding("com.brivivan.android.pc.components.apkupdate.PatchThread", DownloadReceiver.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    // All bindings are member dependencies; none are constructor parameters, so the first set
    // stays empty.
    paramSet2.add(this.downloadStorage);
    paramSet2.add(this.supportDownloadManager);
    paramSet2.add(this.appManager);
    paramSet2.add(this.configHelper);
    paramSet2.add(this.myDownloadManager);
    paramSet2.add(this.patchThread);
  }
}
