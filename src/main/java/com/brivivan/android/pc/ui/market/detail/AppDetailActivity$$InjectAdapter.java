/*
 * Supplies and fills the injected fields of AppDetailActivity using Dagger 1's binding API. attach
 * must run first: it looks up one binding for each of the four injected field types, plus a
 * members-only binding for BaseSherlockFragmentActivity. getDependencies then reports those five
 * bindings to the linker. injectMembers copies an instance from each field binding into the
 * activity and finishes by running the superclass's member injection. get builds a fresh activity
 * and passes it through the same injectMembers path.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppDetailActivity$$InjectAdapter extends Binding<AppDetailActivity>
    implements MembersInjector<AppDetailActivity>, Provider<AppDetailActivity>
{
  private Binding<MyDownloadManager> downloadManagerBinding;
  private Binding<DownLoadStatHttpHandler> downLoadStatHttpHandlerBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<DownloadStorage> downloadStorageBinding;
  private Binding<BaseSherlockFragmentActivity> activityMembersBinding;

  public AppDetailActivity$$InjectAdapter()
  {
    // The arguments are the provider key, the "members/" key used for field injection, false so
    // that no single shared instance is kept, and the class the binding is for.
    super("com.brivivan.android.pc.ui.market.detail.AppDetailActivity", "members/com.brivivan.android.pc.ui.market.detail.AppDetailActivity", false, AppDetailActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker)
  {
    this.downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", AppDetailActivity.class, getClass().getClassLoader());
    this.downLoadStatHttpHandlerBinding = (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", AppDetailActivity.class, getClass().getClassLoader());
    this.deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppDetailActivity.class, getClass().getClassLoader());
    this.downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppDetailActivity.class, getClass().getClassLoader());
    // Asking for the superclass under its "members/" key returns a binding that fills existing
    // fields rather than building objects. The trailing false and true let that superclass have no
    // injectable members of its own and mark the request as library.
    this.activityMembersBinding = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", AppDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All five bindings go into the members set and none into the get set, because this adapter
    // sets fields and never injects through a constructor.
    injectMembersBindings.add(this.downloadManagerBinding);
    injectMembersBindings.add(this.downLoadStatHttpHandlerBinding);
    injectMembersBindings.add(this.deviceHelperBinding);
    injectMembersBindings.add(this.downloadStorageBinding);
    injectMembersBindings.add(this.activityMembersBinding);
  }

  @Override
  public AppDetailActivity get()
  {
    // The activity is made with its no-argument constructor, so all injection happens through
    // injectMembers.
    AppDetailActivity activity = new AppDetailActivity();
    injectMembers(activity);
    return activity;
  }

  @Override
  public void injectMembers(AppDetailActivity activity)
  {
    activity.downloadManager = this.downloadManagerBinding.get();
    activity.downLoadStatHttpHandler = this.downLoadStatHttpHandlerBinding.get();
    activity.deviceHelper = this.deviceHelperBinding.get();
    activity.downloadStorage = this.downloadStorageBinding.get();
    // The superclass's fields are filled last, after this class's four fields.
    this.activityMembersBinding.injectMembers(activity);
  }
}
