/*
 * Supplies and fills the @Inject fields of AppDetailFragment for a Dagger 1 object graph. attach
 * resolves one Binding per field from the Linker by string key. getDependencies reports those
 * bindings so the graph can check them and detect cycles. injectMembers copies a value from each
 * binding into the fragment's package-private fields, then hands the same object to the
 * superclass's members binding. attach must run before get or injectMembers, because every binding
 * field is null until it does. get builds the fragment with its no-argument constructor and then
 * injects it.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.LayoutInflater;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.requests.AppCollectAddHttpHandler;
import com.brivivan.android.pc.requests.AppCollectDelHttpHandler;
import com.brivivan.android.pc.requests.AppCollectHttpHandler;
import com.brivivan.android.pc.requests.AppDetailHttpHandler;
import com.brivivan.android.pc.requests.RecommendHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.DetailViewAction;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<AppDetailFragment>} implementation which injects any
 * {@code @Inject} annotated fields.
 */
public final class AppDetailFragment$$InjectAdapter extends Binding<AppDetailFragment> implements MembersInjector<AppDetailFragment>, Provider<AppDetailFragment> {
  private Binding<SimpleImageLoadingListener> simpleImageListenerBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  /**
   * This field and the next hold the same type but are separate bindings. The screenshot one is
   * keyed with the Named qualifier and the icon one with the bare type key, so each can resolve to
   * different options.
   */
  private Binding<DisplayImageOptions> screenshotOptionsBinding;
  private Binding<DisplayImageOptions> iconOptionsBinding;
  private Binding<AppDetailLoader> appDetailLoaderBinding;
  private Binding<LayoutInflater> layoutInflaterBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<AppDetailHttpHandler> appDetailHandlerBinding;
  private Binding<RecommendHttpHandler> recommendHandlerBinding;
  private Binding<DetailViewAction> detailViewActionBinding;
  private Binding<FormatHelper> formatHelperBinding;
  private Binding<UserStorage> userStorageBinding;
  private Binding<AppCollectHttpHandler> collectHandlerBinding;
  private Binding<AppCollectAddHttpHandler> collectAddHandlerBinding;
  private Binding<AppCollectDelHttpHandler> collectDelHandlerBinding;
  private Binding<WindowManager> windowManagerBinding;
  /**
   * Members-only binding for MyExProgressFragment. It is used to inject the fields declared in the
   * superclass, not to create an instance.
   */
  private Binding<MyExProgressFragment> parentBinding;

  public AppDetailFragment$$InjectAdapter() {
    // The first key is used when the fragment itself is requested and the second is the
    // members-only key. false marks the binding as not singleton, so each get call builds a new
    // fragment.
    super("com.brivivan.android.pc.ui.market.detail.AppDetailFragment", "members/com.brivivan.android.pc.ui.market.detail.AppDetailFragment", false, AppDetailFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final void attach(Linker linker) {
    // Each key is the fully qualified type name, prefixed by its qualifier annotation when one is
    // present. The fragment class is named as the requester, and this adapter's class loader is
    // used to look up the target bindings.
    simpleImageListenerBinding = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", AppDetailFragment.class, getClass().getClassLoader());
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppDetailFragment.class, getClass().getClassLoader());
    // The key carries Named(value=screenshot), so it resolves to whatever the modules provide
    // under that qualifier, not to the unqualified options requested on the next line.
    screenshotOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=screenshot)/com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailFragment.class, getClass().getClassLoader());
    iconOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", AppDetailFragment.class, getClass().getClassLoader());
    appDetailLoaderBinding = (Binding<AppDetailLoader>) linker.requestBinding("com.brivivan.android.pc.ui.market.detail.AppDetailLoader", AppDetailFragment.class, getClass().getClassLoader());
    layoutInflaterBinding = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", AppDetailFragment.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppDetailFragment.class, getClass().getClassLoader());
    appDetailHandlerBinding = (Binding<AppDetailHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppDetailHttpHandler", AppDetailFragment.class, getClass().getClassLoader());
    recommendHandlerBinding = (Binding<RecommendHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.RecommendHttpHandler", AppDetailFragment.class, getClass().getClassLoader());
    detailViewActionBinding = (Binding<DetailViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.DetailViewAction", AppDetailFragment.class, getClass().getClassLoader());
    formatHelperBinding = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", AppDetailFragment.class, getClass().getClassLoader());
    userStorageBinding = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", AppDetailFragment.class, getClass().getClassLoader());
    collectHandlerBinding = (Binding<AppCollectHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppCollectHttpHandler", AppDetailFragment.class, getClass().getClassLoader());
    collectAddHandlerBinding = (Binding<AppCollectAddHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppCollectAddHttpHandler", AppDetailFragment.class, getClass().getClassLoader());
    collectDelHandlerBinding = (Binding<AppCollectDelHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppCollectDelHttpHandler", AppDetailFragment.class, getClass().getClassLoader());
    windowManagerBinding = (Binding<WindowManager>) linker.requestBinding("android.view.WindowManager", AppDetailFragment.class, getClass().getClassLoader());
    // Requested through the members/ key, so this resolves to an injector for the superclass's
    // fields rather than to a provider of MyExProgressFragment. The trailing flags make this
    // request differ from the field requests above.
    parentBinding = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", AppDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because the
    // fragment is built with a no-argument constructor and all its dependencies arrive through
    // fields.
    injectMembersBindings.add(simpleImageListenerBinding);
    injectMembersBindings.add(imageLoaderBinding);
    injectMembersBindings.add(screenshotOptionsBinding);
    injectMembersBindings.add(iconOptionsBinding);
    injectMembersBindings.add(appDetailLoaderBinding);
    injectMembersBindings.add(layoutInflaterBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(appDetailHandlerBinding);
    injectMembersBindings.add(recommendHandlerBinding);
    injectMembersBindings.add(detailViewActionBinding);
    injectMembersBindings.add(formatHelperBinding);
    injectMembersBindings.add(userStorageBinding);
    injectMembersBindings.add(collectHandlerBinding);
    injectMembersBindings.add(collectAddHandlerBinding);
    injectMembersBindings.add(collectDelHandlerBinding);
    injectMembersBindings.add(windowManagerBinding);
    injectMembersBindings.add(parentBinding);
  }

  @Override
  public final AppDetailFragment get() {
    // The constructor takes no parameters, so the graph supplies nothing at construction time.
    // Every dependency comes through the injectMembers call that follows.
    AppDetailFragment result = new AppDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(AppDetailFragment object) {
    // Each value is fetched from its binding at injection time. Whether it is a shared instance or
    // a new one is decided by the providing module, not by this adapter.
    object.imageLoadingListener = simpleImageListenerBinding.get();
    object.imageLoader = imageLoaderBinding.get();
    object.screenshotOptions = screenshotOptionsBinding.get();
    object.iconOptions = iconOptionsBinding.get();
    object.appDetailLoader = appDetailLoaderBinding.get();
    object.layoutInflater = layoutInflaterBinding.get();
    object.deviceHelper = deviceHelperBinding.get();
    object.appDetailHandler = appDetailHandlerBinding.get();
    object.recommendHandler = recommendHandlerBinding.get();
    object.detailViewAction = detailViewActionBinding.get();
    object.formatHelper = formatHelperBinding.get();
    object.userStorage = userStorageBinding.get();
    object.collectHandler = collectHandlerBinding.get();
    object.collectAddHandler = collectAddHandlerBinding.get();
    object.collectDelHandler = collectDelHandlerBinding.get();
    object.windowManager = windowManagerBinding.get();
    // Superclass fields are injected last, after all of the fragment's own fields. The fragment
    // can be passed as it is because it is a MyExProgressFragment.
    parentBinding.injectMembers(object);
  }

}
