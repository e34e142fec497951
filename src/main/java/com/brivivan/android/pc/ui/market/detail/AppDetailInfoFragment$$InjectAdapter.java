/*
 * Dagger binding that builds AppDetailInfoFragment instances and fills their @Inject fields. The
 * linker calls attach first, which requests one binding per field by key. getDependencies then
 * reports all of them as members-injection dependencies so the graph can check and link them.
 * After linking, get creates a fragment with the no-argument constructor and passes it to
 * injectMembers, which copies each binding's value into the matching package-private field. attach
 * must run before get or injectMembers, because both read the Binding fields that attach sets.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.LayoutInflater;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.api.lab.LabApi;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.BaseViewActionOld;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppDetailInfoFragment$$InjectAdapter extends Binding<AppDetailInfoFragment> implements Provider<AppDetailInfoFragment>, MembersInjector<AppDetailInfoFragment> {
   private Binding<SimpleImageLoadingListener> imageListener;
   private Binding<ImageLoader> imageLoader;
   private Binding<DisplayImageOptions> screenshotOptions;
   private Binding<DisplayImageOptions> displayOptions;
   private Binding<LayoutInflater> inflater;
   private Binding<DeviceHelper> deviceHelper;
   private Binding<LabApi> labApi;
   private Binding<MarketApi> marketApi;
   private Binding<BaseViewAction> baseViewAction;
   private Binding<BaseViewActionOld> baseViewActionOld;
   private Binding<DownloadStorage> downloadStorage;
   private Binding<AppDetailActivity> activity;
   private Binding<UmengHelper> umengHelper;
   private Binding<StringHelper> stringHelper;
   private Binding<WindowManager> windowManager;

   public AppDetailInfoFragment$$InjectAdapter() {
      // The first key provides the fragment and the "members/" key injects an existing one. false
      // marks the binding as not a singleton, so each get call creates a new fragment.
      super("com.brivivan.android.pc.ui.market.detail.AppDetailInfoFragment", "members/com.brivivan.android.pc.ui.market.detail.AppDetailInfoFragment", false, AppDetailInfoFragment.class);
   }

   @Override
   public void attach(Linker linker) {
      // Each key is the bound type's name. The fragment class is passed as the requester of every
      // binding, and the adapter's own class loader is used to resolve it.
      this.imageListener = (Binding)linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.imageLoader = (Binding)linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      // The @Named("screenshot") prefix makes this key differ from the plain DisplayImageOptions
      // key below. The two option fields can therefore come from different providers.
      this.screenshotOptions = (Binding)linker.requestBinding("@javax.inject.Named(value=screenshot)/com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.displayOptions = (Binding)linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.inflater = (Binding)linker.requestBinding("android.view.LayoutInflater", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.deviceHelper = (Binding)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.labApi = (Binding)linker.requestBinding("com.brivivan.android.pc.api.lab.LabApi", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.marketApi = (Binding)linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.baseViewAction = (Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.baseViewActionOld = (Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewActionOld", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.downloadStorage = (Binding)linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.activity = (Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.detail.AppDetailActivity", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.umengHelper = (Binding)linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.stringHelper = (Binding)linker.requestBinding("com.brivivan.android.pc.base.StringHelper", AppDetailInfoFragment.class, this.getClass().getClassLoader());
      this.windowManager = (Binding)linker.requestBinding("android.view.WindowManager", AppDetailInfoFragment.class, this.getClass().getClassLoader());
   }

   @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      injectMembersBindings.add(this.imageListener);
      injectMembersBindings.add(this.imageLoader);
      injectMembersBindings.add(this.screenshotOptions);
      injectMembersBindings.add(this.displayOptions);
      injectMembersBindings.add(this.inflater);
      injectMembersBindings.add(this.deviceHelper);
      injectMembersBindings.add(this.labApi);
      injectMembersBindings.add(this.marketApi);
      injectMembersBindings.add(this.baseViewAction);
      injectMembersBindings.add(this.baseViewActionOld);
      injectMembersBindings.add(this.downloadStorage);
      injectMembersBindings.add(this.activity);
      injectMembersBindings.add(this.umengHelper);
      injectMembersBindings.add(this.stringHelper);
      injectMembersBindings.add(this.windowManager);
   }

   @Override
   public AppDetailInfoFragment get() {
      // The fragment is built with its no-argument constructor, which also creates its event
      // handler and pendingPositions set before any field is filled.
      AppDetailInfoFragment fragment = new AppDetailInfoFragment();
      this.injectMembers(fragment);
      return fragment;
   }

   @Override
   public void injectMembers(AppDetailInfoFragment fragment) {
      // Each value is read from its linked binding at injection time. The target fields are
      // package-private, which lets this adapter in the same package assign them directly.
      fragment.imageListener = this.imageListener.get();
      fragment.imageLoader = this.imageLoader.get();
      fragment.screenshotOptions = this.screenshotOptions.get();
      fragment.displayOptions = this.displayOptions.get();
      fragment.inflater = this.inflater.get();
      fragment.deviceHelper = this.deviceHelper.get();
      fragment.labApi = this.labApi.get();
      fragment.marketApi = this.marketApi.get();
      fragment.baseViewAction = this.baseViewAction.get();
      fragment.baseViewActionOld = this.baseViewActionOld.get();
      fragment.downloadStorage = this.downloadStorage.get();
      fragment.activity = this.activity.get();
      fragment.umengHelper = this.umengHelper.get();
      fragment.stringHelper = this.stringHelper.get();
      fragment.windowManager = this.windowManager.get();
   }
}
