/*
 * Wires ChangeDownloadAction into the Dagger 1 object graph by field injection. The linker calls
 * attach first, which looks up one binding per injected field by its fully qualified type key.
 * getDependencies then reports all nine as members-injection dependencies so the graph can link
 * and validate them. get builds an instance with the no-argument constructor and passes it to
 * injectMembers, which copies each binding's value into the matching package-visible field.
 * Because the binding is declared non-singleton, every get call yields a fresh
 * ChangeDownloadAction.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.api.download.DownloadApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as both the provider and the members injector for ChangeDownloadAction, so one adapter
 * serves direct construction and injection into an existing instance.
 */
public final class ChangeDownloadAction$$InjectAdapter extends Binding<ChangeDownloadAction>
    implements MembersInjector<ChangeDownloadAction>, Provider<ChangeDownloadAction>
{
  /**
   * Each binding field stays null until attach runs, so get and injectMembers must not be called
   * before linking.
   */
  private Binding<DeviceHelper> deviceHelper;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<MyDownloadManager> myDownloadManager;
  private Binding<FileHelper> fileHelper;
  private Binding<DownloadApi> downloadApi;
  private Binding<AppManager> appManager;
  private Binding<SupportDownloadManager> supportDownloadManager;
  private Binding<UpdateStorage> updateStorage;
  private Binding<RefreshDownloadState> refreshDownloadState;

  public ChangeDownloadAction$$InjectAdapter()
  {
    // Passes the provide key, the members key, singleton set to false, and
    // ChangeDownloadAction.class as the object that requires these bindings.
    super("com.brivivan.android.pc.ui.market.ChangeDownloadAction", "members/com.brivivan.android.pc.ui.market.ChangeDownloadAction", false, ChangeDownloadAction.class);
  }

  public void attach(Linker linker)
  {
    // Keys are plain class names with no qualifier, so each field receives whatever unqualified
    // binding the graph holds for that type.
    this.deviceHelper = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", ChangeDownloadAction.class, getClass().getClassLoader()));
    this.downloadStorage = ((Binding)linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", ChangeDownloadAction.class, getClass().getClassLoader()));
    this.myDownloadManager = ((Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", ChangeDownloadAction.class, getClass().getClassLoader()));
    this.fileHelper = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.FileHelper", ChangeDownloadAction.class, getClass().getClassLoader()));
    this.downloadApi = ((Binding)linker.requestBinding("com.brivivan.android.pc.api.download.DownloadApi", ChangeDownloadAction.class, getClass().getClassLoader()));
    this.appManager = ((Binding)linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", ChangeDownloadAction.class, getClass().getClassLoader()));
    this.supportDownloadManager = ((Binding)linker.requestBinding("com.garlator.downloads.SupportDownloadManager", ChangeDownloadAction.class, getClass().getClassLoader()));
    this.updateStorage = ((Binding)linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", ChangeDownloadAction.class, getClass().getClassLoader()));
    this.refreshDownloadState = ((Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.RefreshDownloadState", ChangeDownloadAction.class, getClass().getClassLoader()));
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All nine go into the members-injection set and none into the get set, because the target has
    // no injectable constructor parameters.
    injectMembersBindings.add(this.deviceHelper);
    injectMembersBindings.add(this.downloadStorage);
    injectMembersBindings.add(this.myDownloadManager);
    injectMembersBindings.add(this.fileHelper);
    injectMembersBindings.add(this.downloadApi);
    injectMembersBindings.add(this.appManager);
    injectMembersBindings.add(this.supportDownloadManager);
    injectMembersBindings.add(this.updateStorage);
    injectMembersBindings.add(this.refreshDownloadState);
  }

  public ChangeDownloadAction get()
  {
    // The constructor runs first and the fields are filled only afterwards, so the constructor
    // cannot use any injected dependency.
    ChangeDownloadAction result = new ChangeDownloadAction();
    injectMembers(result);
    return result;
  }

  public void injectMembers(ChangeDownloadAction object)
  {
    // Fields are assigned in declaration order, and each get call resolves that dependency through
    // its own binding.
    object.deviceHelper = this.deviceHelper.get();
    object.downloadStorage = this.downloadStorage.get();
    object.myDownloadManager = this.myDownloadManager.get();
    object.fileHelper = this.fileHelper.get();
    object.downloadApi = this.downloadApi.get();
    object.appManager = this.appManager.get();
    object.supportDownloadManager = this.supportDownloadManager.get();
    object.updateStorage = this.updateStorage.get();
    object.refreshDownloadState = this.refreshDownloadState.get();
  }
}
