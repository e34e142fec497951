/*
 * Dagger 1 binding that builds and field-injects DiscoverFragment. The Linker first calls attach,
 * which resolves one binding per dependency by its key string: a class name, a qualifier plus
 * class name, or a "members/" key for the superclass's members injector. getDependencies then
 * reports all of these bindings so the graph can link and validate them. After that, get creates a
 * new fragment and injectMembers fills an existing one. Both paths go through injectFields, which
 * assigns the fragment's own fields and then lets the superclass binding fill the fields declared
 * in MyExProgressFragment.
 */
package com.brivivan.android.pc.ui.market.discover;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.MessageStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DiscoverFragment$$InjectAdapter extends Binding<DiscoverFragment>
  implements MembersInjector<DiscoverFragment>, Provider<DiscoverFragment>
{
  /**
   * Each binding field stays null until attach runs; calling get or injectMembers earlier fails
   * with a NullPointerException.
   */
  private Binding<MainActivity> mainActivityBinding;
  private Binding<UserStorage> userStorageBinding;
  private Binding<UpdateStorage> updateStorageBinding;
  private Binding<DownloadStorage> downloadStorageBinding;
  private Binding<MessageStorage> messageStorageBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<DisplayImageOptions> userImageOptionsBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<UmengHelper> umengHelperBinding;
  private Binding<MyExProgressFragment> fragmentBaseBinding;

  @Override
  public final DiscoverFragment get()
  {
    // The binding is not a singleton, so each get call returns a new fragment built with the
    // no-argument constructor.
    DiscoverFragment result = new DiscoverFragment();
    injectFields(result);
    return result;
  }

  public DiscoverFragment$$InjectAdapter()
  {
    // The arguments are the provide key, the members key, the singleton flag (false here) and the
    // class that requires the binding.
    super("com.brivivan.android.pc.ui.market.discover.DiscoverFragment", "members/com.brivivan.android.pc.ui.market.discover.DiscoverFragment", false, DiscoverFragment.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    // DiscoverFragment.class is recorded as the requester for error reporting, and this adapter's
    // class loader is used to locate the binding for the key.
    this.mainActivityBinding = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", DiscoverFragment.class, getClass().getClassLoader());
    this.userStorageBinding = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", DiscoverFragment.class, getClass().getClassLoader());
    this.updateStorageBinding = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", DiscoverFragment.class, getClass().getClassLoader());
    this.downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", DiscoverFragment.class, getClass().getClassLoader());
    this.messageStorageBinding = (Binding<MessageStorage>) linker.requestBinding("com.brivivan.android.pc.storage.MessageStorage", DiscoverFragment.class, getClass().getClassLoader());
    this.imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", DiscoverFragment.class, getClass().getClassLoader());
    // The key carries the Named("user") qualifier, so it resolves the same binding as the
    // @Named("user") field in DiscoverFragment, not an unqualified DisplayImageOptions.
    this.userImageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", DiscoverFragment.class, getClass().getClassLoader());
    this.deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", DiscoverFragment.class, getClass().getClassLoader());
    this.umengHelperBinding = (Binding<UmengHelper>) linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", DiscoverFragment.class, getClass().getClassLoader());
    // A "members/" key asks for the superclass's members injector rather than a provider; the
    // false flag lets that superclass have no @Inject members.
    this.fragmentBaseBinding = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", DiscoverFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Every dependency goes into the members-injection set, because each one is only used to fill
    // a field; the getBindings set is left untouched.
    injectMembersBindings.add(this.mainActivityBinding);
    injectMembersBindings.add(this.userStorageBinding);
    injectMembersBindings.add(this.updateStorageBinding);
    injectMembersBindings.add(this.downloadStorageBinding);
    injectMembersBindings.add(this.messageStorageBinding);
    injectMembersBindings.add(this.imageLoaderBinding);
    injectMembersBindings.add(this.userImageOptionsBinding);
    injectMembersBindings.add(this.deviceHelperBinding);
    injectMembersBindings.add(this.umengHelperBinding);
    injectMembersBindings.add(this.fragmentBaseBinding);
  }

  private DiscoverFragment createFragment()
  {
    DiscoverFragment result = new DiscoverFragment();
    injectFields(result);
    return result;
  }

  private void injectFields(DiscoverFragment object)
  {
    object.mainActivity = this.mainActivityBinding.get();
    object.userStorage = this.userStorageBinding.get();
    object.updateStorage = this.updateStorageBinding.get();
    object.downloadStorage = this.downloadStorageBinding.get();
    object.messageStorage = this.messageStorageBinding.get();
    object.imageLoader = this.imageLoaderBinding.get();
    object.userImageOptions = this.userImageOptionsBinding.get();
    object.deviceHelper = this.deviceHelperBinding.get();
    object.umengHelper = this.umengHelperBinding.get();
    // Runs last, so the fields declared in MyExProgressFragment are filled after the subclass's
    // own fields.
    this.fragmentBaseBinding.injectMembers(object);
  }

  /**
   * Members injection for an existing instance; DiscoverFragment.initialize reaches this through
   * getObjectGraph().inject(this).
   */
  @Override
  public final void injectMembers(DiscoverFragment object)
  {
    injectFields(object);
  }
}
