/*
 * Supplies Dagger with a binding for ManagerActivity. attach looks up, by key string, a binding
 * for each of the six injected fields plus the members injector of BaseSherlockFragmentActivity.
 * getDependencies reports all seven as field dependencies. injectMembers copies one value from
 * each binding into the activity's fields, then passes the same object to the superclass injector.
 * attach must run before get or injectMembers, because the binding fields stay null until it does.
 */
package com.brivivan.android.pc.ui.market.manager;

import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ManagerActivity>} which creates the activity, injects its
 * annotated fields and then the members of its superclass.
 */
public final class ManagerActivity$$InjectAdapter extends Binding<ManagerActivity>
        implements MembersInjector<ManagerActivity>, Provider<ManagerActivity> {
  private Binding<UserStorage> userStorageBinding;
  private Binding<UpdateStorage> updateStorageBinding;
  private Binding<LayoutInflater> layoutInflaterBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<DisplayImageOptions> displayImageOptionsBinding;
  private Binding<SimpleImageLoadingListener> imageLoadingListenerBinding;
  private Binding<BaseSherlockFragmentActivity> activityMembersInjector;

  public ManagerActivity$$InjectAdapter() {
    // The first key is the provider key and the second, with the members/ prefix, is the members
    // key. false says this is not a singleton, and the class is passed as the thing that requires
    // the binding.
    super("com.brivivan.android.pc.ui.market.manager.ManagerActivity", "members/com.brivivan.android.pc.ui.market.manager.ManagerActivity", false, ManagerActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the field type's fully qualified name, so a binding is chosen by the type of the
    // field it will fill. getClass().getClassLoader() is the loader used to find its adapter.
    userStorageBinding = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", ManagerActivity.class, getClass().getClassLoader());
    updateStorageBinding = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", ManagerActivity.class, getClass().getClassLoader());
    layoutInflaterBinding = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", ManagerActivity.class, getClass().getClassLoader());
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", ManagerActivity.class, getClass().getClassLoader());
    displayImageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", ManagerActivity.class, getClass().getClassLoader());
    imageLoadingListenerBinding = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", ManagerActivity.class, getClass().getClassLoader());
    // The members/ prefix asks for the superclass's members injector rather than a provider of it.
    // The two extra flags are handed to the Linker with this one request only.
    activityMembersInjector = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", ManagerActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
    // All seven bindings go into the field set and none into the members set. The superclass
    // injector is listed with them so it is linked before injectMembers calls it.
    injectFieldsBindings.add(userStorageBinding);
    injectFieldsBindings.add(updateStorageBinding);
    injectFieldsBindings.add(layoutInflaterBinding);
    injectFieldsBindings.add(imageLoaderBinding);
    injectFieldsBindings.add(displayImageOptionsBinding);
    injectFieldsBindings.add(imageLoadingListenerBinding);
    injectFieldsBindings.add(activityMembersInjector);
  }

  @Override
  public ManagerActivity get() {
    // Builds the activity with its no-argument constructor and fills it through the same path used
    // for an existing instance.
    ManagerActivity result = new ManagerActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ManagerActivity object) {
    // The fields are package-private in ManagerActivity, so this class must stay in the same
    // package to assign them.
    object.userStorage = userStorageBinding.get();
    object.updateStorage = updateStorageBinding.get();
    object.layoutInflater = layoutInflaterBinding.get();
    object.imageLoader = imageLoaderBinding.get();
    object.displayImageOptions = displayImageOptionsBinding.get();
    object.imageLoadingListener = imageLoadingListenerBinding.get();
    // Runs after this class's six fields are set, so the superclass's injected fields are filled
    // last.
    activityMembersInjector.injectMembers(object);
  }
}
