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

/**
 * Dagger binding that creates and field-injects DiscoverFragment; the key strings must match the
 * fragment's field types and qualifiers.
 */
public final class DiscoverFragment$$InjectAdapter extends Binding<DiscoverFragment>
  implements MembersInjector<DiscoverFragment>, Provider<DiscoverFragment>
{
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
    DiscoverFragment localDiscoverFragment = new DiscoverFragment();
    injectFields(localDiscoverFragment);
    return localDiscoverFragment;
  }

  public DiscoverFragment$$InjectAdapter()
  {
    // The last two arguments mark the binding as not a singleton and give the class used for
    // member injection.
    super("com.brivivan.android.pc.ui.market.discover.DiscoverFragment", "members/com.brivivan.android.pc.ui.market.discover.DiscoverFragment", false, DiscoverFragment.class);
  }

  @Override
  public final void attach(Linker paramLinker)
  {
    this.mainActivityBinding = (Binding<MainActivity>) paramLinker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", DiscoverFragment.class, getClass().getClassLoader());
    this.userStorageBinding = (Binding<UserStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.UserStorage", DiscoverFragment.class, getClass().getClassLoader());
    this.updateStorageBinding = (Binding<UpdateStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", DiscoverFragment.class, getClass().getClassLoader());
    this.downloadStorageBinding = (Binding<DownloadStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", DiscoverFragment.class, getClass().getClassLoader());
    this.messageStorageBinding = (Binding<MessageStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.MessageStorage", DiscoverFragment.class, getClass().getClassLoader());
    this.imageLoaderBinding = (Binding<ImageLoader>) paramLinker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", DiscoverFragment.class, getClass().getClassLoader());
    // The key carries the Named "user" qualifier; it must match the provider's annotation exactly
    // or linking fails.
    this.userImageOptionsBinding = (Binding<DisplayImageOptions>) paramLinker.requestBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", DiscoverFragment.class, getClass().getClassLoader());
    this.deviceHelperBinding = (Binding<DeviceHelper>) paramLinker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", DiscoverFragment.class, getClass().getClassLoader());
    this.umengHelperBinding = (Binding<UmengHelper>) paramLinker.requestBinding("com.brivivan.android.pc.base.UmengHelper", DiscoverFragment.class, getClass().getClassLoader());
    // Requests the superclass members binding so inherited injected fields are filled as well; the
    // extra flags are Dagger's library and may-be-missing options.
    this.fragmentBaseBinding = (Binding<MyExProgressFragment>) paramLinker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", DiscoverFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Only the second set is filled, because these are field dependencies; the fragment has no
   * constructor dependencies.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    paramSet2.add(this.mainActivityBinding);
    paramSet2.add(this.userStorageBinding);
    paramSet2.add(this.updateStorageBinding);
    paramSet2.add(this.downloadStorageBinding);
    paramSet2.add(this.messageStorageBinding);
    paramSet2.add(this.imageLoaderBinding);
    paramSet2.add(this.userImageOptionsBinding);
    paramSet2.add(this.deviceHelperBinding);
    paramSet2.add(this.umengHelperBinding);
    paramSet2.add(this.fragmentBaseBinding);
  }

  private DiscoverFragment createFragment()
  {
    DiscoverFragment localDiscoverFragment = new DiscoverFragment();
    injectFields(localDiscoverFragment);
    return localDiscoverFragment;
  }

  private void injectFields(DiscoverFragment paramDiscoverFragment)
  {
    // Each get() needs attach() to have run first, otherwise the bindings are still null.
    paramDiscoverFragment.mainActivity = ((MainActivity)this.mainActivityBinding.get());
    paramDiscoverFragment.userStorage = ((UserStorage)this.userStorageBinding.get());
    paramDiscoverFragment.updateStorage = ((UpdateStorage)this.updateStorageBinding.get());
    paramDiscoverFragment.downloadStorage = ((DownloadStorage)this.downloadStorageBinding.get());
    paramDiscoverFragment.messageStorage = ((MessageStorage)this.messageStorageBinding.get());
    paramDiscoverFragment.imageLoader = ((ImageLoader)this.imageLoaderBinding.get());
    paramDiscoverFragment.userImageOptions = ((DisplayImageOptions)this.userImageOptionsBinding.get());
    paramDiscoverFragment.deviceHelper = ((DeviceHelper)this.deviceHelperBinding.get());
    paramDiscoverFragment.umengHelper = ((UmengHelper)this.umengHelperBinding.get());
    // Superclass fields are injected after this class's own fields.
    this.fragmentBaseBinding.injectMembers(paramDiscoverFragment);
  }

  @Override
  public final void injectMembers(DiscoverFragment paramDiscoverFragment)
  {
    injectFields(paramDiscoverFragment);
  }
}
